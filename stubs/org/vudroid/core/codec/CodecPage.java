// Stand-in for org.vudroid.core.codec.CodecPage of the VuDroid PDF codec library, a page of its
// DecodeServiceBase, rendering through Apache PDFBox (via the PdfContext stand-in).
package org.vudroid.core.codec;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.vudroid.pdfdroid.codec.PdfContext;

public class CodecPage {

    private final PdfContext core;
    private final PDDocument document;
    private final int index;
    private final int width;
    private final int height;

    public CodecPage(PdfContext core, PDDocument document, int index) {
        this.core = core;
        this.document = document;
        this.index = index;
        float[] size = core.pageSize(document, index);
        this.width = Math.max(1, Math.round(size[0]));
        this.height = Math.max(1, Math.round(size[1]));
    }

    /** Page width in points (1/72 inch), rotation applied. */
    public int getWidth() {
        return width;
    }

    /** Page height in points (1/72 inch), rotation applied. */
    public int getHeight() {
        return height;
    }

    /**
     * The page region (normalized, RectF(0, 0, 1, 1) for the whole page) rendered into a new
     * ARGB_8888 bitmap of width x height; throws UncheckedIOException if rendering fails.
     */
    public Bitmap renderBitmap(int width, int height, RectF region) {
        try {
            return core.render(document, index, width, height, region);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot render page " + index, e);
        }
    }
}
