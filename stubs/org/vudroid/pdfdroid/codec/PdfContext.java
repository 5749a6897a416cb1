// Stand-in for org.vudroid.pdfdroid.codec.PdfContext of the VuDroid PDF codec library (the codec
// context its DecodeServiceBase is built on), rendering through Apache PDFBox instead of native code.
package org.vudroid.pdfdroid.codec;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfContext {

    /** Parses a whole PDF held in memory; password may be null. */
    public PDDocument open(byte[] data, String password) throws IOException {
        return Loader.loadPDF(data, password);
    }

    /**
     * Renders page index into a width x height ARGB_8888 bitmap on a white background. region is
     * the normalized part of the page to show (0..1 on both axes); null or empty means the whole
     * page.
     */
    public Bitmap render(PDDocument document, int index, int width, int height, RectF region)
            throws IOException {
        float left = 0f, top = 0f, right = 1f, bottom = 1f;
        if (region != null && region.right > region.left && region.bottom > region.top) {
            left = region.left;
            top = region.top;
            right = region.right;
            bottom = region.bottom;
        }
        // Size, in pixels, of the whole page when the region fills width x height.
        float fullWidth = width / (right - left);
        float fullHeight = height / (bottom - top);
        float[] pageSize = pageSize(document, index);

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g.setBackground(Color.WHITE);
            g.clearRect(0, 0, width, height);
            g.translate(-left * fullWidth, -top * fullHeight);
            new PDFRenderer(document).renderPageToGraphics(index, g,
                    fullWidth / pageSize[0], fullHeight / pageSize[1]);
        } finally {
            g.dispose();
        }
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Width and height of a page in points as shown, i.e. its crop box turned by its rotation. */
    public float[] pageSize(PDDocument document, int index) {
        org.apache.pdfbox.pdmodel.PDPage page = document.getPage(index);
        float w = page.getCropBox().getWidth();
        float h = page.getCropBox().getHeight();
        int rotation = ((page.getRotation() % 360) + 360) % 360;
        return rotation == 90 || rotation == 270 ? new float[] {h, w} : new float[] {w, h};
    }
}
