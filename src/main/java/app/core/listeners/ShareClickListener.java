/*
 * Builds a plain-text share from a fixed message plus the app's store-page link, formed from the
 * running package name. It offers that text through a system chooser started from the held
 * activity.
 */
package app.core.listeners;

import android.content.Intent;
import android.view.View;

import com.lorrinex.ui.CategoryActivity;

/**
 * Shares the app's store link through a chooser, as the records list's share menu item does.
 */
public class ShareClickListener implements View.OnClickListener {

    public final CategoryActivity activity;

    public ShareClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "\nDownload Your Vaccine Certificate From VCW App Quickly" +
                " & Store it at Single Place for future Use.\n\n";
        // The link ends in the package name, so a build with another applicationId shares that
        // id's page.
        shareBody = shareBody + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Vaccine Certificate Wallet");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser makes Android ask every time rather than use a remembered default app.
        activity.startActivity(Intent.createChooser(sharingIntent, "choose one"));
    }
}
