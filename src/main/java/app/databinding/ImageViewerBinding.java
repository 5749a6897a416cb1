/*
 * Keeps four views of an inflated layout as public final fields for callers: a TouchImageView, two
 * ImageViews and a RelativeLayout. The subclass locates and casts them before passing them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorrinex.ui.TouchImageView;

public abstract class ImageViewerBinding extends ViewDataBinding {

    public final TouchImageView zoomImageView;

    public final ImageView backButton;

    public final ImageView deleteButton;

    public final RelativeLayout shareButton;

    /**
     * Receives seven views in the order the subclass supplies them. The first three arguments go
     * unchanged to ViewDataBinding.
     */
    public ImageViewerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout bottom,
            TouchImageView zoomImageView, ImageView backButton,
            ImageView deleteButton, RelativeLayout shareButton,
            RelativeLayout toolbarApp, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zoomImageView = zoomImageView;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
    }

}
