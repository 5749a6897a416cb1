/*
 * Tests for the screen that shows one record's four document slots. It is started with a RecordTab
 * in the user_data extra, shows a preview or a placeholder for each slot, and opens the image or
 * PDF viewer for a filled slot. Previews come from real PNG files in the cache dir with different
 * sizes, so a preview's bitmap size tells which file it shows. Delete asks in a dialog and then
 * removes the record, and edit opens the form with the record.
 */
package com.lorrinex.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.db.records.RecordTab;

import com.frenzin.docstore.R;
import com.lorrinex.AppTestCase;
import com.lorrinex.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ViewDocumentActivityTest extends AppTestCase {

    /**
     * Writes a blank PNG of the given size at quality 100 into the cache dir and returns its
     * absolute path. Reusing a name overwrites the file.
     */
    static String png(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Slot 1 is an image, slot 2 is empty, and slots 3 and 4 are PDFs whose paths are never
     * created. The previews shown for slots 3 and 4 can therefore only come from pdfImage3 and
     * pdfImage4.
     */
    static RecordTab record() throws Exception {
        RecordTab r = new RecordTab();
        r.name = "Passport";
        r.relation = "Other";
        r.image1 = png("photo.png", 10, 12);
        r.image1Type = "image";
        r.image3 = "/sdcard/three.pdf";
        // The chained assignment gives both slots 3 and 4 the pdf type.
        r.image3Type = r.image4Type = "pdf";
        r.pdfImage3 = png("thumb3.png", 30, 20);
        r.image4 = "/sdcard/four.pdf";
        r.pdfImage4 = png("thumb4.png", 40, 50);
        return r;
    }

    static ViewDocumentActivity start(RecordTab record) {
        return Robolectric.buildActivity(ViewDocumentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ViewDocumentActivity.class).putExtra("user_data", record)).setup().get();
    }

    /**
     * Checks that a slot shows its preview and hides its placeholder, and that the bitmap has the
     * given size. The size is compared as a "WxH" string so a failure shows both dimensions.
     */
    static void assertPreview(ViewDocumentActivity screen, int preview, int placeholder, int width, int height) {
        ImageView image = screen.findViewById(preview);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, screen.findViewById(placeholder).getVisibility());
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(width + "x" + height, shown.getWidth() + "x" + shown.getHeight());
    }

    /**
     * Clicks a slot's card and checks the viewer class, the slot number string, the path and the
     * carried record.
     */
    static void assertOpens(ViewDocumentActivity screen, int card, Class<?> viewer, String slot, String path) {
        screen.findViewById(card).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(viewer.getName(), intent.getComponent().getClassName());
        assertEquals(slot, intent.getStringExtra("Document"));
        assertEquals(path, intent.getStringExtra("Path"));
        assertEquals("Passport", ((RecordTab) intent.getSerializableExtra("data")).name);
    }

    @Test
    public void recordShowsItsNameAndPreviewsAndOpensEachSlot() throws Exception {
        RecordTab record = record();
        ViewDocumentActivity screen = start(record);
        assertEquals("Passport", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        // Slot 1 previews the 10x12 photo itself, while slots 3 and 4 show their 30x20 and 40x50
        // thumbnails. Slot 2 shows only its placeholder.
        assertPreview(screen, R.id.ImageOne, R.id.ImageOneDumy, 10, 12);
        assertEquals(View.GONE, screen.findViewById(R.id.ImageTwo).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ImageTwoDumy).getVisibility());
        assertPreview(screen, R.id.ImageThree, R.id.ImageThreeDumy, 30, 20);
        assertPreview(screen, R.id.ImageFour, R.id.ImageFourDumy, 40, 50);

        // The image-type slot goes to ImageViewActivity, and the pdf slots go to PdfViewActivity.
        assertOpens(screen, R.id.ViewDocument1, ImageViewActivity.class, "1", record.image1);
        screen.findViewById(R.id.ViewDocument2).performClick();
        assertEquals("Document is Empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertOpens(screen, R.id.ViewDocument3, PdfViewActivity.class, "3", record.image3);
        assertOpens(screen, R.id.ViewDocument4, PdfViewActivity.class, "4", record.image4);
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRecordAndCloses() throws Exception {
        var dao = MyApp.getDatabase().getDataAccess();
        dao.insertRecord(record());
        // The record is read back from the database rather than passed as built, so the screen
        // holds the stored row.
        ViewDocumentActivity screen = start(dao.getRecordsByRelation("Other").get(0));

        screen.findViewById(R.id.imgDelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Cancel keeps both the record and the screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, dao.getRecordsByRelation("Other").size());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.imgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming deletes the record and closes the screen.
        assertEquals(0, dao.getRecordsByRelation("Other").size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editOpensTheFormWithTheRecord() throws Exception {
        ViewDocumentActivity screen = start(record());
        screen.findViewById(R.id.btnAdd).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddRecordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Passport", ((RecordTab) intent.getSerializableExtra("update")).name);
        // Opened from this screen, the form gets no category_name extra.
        assertNull(intent.getStringExtra("category_name"));
    }
}
