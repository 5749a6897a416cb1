// Stand-in for com.github.barteksc.pdfviewer.source.FileSource, the file document source of the
// AndroidPdfViewer library (PDFView).
package com.github.barteksc.pdfviewer.source;

import java.io.File;

public class FileSource {

    /** The PDF file to show. */
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }
}
