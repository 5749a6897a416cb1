/*
 * Maps the record page's layout views onto readable field names. A subclass passes each view in
 * the parameter order below, and the constructor copies each one into its renamed field. The
 * parameter position, not the parameter name, decides which view lands in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the record page's views under the names ViewDocumentActivity reads. Parameters arrive in
 * the order DocumentPageBindingImpl casts them; no field keeps Linear or ToolBar.
 */
public abstract class DocumentPageBinding extends ViewDataBinding {

    public final TextView nameText;

    /**
     * The four placeholder fields take the *Dumy views, while preview1 to preview4 take ImageOne
     * to ImageFour.
     */
    public final ImageView placeholder1;

    public final ImageView placeholder2;

    public final ImageView placeholder3;

    public final ImageView placeholder4;

    public final ImageView preview1;

    public final ImageView preview2;

    public final ImageView preview3;

    public final ImageView preview4;

    /**
     * openButtonN takes the ViewDocumentN card, for N from 1 to 4.
     */
    public final CardView openButton1;

    public final CardView openButton2;

    public final CardView openButton3;

    public final CardView openButton4;

    /**
     * Takes the layout's btnAdd view.
     */
    public final AppCompatButton editButton;

    public final ImageView backButton;

    public final ImageView deleteButton;

    /**
     * After _localFieldCount the parameters follow the layout ids sorted by character code, which
     * is why ImageFour comes before ImageOne and btnAdd follows ViewDocument4; a caller must keep
     * this order.
     */
    public DocumentPageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ImageFour, ImageView ImageFourDumy,
            ImageView ImageOne, ImageView ImageOneDumy, ImageView ImageThree,
            ImageView ImageThreeDumy, ImageView ImageTwo, ImageView ImageTwoDumy,
            LinearLayout Linear, RelativeLayout ToolBar, CardView ViewDocument1,
            CardView ViewDocument2, CardView ViewDocument3, CardView ViewDocument4,
            AppCompatButton btnAdd, ImageView imgBack, ImageView imgDelete,
            TextView tvTitle) {
        // ViewDataBinding keeps the root view and the count of observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = tvTitle;
        this.placeholder1 = ImageOneDumy;
        this.placeholder2 = ImageTwoDumy;
        this.placeholder3 = ImageThreeDumy;
        this.placeholder4 = ImageFourDumy;
        this.preview1 = ImageOne;
        this.preview2 = ImageTwo;
        this.preview3 = ImageThree;
        this.preview4 = ImageFour;
        this.openButton1 = ViewDocument1;
        this.openButton2 = ViewDocument2;
        this.openButton3 = ViewDocument3;
        this.openButton4 = ViewDocument4;
        this.editButton = btnAdd;
        this.backButton = imgBack;
        this.deleteButton = imgDelete;
    }

}
