/*
 * Shows one stored image, whose location comes in the "Path" extra, in a zoomable view, and copies
 * every field of the RecordTab passed under "data" into fields of this activity. The share, back
 * and delete buttons each get a listener that holds this activity. saveRecord reads the copied
 * fields when it is called and passes them to a SaveImageRecordTask. That task writes them to the
 * database with updateRecord off the main thread, then opens CategoryActivity. Any change made to
 * the fields before saveRecord is therefore what gets written.
 */
package com.lorrinex.ui;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import app.db.records.RecordTab;
import app.databinding.ImageViewerBinding;
import app.listeners.BaseActivity;
import app.listeners.ImageViewBackListener;
import app.listeners.ImageViewDeleteListener;
import app.listeners.ImageViewShareListener;

import com.frenzin.docstore.R;
import com.lorrinex.MyApp;

public class ImageViewActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set from the "Path" extra and parsed as a Uri for the zoomable image view.
     */
    public String path;

    public String documentName;

    /**
     * The record as received; the fields below are the working copies that saveRecord sends, not
     * this object.
     */
    public RecordTab record;
    public int recordId;
    public String name;
    public String relation;
    public String image1;
    public String image2;
    public String image2Type;
    public String image3;
    public String image3Type;
    public String image4;
    public String image4Type;
    public String pdfImage1;
    public String pdfImage2;
    public String pdfImage3;
    public String pdfImage4;
    public String image1Type;


    public ImageViewerBinding binding;
    /**
     * Each call builds a new task, because an AsyncTask instance can execute only once. The field
     * values are captured now, so later changes to the activity do not reach a task already built.
     * AsyncTask.execute must be called on the main thread.
     */
    public static void saveRecord(ImageViewActivity imageViewActivity) {
        // The arguments follow the constructor's order, with each type right after its image, so a
        // swapped pair would store a type in an image column.
        ImageViewActivity.SaveImageRecordTask saveRecordTask = imageViewActivity.new SaveImageRecordTask(
                imageViewActivity.recordId,
                imageViewActivity.name,
                imageViewActivity.relation,
                imageViewActivity.image1,
                imageViewActivity.image1Type,
                imageViewActivity.image2,
                imageViewActivity.image2Type,
                imageViewActivity.image3,
                imageViewActivity.image3Type,
                imageViewActivity.image4,
                imageViewActivity.image4Type,
                imageViewActivity.pdfImage1,
                imageViewActivity.pdfImage2,
                imageViewActivity.pdfImage3,
                imageViewActivity.pdfImage4);
        saveRecordTask.execute();
    }

    /**
     * Called when the activity is created.
     * @param savedInstanceState saved state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the listeners and the image are set on its views below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_view);
        if(getIntent()!=null){

            path = getIntent().getStringExtra("Path");
            documentName = getIntent().getStringExtra("Document");

            // The intent must carry a RecordTab under "data", because its fields are read at once.
            // Each is copied into the field of the same name.
            record = (RecordTab) getIntent().getSerializableExtra("data");
            recordId = record.id;
            name = record.name;
            relation = record.relation;
            image1 = record.image1;
            image2 = record.image2;
            image3 = record.image3;
            image4 = record.image4;
            image1Type = record.image1Type;
            image2Type = record.image2Type;
            image3Type = record.image3Type;
            image4Type = record.image4Type;
            pdfImage1 = record.pdfImage1;
            pdfImage2 = record.pdfImage2;
            pdfImage3 = record.pdfImage3;
            pdfImage4 = record.pdfImage4;

        }
        // Each listener is given this activity, so it can reach the copied fields and the static
        // saveRecord.
        binding.shareButton.setOnClickListener(new ImageViewShareListener(this));
        binding.backButton.setOnClickListener(new ImageViewBackListener(this));
        binding.deleteButton.setOnClickListener(new ImageViewDeleteListener(this));
        // The image is decoded from the parsed Uri and shown by the zoomable view.
        Uri selectedImageURI = Uri.parse(path);
        binding.zoomImageView.setImageURI(selectedImageURI);

    }

    /**
     * A non-static inner class, so it keeps a reference to the activity and can call openActivity
     * when it finishes.
     */
    public class SaveImageRecordTask extends AsyncTask<Void,Void,Void> {

        /**
         * These fields are set on the main thread in the constructor and then only read in
         * doInBackground.
         */
        public int recordId;
        public String name;
        public String relation;
        public String image1;
        public String image2;
        public String image2Type;
        public String image3;
        public String image3Type;
        public String image4;
        public String image4Type;
        public String pdfImage1;
        public String pdfImage2;
        public String pdfImage3;
        public String pdfImage4;
        public String image1Type;

        /**
         * The parameter order puts image1Type fifth, right after image1, matching the argument
         * order of the updateRecord call below.
         */
        public SaveImageRecordTask(int recordId, String name, String relation, String image1, String image1Type, String image2, String image2Type, String image3, String image3Type, String image4, String image4Type, String pdfImage1, String pdfImage2, String pdfImage3, String pdfImage4) {
            this.recordId = recordId;
            this.name = name;
            this.relation = relation;
            this.image1 = image1;
            this.image1Type = image1Type;
            this.image2 = image2;
            this.image2Type = image2Type;
            this.image3 = image3;
            this.image3Type = image3Type;
            this.image4 = image4;
            this.image4Type = image4Type;
            this.pdfImage1 = pdfImage1;
            this.pdfImage2 = pdfImage2;
            this.pdfImage3 = pdfImage3;
            this.pdfImage4 = pdfImage4;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A failure cancels the task, so onPostExecute does not run and this screen stays.
            try {

                // recordId picks the row; the other fourteen values are written in the same order
                // the constructor received them.
                MyApp.getDatabase().getDataAccess().updateRecord(
                        recordId, name, relation, image1, image1Type, image2, image2Type, image3, image3Type, image4, image4Type, pdfImage1, pdfImage2, pdfImage3, pdfImage4);
                // Logged at error level even though this line runs only after a successful update.
                Log.e("ImageViewActivity",
                        "update record");
            } catch (Exception e) {
                e.printStackTrace();
                cancel(false);
            }
            // The Void result carries nothing; success or failure is told apart only by whether
            // the task was cancelled.
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after the update succeeded.
            openActivity(CategoryActivity.class, null, true);
        }
    }

}
