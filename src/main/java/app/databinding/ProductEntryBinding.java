/*
 * Keeps seventeen views of an inflated layout as public final fields: five ImageViews, four
 * CardViews, four LinearLayouts, an EditText, a Spinner, an AppCompatButton and a TextView. The
 * subclass finds and casts them and passes them in by position, and callers use these fields
 * directly. The four image slots each pair a card, a hide layout and an image with the same
 * number.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductEntryBinding extends ViewDataBinding {

    public final LinearLayout hideOneLayout;

    public final LinearLayout hideFourLayout;

    public final LinearLayout hideThreeLayout;

    public final LinearLayout hideTwoLayout;

    public final AppCompatButton btnRecord;

    public final EditText edtProductName;

    public final ImageView imgBack;

    public final ImageView imgProduct;

    public final ImageView imgProduct2;

    public final ImageView imgProduct3;

    public final ImageView imgProduct4;

    /**
     * selectImgCard to selectImgCard4 pair by number with imgProduct to imgProduct4; in the
     * subclass table these are slots 9/11, 12/14, 15/17 and 18/20.
     */
    public final CardView selectImgCard;

    public final CardView selectImgCard2;

    public final CardView selectImgCard3;

    public final CardView selectImgCard4;

    public final Spinner spRelation;

    public final TextView tvTitle;

    /**
     * Takes twenty-one views after the first three arguments, which go to ViewDataBinding. The
     * hide layouts come first, in One, Four, Three, Two order, and each is stored in the field of
     * the same name.
     */
    public ProductEntryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout hideOneLayout,
            LinearLayout hideFourLayout, LinearLayout hideThreeLayout,
            LinearLayout hideTwoLayout, AppCompatButton btnRecord,
            EditText edtProductName, ImageView imgBack, ImageView imgProduct,
            ImageView imgProduct2, ImageView imgProduct3, ImageView imgProduct4,
            TextView lblRelation, LinearLayout llUpload, CardView selectImgCard,
            CardView selectImgCard2, CardView selectImgCard3,
            CardView selectImgCard4, Spinner spRelation,
            RelativeLayout spinLayout, RelativeLayout toolbarApp,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hideOneLayout = hideOneLayout;
        this.hideFourLayout = hideFourLayout;
        this.hideThreeLayout = hideThreeLayout;
        this.hideTwoLayout = hideTwoLayout;
        this.btnRecord = btnRecord;
        this.edtProductName = edtProductName;
        this.imgBack = imgBack;
        this.imgProduct = imgProduct;
        this.imgProduct2 = imgProduct2;
        this.imgProduct3 = imgProduct3;
        this.imgProduct4 = imgProduct4;
        this.selectImgCard = selectImgCard;
        this.selectImgCard2 = selectImgCard2;
        this.selectImgCard3 = selectImgCard3;
        this.selectImgCard4 = selectImgCard4;
        this.spRelation = spRelation;
        this.tvTitle = tvTitle;
    }

}
