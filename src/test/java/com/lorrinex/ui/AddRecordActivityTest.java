/*
 * Drives AddRecordActivity under Robolectric with native graphics through each of its four image
 * slots and the SelectImageDialog rows for camera, gallery and file. start seeds two categories
 * and launches the form in add or edit mode. tap opens a slot's dialog, clicks a row and captures
 * the intent that row started. fill then writes a JPEG or PDF of a chosen width and feeds it back
 * through answer as the activity result. Widths act as fingerprints: width decodes whatever a
 * record field points at, and shown reads a preview, so each slot can be traced back to its
 * source. The camera row first asks for permissions unless grant has already run.
 */
package com.lorrinex.ui;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES;
import static android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.db.records.CategoryTable;
import app.db.records.DataAccess;
import app.db.records.RecordTab;
import app.dialogs.SelectImageDialog;

import com.frenzin.docstore.R;
import com.lorrinex.AppTestCase;
import com.lorrinex.MyApp;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddRecordActivityTest extends AppTestCase {

    /**
     * Index slot-1 gives that slot's card. ROWS index is the source: 0 is the camera, 1 the
     * gallery, 2 the file row. The loop in eachSlotTakesOnlyItsOwnFile relies on source 2 being
     * the PDF row.
     */
    private static final int[] CARDS = {R.id.selectImg, R.id.selectImg2, R.id.selectImg3, R.id.selectImg4};
    private static final int[] ROWS = {R.id.llCamera, R.id.llGallery, R.id.llUplaodFile};
    /**
     * Must match the app's FileProvider authority for getUriForFile to build the gallery URIs and
     * the expected camera URI.
     */
    private static final String AUTHORITY = "com.frenzin.docstore.provider";

    private static DataAccess dao() {
        return MyApp.getDatabase().getDataAccess();
    }

    /**
     * Inserts the two categories on every call, so a test that calls start twice inserts them
     * twice.
     */
    private static AddRecordActivity start(String category, RecordTab update) {
        for (String name : new String[]{"Passport", "Pan Card"}) {
            CategoryTable c = new CategoryTable();
            c.categoryName = name;
            dao().insertCategory(c);
        }
        // A category name with a null update opens the add form; a null category with a stored
        // record opens the edit form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRecordActivity.class)
                .putExtra("category_name", category).putExtra("update", update);
        AddRecordActivity a = Robolectric.buildActivity(AddRecordActivity.class, intent).setup().get();
        idle();
        return a;
    }

    /**
     * Grants through the application shadow, so the grant carries over to activities started later
     * in the same test.
     */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    /** Taps a slot card (0: the dialog is already up), then a dialog row; returns what that started. */
    private static IntentForResult tap(AddRecordActivity a, int card, int row) {
        // Card 0 reuses the dialog still showing from an earlier tap, which stays up after a
        // cancelled or failed result.
        if (card != 0) {
            a.findViewById(card).performClick();
            idle();
        }
        // Looks the dialog up in the framework fragment manager under the tag the activity shows
        // it with.
        SelectImageDialog dialog = (SelectImageDialog) a.getFragmentManager().findFragmentByTag("");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(row).performClick();
        // Returns null if the row started nothing; for an ungranted camera row it is the
        // permission request.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    private static void answer(AddRecordActivity a, IntentForResult started, int result, Intent data) {
        shadowOf(a).receiveResult(started.intent, result, data);
        idle();
    }

    /**
     * Writes a width-by-5 JPEG either to out or, when out is null, to a new stream on file. The
     * stream is closed in both cases, and the returned file is null when only out was given.
     */
    private static File jpeg(OutputStream out, File file, int width) throws Exception {
        try (OutputStream o = out == null ? new FileOutputStream(file) : out) {
            Bitmap.createBitmap(width, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return file;
    }

    /** Fills a slot through a dialog row with content {@code width} pixels (PDF: points) wide. */
    static IntentForResult fill(AddRecordActivity a, int card, int row, int width) throws Exception {
        // The started intent also tells the camera branch where the activity expects the photo.
        IntentForResult started = tap(a, card, row);
        // The source is named after its width, so assertCopied can find it later; fills compared
        // that way need different widths.
        File file = new File(a.getCacheDir(), width + ".src");
        if (row == R.id.llCamera) {
            jpeg(a.getContentResolver().openOutputStream(started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), null, width);
        } else if (row == R.id.llGallery) {
            jpeg(null, file, width);
        } else {
            // The page is width points by 40, which pdfIsCopiedAndItsFirstPageThumbnailed expects
            // back as a 30x40 thumbnail for width 30.
            try (PDDocument doc = new PDDocument()) {
                doc.addPage(new PDPage(new PDRectangle(width, 40)));
                doc.save(file);
            }
        }
        // Gallery picks come as FileProvider content URIs and PDF picks as file URIs, so both
        // kinds of input reach the activity.
        Uri picked = row == R.id.llGallery ? FileProvider.getUriForFile(a, AUTHORITY, file) : Uri.fromFile(file);
        answer(a, started, RESULT_OK, row == R.id.llCamera ? null : new Intent().setData(picked));
        return started;
    }

    /**
     * A leading "/" marks a cached copy path, while anything else, such as the camera's content
     * URI, is parsed as is. Both are read through the resolver, and a file that cannot be decoded
     * fails the test on getWidth.
     */
    private static int width(String pathOrUri) throws Exception {
        Uri uri = pathOrUri.startsWith("/") ? Uri.fromFile(new File(pathOrUri)) : Uri.parse(pathOrUri);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in).getWidth();
        }
    }

    /**
     * The copy must sit directly in the activity's cache dir and match, byte for byte, the source
     * fill wrote under the same width.
     */
    private static void assertCopied(AddRecordActivity a, String copy, int width) throws Exception {
        assertEquals(a.getCacheDir(), new File(copy).getParentFile());
        assertArrayEquals(Files.readAllBytes(new File(a.getCacheDir(), width + ".src").toPath()), Files.readAllBytes(new File(copy).toPath()));
    }

    private static int shown(ImageView view) {
        // -1 for an empty preview, so it never equals a real width.
        return view.getDrawable() == null ? -1 : view.getDrawable().getIntrinsicWidth();
    }

    private static Object get(Object o, String name) throws Exception {
        // getField sees only public fields, so this works only on public slot fields like image2
        // or file2Path; it lets loops build the field name from the slot number.
        return o.getClass().getField(name).get(o);
    }

    private static ImageView[] previews(AddRecordActivity a) {
        // In slot order 1 to 4, matching CARDS.
        return new ImageView[]{a.binding.imgProduct, a.binding.imgProduct2, a.binding.imgProduct3, a.binding.imgProduct4};
    }

    @Test
    public void addValidatesThenSavesTheRecordAndFinishes() throws Exception {
        AddRecordActivity a = start("Pan Card", null);
        a.binding.btnRecord.performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        a.binding.edtProductName.setText("My card");
        grant();
        // The name check runs before the image check, so the first click only shows the name
        // toast.
        fill(a, R.id.selectImg4, R.id.llGallery, 8); // slots 3 and 4 do not count
        a.binding.btnRecord.performClick();
        assertEquals("Please Select One Image", ShadowToast.getTextOfLatestToast());
        fill(a, R.id.selectImg2, R.id.llGallery, 7); // slot 1 stays empty
        a.binding.btnRecord.performClick();
        idle();
        assertTrue(a.isFinishing());
        RecordTab r = dao().getRecordsByRelation("Pan Card").get(0);
        // Joining the fields puts them in one assertion; unset fields read as "null".
        assertEquals("My card null image image null", r.name + " " + r.image1 + " " + r.image2Type + " " + r.image4Type + " " + r.pdfImage2);
        // Distinct widths 7 and 8 show slots 2 and 4 were not swapped.
        assertEquals(7, width(r.image2));
        assertEquals(8, width(r.image4));
    }

    @Test
    public void cameraAsksForPermissionsThenStoresThePhotoUri() throws Exception {
        AddRecordActivity a = start("Pan Card", null);
        IntentForResult ask = tap(a, R.id.selectImg, R.id.llCamera);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.intent.getAction());
        String[] names = ask.intent.getStringArrayExtra(EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertTrue(Arrays.asList(names).containsAll(Arrays.asList(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)));
        grant();
        // PERMISSION_GRANTED is 0, so a zero-filled results array reports every requested
        // permission as granted.
        answer(a, ask, RESULT_OK, new Intent().putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
        // On a granted result the activity goes on to launch the capture intent.
        IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI's last segment names a cache file that must not exist yet; the activity
        // reserves only the URI.
        File photo = new File(a.getCacheDir(), out.getLastPathSegment());
        assertFalse(photo.exists());
        assertEquals(FileProvider.getUriForFile(a, AUTHORITY, photo), out);
        jpeg(a.getContentResolver().openOutputStream(out), null, 9);
        assertEquals(9, width(photo.getPath()));
        answer(a, camera, RESULT_OK, null);
        assertEquals(View.GONE, a.binding.hideOneLayout.getVisibility());
        assertEquals(9, shown(a.binding.imgProduct));
        // Slot 1 keeps the content URI itself rather than a copied path.
        assertEquals(out + " image", a.recordTab.image1 + " " + a.recordTab.image1Type);
        // The dialog is gone after a successful capture.
        assertNull(a.getFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void galleryImageIsCopiedIntoTheCache() throws Exception {
        AddRecordActivity a = start("Pan Card", null);
        grant();
        // fill returns the chooser, and its EXTRA_INTENT holds the actual GET_CONTENT picker.
        Intent picker = fill(a, R.id.selectImg, R.id.llGallery, 6).intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", picker.getAction() + " " + picker.getType());
        assertCopied(a, a.recordTab.image1, 6);
        assertEquals("image", a.recordTab.image1Type);
        assertEquals(View.GONE, a.binding.hideOneLayout.getVisibility());
        assertEquals(6, shown(a.binding.imgProduct));
    }

    @Test
    public void pdfIsCopiedAndItsFirstPageThumbnailed() throws Exception {
        AddRecordActivity a = start("Pan Card", null);
        grant();
        Intent picker = fill(a, R.id.selectImg, R.id.llUplaodFile, 30).intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT + " application/pdf", picker.getAction() + " " + picker.getType());
        assertCopied(a, a.recordTab.image1, 30);
        assertEquals("pdf", a.recordTab.image1Type);
        // The thumbnail path is a separate field from the copied PDF in image1.
        Bitmap thumb = BitmapFactory.decodeFile(a.recordTab.pdfImage1); // one pixel a point
        assertEquals("30x40", thumb.getWidth() + "x" + thumb.getHeight());
        assertEquals(View.GONE, a.binding.hideOneLayout.getVisibility());
        assertEquals(30, shown(a.binding.imgProduct));
    }

    @Test
    public void editShowsTheRecordUpdatesItsRowAndOpensCategories() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        RecordTab stored = new RecordTab();
        stored.name = "Old";
        stored.relation = "Pan Card";
        // Previews are 11 to 14 pixels wide, so each slot's preview identifies its own JPEG.
        for (int slot = 1; slot <= 4; slot++) { // odd slots: photos; even: PDFs with thumbnails
            boolean pdf = slot % 2 == 0;
            File image = jpeg(null, new File(dir, slot + ".jpeg"), 10 + slot);
            // For even slots, image holds a .pdf path that is never written, so display must come
            // from pdfImage, the JPEG thumbnail.
            RecordTab.class.getField("image" + slot).set(stored, pdf ? dir + "/" + slot + ".pdf" : image.getPath());
            RecordTab.class.getField("image" + slot + "Type").set(stored, pdf ? "pdf" : "image");
            RecordTab.class.getField("pdfImage" + slot).set(stored, pdf ? image.getPath() : null);
        }
        dao().insertRecord(stored);
        // Read back so record carries the id the database assigned.
        RecordTab record = dao().getRecordsByRelation("Pan Card").get(0);
        AddRecordActivity a = start(null, record);
        assertEquals("Old", a.binding.edtProductName.getText().toString());
        assertEquals("Update", a.binding.btnRecord.getText().toString());
        // The category selector is hidden when editing.
        assertEquals(View.GONE, a.binding.spRelation.getVisibility());
        for (int slot = 1; slot <= 4; slot++) {
            assertEquals(10 + slot, shown(previews(a)[slot - 1]));
        }
        a.binding.edtProductName.setText("New");
        grant();
        fill(a, R.id.selectImg2, R.id.llGallery, 15); // a photo replaces the PDF of slot 2
        a.binding.btnRecord.performClick();
        idle();
        // Only name, image2 and image2Type are expected to change; pdfImage2 keeps its old value,
        // and the toString comparison checks every other field.
        record.name = "New";
        record.image2 = a.file2Path;
        record.image2Type = "image";
        RecordTab row = dao().getRecordsByRelation("Pan Card").get(0);
        assertEquals(record.toString(), row.toString());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly these two, so the new home replaces the task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // Reopening the saved row must show the 15-pixel photo, since the type is now image.
        assertEquals(15, shown(start(null, row).binding.imgProduct2)); // not the old PDF's thumbnail
    }

    @Test
    public void eachSlotTakesOnlyItsOwnFile() throws Exception {
        // Granted once, because the grant outlives each activity built in the loop.
        grant();
        for (int source = 0; source < 3; source++) {
            // Each source gets a fresh form so its four slots start empty.
            AddRecordActivity a = start("Pan Card", null);
            for (int slot = 1; slot <= 4; slot++) {
                // Widths 20+4*source+slot run 21–24, 25–28 and 29–32, all 12 distinct, so any slot
                // mix-up or stale file changes a width.
                fill(a, CARDS[slot - 1], ROWS[source], 20 + 4 * source + slot);
            }
            View[] placeholders = {a.binding.hideOneLayout, a.binding.hideTwoLayout, a.binding.hideThreeLayout, a.binding.hideFourLayout};
            for (int slot = 1; slot <= 4; slot++) {
                String path = (String) get(a.recordTab, "image" + slot), thumb = (String) get(a.recordTab, "pdfImage" + slot);
                String type = source == 2 ? "pdf" : "image";
                // The activity's fileN fields must mirror recordTab; concatenation turns nulls
                // into "null", so null fields must match too.
                assertEquals(path + thumb + type + type, "" + get(a, "file" + slot + "Path") + get(a, "file" + slot + "Thumb")
                        + get(a, "file" + slot + "Type") + get(a.recordTab, "image" + slot + "Type"));
                assertEquals(source == 2, thumb != null);
                // A PDF copy cannot be decoded, so its width is checked through the thumbnail.
                assertEquals(20 + 4 * source + slot, width(source == 2 ? thumb : path));
                assertEquals(20 + 4 * source + slot, shown(previews(a)[slot - 1]));
                assertEquals(View.GONE, placeholders[slot - 1].getVisibility());
            }
        }
    }

    @Test
    public void deniedCancelledOrEmptyResultsChangeNothing() throws Exception {
        AddRecordActivity a = start("Pan Card", null);
        // Only CAMERA is reported, and it is denied.
        answer(a, tap(a, R.id.selectImg, R.id.llCamera), RESULT_OK, new Intent().putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES,
                new String[]{CAMERA}).putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        for (int row : new int[]{R.id.llGallery, R.id.llUplaodFile}) { // the pickers need no permission
            // The gallery and file rows start a chooser even without a grant.
            assertEquals(Intent.ACTION_CHOOSER, tap(a, 0, row).intent.getAction());
        }
        grant();
        for (int row : ROWS) { // the dialog stays up
            // A cancelled result is ignored even when it carries data.
            answer(a, tap(a, 0, row), RESULT_CANCELED, new Intent().setData(Uri.parse("file:///x.jpg")));
        }
        answer(a, tap(a, 0, R.id.llGallery), RESULT_OK, new Intent());
        assertEquals("Can't get image", ShadowToast.getTextOfLatestToast());
        answer(a, tap(a, 0, R.id.llUplaodFile), RESULT_OK, new Intent());
        assertEquals("Can't get PDF", ShadowToast.getTextOfLatestToast());
        // Null data shows no new toast; the checks below confirm no field, path or preview changed
        // across all these answers.
        answer(a, tap(a, 0, R.id.llGallery), RESULT_OK, null);
        assertEquals(new RecordTab().toString(), a.recordTab.toString());
        assertNull(a.file1Path);
        assertEquals(View.VISIBLE, a.binding.hideOneLayout.getVisibility());
        assertNull(a.binding.imgProduct.getDrawable());
    }
}
