package app.listeners;

import android.view.View;

import app.utils.DialogUtils;
import com.frenzin.docstore.R;
import com.lorrinex.ui.LoginActivity;

/**
 * Opens the country picker on click.
 */
public class LoginCountryClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginCountryClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checked list position is one less than countryIndex, so 1 checks the first entry.
        DialogUtils.showSingleChoiceDialog(activity,R.string.title_country,R.array.array_country,activity.countryIndex-1,activity.new CountryPickerListener(R.id.layout_country));
    }
}
