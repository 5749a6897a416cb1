package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lorrinex.ui.PdfViewActivity;

import java.io.File;

/**
 * Shares the shown PDF through a chooser.
 */
public class PdfShareListener implements View.OnClickListener {

    public final PdfViewActivity activity;

    public PdfShareListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        shareFile(activity, activity.path, "application/pdf");
    }

    /**
     * A camera photo is stored as its content Uri already; any other path is a file in the cache,
     * shared through the app's FileProvider.
     */
    public static void shareFile(Activity activity, String path, String type) {
        Uri uri = path.startsWith("content:") ? Uri.parse(path)
                : FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
