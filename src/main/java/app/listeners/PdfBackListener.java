/*
 * Routes the PDF viewer's back-button click to onBackPressed, so it acts like the system back key.
 */
package app.listeners;

import android.view.View;

import com.lorrinex.ui.PdfViewActivity;

public class PdfBackListener implements View.OnClickListener {

    public final PdfViewActivity activity;

    public PdfBackListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
