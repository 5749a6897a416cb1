/*
 * Shows one stored document record, received as a serialized RecordTab under the "user_data"
 * extra, with up to four attachment slots. loadRecord copies the name and, for each slot, swaps
 * the placeholder for a Glide-loaded preview; it runs from onCreate and again from onPause. Each
 * slot button opens PdfViewActivity or ImageViewActivity depending on the slot's type. The edit
 * button passes the record to AddRecordActivity. Delete asks for confirmation, then removes the
 * row on a background task and closes the screen. The record and recordId fields are the state
 * that the listeners and the task share.
 */
package com.lorrinex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.databinding.DocumentPageBinding;
import app.db.records.RecordTab;
import app.dialogs.DialogCallback;
import app.listeners.BaseActivity;
import app.listeners.ShowToastTask;
import app.utils.DialogUtils;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.frenzin.docstore.R;
import com.lorrinex.MyApp;

public class ViewDocumentActivity extends BaseActivity {

    public static final String TAG = ViewDocumentActivity.class.getSimpleName();
    public DocumentPageBinding binding;
    /**
     * Set by loadRecord and read by the click listeners when they fire, so they see whatever the
     * latest loadRecord call stored.
     */
    public RecordTab record;
    /**
     * Copy of record.id, taken when the delete is confirmed and passed to the delete task.
     */
    public int recordId;

    /**
     * Loads the record passed in the intent into the views.
     * Called when the activity is created and again in onPause.
     */
    public final void loadRecord() {

        if (getIntent() != null) {

            // Each call rereads the record from the intent extra and replaces the fields with that
            // copy.
            record = (RecordTab) getIntent().getSerializableExtra("user_data");

            Log.e(TAG, "record" + record);

            recordId = record.id;

            binding.nameText.setText(record.name);

            String image1 = record.image1;
            // A slot gets a preview only when its path is non-empty and its type is "pdf" or
            // "image" in any case. For "pdf" the separate pdfImage1 field is loaded instead of the
            // path, and any other type leaves the placeholder showing.
            if ((image1 != null && !image1.isEmpty())) {
                String ext1 = record.image1Type;
                if ((ext1 != null && ext1.equalsIgnoreCase("pdf"))) {
                    binding.placeholder1.setVisibility(View.GONE);
                    binding.preview1.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(record.pdfImage1)
                            .into(binding.preview1);
                } else if (ext1 != null && ext1.equalsIgnoreCase("image")) {
                    binding.placeholder1.setVisibility(View.GONE);
                    binding.preview1.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(record.image1)
                            .into(binding.preview1);
                }
            }

            // Slot 2 follows slot 1's rules using image2, image2Type and pdfImage2.
            String image2 = record.image2;

            if ((image2 != null && !image2.isEmpty())) {
                String ext2 = record.image2Type;
                if ((ext2 != null && ext2.equalsIgnoreCase("pdf"))) {
                    binding.placeholder2.setVisibility(View.GONE);
                    binding.preview2.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(record.pdfImage2)
                            .into(binding.preview2);
                } else if (ext2 != null && ext2.equalsIgnoreCase("image")) {
                    binding.placeholder2.setVisibility(View.GONE);
                    binding.preview2.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(record.image2)
                            .into(binding.preview2);
                }
            }

            // Slot 3 follows the same rules with its own fields.
            String image3 = record.image3;
            if ((image3 != null && !image3.isEmpty())) {
                String ext3 = record.image3Type;
                if ((ext3 != null && ext3.equalsIgnoreCase("pdf"))) {

                    binding.placeholder3.setVisibility(View.GONE);
                    binding.preview3.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(record.pdfImage3)
                            .into(binding.preview3);
                } else if (ext3 != null && ext3.equalsIgnoreCase("image")) {
                    binding.placeholder3.setVisibility(View.GONE);
                    binding.preview3.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(record.image3)
                            .into(binding.preview3);
                }
            }

            // Slot 4 follows the same rules. Views here are only ever switched toward the preview;
            // an empty slot keeps whatever visibility the layout or an earlier call left.
            String image4 = record.image4;
            if ((image4 != null && !image4.isEmpty())) {
                String ext4 = record.image4Type;
                if ((ext4 != null && ext4.equalsIgnoreCase("pdf"))) {

                    binding.placeholder4.setVisibility(View.GONE);
                    binding.preview4.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(record.pdfImage4)
                            .into(binding.preview4);
                } else if (ext4 != null && ext4.equalsIgnoreCase("image")) {
                    binding.placeholder4.setVisibility(View.GONE);
                    binding.preview4.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(record.image4)
                            .into(binding.preview4);
                }
            }


        }

    }

