/*
 * Tests ImageViewActivity and, through cancelThenDelete, also PdfViewActivity. store saves a
 * record with every field set to its own short label except the chosen slot's file and type.
 * stored reads the record back as a 14-string array in the same order, so a delete can be checked
 * field by field. open launches a viewer with the slot number, record and path as extras. delete
 * and share press the toolbar buttons, and pinch and touch build two-finger gestures for the zoom
 * test.
 */
package com.lorrinex.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;

import androidx.core.content.FileProvider;

import app.db.records.RecordTab;

import com.frenzin.docstore.R;
import com.lorrinex.AppTestCase;
import com.lorrinex.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics: the legacy ImageDecoder shadow cannot decode a content Uri (camera photos). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewActivityTest extends AppTestCase {

    /** Stores a record whose slot holds path and type, every other field filled; id set. */
    static RecordTab store(int slot, String path, String type) {
        // Index 0 is the name and 1 the relation; slot s uses 3s-1 for the file, 3s for the type
        // and 3s+1 for the thumbnail, e.g. slot 2 uses 5, 6 and 7.
        String[] f = {"Passport", "ID", "i1", "t1", "p1", "i2", "t2", "p2", "i3", "t3", "p3", "i4", "t4", "p4"};
        f[3 * slot - 1] = path;
        f[3 * slot] = type;
        RecordTab r = new RecordTab();
        r.name = f[0]; r.relation = f[1];
        r.image1 = f[2]; r.image1Type = f[3]; r.pdfImage1 = f[4];
        r.image2 = f[5]; r.image2Type = f[6]; r.pdfImage2 = f[7];
        r.image3 = f[8]; r.image3Type = f[9]; r.pdfImage3 = f[10];
        r.image4 = f[11]; r.image4Type = f[12]; r.pdfImage4 = f[13];
        // The generated id is kept so stored can find this row again.
        r.id = MyApp.getDatabase().getDataAccess().insertRecord(r).intValue();
        return r;
    }

    /** The stored record: name, relation, then per slot file, type, thumbnail. */
    static String[] stored(int id) {
        // Every stored record has relation "ID", so rows are told apart by id.
        for (RecordTab r : MyApp.getDatabase().getDataAccess().getRecordsByRelation("ID")) {
            if (r.id == id) return new String[] {r.name, r.relation, r.image1, r.image1Type, r.pdfImage1,
                    r.image2, r.image2Type, r.pdfImage2, r.image3, r.image3Type, r.pdfImage3, r.image4,
                    r.image4Type, r.pdfImage4};
        }
        throw new AssertionError("record " + id + " gone");
    }

    static <T extends Activity> T open(Class<T> viewer, int slot, RecordTab r, String path) {
        // The slot number goes in as a string under "Document".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewer)
                .putExtra("Document", String.valueOf(slot)).putExtra("data", r).putExtra("Path", path);
        return Robolectric.buildActivity(viewer, intent).setup().get();
    }

    /** Clicks imgDelete and answers the confirm dialog with button. */
    static void delete(Activity a, int button) {
        a.findViewById(R.id.imgDelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Pressing a button on the latest alert dialog answers this delete's confirmation.
        dialog.getButton(button).performClick();
        idle();
    }

    /** Clicks imgShare and returns the shared intent, checking the stream resolves to file. */
    static Intent share(Activity a, File file) throws Exception {
        a.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must be a content URI from the app's provider.
        assertEquals("content://com.frenzin.docstore.provider", uri.getScheme() + "://" + uri.getAuthority());
        try (InputStream in = a.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
        return send;
    }

    static File png(int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "doc.png");
        // ImageIO writes the PNG on the JVM side, so creating the test file does not depend on
        // Android's encoder.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void openShowsTheImageAndBackFinishes() throws Exception {
        File file = png(40, 30);
        ImageViewActivity a = open(ImageViewActivity.class, 1, store(1, file.getPath(), "image"), file.getPath());
        Drawable d = ((TouchImageView) a.findViewById(R.id.imageView)).getDrawable();
        assertEquals("40x30", d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight());
        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareOffersTheImageThroughTheProvider() throws Exception {
        File file = png(40, 30);
        ImageViewActivity a = open(ImageViewActivity.class, 2, store(2, file.getPath(), "image"), file.getPath());
        assertEquals("image/*", share(a, file).getType());
    }

    @Test
    public void cameraPhotoHeldAsContentUriIsShownAndSharedAsIs() throws Exception {
        File file = png(40, 30);
        String uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "com.frenzin.docstore.provider", file).toString();
        ImageViewActivity a = open(ImageViewActivity.class, 1, store(1, uri, "image"), uri);
        assertEquals(30, ((TouchImageView) a.findViewById(R.id.imageView)).getDrawable().getIntrinsicHeight());
        // The stored content URI is shared unchanged, without being wrapped again.
        assertEquals(uri, share(a, file).getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void deleteAsksFirstThenClearsTheSlotAndOpensHome() throws Exception {
        cancelThenDelete(ImageViewActivity.class, 3, png(40, 30).getPath(), "image");
    }

    /** No on the confirm dialog keeps the record; Yes clears the slot, and home opens. */
    static void cancelThenDelete(Class<? extends Activity> viewer, int slot, String path, String type) {
        RecordTab r = store(slot, path, type);
        String[] expected = stored(r.id);
        Activity a = open(viewer, slot, r, path);
        delete(a, AlertDialog.BUTTON_NEGATIVE);
        assertArrayEquals(expected, stored(r.id));
        assertNull(shadowOf(a).getNextStartedActivity());
        delete(a, AlertDialog.BUTTON_POSITIVE);
        // Clears the slot's file, type and thumbnail, e.g. indices 8, 9 and 10 for slot 3; name,
        // relation and the other slots must survive.
        expected[3 * slot - 1] = expected[3 * slot] = expected[3 * slot + 1] = null;
        // The message names the viewer and slot that failed.
        assertArrayEquals(viewer.getSimpleName() + " slot " + slot, expected, stored(r.id));
        assertEquals(CategoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bothViewersClearExactlyTheShownSlot() throws Exception {
        // The same two files serve all eight runs; each run stores its own record.
        String image = png(4, 4).getPath(), pdf = PdfViewActivityTest.pdf().getPath();
        for (int slot = 1; slot <= 4; slot++) {
            cancelThenDelete(ImageViewActivity.class, slot, image, "image");
            cancelThenDelete(PdfViewActivity.class, slot, pdf, "pdf");
        }
    }

    @Test
    public void pinchZoomStaysBetweenOneAndFourTimes() throws Exception {
        File file = png(40, 30);
        ImageViewActivity a = open(ImageViewActivity.class, 1, store(1, file.getPath(), "image"), file.getPath());
        TouchImageView view = a.findViewById(R.id.imageView);
        // Copied, because getImageMatrix can return the view's own matrix, which the gestures then
        // change.
        Matrix fit = new Matrix(view.getImageMatrix());
        Matrix fourTimes = new Matrix(fit);
        // The expected result of a fourfold zoom about the view's centre.
        fourTimes.postScale(4f, 4f, view.getWidth() / 2f, view.getHeight() / 2f);
        // A span going from 200 to 2000 asks for 10x, which must be capped at 4.
        pinch(view, 200, 2000);
        assertEquals(4f, view.getZoom(), 1e-4f);
        // The tolerance is looser because a 4x matrix has larger translation values.
        assertArrayEquals(values(fourTimes), values(view.getImageMatrix()), 1e-2f);
        // Shrinking by 10x from 4x must stop at 1 and restore the fitted matrix.
        pinch(view, 2000, 200);
        assertEquals(1f, view.getZoom(), 1e-4f);
        assertArrayEquals(values(fit), values(view.getImageMatrix()), 1e-4f);
    }

    static float[] values(Matrix matrix) {
        float[] m = new float[9];
        matrix.getValues(m);
        return m;
    }

    /** Two fingers about the view's centre, their span going from from to to. */
    static void pinch(TouchImageView view, float from, float to) {
        // Putting pointer index 1 in the action marks the second finger as the one going down or
        // up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, view, 1, from));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, view, 2, from));
        // Eleven moves in equal steps from the start span to the end span.
        for (int i = 0; i <= 10; i++) {
            view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, view, 2, from + (to - from) * i / 10));
        }
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, view, 2, to));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, view, 1, to));
    }

    static MotionEvent touch(int action, TouchImageView view, int fingers, float span) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Finger i sits at centre + (i - 0.5) * span, so two fingers are exactly span apart; a
            // lone finger sits half a span left of centre.
            coords[i].x = view.getWidth() / 2f + (i - 0.5f) * span;
            coords[i].y = view.getHeight() / 2f;
        }
        // All events have time 0 and precision 1, and the other arguments are 0.
        return MotionEvent.obtain(0, 0, action, fingers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
