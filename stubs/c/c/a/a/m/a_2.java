// Stand-in for the file document source of the AndroidPdfViewer library (PDFView).
package c.c.a.a.m;

import java.io.File;

public class a_2 {

    /** The PDF file to show. */
    public final File file;

    public a_2(File file) {
        this.file = file;
    }
}
