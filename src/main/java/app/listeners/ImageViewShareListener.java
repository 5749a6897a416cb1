/*
 * Shares the image at the activity's path through PdfShareListener's helper, using an image MIME
 * type.
 */
package app.listeners;

import android.view.View;

import com.lorrinex.ui.ImageViewActivity;

/**
 * Shares the shown image through a chooser.
 */
public class ImageViewShareListener implements View.OnClickListener {

    public final ImageViewActivity activity;

    public ImageViewShareListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The path is read at click time.
        PdfShareListener.shareFile(activity, activity.path, "image/*");
    }
}
