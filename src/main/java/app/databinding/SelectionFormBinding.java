/*
 * Base binding type whose constructor takes seventeen views after the standard arguments but
 * declares no view fields. Callers therefore reach the layout only through what ViewDataBinding
 * itself offers, such as getRoot().
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SelectionFormBinding extends ViewDataBinding {

    /**
     * The first three arguments go unchanged to ViewDataBinding. The seventeen view arguments come
     * from a subclass in this fixed order.
     */
    public SelectionFormBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnRecord,
            RelativeLayout content, EditText edtProductName, ImageView imgProduct2,
            ImageView imgProductWeb, ImageView imgUpload2, TextView lbl,
            TextView lblRelation, LinearLayout llUpload,
            RadioButton rbDose1, RadioButton rbDose2,
            RadioGroup rgDose, CardView selectImg,
            CardView selectImg2, Spinner spRelation,
            RelativeLayout spinLayout, RelativeLayout toolbarApp) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
