package com.lorrinex.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import app.db.records.RecordTab;
import app.db.records.TableDao;
import app.databinding.PdfViewerBinding;
import app.listeners.BaseActivity;
import app.listeners.PdfBackListener;
import app.listeners.PdfDeleteListener;
import app.listeners.PdfShareListener;

import com.frenzin.docstore.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.lorrinex.MyApp;

import java.io.File;

/**
 * Shows one stored PDF from the "Path" extra and can write the record back to the database through
 * a background task.
 */
public class PdfViewActivity extends BaseActivity implements
        OnLoadCompleteListener {

    public static final int DEFAULT_VALUE = 0;

    public String path;

    public String documentName;

    public RecordTab record;
    public int recordId;
    public String title;
    public String date;
    public String number;
    public String issuer;
    public String holder;
    public String expiry;
    public String location;
    public String notes;
    public String reference;
    public String status;
    public String extra1;
    public String extra2;
    public String extra3;
    public String type;


    public PdfViewerBinding binding;

    /**
     * Copies the activity's current field values into a new task at call time, so fields
     * reassigned afterwards do not reach a save already started.
     */
    public static void saveRecord(PdfViewActivity pdfViewActivity) {
        PdfViewActivity.SavePdfRecordTask saveRecordTask = pdfViewActivity.new SavePdfRecordTask(
                pdfViewActivity.recordId,
                pdfViewActivity.title,
                pdfViewActivity.date,
                pdfViewActivity.number,
                pdfViewActivity.type,
                pdfViewActivity.issuer,
                pdfViewActivity.holder,
                pdfViewActivity.expiry,
                pdfViewActivity.location,
                pdfViewActivity.notes,
                pdfViewActivity.reference,
                pdfViewActivity.status,
                pdfViewActivity.extra1,
                pdfViewActivity.extra2,
                pdfViewActivity.extra3);
        saveRecordTask.execute();
    }

    /**
     * Called when the activity is created.
     *
     * @param savedInstanceState saved state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_view);
        if (getIntent() != null) {
            path = getIntent().getStringExtra("Path");
            documentName = getIntent().getStringExtra("Document");

            // The intent must carry a RecordTab under "data", because its fields are read at once.
            // They are copied under other names; for example, date comes from relation and number
            // from image1.
            record = (RecordTab) getIntent().getSerializableExtra("data");
            recordId = record.id;
            title = record.name;
            date = record.relation;
            number = record.image1;
            issuer = record.image2;
            expiry = record.image3;
            notes = record.image4;
            type = record.image1Type;
            holder = record.image2Type;
            location = record.image3Type;
            reference = record.image4Type;
            status = record.pdfImage1;
            extra1 = record.pdfImage2;
            extra2 = record.pdfImage3;
            extra3 = record.pdfImage4;
        }
        binding.deleteButton.setOnClickListener(new PdfDeleteListener(PdfViewActivity.this));
        binding.shareLayout.setOnClickListener(new PdfShareListener(PdfViewActivity.this));
        binding.backButton.setOnClickListener(new PdfBackListener(PdfViewActivity.this));

        PDFView pdfView = binding.pdfView;
        // A null path makes the File constructor throw, so the "Path" extra is required.
        File file = new File(path);
        PDFView.Configurator configurator = pdfView.fromSource(new FileSource(file));
        configurator.enableSwipe(true);
        configurator.onLoad(this);
        configurator.load();

    }

    /**
     * Runs the record update off the main thread, then opens CategoryActivity.
     */
    public class SavePdfRecordTask extends AsyncTask<Void, Void, Void> {

        public int recordId;
        public String title;
        public String date;
        public String number;
        public String issuer;
        public String holder;
        public String expiry;
        public String location;
        public String notes;
        public String reference;
        public String status;
        public String extra1;
        public String extra2;
        public String extra3;
        public String type;

        /**
         * The parameter order puts type fifth, right after number, matching the argument order of
         * the updateRecord call below.
         */
        public SavePdfRecordTask(int recordId, String title, String date, String number, String type, String issuer, String holder, String expiry, String location, String notes, String reference, String status, String extra1, String extra2, String extra3) {
            this.recordId = recordId;
            this.title = title;
            this.date = date;
            this.number = number;
            this.type = type;
            this.issuer = issuer;
            this.holder = holder;
            this.expiry = expiry;
            this.location = location;
            this.notes = notes;
            this.reference = reference;
            this.status = status;
            this.extra1 = extra1;
            this.extra2 = extra2;
            this.extra3 = extra3;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A failure cancels the task, so onPostExecute does not run and this screen stays.
            try {

                ((TableDao) MyApp.getDatabase().getDataAccess()).updateRecord(
                        recordId, title, date, number, type, issuer, holder, expiry, location, notes, reference, status, extra1, extra2, extra3);
                int defaultValue = PdfViewActivity.DEFAULT_VALUE;
                Log.e("PdfViewActivity",
                        "update record");
            } catch (Exception e) {
                e.printStackTrace();
                cancel(false);
            }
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
