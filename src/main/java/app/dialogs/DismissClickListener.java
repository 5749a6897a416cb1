/*
 * Button listener that dismisses the dialog without cancelling it, whichever button was pressed.
 */
package app.dialogs;

import android.content.DialogInterface;

/** Clickslistener that dismisses the dialog. */
public final class DismissClickListener implements DialogInterface.OnClickListener {
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
