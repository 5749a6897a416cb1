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
                    activity.type = null;
                    activity.status = null;
                    activity.number = null;
                }else if(activity.documentName.equalsIgnoreCase("2")){
                    activity.holder = null;
                    activity.extra1 = null;
                    activity.issuer = null;
                }else if(activity.documentName.equalsIgnoreCase("3")){
                    activity.location = null;
                    activity.extra2 = null;
                    activity.expiry = null;
                }else if(activity.documentName.equalsIgnoreCase("4")){
                    activity.reference = null;
                    activity.extra3 = null;
                    activity.notes = null;
                }else {
                    return;
                }
                // Saves the record only after a slot was cleared.
                PdfViewActivity.saveRecord(activity);
            }
        });
    }
}
