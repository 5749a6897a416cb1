package app.dialogs;

import android.content.DialogInterface;

/** Base dialog action callback. */
public interface DialogCallback {
  /**
   * Receives the dialog so the handler decides whether to close it.
   */
  void onConfirm(DialogInterface dialog);
}
