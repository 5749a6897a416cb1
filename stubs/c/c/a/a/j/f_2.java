// Stand-in for the on-load-complete listener of the AndroidPdfViewer library (PDFView).
package c.c.a.a.j;

public interface f_2 {

    /** Called on the main thread once PDFView has shown the document's pages. */
    default void loadComplete(int pageCount) {
    }
}
