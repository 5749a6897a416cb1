// Stand-in for org.vudroid.core.DecodeServiceBase of the VuDroid PDF codec library: opens a PDF
// from a Uri and hands out its pages, rendering through Apache PDFBox (via the PdfContext stand-in).
package org.vudroid.core;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.vudroid.core.codec.CodecPage;
import org.vudroid.pdfdroid.codec.PdfContext;

public class DecodeServiceBase {

    /** The codec context this service was built on. */
    public PdfContext codecContext;

    /** Resolver the document is read through. */
    private ContentResolver contentResolver;

    private PDDocument document;

    public DecodeServiceBase(PdfContext codecContext) {
        this.codecContext = codecContext;
    }

    /** Sets the resolver the document is read through; call before open(Uri). */
    public void setContentResolver(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /** Opens the PDF at uri; throws UncheckedIOException if it cannot be read or parsed. */
    public void open(Uri uri) {
        try (InputStream in = openStream(uri)) {
            document = codecContext.open(in.readAllBytes(), null);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot open PDF " + uri, e);
        }
    }

    /** Number of pages of the open document. */
    public int getPageCount() {
        return opened().getNumberOfPages();
    }

    /** Page index (0-based) of the open document. */
    public CodecPage getPage(int index) {
        PDDocument doc = opened();
        if (index < 0 || index >= doc.getNumberOfPages()) {
            throw new IndexOutOfBoundsException("Page " + index + " of " + doc.getNumberOfPages());
        }
        return new CodecPage(codecContext, doc, index);
    }

    private PDDocument opened() {
        if (document == null) {
            throw new IllegalStateException("No document open: call open(Uri) first");
        }
        return document;
    }

    private InputStream openStream(Uri uri) throws IOException {
        InputStream in = contentResolver.openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("No stream for " + uri);
        }
        return in;
    }
}
