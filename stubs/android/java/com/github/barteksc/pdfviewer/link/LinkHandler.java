// Stand-in for the AndroidPdfViewer library (com.github.barteksc, not on Maven Central): handler for
// tapped links. The stand-in PDFView renders nothing, so it never calls it.
package com.github.barteksc.pdfviewer.link;

import com.github.barteksc.pdfviewer.model.LinkTapEvent;

public interface LinkHandler {
    void handleLinkEvent(LinkTapEvent event);
}
