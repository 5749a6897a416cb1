// Stand-in for the document renderer of an Android PDF page-rendering library: opens a PDF from a
// Uri and hands out its pages, rendering through Apache PDFBox (via the core f.b.b.a.a_2).
package f.b.a;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.apache.pdfbox.pdmodel.PDDocument;

public class a_2 {

    /** The rendering core this renderer was built on. */
    public f.b.b.a.a_2 a;

    /** Resolver the document is read through. */
    public ContentResolver d;

    private PDDocument document;

    public a_2(f.b.b.a.a_2 core) {
        a = core;
    }

    /** Opens the PDF at uri; throws UncheckedIOException if it cannot be read or parsed. */
    public void b(Uri uri) {
        b(uri, null);
    }

    /** Opens the PDF at uri with a password (null for none); failures as in b(Uri). */
    public void b(Uri uri, String password) {
        try (InputStream in = open(uri)) {
            document = a.open(in.readAllBytes(), password);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot open PDF " + uri, e);
        }
    }

    /** Number of pages of the open document. */
    public int getPageCount() {
        return opened().getNumberOfPages();
    }

    /** Page index (0-based) of the open document. */
    public f.b.a.c.b_2 a(int index) {
        PDDocument doc = opened();
        if (index < 0 || index >= doc.getNumberOfPages()) {
            throw new IndexOutOfBoundsException("Page " + index + " of " + doc.getNumberOfPages());
        }
        return new f.b.a.c.b_2(a, doc, index);
    }

    private PDDocument opened() {
        if (document == null) {
            throw new IllegalStateException("No document open: call b(Uri) first");
        }
        return document;
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = d.openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("No stream for " + uri);
        }
        return in;
    }
}