    /**
     * Called when the activity is first created.
     * <p>Assigns click listeners to all buttons</p>
     * <p>Calls loadRecord() method to load data into Views</p>
     *
     * @param savedInstanceState Bundle object
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_document);

        // Must run before any listener fires, because the listeners read record and recordId.
        loadRecord();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewDocumentActivity.this.onBackPressed();
            }
        });


        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only onConfirm starts the task, and it passes the recordId held at that moment.
                DialogUtils.showConfirmDialog(ViewDocumentActivity.this, "Are You Sure You Want To Delete" +
                        " Your Record ?", new DialogCallback() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        new ViewDocumentActivity.DeleteRecordTask(recordId).execute();
                    }
                });

            }
        });

        binding.openButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a null path counts as empty here, while loadRecord also skips an empty
                // string; e.g. "" passes this check and is opened.
                if (record.image1 == null) {
                    ViewDocumentActivity.this.runOnUiThread(new ShowToastTask(ViewDocumentActivity
                            .this, "Document is Empty"));
                } else {
                    Intent intent;
                    // Comparing from the constant handles a null type, which goes to
                    // ImageViewActivity like any type other than "pdf".
                    if ("pdf".equalsIgnoreCase(record.image1Type)) {
                        intent = new Intent(getApplicationContext(), PdfViewActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), ImageViewActivity.class);
                    }
                    // The viewer receives the slot number as a string, the whole record and the
                    // slot's path.
                    intent.putExtra("Document", "1");
                    intent.putExtra("data", record);
                    intent.putExtra("Path", record.image1);
                    startActivity(intent);
                }

            }
        });

        // Slots 2 to 4 repeat slot 1 with their own path, type and slot number.
        binding.openButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (record.image2 == null) {
                    ViewDocumentActivity.this.runOnUiThread(new ShowToastTask(ViewDocumentActivity
                            .this, "Document is Empty"));
                } else {
                    Intent intent;
                    if ("pdf".equalsIgnoreCase(record.image2Type)) {
                        intent = new Intent(getApplicationContext(), PdfViewActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), ImageViewActivity.class);
                    }
                    intent.putExtra("data", record);
                    intent.putExtra("Document", "2");
                    intent.putExtra("Path", record.image2);
                    startActivity(intent);
                }

            }
        });

        binding.openButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (record.image3 == null) {
                    ViewDocumentActivity.this.runOnUiThread(new ShowToastTask(ViewDocumentActivity
                            .this, "Document is Empty"));
                } else {
                    Intent intent;
                    if ("pdf".equalsIgnoreCase(record.image3Type)) {
                        intent = new Intent(getApplicationContext(), PdfViewActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), ImageViewActivity.class);
                    }
                    intent.putExtra("Document", "3");
                    intent.putExtra("data", record);
                    intent.putExtra("Path", record.image3);
                    startActivity(intent);
                }

            }
        });


        binding.openButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (record.image4 == null) {
                    ViewDocumentActivity.this.runOnUiThread(new ShowToastTask(ViewDocumentActivity
                            .this, "Document is Empty"));
                } else {
                    Intent intent;
                    if ("pdf".equalsIgnoreCase(record.image4Type)) {
                        intent = new Intent(getApplicationContext(), PdfViewActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), ImageViewActivity.class);
                    }
                    intent.putExtra("Document", "4");
                    intent.putExtra("data", record);
                    intent.putExtra("Path", record.image4);
                    startActivity(intent);
                }

            }
        });


        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // The whole record goes to AddRecordActivity under the "update" key.
                b.putSerializable("update", record);
                openActivity(AddRecordActivity.class, b, false);
            }
        });
    }

    /**
     * Called when another activity is in foreground.
     * <p>calls loadRecord() method to update Views</p>
     */
    @Override
    public void onPause() {
        super.onPause();
        // Reloads from the same intent extra whenever the screen leaves the foreground, e.g. when
        // a viewer or the edit screen opens.
        loadRecord();
    }

    /**
     * Deletes the given record from the database and closes the screen.
     */
    public class DeleteRecordTask extends AsyncTask<Void, Void, Void> {

        /**
         * The task keeps its own id, which shadows the outer recordId, so the deletion uses the
         * value passed at construction.
         */
        public final int recordId;

        public DeleteRecordTask(int recordId) {
            this.recordId = recordId;
        }

        @Override
        public Void doInBackground(Void... voids) {

            // Failures are only printed; onPostExecute still runs and closes the screen whether or
            // not the row was removed.
            try {
                MyApp.getDatabase().getDataAccess().deleteById(recordId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after the background deletion returns.
            finish();
        }
    }
}
