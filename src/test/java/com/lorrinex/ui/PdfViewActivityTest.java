/*
 * Tests for the PDF viewer, using a two-page file built with PDFBox and helpers from the static
 * import of ImageViewActivityTest. They check that each page renders its square in the right
 * place, that back finishes, that sharing carries the PDF mime type, and that delete asks before
 * clearing the slot.
 */
package com.lorrinex.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.frenzin.docstore.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.lorrinex.AppTestCase;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static com.lorrinex.ui.ImageViewActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PdfViewActivityTest extends AppTestCase {

    /** A two-page PDF (letter size) in the cache dir; page i has a black square at x 50 + 300i. */
    static File pdf() throws Exception {
        // The file name is fixed, so each call overwrites the file the previous call made.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "doc.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < 2; i++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream s = new PDPageContentStream(doc, page)) {
                    // PDF coordinates start at the bottom left. For i 0 the square spans x 50 to
                    // 250, for i 1 x 350 to 550, both at y 100 to 300 on the default 612 by 792
                    // point page.
                    s.addRect(50 + 300 * i, 100, 200, 200);
                    s.fill();
                }
            }
            doc.save(file);
        }
        return file;
    }

    @Test
    public void openShowsEveryPageAndBackFinishes() throws Exception {
        File file = pdf();
        PdfViewActivity a = open(PdfViewActivity.class, 1, store(1, file.getPath(), "pdf"), file.getPath());
        PDFView view = a.findViewById(R.id.pdfView);
        assertEquals(2, view.getPageCount());
        for (int i = 0; i < 2; i++) {
            Bitmap page = ((BitmapDrawable) view.getPageView(i).getDrawable()).getBitmap();
            // Maps PDF y 200, the squares' middle, to a bitmap row counted from the top. On a
            // 792-pixel-high bitmap that is row 592.
            int y = page.getHeight() * (792 - 200) / 792;
            // x 150 lies only inside page 0's square and x 450 only inside page 1's, so each page
            // is black at one point and white at the other.
            assertEquals(i == 0 ? Color.BLACK : Color.WHITE, page.getPixel(page.getWidth() * 150 / 612, y));
            assertEquals(i == 1 ? Color.BLACK : Color.WHITE, page.getPixel(page.getWidth() * 450 / 612, y));
        }
        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareOffersThePdfThroughTheProvider() throws Exception {
        File file = pdf();
        PdfViewActivity a = open(PdfViewActivity.class, 3, store(3, file.getPath(), "pdf"), file.getPath());
        assertEquals("application/pdf", share(a, file).getType());
    }

    @Test
    public void deleteAsksFirstThenClearsTheSlotAndOpensHome() throws Exception {
        cancelThenDelete(PdfViewActivity.class, 4, pdf().getPath(), "pdf");
    }
}
