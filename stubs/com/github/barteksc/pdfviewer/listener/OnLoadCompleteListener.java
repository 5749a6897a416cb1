// Stand-in for com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener of the
// AndroidPdfViewer library (PDFView).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    /** Called on the main thread once PDFView has shown the document's pages. */
    default void loadComplete(int pageCount) {
    }
}
