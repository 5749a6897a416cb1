/*
 * Keeps four views of an inflated layout as public final fields: an OtpView, a LinearLayout, an
 * AppCompatButton and a TextView. The subclass supplies them already cast.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

public abstract class OtpVerifyBinding extends ViewDataBinding {

    public final OtpView otpView;

    public final LinearLayout sendOtpLayout;

    public final AppCompatButton loginButton;

    public final TextView messageText;

    /**
     * The parameter login fills loginButton, and the other stored views keep their parameter
     * names. The first three arguments go unchanged to ViewDataBinding.
     */
    public OtpVerifyBinding(Object _bindingComponent, View _root,
            int _localFieldCount, OtpView otpView, LinearLayout linear,
            LinearLayout linear1, LinearLayout sendOtpLayout, TextView log,
            TextView log1, AppCompatButton login, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otpView = otpView;
        this.sendOtpLayout = sendOtpLayout;
        this.loginButton = login;
        this.messageText = messageText;
    }

}
