// Stand-in for the AndroidPdfViewer library (com.github.barteksc, not on Maven Central): listener called by PDFView.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
