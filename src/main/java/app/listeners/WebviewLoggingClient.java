/*
 * WebView client that logs load errors with the failing URL and keeps every followed link inside
 * the same view. The activity passed to the constructor is not kept.
 */
package app.listeners;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrinex.ui.WebviewActivity;

public class WebviewLoggingClient extends WebViewClient {


    public WebviewLoggingClient(WebviewActivity activity) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.e("WebviewActivity", "Error occured in url  : " + failingUrl);
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Loading the URL here and returning true keeps navigation in this WebView instead of
        // handing it to another app.
        view.loadUrl(url);
        Log.e("webview", "url : " + url);
        return true;
    }
}
