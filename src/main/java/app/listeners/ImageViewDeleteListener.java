package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import app.dialogs.DialogCallback;
import app.utils.DialogUtils;
import com.lorrinex.ui.ImageViewActivity;

/**
 * Asks for confirmation, then empties the image slot named by activity.slotNumber.
 */
public class ImageViewDeleteListener implements View.OnClickListener {


    public final ImageViewActivity activity;

    public ImageViewDeleteListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showConfirmDialog(activity, "Are You Sure You Want To Delete This Image ?", new DialogCallback() {
            @Override
            public void onConfirm(DialogInterface dialog) {
                // slotNumber must be non-null and one of "1" to "4". Any other value leaves every
                // slot untouched and skips the refresh.
                if(activity.slotNumber.equalsIgnoreCase("1")){
                    // Path, thumbnail and url are cleared together so the slot reads as fully
                    // empty.
                    activity.image1Path = null;
                    activity.thumb1Url = null;
                    activity.image1Url = null;
                }else if(activity.slotNumber.equalsIgnoreCase("2")){
                    activity.image2Path = null;
                    activity.thumb2Url = null;
                    activity.image2Url = null;
                }else if(activity.slotNumber.equalsIgnoreCase("3")){
                    activity.image3Path = null;
                    activity.thumb3Url = null;
                    activity.image3Url = null;
                }else if(activity.slotNumber.equalsIgnoreCase("4")){
                    activity.image4Path = null;
                    activity.thumb4Url = null;
                    activity.image4Url = null;
                }else {
                    return;
                }
                // Refreshes the image views only after a slot was cleared.
                ImageViewActivity.updateImageViews(activity);
            }
        });
    }
}
