/*
 * Lets the user create a record or edit an existing one, each holding a name, a category and up to
 * four attached files with their types and thumbnails. On creation the activity loads category
 * names in the background; when they arrive, the intent picks the mode: a "category_name" extra
 * starts a new record in that category, otherwise the serialized "update" extra is edited and its
 * four slots are copied into the per-slot fields and previewed. The record button's text, "Save"
 * or "Update", then decides whether recordTab is inserted or the stored row is updated by id from
 * the slot fields, each on a background task.
 */
package com.lorrinex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import app.databinding.ProductEntryBinding;
import app.db.records.RecordTab;
import app.dialogs.SelectImageDialog;
import app.listeners.BaseActivity;
import app.listeners.ShowToastTask;

import com.bumptech.glide.Glide;
import com.frenzin.docstore.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorrinex.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Acts as the click listener for all its views and as the image dialog's listener, so one onClick
 * handles every button on the screen.
 */
public class AddRecordActivity extends BaseActivity implements View.OnClickListener, SelectImageDialog.ImageSelectListener {

    /**
     * Holds "1" to "4", set by onClick just before the image source sheet opens, so the slot that
     * opened the sheet is remembered while it is shown.
     */
    public String selectedSlot;
    public List<String> categories;
    public ProductEntryBinding binding;
    /**
     * Record being built or edited; only LoadSpinnerCategoriesTask assigns it, and only when at
     * least one category name loaded, while the Save path reads it.
     */
    public RecordTab recordTab;
    public SelectImageDialog imageSourceSheet;
    public Bitmap pdfBitmap;

    public File thumbFile;
    public String thumbPath;
    public FirebaseAnalytics analytics;

