/*
 * Routes the image viewer's back-button click to onBackPressed, so it acts like the system back
 * key.
 */
package app.listeners;

import android.view.View;

import com.lorrinex.ui.ImageViewActivity;

public class ImageViewBackListener implements View.OnClickListener {

    public final ImageViewActivity activity;

    public ImageViewBackListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
