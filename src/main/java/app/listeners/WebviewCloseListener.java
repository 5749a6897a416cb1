/*
 * Closes the webview screen on click by finishing the activity directly, not through
 * onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.lorrinex.ui.WebviewActivity;

public class WebviewCloseListener implements View.OnClickListener {
    public final WebviewActivity activity;

    public WebviewCloseListener(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
