// Stand-in for the AndroidPdfViewer library (com.github.barteksc, not on Maven Central): a tapped link,
// handed to a LinkHandler. The stand-in PDFView renders nothing, so it never creates one itself.
package com.github.barteksc.pdfviewer.model;

public class LinkTapEvent {
    private final Link link;

    public LinkTapEvent(Link link) {
        this.link = link;
    }

    public Link getLink() {
        return link;
    }

    public static class Link {
        private final String uri;

        public Link(String uri) {
            this.uri = uri;
        }

        public String getUri() {
            return uri;
        }
    }
}
