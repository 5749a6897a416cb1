/*
 * Keeps four views of an inflated layout as public final fields for callers: two ImageViews, a
 * RelativeLayout and a PDFView. The subclass locates and casts them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewerBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final ImageView deleteButton;

    public final RelativeLayout shareLayout;

    public final PDFView pdfView;

    /**
     * The view arguments come from the subclass in this fixed order. The first three arguments
     * pass unchanged to ViewDataBinding.
     */
    public PdfViewerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout bottom, ImageView backButton,
            ImageView deleteButton, RelativeLayout shareLayout,
            PDFView pdfView, RelativeLayout toolbarApp, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.shareLayout = shareLayout;
        this.pdfView = pdfView;
    }

}
