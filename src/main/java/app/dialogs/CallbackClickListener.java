/*
 * Turns a dialog button click into a DialogCallback confirm call that receives the dialog, or just
 * dismisses the dialog when no callback was given.
 */
package app.dialogs;

import android.content.DialogInterface;

/** Clickslistener that calls a callback. */
public final class CallbackClickListener implements DialogInterface.OnClickListener {
  public final DialogCallback callback;

  public CallbackClickListener(DialogCallback callback) {
    this.callback = callback;
  }

  public void onClick(DialogInterface dialog, int which) {
    if (callback != null) {
      callback.onConfirm(dialog);
    } else dialog.dismiss();
  }
}
