/*
 * Tests for the web screen that loads the CoWIN self-registration site with JavaScript enabled. A
 * blob download is answered by loading a javascript: URL that reads the blob and passes the result
 * to Android.getBase64FromBlobData. The tests call that bridge method directly with a base64 PDF
 * data URL, which makes the activity show a dialog with a preview, a name field, dose radio
 * buttons and a category spinner. Saving stores a RecordTab in the chosen category, with dose 1 in
 * slot 1 and dose 2 in slot 2.
 */
package com.lorrinex.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;

import app.db.records.RecordTab;

import com.frenzin.docstore.R;
import com.lorrinex.AppTestCase;
import com.lorrinex.MyApp;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebviewActivityTest extends AppTestCase {

    private static WebviewActivity open() {
        return Robolectric.buildActivity(WebviewActivity.class).setup().get();
    }

    /** Hands a one-page PDF to the page's "Android" bridge, on a thread of its own as WebView does. */
    private static Dialog download(WebView webView) throws Exception {
        // Builds a one-page PDF in memory and base64-encodes it with NO_WRAP, so the data URL has
        // no line breaks.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
        }
        String dataUrl = "data:application/pdf;base64," + Base64.encodeToString(pdf.toByteArray(), Base64.NO_WRAP);
        // Gets the object the activity registered on the WebView under the name "Android".
        WebviewActivity.CertificateJsBridge bridge = (WebviewActivity.CertificateJsBridge) shadowOf(webView).getJavascriptInterface("Android");
        // A one-element array carries a throwable out of the lambda. Rethrowing it after join
        // makes a bridge failure fail the test instead of only ending that thread.
        Throwable[] failure = new Throwable[1];
        Thread javaBridge = new Thread(() -> {
            try {
                bridge.getBase64FromBlobData(dataUrl);
            } catch (Throwable e) {
                failure[0] = e;
            }
        }, "JavaBridge");
        javaBridge.start();
        javaBridge.join();
        if (failure[0] != null) {
            throw new AssertionError("bridge failed", failure[0]);
        }
        // Idles so the dialog is up before the latest one is fetched.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pageLoadsWithJavascriptAndProgressHidesWhenDone() {
        WebviewActivity activity = open();
        WebView webView = activity.findViewById(R.id.webview_cowin);
        assertEquals("https://selfregistration.cowin.gov.in", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        View progress = activity.findViewById(R.id.pb_loading);
        // Progress below 100 keeps the bar visible, and 100 hides it.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 60);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void blobDownloadIsHandedToTheBridge() {
        WebView webView = open().findViewById(R.id.webview_cowin);
        String blob = "blob:https://selfregistration.cowin.gov.in/4f1c";
        // Only the URL and the mime type are given; the user agent and content disposition are
        // empty and the length is 0.
        shadowOf(webView).getDownloadListener().onDownloadStart(blob, "", "", "application/pdf", 0);
        String script = shadowOf(webView).getLastLoadedUrl();
        assertTrue(script.startsWith("javascript:"));
        // The script quotes the blob URL and passes the reader's result to the bridge.
        assertTrue(script.contains("'" + blob + "'"));
        assertTrue(script.contains("Android.getBase64FromBlobData(reader.result)"));
    }

    @Test
    public void certificateIsShownAndSavedAsARecord() throws Exception {
        WebviewActivity activity = open();
        WebView webView = activity.findViewById(R.id.webview_cowin);
        Dialog dialog = download(webView);
        assertTrue(dialog.isShowing());
        assertNotNull(((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.imgProductWeb)).getDrawable()).getBitmap());
        // With the name empty, saving is refused with a toast.
        dialog.findViewById(R.id.btnRecord).performClick();
        assertEquals("Please Enter Name To Save ", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edtProductName)).setText("Asha");
        Spinner categories = dialog.findViewById(R.id.spRelation);
        // The spinner lists CategoryActivityTest.DEFAULTS in order, with 10 entries in all.
        for (int i = 0; i < CategoryActivityTest.DEFAULTS.size(); i++) {
            assertEquals(CategoryActivityTest.DEFAULTS.get(i), categories.getAdapter().getItem(i).toString());
        }
        assertEquals(10, categories.getCount());
        dialog.findViewById(R.id.btnRecord).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Dose 1 is preselected, so the toast says 1st Dose. The record lands in Vaccine
        // Certificate, the spinner's initial category.
        assertEquals("Asha's 1st Dose certificate saved in succesfully", ShadowToast.getTextOfLatestToast());
        List<RecordTab> saved = MyApp.getDatabase().getDataAccess().getRecordsByRelation("Vaccine Certificate");
        assertEquals(1, saved.size());
        // The saved record also shows up in RecordActivity for that category.
        RecordActivity signInList = Robolectric.buildActivity(RecordActivity.class, new Intent()
                .putExtra("category_name", "Vaccine Certificate")).setup().get();
        idle();
        assertEquals("Asha", RecordActivityTest.text(RecordActivityTest.rows(signInList).getChildAt(0), R.id.tvName));
        assertTrue(saved.get(0).image1.endsWith(".pdf"));
        assertEquals("pdf", saved.get(0).image1Type);

        // A second download opens a fresh dialog. With dose 2 checked and spinner position 2
        // chosen, the record lands in Travel Ticket with only slot 2 filled.
        dialog = download(webView);
        ((EditText) dialog.findViewById(R.id.edtProductName)).setText("Asha");
        ((RadioButton) dialog.findViewById(R.id.rb_dose2)).setChecked(true);
        ((Spinner) dialog.findViewById(R.id.spRelation)).setSelection(2);
        dialog.findViewById(R.id.btnRecord).performClick();
        idle();
        assertEquals("Asha's 2nd Dose certificate saved in succesfully", ShadowToast.getTextOfLatestToast());
        RecordTab second = MyApp.getDatabase().getDataAccess().getRecordsByRelation("Travel Ticket").get(0);
        assertEquals(null, second.image1);
        assertEquals("pdf", second.image2Type);
    }

    @Test
    public void bothButtonsCloseTheScreen() {
        WebviewActivity activity = open();
        // Both the back icon and btnBackToAddNew finish the screen.
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
        activity = open();
        activity.findViewById(R.id.btnBackToAddNew).performClick();
        assertTrue(activity.isFinishing());
    }
}
