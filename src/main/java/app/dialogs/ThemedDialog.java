package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Alert dialog builder that uses the Holo light dialog theme.
 */
public class ThemedDialog extends AlertDialog.Builder {

  /**
   * Every dialog built here uses the Holo light minimum-width dialog theme.
   */
  public ThemedDialog(Context context) {
    super(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
  }

}
