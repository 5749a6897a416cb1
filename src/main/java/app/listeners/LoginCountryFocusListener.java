/*
 * Opens the login screen's country picker whenever focus changes on the field. hasFocus isn't
 * checked, so this happens on losing focus as well as gaining it. A countryIndex of 1 preselects
 * the first entry.
 */
package app.listeners;

import android.view.View;

import app.utils.DialogUtils;
import com.frenzin.docstore.R;
import com.lorrinex.ui.LoginActivity;

public class LoginCountryFocusListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;

    public LoginCountryFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        DialogUtils.showSingleChoiceDialog(activity,R.string.title_country,R.array.array_country,activity.countryIndex-1,activity.new CountryPickerListener(R.id.layout_country));
    }
}
