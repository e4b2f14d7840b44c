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
        private final Integer destPageIdx;

        public Link(String uri) {
            this(null, uri);
        }

        /** A link within the document has a page index and no address. */
        public Link(Integer destPageIdx, String uri) {
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public String getUri() {
            return uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }
    }
}
