package app.dialogs;

import android.content.Context;

/**
 * Alert dialog builder that uses the Holo light dialog theme.
 */
public class ThemedDialog extends b.b.c.g.a_2 {

  /**
   * Every dialog built here uses the Holo light minimum-width dialog theme.
   */
  public ThemedDialog(Context context) {
    super(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
  }

}