    /**
     * Per-slot path, thumbnail path and type for slots 1 to 4; filled from the edited record and
     * passed as they stand to UpdateRecordTask.
     */
    public String file1Path, file2Path, file3Path, file4Path;
    public String file1Thumb, file2Thumb, file3Thumb, file4Thumb;
    public String file1Type, file2Type, file3Type, file4Type;
    public String thumbFileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_record);
        // Names come from the database off the main thread; the intent is only read after they
        // arrive, in onPostExecute.
        new LoadSpinnerCategoriesTask().execute();

        binding.imgBack.setOnClickListener(this);
        binding.selectImgCard.setOnClickListener(this);
        binding.selectImgCard2.setOnClickListener(this);
        binding.selectImgCard3.setOnClickListener(this);
        binding.selectImgCard4.setOnClickListener(this);
        binding.btnRecord.setOnClickListener(this);
        // One dialog instance is reused for all four slots.
        imageSourceSheet = new SelectImageDialog();
        analytics = FirebaseAnalytics.getInstance(this);
    }


    /**
     * Reads category names in the background and, on the main thread, fills the category spinner
     * and sets the screen up for adding or editing. If the query fails or returns no names,
     * nothing after the check runs, so recordTab stays unset and the button text is left
     * unchanged.
     */
    public class LoadSpinnerCategoriesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            try {
                categories = MyApp.getDatabase().getDataAccess().getCategoryNames();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (categories != null && categories.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(AddRecordActivity.this, android.R.layout.simple_spinner_item, categories);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.spRelation.setAdapter(adapter);
                if (getIntent() != null) {
                    // A missing or empty "category_name" extra means edit mode, and the record to
                    // edit is then taken from the serializable "update" extra.
                    if (getIntent().getStringExtra("category_name") == null || getIntent().getStringExtra("category_name").isEmpty()) {
                        recordTab = (RecordTab) getIntent().getSerializableExtra("update");
                        Log.e("AddRecordActivity", "recordData" + recordTab.id);
                        binding.tvTitle.setText(recordTab.relation);
                        binding.edtProductName.setText(recordTab.name);
                        // A record that already has a category keeps it: the spinner is hidden,
                        // and the Update path sends recordTab.relation rather than any spinner
                        // choice.
                        if (recordTab.relation != null && !recordTab.relation.isEmpty()) {
                            binding.spRelation.setVisibility(View.GONE);
                        }
                        // The button text is the mode flag that onClick compares against, so it
                        // must stay exactly "Update" for the update path to run.
                        binding.btnRecord.setText("Update");
                        // Each slot is copied only when its path is non-empty; for example a
                        // record with image1 set and image2 empty fills file1Path, file1Type and
                        // file1Thumb but leaves the slot 2 fields null and its preview untouched.
                        if (recordTab.image1 != null && !recordTab.image1.isEmpty()) {
                            file1Type = recordTab.image1Type;
                            file1Path = recordTab.image1;
                            file1Thumb = recordTab.pdfImage1;
                            // Only a PDF shows its stored thumbnail (a photo that replaced one keeps it);
                            // otherwise the full image is loaded.
                            if ("pdf".equalsIgnoreCase(recordTab.image1Type) && recordTab.pdfImage1 != null && !recordTab.pdfImage1.isEmpty()) {
                                Glide.with(getApplicationContext()).load(recordTab.pdfImage1).into(binding.imgProduct);
                            } else
                                Glide.with(getApplicationContext()).load(recordTab.image1).into(binding.imgProduct);
                        }
                        if (recordTab.image2 != null && !recordTab.image2.isEmpty()) {
                            file2Type = recordTab.image2Type;
                            file2Path = recordTab.image2;
                            file2Thumb = recordTab.pdfImage2;
                            if ("pdf".equalsIgnoreCase(recordTab.image2Type) && recordTab.pdfImage2 != null && !recordTab.pdfImage2.isEmpty()) {
                                Glide.with(getApplicationContext()).load(recordTab.pdfImage2).into(binding.imgProduct2);
                            } else
                                Glide.with(getApplicationContext()).load(recordTab.image2).into(binding.imgProduct2);
                        }
                        if (recordTab.image3 != null && !recordTab.image3.isEmpty()) {
                            file3Type = recordTab.image3Type;
                            file3Path = recordTab.image3;
                            file3Thumb = recordTab.pdfImage3;
                            if ("pdf".equalsIgnoreCase(recordTab.image3Type) && recordTab.pdfImage3 != null && !recordTab.pdfImage3.isEmpty()) {
                                Glide.with(getApplicationContext()).load(recordTab.pdfImage3).into(binding.imgProduct3);
                            } else
                                Glide.with(getApplicationContext()).load(recordTab.image3).into(binding.imgProduct3);
                        }
                        if (recordTab.image4 != null && !recordTab.image4.isEmpty()) {
                            file4Path = recordTab.image4;
                            file4Thumb = recordTab.pdfImage4;
                            file4Type = recordTab.image4Type;
                            if ("pdf".equalsIgnoreCase(recordTab.image4Type) && recordTab.pdfImage4 != null && !recordTab.pdfImage4.isEmpty()) {
                                Glide.with(getApplicationContext()).load(recordTab.pdfImage4).into(binding.imgProduct4);
                            } else
                                Glide.with(getApplicationContext()).load(recordTab.image4).into(binding.imgProduct4);
                        }
                        Log.e("AddRecordActivity", "recordTab : " + recordTab);
                    } else {
                        // New-record mode: an empty RecordTab whose name and relation are filled
                        // in at Save time, while the title and spinner start on the passed
                        // category.
                        recordTab = new RecordTab();
                        binding.tvTitle.setText(getIntent().getStringExtra("category_name"));
                        // indexOf gives the spinner position of the passed name; for example the
                        // third name in the list gives position 2.
                        binding.spRelation.setSelection(categories.indexOf(getIntent().getStringExtra("category_name")));
                    }
                }
            }
        }
    }

    /**
     * Sets the listener before each show so the dialog reports back to this activity.
     */
    public final void showImageSourceSheet() {
        imageSourceSheet.listener = this;
        imageSourceSheet.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onClick(View view) {
        // The clicked view's id picks the action; the four image ids only set selectedSlot before
        // opening the same sheet.
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.selectImg:
                selectedSlot = "1";
                showImageSourceSheet();
                break;
            case R.id.selectImg2:
                selectedSlot = "2";
                showImageSourceSheet();
                break;
            case R.id.selectImg3:
                selectedSlot = "3";
                showImageSourceSheet();
                break;
            case R.id.selectImg4:
                selectedSlot = "4";
                showImageSourceSheet();
                break;
            case R.id.btnRecord:
                boolean isSave = false;
                // The button text doubles as the mode: "Save" inserts recordTab, "Update" rewrites
                // the stored row.
                if (binding.btnRecord.getText().equals("Save")) {
                    if (TextUtils.isEmpty(binding.edtProductName.getText().toString())) {
                        runOnUiThread(new ShowToastTask(AddRecordActivity.this, "Please Enter Name"));
                    } else {
                        isSave = true;
                        // Saving needs at least one of the first two image paths on recordTab;
                        // paths in slots 3 or 4 alone do not satisfy this check.
                        if (TextUtils.isEmpty(recordTab.image1) && TextUtils.isEmpty(recordTab.image2)) {
                            runOnUiThread(new ShowToastTask(AddRecordActivity.this, "Please Select One Image"));
                            isSave = false;
                        }
                    }
                    // Name and category are copied into recordTab only after validation passes, so
                    // a failed check leaves it unchanged.
                    if (isSave) {
                        recordTab.name = binding.edtProductName.getText().toString();
                        // In new-record mode the category is whatever the spinner shows at the
                        // moment Save is pressed.
                        recordTab.relation = binding.spRelation.getSelectedItem().toString();
                        Log.e("AddRecordActivity", "recordTab : " + recordTab);
                        new SaveRecordTask().execute();
                    }
                } else if (binding.btnRecord.getText().equals("Update")) {
                    Log.e("AddRecordActivity", "recordUpdate : ");
                    // Values are taken at click time: the edited name from the text field, the
                    // category unchanged from the record, and the slot fields as they currently
                    // stand.
                    new UpdateRecordTask(
                            recordTab.id,
                            binding.edtProductName.getText().toString(),
                            recordTab.relation,
                            file1Path,
                            file1Type,
                            file2Path,
                            file2Type,
                            file3Path,
                            file3Type,
                            file4Path,
                            file4Type,
                            file1Thumb,
                            file2Thumb,
                            file3Thumb,
                            file4Thumb
                    ).execute();
                }
                break;
        }
    }


    /**
     * Inserts recordTab in the background, then logs a "RECORD_LOCAL" analytics event and closes
     * the screen; an insert exception is only logged, so the event and finish still happen when
     * the insert fails.
     */
    public class SaveRecordTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            try {
                MyApp.getDatabase().getDataAccess().insertRecord(recordTab);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("AddRecordActivity", "exception in insert" + e.getMessage());
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ADDED");
            analytics.logEvent("RECORD_LOCAL", bundle);
            finish();
        }
    }

    /**
     * Keeps its own references to the values given at construction, so reassigning the activity's
     * slot fields after the click does not change what this task writes.
     */
    public class UpdateRecordTask extends AsyncTask<Void, Void, Void> {
        public int recordId;
        public String title;
        public String category;
        public String image1Path;
        public String image1Type;
        public String image2Path;
        public String image2Type;
        public String image3Path;
        public String image3Type;
        public String image4Path;
        public String image4Type;
        public String thumb1Path;
        public String thumb2Path;
        public String thumb3Path;
        public String thumb4Path;

        public UpdateRecordTask(int recordId, String title, String category,
                                String image1Path, String image1Type,
                                String image2Path, String image2Type,
                                String image3Path, String image3Type,
                                String image4Path, String image4Type,
                                String thumb1Path, String thumb2Path,
                                String thumb3Path, String thumb4Path) {
            this.recordId = recordId;
            this.title = title;
            this.category = category;
            this.image1Path = image1Path;
            this.image1Type = image1Type;
            this.image2Path = image2Path;
            this.image2Type = image2Type;
            this.image3Path = image3Path;
            this.image3Type = image3Type;
            this.image4Path = image4Path;
            this.image4Type = image4Type;
            this.thumb1Path = thumb1Path;
            this.thumb2Path = thumb2Path;
            this.thumb3Path = thumb3Path;
            this.thumb4Path = thumb4Path;
        }


        @Override
        public Void doInBackground(Void... voids) {
            try {
                MyApp.getDatabase().getDataAccess().updateRecord(
                        recordId,
                        title,
                        category,
                        image1Path,
                        image1Type,
                        image2Path,
                        image2Type,
                        image3Path,
                        image3Type,
                        image4Path,
                        image4Type,
                        thumb1Path,
                        thumb2Path,
                        thumb3Path,
                        thumb4Path
                );
                Log.e("AddRecordActivity", "update record");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs whether or not updateRecord threw, returning the user to CategoryActivity,
            // which reloads the selected category's records when it resumes.
            openActivity(CategoryActivity.class, null, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    // Copies the content behind the given URI into the file.
    public static void copyUriToFile(Context context, File file, Uri sourceUri) {
        // Both streams are closed by try-with-resources; any exception, including a URI that
        // cannot be opened, is printed and swallowed, so the file may be left partly written and
        // the caller is not told.
        try (InputStream inputStream = context.getContentResolver().openInputStream(sourceUri);
             OutputStream outputStream = new FileOutputStream(file)) {

            byte[] buffer = new byte[1024];
            int bytesRead;

            // Copies in 1024-byte chunks until read returns -1 at end of stream; for example a
            // 2500-byte source is written as 1024, 1024 and then 452 bytes.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            inputStream.close();
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
