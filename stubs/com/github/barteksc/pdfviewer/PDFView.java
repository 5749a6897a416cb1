// Stand-in for PDFView of the AndroidPdfViewer library: a vertically scrolling column of page
// bitmaps, rendered through the VuDroid DecodeServiceBase stand-in (Apache PDFBox).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.source.FileSource;

import org.vudroid.core.DecodeServiceBase;
import org.vudroid.core.codec.CodecPage;
import org.vudroid.pdfdroid.codec.PdfContext;

public class PDFView extends ScrollView {

    private final LinearLayout pages;
    private boolean swipeEnabled = true;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Number of pages shown (0 before loading or if loading failed). */
    public int getPageCount() {
        return pages.getChildCount();
    }

    /** The ImageView showing page index. */
    public ImageView getPageView(int index) {
        return (ImageView) pages.getChildAt(index);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }

    /** A Configurator that shows the document of source. */
    public Configurator fromSource(FileSource source) {
        return new Configurator(source);
    }

    /** Renders every page, at the display's width, synchronously on the calling thread. */
    private void load(FileSource source, OnLoadCompleteListener listener) {
        pages.removeAllViews();
        try {
            DecodeServiceBase renderer = new DecodeServiceBase(new PdfContext());
            renderer.setContentResolver(getContext().getContentResolver());
            renderer.open(Uri.fromFile(source.file));
            int displayWidth = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                CodecPage page = renderer.getPage(i);
                int width = displayWidth > 0 ? displayWidth : page.getWidth();
                int height = Math.max(1, Math.round(page.getHeight() * (float) width / page.getWidth()));
                ImageView view = new ImageView(getContext());
                view.setAdjustViewBounds(true);
                view.setImageBitmap(page.renderBitmap(width, height, new RectF(0f, 0f, 1f, 1f)));
                pages.addView(view, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } catch (RuntimeException e) {
            // Like the library without an error listener: log and show what was rendered.
            Log.e("PDFView", "load pdf error", e);
            return;
        }
        if (listener != null) {
            listener.loadComplete(pages.getChildCount());
        }
    }

    /** Configurator: set the options, then call load() to load and show the document. */
    public class Configurator {

        private final FileSource source;

        /** Listener told when loading is complete. */
        private OnLoadCompleteListener onLoadCompleteListener;

        /** Whether the user can scroll (swipe) through the pages. */
        private boolean enableSwipe = true;

        private Configurator(FileSource source) {
            this.source = source;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /** Loads the document and shows its pages. */
        public void load() {
            swipeEnabled = enableSwipe;
            PDFView.this.load(source, onLoadCompleteListener);
        }
    }
}
