/*
 * Hosts an external registration site in a WebView and turns a certificate PDF that the page hands
 * over into a saved record. The page calls getBase64FromBlobData on the bridge registered as
 * "Android", passing a base64 data URL. The PDF is written to the external cache, and on the UI
 * thread showDialogResponse renders its first page to a JPEG and opens a dialog whose save button
 * is handled by SaveRecordClickListener. SaveCertificateTask inserts a record in the background,
 * then logs an analytics event, dismisses the dialog and shows a toast. The dialog, bitmap and
 * certificate file fields carry state between these steps.
 */
package com.lorrinex.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.databinding.WebViewBinding;
import app.db.records.RecordTab;
import app.listeners.BaseActivity;
import app.listeners.SaveRecordClickListener;
import app.listeners.WebviewCloseListener;
import app.core.listeners.WebviewDownloadListener;
import app.listeners.WebviewLoggingClient;
import app.listeners.WebviewProgressClient;

import com.frenzin.docstore.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorrinex.MyApp;

import org.vudroid.core.DecodeServiceBase;
import org.vudroid.core.codec.CodecPage;
import org.vudroid.pdfdroid.codec.PdfContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class WebviewActivity extends BaseActivity implements View.OnClickListener {

    public WebViewBinding binding;
    public File certificateFile;
    public Bitmap certificateBitmap;
    public String certificateName;
    /**
     * Set by showDialogResponse and dismissed by SaveCertificateTask, so that task has to finish
     * after a dialog has been created.
     */
    public Dialog dialog;
    public FirebaseAnalytics analytics;

    /**
     * Called when the activity is first created.
     * <p>Assigns click listeners to all buttons</p>
     * <p>Declare the WebView Object</p>
     * <p>Call to enable Javascript,Browser Cache and local Storage</p>
     * <p>Set DownloadListener,WebChromeClient,WebViewclient</p>
     *
     * @param savedInstanceState Bundle object
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);

        analytics = FirebaseAnalytics.getInstance(this);

        binding.backButton.setOnClickListener(new WebviewCloseListener(this));

        final WebView mWebView = findViewById(R.id.webview_cowin);

        mWebView.setWebViewClient(new WebviewLoggingClient(this));

        mWebView.setWebChromeClient(new WebviewProgressClient(this));

        // JavaScript must be on both for the site and for the bridge added below to be callable.
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setDownloadListener(new WebviewDownloadListener(this, mWebView));

        // The cache path, cache mode, database and DOM storage settings let the site keep its own
        // state. Wide viewport with overview mode fits the page to the screen width.
        mWebView.getSettings().setAppCachePath(getApplicationContext().getCacheDir()
                .getAbsolutePath());
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        // Exposed to page scripts as window.Android; only methods annotated with
        // @JavascriptInterface can be called.
        mWebView.addJavascriptInterface(new CertificateJsBridge(this),
                "Android");

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        mWebView.loadUrl("https://selfregistration.cowin.gov.in");

        binding.progressBar.setVisibility(View.VISIBLE);

        // imageView's clicks go to onClick, which acts only on the view whose id is imgBack; any
        // other id is ignored.
        binding.imageView.setOnClickListener(this);

    }

    /**
     * Called when back button is clicked.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBack) {
            finish();
        }
    }

    /**
     * class created to save record into database
     */
    public class SaveCertificateTask extends AsyncTask<Void, Void, Void> {
        public RecordTab record;

        public SaveCertificateTask(RecordTab record) {
            this.record = record;
        }

        @Override
        public Void doInBackground(Void... voids) {

            try {
                // Insert errors are only printed; onPostExecute still logs the event and shows the
                // saved message.
                MyApp.getDatabase().getDataAccess().insertRecord(record);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ADDED");
            analytics.logEvent("RECORD_COWIN", bundle);

            dialog.dismiss();
            // The dose label depends only on image1: a non-empty image1 reads "1st Dose",
            // otherwise "2nd Dose"; e.g. a null image1 gives "2nd Dose".
            Toast.makeText(WebviewActivity.this, "" + record.name + "'s " + ((record.image1 != null && !record.image1.equalsIgnoreCase("")) ? "1st Dose" : "2nd Dose") + " certificate saved in succesfully", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * class created to listen the JavaScript call
     */
    public class CertificateJsBridge {
        public Context context;

        public CertificateJsBridge(Context c) {
            context = c;
        }

        /**
         * Called from the page with a base64 PDF data URL; saves it to the cache
         * and shows the dialog for saving the certificate.
         *
         * @param base64Data data URL of the PDF
         * @throws IOException if the PDF cannot be written or read
         */
        @JavascriptInterface
        public void getBase64FromBlobData(String base64Data) throws IOException {

            String filepath = getExternalCacheDir().getAbsolutePath();
            File dir = new File(filepath);
            if (!dir.exists())
                dir.mkdir();

            // The millisecond timestamp gives each download its own file name.
            File file = new File(dir, "certificate_" + System.currentTimeMillis() + ".pdf");

            // Only a leading "data:application/pdf;base64," prefix is removed; any other prefix
            // stays and goes to the decoder as it is. Malformed input makes Base64.decode throw
            // IllegalArgumentException.
            byte[] pdfAsBytes = Base64.decode(base64Data.replaceFirst("^data:application/pdf;base64,", ""), Base64.DEFAULT);
            FileOutputStream os;
            // Passing false overwrites the file instead of appending to it.
            os = new FileOutputStream(file, false);
            os.write(pdfAsBytes);
            os.flush();
            os.close();

            if (file.exists()) {
                // The page calls this on WebView's own thread; the dialog must be built on the UI thread.
                runOnUiThread(() -> {
                    try {
                        showDialogResponse(file.getAbsolutePath());
                    } catch (IOException e) {
                        Log.e("WebviewActivity", "exception" + e);
                    }
                });
            } else {
                // Reached when the write left no file on disk.
                Toast.makeText(context, "File couldn't be saved.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Renders the first page of the saved PDF into a JPEG in the cache and shows
     * the dialog for saving it as a record.
     *
     * @param path absolute path of the saved PDF
     * @throws IOException if the PDF cannot be opened
     */
    private void showDialogResponse(String path) throws IOException {

        // Opens the saved PDF with the vudroid decoder through a file Uri.
        DecodeServiceBase renderer = new DecodeServiceBase(new PdfContext());
        renderer.setContentResolver(getContentResolver());
        renderer.open(Uri.fromFile(new File(path)));

        CodecPage page = renderer.getPage(0);

        // The unit rectangle selects the whole page for rendering.
        RectF rectF = new RectF(0, 0, 1, 1);

        Log.e("WebviewActivity", "pagew" + page.getWidth());
        Log.e("WebviewActivity", "pageh" + page.getHeight());

        // Rendered at the page's own width and height, so the bitmap size follows the PDF page
        // size.
        certificateBitmap = page.renderBitmap(page.getWidth(), page.getHeight(), rectF);


        // The name is the timestamp followed by a random number from 0 to 98; e.g. time 1234 and
        // random 7 give "12347.jpeg".
        certificateName = "" + System.currentTimeMillis() + new Random().nextInt(99) + ".jpeg";
        certificateFile = new File(getExternalCacheDir(), certificateName);

        // Saved as a JPEG at quality 100. A write failure is only logged, and the dialog still
        // opens with the in-memory bitmap.
        try {
            FileOutputStream fos = new FileOutputStream(certificateFile);
            certificateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();

        } catch (IOException e) {
            Log.e("WebviewActivity", "exception" + e);
        }

        Log.e("WebviewActivity", "showDialogResponse  path : " + path);

        // The dialog's save handler receives the PDF path, not the JPEG path.
        final String filePath = path;
        dialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_record);
        // The transparent window background means only the layout's own content is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button btnRecord = dialog.findViewById(R.id.btnRecord);
        EditText edtProductName = dialog.findViewById(R.id.edtProductName);
        ImageView webimage = dialog.findViewById(R.id.imgProductWeb);
        webimage.setImageBitmap(certificateBitmap);

        // Relation labels come from a string array resource and go to the save handler together
        // with the spinner and the dose radio group.
        String[] relations = getResources().getStringArray(R.array.spinnerRelation);
        Spinner spRelation = dialog.findViewById(R.id.spRelation);
        RadioGroup doseRg = dialog.findViewById(R.id.rg_dose);

        btnRecord.setOnClickListener(new SaveRecordClickListener(this, edtProductName, relations, spRelation, doseRg, filePath));
        dialog.show();
    }
}
