/*
 * Lets the user attach a camera photo, a gallery image or a PDF to one of four slots of an
 * AddRecordActivity. Each opener either launches a system activity under request code 1 (camera),
 * 2 (gallery) or 3 (PDF), or asks for permissions under that same code, which
 * onRequestPermissionsResult uses to resume it. onActivityResult branches on the code and writes
 * the result into the activity's path and type fields, its RecordTab and the slot's preview, for
 * the slot named by activity.selectedSlot. Gallery and PDF picks are copied into the cache
 * directory first, and a PDF also gets a JPEG thumbnail.
 */
package app.dialogs;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import app.db.records.RecordTab;

import com.bumptech.glide.Glide;
import com.frenzin.docstore.R;
import com.lorrinex.ui.AddRecordActivity;

import org.vudroid.core.DecodeServiceBase;
import org.vudroid.core.codec.CodecPage;
import org.vudroid.pdfdroid.codec.PdfContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class SelectImageDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Clickable source rows found in onCreateView. onClick tells them apart by view id.
     */
    public LinearLayout galleryLayout, cameraLayout,pdfLayout;
    /**
     * Set in onAttach and used for permission checks, the camera's cache directory and toasts. It
     * is null until the fragment is attached.
     */
    public Context context;


    /**
     * Cache file the camera app is told to write the photo into. Each openCamera call replaces it
     * with a new one.
     */
    public File mediaFile;
    /**
     * Must be an AddRecordActivity, because onActivityResult casts it to that class. When it is
     * null, a camera result shows a toast and gallery or PDF results are dropped.
     */
    public ImageSelectListener listener;
    /**
     * Location handed to the camera as EXTRA_OUTPUT. The code 1 branch of onActivityResult reads
     * the photo from here, because the camera's result Intent is not used.
     */
    public Uri selectedUri;

    /**
     * Declares no methods and only types the listener field, whose object is used as an
     * AddRecordActivity.
     */
    public interface ImageSelectListener {

    }


    /**
     * Needs all three permissions. Otherwise it requests them under code 1, and
     * onRequestPermissionsResult reopens the camera if they are granted.
     */
    public final void openCamera() {
        if (hasPermissions(context, new String[]{WRITE_EXTERNAL_STORAGE, CAMERA, READ_EXTERNAL_STORAGE})) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final File path =  context.getCacheDir();
            String timeStamp =
                    new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss",
                            Locale.getDefault()).format(new Date());

            // The timestamp has second resolution, so the random int keeps two shots in the same
            // second apart. That int may be negative, giving names like IMG_DOC<timestamp>_-5.jpg.
            mediaFile = new File(path.getPath() + File.separator + "IMG_DOC" + timeStamp + "_" + new Random().nextInt() + ".jpg");
            Log.e("SelectImageDialog", "mediaFile" + mediaFile.getAbsolutePath());
            // From API 24 on, the camera gets a content URI from the FileProvider whose authority
            // is the package name plus .provider. That provider must cover the cache directory, or
            // getUriForFile throws IllegalArgumentException. Older versions get a plain file URI.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                selectedUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", mediaFile);
            } else {
                selectedUri = Uri.fromFile(mediaFile);
            }
            Log.e("SelectImageDialog", "uri" + selectedUri);
            // The camera writes the full-size photo to this URI instead of returning it. Request
            // code 1 routes the result to the camera branch of onActivityResult.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedUri);
            startActivityForResult(intent, 1);
        } else {
            // The permission request uses the same code as the action, so onRequestPermissionsResult
            // knows which action to resume.
            requestPermissions(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, 1);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("SelectImageDialog", "req" + requestCode);

        Log.e("SelectImageDialog", "res" + resultCode);
        // Camera branch: data is not checked, because the photo's location is selectedUri, not
        // anything in the returned Intent.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            if (listener != null) {

                Log.e("SelectImageDialog", "not null");
                // The host's source sheet is closed even when selectedSlot matches no slot and
                // nothing gets stored.
                AddRecordActivity activity = (AddRecordActivity) listener;
                activity.imageSourceSheet.dismiss();
                Log.e("AddRecordActivity", "onImageSelectedPAth" + selectedUri);
                if (!TextUtils.isEmpty(selectedUri.toString())) {
                    // The slot gets the URI string (content or file, as chosen in openCamera) as
                    // both the activity path and the RecordTab image, with type image. Its
                    // placeholder layout is hidden and the ImageView previews the photo. Slots 2
                    // to 4 repeat this with their own fields.
                    if (activity.selectedSlot.equalsIgnoreCase("1")) {
                        activity.file1Path = selectedUri.toString();
                        activity.file1Type = "image";
                        RecordTab record = activity.recordTab;
                        record.image1Type = "image";
                        record.image1 = selectedUri.toString();
                        activity.binding.hideOneLayout.setVisibility(View.GONE);
                        Glide.with(activity).load(selectedUri).into(activity.binding.imgProduct);
                    } else if (activity.selectedSlot.equalsIgnoreCase("2")) {
                        activity.file2Path = selectedUri.toString();
                        activity.file2Type = "image";
                        RecordTab record = activity.recordTab;
                        record.image2Type = "image";
                        record.image2 = selectedUri.toString();
                        activity.binding.hideTwoLayout.setVisibility(View.GONE);
                        Glide.with(activity).load(selectedUri).into(activity.binding.imgProduct2);
                    } else if (activity.selectedSlot.equalsIgnoreCase("3")) {
                        activity.file3Path = selectedUri.toString();
                        activity.file3Type = "image";
                        RecordTab record = activity.recordTab;
                        record.image3Type = "image";
                        record.image3 = selectedUri.toString();
                        activity.binding.hideThreeLayout.setVisibility(View.GONE);
                        Glide.with(activity).load(selectedUri).into(activity.binding.imgProduct3);
                    } else if (activity.selectedSlot.equalsIgnoreCase("4")) {
                        activity.file4Path = selectedUri.toString();
                        activity.file4Type = "image";
                        RecordTab record = activity.recordTab;
                        record.image4Type = "image";
                        record.image4 = selectedUri.toString();
                        activity.binding.hideFourLayout.setVisibility(View.GONE);
                        Glide.with(activity).load(selectedUri).into(activity.binding.imgProduct4);
                    }
                }
            } else {
                Log.e("SelectImageDialog", "null");
                Toast.makeText(context, "Can't get image", Toast.LENGTH_SHORT).show();
            }
        }

        // Gallery branch: needs a returned Intent, whose data is the content URI the picker chose.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {



            Uri selectedImageUri = data.getData();

            if (selectedImageUri != null) {


                Log.e("SelectImageDialog", "uri from gallery -> " + selectedImageUri.toString());


                if (listener != null) {
                    AddRecordActivity activity = (AddRecordActivity) listener;
                    activity.imageSourceSheet.dismiss();
                    Log.e("AddRecordActivity", "onImageSelectedPAth" + selectedImageUri);
                    // The name is the current millis followed directly by a random number from 0
                    // to 98. For example, millis 1000 and 42 give 100042.jpeg.
                    String fileName = "" + System.currentTimeMillis() + new Random().nextInt(99) + ".jpeg";
                    File file = new File(activity.getCacheDir(), fileName);
                    // If creating the file fails, the error is only printed and the copy below
                    // still runs.
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Copies the picked content into the cache file, so the slot refers to a local
                    // file rather than the picker's URI.
                    AddRecordActivity.copyUriToFile(activity, file, selectedImageUri);
                    Uri.parse(file.getAbsolutePath());
                    if (!TextUtils.isEmpty(file.getAbsolutePath())) {
                        // Unlike the camera branch, the slot fields and RecordTab store the plain
                        // absolute path, and Glide loads from that path. Slots 2 to 4 follow the
                        // same pattern.
                        if (activity.selectedSlot.equalsIgnoreCase("1")) {
                            activity.file1Path = file.getAbsolutePath();
                            activity.file1Type = "image";
                            RecordTab record = activity.recordTab;
                            record.image1Type = "image";
                            record.image1 = activity.file1Path;
                            activity.binding.hideOneLayout.setVisibility(View.GONE);
                            Glide.with(activity).load(file.getAbsolutePath()).into(activity.binding.imgProduct);
                        } else if (activity.selectedSlot.equalsIgnoreCase("2")) {
                            activity.file2Path = file.getAbsolutePath();
                            activity.file2Type = "image";
                            RecordTab record = activity.recordTab;
                            record.image2 = activity.file2Path;
                            record.image2Type = "image";
                            activity.binding.hideTwoLayout.setVisibility(View.GONE);
                            Glide.with(activity).load(file.getAbsolutePath()).into(activity.binding.imgProduct2);
                        } else if (activity.selectedSlot.equalsIgnoreCase("3")) {
                            activity.file3Path = file.getAbsolutePath();
                            activity.file3Type = "image";
                            RecordTab record = activity.recordTab;
                            record.image3 = activity.file3Path;
                            record.image3Type = "image";
                            activity.binding.hideThreeLayout.setVisibility(View.GONE);
                            Glide.with(activity).load(file.getAbsolutePath()).into(activity.binding.imgProduct3);
                        } else if (activity.selectedSlot.equalsIgnoreCase("4")) {
                            activity.file4Path = file.getAbsolutePath();
                            activity.file4Type = "image";
                            RecordTab record = activity.recordTab;
                            record.image4 = activity.file4Path;
                            record.image4Type = "image";
                            activity.binding.hideFourLayout.setVisibility(View.GONE);
                            Glide.with(activity).load(file.getAbsolutePath()).into(activity.binding.imgProduct4);
                        }
                    }
                }

            } else {
                // Shown when the picker returned an Intent without data. A missing Intent or a
                // cancelled pick shows nothing.
                Toast.makeText(context, "Can't get image", Toast.LENGTH_SHORT).show();
            }
        }
        // PDF branch: copies the file into the cache like the gallery branch, then renders a
        // thumbnail for the preview.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
            Uri selectedImageUri = data.getData();


            Log.e("SelectImageDialog", "PDFPATH -> " + selectedImageUri);
            if (selectedImageUri != null) {

                if (listener != null) {
                    AddRecordActivity activity = (AddRecordActivity) listener;
                    activity.imageSourceSheet.dismiss();
                    Log.e("AddRecordActivity", "onImageSelectedPAth" + selectedImageUri);
                    // Uses the same millis-plus-random naming as the gallery copy, with a .pdf
                    // suffix.
                    String fileName = "" + System.currentTimeMillis() + new Random().nextInt(99) + ".pdf";
                    File file = new File(activity.getCacheDir(), fileName);
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    AddRecordActivity.copyUriToFile(activity, file, selectedImageUri);

                    // Render the first page of the PDF as a thumbnail bitmap
                    DecodeServiceBase pdfLoader = new DecodeServiceBase(new PdfContext());
                    // open receives a file URI of the cached copy, not the picker's content URI.
                    pdfLoader.setContentResolver(activity.getContentResolver());
                    // Throws NullPointerException here, before any document is opened, if the
                    // service has no codec context.
                    Objects.requireNonNull(pdfLoader.codecContext);
                    pdfLoader.open(Uri.fromFile(file));
                    CodecPage page = pdfLoader.getPage(0);
                    RectF pageRect = new RectF(0.0F, 0.0F, 1.0F, 1.0F);
                    Log.e("AddRecordActivity", "pagew" + page.getWidth());
                    Log.e("AddRecordActivity", "pageh" + page.getHeight());
                    // The bitmap takes the page's own reported width and height, so its size
                    // follows the page rather than the preview view.
                    activity.pdfBitmap = page.renderBitmap(page.getWidth(), page.getHeight(), pageRect);
                    try {
                        // thumbFileName, thumbFile, pdfBitmap and thumbPath are single activity
                        // fields that every PDF pick overwrites. The per-slot fields file1Thumb to
                        // file4Thumb keep each slot's own thumbnail path.
                        activity.thumbFileName = "" + System.currentTimeMillis() + new Random().nextInt(99) + ".jpeg";
                        activity.thumbFile = new File(activity.getCacheDir(), activity.thumbFileName);
                        FileOutputStream stream = new FileOutputStream(activity.thumbFile);
                        // Quality 100 is the highest JPEG setting. A failed write leaves the slot
                        // as it was.
                        boolean written = activity.pdfBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        // The stream is closed before the result is checked, so it is released
                        // when compress returns false. The IOException thrown then goes to the
                        // same catch as write errors.
                        stream.close();
                        if (!written) {
                            throw new IOException("thumbnail not written");
                        }
                    } catch (IOException e) {
                        Log.e("AddRecordActivity", "exception" + e);
                        Toast.makeText(context, "Can't get PDF", Toast.LENGTH_SHORT).show();
                        // Returning here also skips the thumbPath update. thumbPath still names
                        // the previous thumbnail, while thumbFile and thumbFileName already name
                        // this one.
                        return;
                    }
                    // Parsing a bare absolute path gives a scheme-less Uri whose string is that
                    // same path. So file1Path to file4Path hold the cached PDF's path.
                    Uri uri = Uri.parse(file.getAbsolutePath());
                    activity.thumbPath = activity.thumbFile.getAbsolutePath();
                    if (!TextUtils.isEmpty(file.getAbsolutePath())) {
                        // The slot records type pdf, with the cached PDF path as its image and the
                        // thumbnail path in its pdfImage field. The preview loads the thumbnail
                        // JPEG, not the PDF.
                        if (activity.selectedSlot.equalsIgnoreCase("1")) {
                            activity.file1Thumb = activity.thumbPath;
                            activity.file1Path = uri.toString();
                            activity.file1Type = "pdf";
                            RecordTab record = activity.recordTab;
                            record.image1Type = "pdf";
                            record.image1 = activity.file1Path;
                            record.pdfImage1 = activity.file1Thumb;
                            activity.binding.hideOneLayout.setVisibility(View.GONE);
                            Glide.with(activity).load(activity.file1Thumb).into(activity.binding.imgProduct);
                        } else if (activity.selectedSlot.equalsIgnoreCase("2")) {
                            activity.file2Thumb = activity.thumbPath;
                            activity.file2Path = uri.toString();
                            activity.file2Type = "pdf";
                            RecordTab record = activity.recordTab;
                            record.image2Type = "pdf";
                            record.image2 = activity.file2Path;
                            record.pdfImage2 = activity.file2Thumb;
                            activity.binding.hideTwoLayout.setVisibility(View.GONE);
                            Glide.with(activity).load(activity.file2Thumb).into(activity.binding.imgProduct2);
                        } else if (activity.selectedSlot.equalsIgnoreCase("3")) {
                            activity.file3Thumb = activity.thumbPath;
                            activity.file3Path = uri.toString();
                            activity.file3Type = "pdf";
                            RecordTab record = activity.recordTab;
                            record.image3Type = "pdf";
                            record.image3 = activity.file3Path;
                            record.pdfImage3 = activity.file3Thumb;
                            activity.binding.hideThreeLayout.setVisibility(View.GONE);
                            Glide.with(activity).load(activity.file3Thumb).into(activity.binding.imgProduct3);
                        } else if (activity.selectedSlot.equalsIgnoreCase("4")) {
                            activity.file4Thumb = activity.thumbPath;
                            activity.file4Path = uri.toString();
                            activity.file4Type = "pdf";
                            RecordTab record = activity.recordTab;
                            record.image4Type = "pdf";
                            record.image4 = activity.file4Path;
                            record.pdfImage4 = activity.file4Thumb;
                            activity.binding.hideFourLayout.setVisibility(View.GONE);
                            Glide.with(activity).load(activity.file4Thumb).into(activity.binding.imgProduct4);
                        }
                    }
                }
            } else {
                // Shown when the picker's Intent carries no data.
                Toast.makeText(context, "Can't get PDF", Toast.LENGTH_SHORT).show();
            }
        }


    }


    /**
     * Opens a chooser for any image type. The pick comes back to onActivityResult under request
     * code 2.
     */
    public final void openGallery() {
        // The picker grants read access to the image it returns, so no permission is needed.
        if (hasPermissions(context, new String[]{})) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");  //Let user select any image
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
        } else {
            requestPermissions(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, 2);
        }
    }



    /**
     * Returns true only when every listed permission is granted. Before API 23, with a null
     * context or with an empty list, it returns true without checking. The loop stops at the first
     * missing permission: with CAMERA granted but WRITE_EXTERNAL_STORAGE denied, it returns false
     * on the second check.
     */
    public boolean hasPermissions(Context context, String[] permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null) {
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Opens a chooser limited to application/pdf, with read and write URI grant flags. The pick is
     * routed to request code 3.
     */
    public final void openPdfPicker() {
        // As with the gallery, the returned PDF comes with its own read grant.
        if (hasPermissions(context, new String[]{})) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setType("application/pdf");
            startActivityForResult(Intent.createChooser(intent, "Select PDF"), 3);
        } else {
            requestPermissions(new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, 3);
        }
    }
    @Override
    public void onAttach(Context icontext) {
        super.onAttach(icontext);
        context = icontext;

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // All three rows share this fragment as their click listener, and onClick dispatches on
        // their ids.
        View view = inflater.inflate(R.layout.fragment_select_file, container, false);
        galleryLayout = view.findViewById(R.id.llGallery);
        galleryLayout.setOnClickListener(this);
        cameraLayout = view.findViewById(R.id.llCamera);
        cameraLayout.setOnClickListener(this);
        pdfLayout=view.findViewById(R.id.llUplaodFile);
        pdfLayout.setOnClickListener(this);

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // grantResults is not read. Each case re-checks all three permissions and reruns the
        // matching opener only when they are now held, so a denial ends the flow instead of
        // prompting again.
        switch (requestCode) {
            case 1:
                if (hasPermissions(context, new String[]{WRITE_EXTERNAL_STORAGE, CAMERA, READ_EXTERNAL_STORAGE})) {
                    openCamera();

                }
                break;
            case 2:
                if (hasPermissions(context, new String[]{WRITE_EXTERNAL_STORAGE, CAMERA, READ_EXTERNAL_STORAGE})) {
                    openGallery();

                }
                break;
            case 3:
                if (hasPermissions(context, new String[]{WRITE_EXTERNAL_STORAGE, CAMERA, READ_EXTERNAL_STORAGE})) {
                    openPdfPicker();

                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // The ids match those bound in onCreateView. Any other view does nothing.
        switch (v.getId()) {

            case R.id.llGallery:
                openGallery();
                break;
            case R.id.llCamera:
                openCamera();
                break;
            case R.id.llUplaodFile:
                openPdfPicker();
                break;
        }
    }




}
