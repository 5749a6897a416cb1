/*
 * Keeps nine views as public final fields. They form three groups, and each group has a
 * LinearLayout, an OtpView and an AppCompatButton. The subclass finds and casts the views and
 * passes them in by position.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

public abstract class OtpSetBinding extends ViewDataBinding {

    public final AppCompatButton confirmButton;

    public final AppCompatButton setOtpButton;

    public final AppCompatButton validateButton;

    public final LinearLayout confirmLayout;

    public final OtpView confirmOtpView;

    public final OtpView setOtpView;

    public final OtpView validateOtpView;

    public final LinearLayout setOtpLayout;

    public final LinearLayout validateLayout;

    /**
     * Parameter names differ from the fields they fill: btnConfirm fills confirmButton, etSetOtp
     * fills setOtpView, and validateOtp fills validateLayout. The first three arguments go to
     * ViewDataBinding unchanged.
     */
    public OtpSetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnConfirm,
            AppCompatButton btnSetOtp, AppCompatButton btnValidate,
            LinearLayout confirmOtp, OtpView etConfirmOtp,
            OtpView etSetOtp, OtpView etValidateOtp, LinearLayout setOtp,
            LinearLayout validateOtp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = btnConfirm;
        this.setOtpButton = btnSetOtp;
        this.validateButton = btnValidate;
        this.confirmLayout = confirmOtp;
        this.confirmOtpView = etConfirmOtp;
        this.setOtpView = etSetOtp;
        this.validateOtpView = etValidateOtp;
        this.setOtpLayout = setOtp;
        this.validateLayout = validateOtp;
    }

}
