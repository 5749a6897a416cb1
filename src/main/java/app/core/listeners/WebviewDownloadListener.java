package app.core.listeners;

import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.lorrinex.ui.WebviewActivity;

/**
 * A certificate comes as a blob URL, which only the page can read: the page fetches the blob and
 * hands it, as a base64 data URL, to the "Android" bridge that WebviewActivity registers.
 */
public class WebviewDownloadListener implements DownloadListener {

    public final WebviewActivity activity;
    public final WebView webView;

    public WebviewDownloadListener(WebviewActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        if (url.startsWith("blob")) {
            webView.loadUrl("javascript: var xhr = new XMLHttpRequest();"
                    + "xhr.open('GET', '" + url + "', true);"
                    + "xhr.responseType = 'blob';"
                    + "xhr.onload = function() {"
                    + "  if (this.status == 200) {"
                    + "    var reader = new FileReader();"
                    + "    reader.onloadend = function() { Android.getBase64FromBlobData(reader.result); };"
                    + "    reader.readAsDataURL(this.response);"
                    + "  }"
                    + "};"
                    + "xhr.send();");
        }
    }
}
