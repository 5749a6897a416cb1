package app.utils;

import android.app.Activity;
import android.content.DialogInterface;

import app.dialogs.CallbackClickListener;
import app.dialogs.CancelClickListener;
import app.dialogs.DialogCallback;
import app.dialogs.DismissClickListener;
import app.dialogs.ThemedDialog;

/**
 * Builds the app's themed dialogs.
 */
public class DialogUtils {

    /**
     * Asks the question in message; Yes runs the callback, No cancels the dialog.
     */
    public static void showConfirmDialog(Activity activity, String message, DialogCallback callback) {
        ThemedDialog dialog = new ThemedDialog(activity);
        dialog.setMessage(message)
                .setPositiveButton("Yes", new CallbackClickListener(callback))
                .setNegativeButton("No", new CancelClickListener(dialog))
                .show();
    }

    /**
     * Lists the array with the row at checkedIndex checked; OK hands the dialog to the listener,
     * which reads the checked row from its list view.
     */
    public static void showSingleChoiceDialog(Activity activity, int titleRes, int arrayRes, int checkedIndex,
                                              DialogInterface.OnClickListener listener) {
        new ThemedDialog(activity)
                .setTitle(titleRes)
                .setSingleChoiceItems(arrayRes, checkedIndex, null)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", new DismissClickListener())
                .show();
    }
}
