/*
 * Holds three views of one inflated layout, two EditText fields and an AppCompatButton, as public
 * final fields that callers read directly; a subclass finds the views and passes them in already
 * cast.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class CountryCodeBinding extends ViewDataBinding {

    public final EditText mobileEditText;

    public final AppCompatButton getOtpButton;

    public final EditText countryEditText;

    /**
     * The first three arguments go unchanged to ViewDataBinding, and the view arguments must
     * arrive in this exact order because the subclass supplies them by position.
     */
    public CountryCodeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView country,
            EditText mobileEditText, AppCompatButton getOtpButton,
            EditText countryEditText, LinearLayout linear1, TextView log) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mobileEditText = mobileEditText;
        this.getOtpButton = getOtpButton;
        this.countryEditText = countryEditText;
    }

}
