/*
 * Keeps three views of an inflated layout as public final fields: an AppCompatButton, an ImageView
 * and a ProgressBar. The subclass finds and casts them.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    public final AppCompatButton backButton;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    /**
     * btnBackToAddNew fills backButton, imgBack fills imageView and pbLoading fills progressBar.
     * The first three arguments go to ViewDataBinding.
     */
    public WebViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnBackToAddNew,
            ImageView imgBack, ProgressBar pbLoading, RelativeLayout toolbarApp,
            WebView webviewCowin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = btnBackToAddNew;
        this.imageView = imgBack;
        this.progressBar = pbLoading;
    }

}
