/*
 * Watches page load progress and hides the activity's progress bar only when a load reaches 100;
 * lower values leave its visibility unchanged.
 */
package app.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorrinex.ui.WebviewActivity;

public class WebviewProgressClient extends WebChromeClient {

    public final WebviewActivity activity;

    public  WebviewProgressClient(WebviewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            activity.binding.progressBar.setVisibility(View.GONE);  //Page load finish
        }
    }
}
