// Stand-in for a page of an Android PDF page-rendering library's document renderer, rendering
// through Apache PDFBox (via the core f.b.b.a.a_2).
package f.b.a.c;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.pdfbox.pdmodel.PDDocument;

public class b_2 {

    private final f.b.b.a.a_2 core;
    private final PDDocument document;
    private final int index;
    private final int width;
    private final int height;

    public b_2(f.b.b.a.a_2 core, PDDocument document, int index) {
        this.core = core;
        this.document = document;
        this.index = index;
        float[] size = core.pageSize(document, index);
        this.width = Math.max(1, Math.round(size[0]));
        this.height = Math.max(1, Math.round(size[1]));
    }

    /** Page width in points (1/72 inch), rotation applied. */
    public int c() {
        return width;
    }

    /** Page height in points (1/72 inch), rotation applied. */
    public int d() {
        return height;
    }

    /**
     * The page region (normalized, RectF(0, 0, 1, 1) for the whole page) rendered into a new
     * ARGB_8888 bitmap of width x height; throws UncheckedIOException if rendering fails.
     */
    public Bitmap b(int width, int height, RectF region) {
        try {
            return core.render(document, index, width, height, region);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot render page " + index, e);
        }
    }
}
