// Stand-in for the AndroidPdfViewer library (com.github.barteksc, not on Maven Central; a pdfium
// renderer that can't run on a JVM): renders nothing. load() opens the file with Apache PDFBox to
// count its pages, then reports loadComplete and onPageChanged on the main thread; a missing or
// broken file goes to onError (or the log). setPositionOffset moves through the document by fraction,
// jumpTo to a page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;

public class PDFView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private Configurator config;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void setPositionOffset(float progress) {
        final Configurator c = config;
        if (c == null || pageCount == 0) return;
        final float offset = Math.max(0f, Math.min(1f, progress));
        final int page = Math.min(pageCount - 1, (int) (offset * pageCount));
        final boolean changed = page != currentPage;
        currentPage = page;
        final int count = pageCount;
        main.post(() -> {
            if (changed && c.pageChange != null) c.pageChange.onPageChanged(page, count);
            if (c.pageScroll != null) c.pageScroll.onPageScrolled(page, offset);
        });
    }

    /** Goes to a 0-based page, reported as for a move by setPositionOffset. */
    public void jumpTo(int page) {
        if (pageCount > 0) setPositionOffset((page + 0.5f) / pageCount);
    }

    /** The handler a tapped link goes to (the stand-in renders no links, so a caller hands them over). */
    public LinkHandler getLinkHandler() {
        return config == null ? null : config.linkHandler;
    }

    public class Configurator {
        private final File file;
        private OnPageChangeListener pageChange;
        private OnLoadCompleteListener loadComplete;
        private OnErrorListener error;
        private OnPageScrollListener pageScroll;
        private LinkHandler linkHandler;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator linkHandler(LinkHandler handler) {
            linkHandler = handler;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadComplete = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            error = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            pageScroll = listener;
            return this;
        }

        public void load() {
            config = this;
            pageCount = 0;
            currentPage = 0;
            final int count;
            try (PDDocument doc = PDDocument.load(file)) {
                count = doc.getNumberOfPages();
            } catch (final Exception e) {
                main.post(() -> {
                    if (error != null) error.onError(e);
                    else Log.e("PDFView", "load failed: " + file, e);
                });
                return;
            }
            pageCount = count;
            main.post(() -> {
                if (loadComplete != null) loadComplete.loadComplete(count);
                if (pageChange != null) pageChange.onPageChanged(0, count);
            });
        }
    }
}
