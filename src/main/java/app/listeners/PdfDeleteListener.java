package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import app.dialogs.DialogCallback;
import app.utils.DialogUtils;
import com.lorrinex.ui.PdfViewActivity;

/**
 * Asks for confirmation, then empties the slot named by activity.documentName.
 */
public class PdfDeleteListener implements View.OnClickListener {


    public final PdfViewActivity activity;

    public PdfDeleteListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showConfirmDialog(activity, "Are You Sure You Want To Delete This Pdf ?", new DialogCallback() {
            @Override
            public void onConfirm(DialogInterface dialog) {
                // documentName must be non-null and one of "1" to "4". Any other value leaves every
                // slot untouched and skips the refresh.
                if(activity.documentName.equalsIgnoreCase("1")){
                    // Path, thumbnail and url are cleared together so the slot reads as fully
                    // empty.
                    activity.image1Type = null;
                    activity.pdfImage1 = null;
                    activity.image1 = null;
                }else if(activity.documentName.equalsIgnoreCase("2")){
                    activity.image2Type = null;
                    activity.pdfImage2 = null;
                    activity.image2 = null;
                }else if(activity.documentName.equalsIgnoreCase("3")){
                    activity.image3Type = null;
                    activity.pdfImage3 = null;
                    activity.image3 = null;
                }else if(activity.documentName.equalsIgnoreCase("4")){
                    activity.image4Type = null;
                    activity.pdfImage4 = null;
                    activity.image4 = null;
                }else {
                    return;
                }
                // Saves the record only after a slot was cleared.
                PdfViewActivity.saveRecord(activity);
            }
        });
    }
}
