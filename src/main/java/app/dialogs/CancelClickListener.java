/*
 * Button listener that cancels the dialog, so its cancel listener runs, whichever button was
 * pressed.
 */
package app.dialogs;

import android.content.DialogInterface;

/**
 * Clickslistener that cancels the dialog.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
  public CancelClickListener(ThemedDialog themedDialog) {
  }
  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
