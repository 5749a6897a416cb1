package com.lorrinex.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.CountryCodeBinding;
import app.listeners.LoginCountryClickListener;
import app.listeners.LoginCountryFocusListener;

import com.frenzin.docstore.R;

import java.util.Locale;

/**
 * Log In Activity
 */
public class LoginActivity extends AppCompatActivity implements
        View.OnClickListener {

    /**
     * The country code.
     */
    public String countryCode;
    /**
     * The country name.
     */
    public String countryName;
    /**
     * The country index.
     */
    public int countryIndex;
    public CountryCodeBinding binding;

    /**
     * On create.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        binding.getOtpButton.setOnClickListener(this);
        // countryIndex is one-based. The default of 1 is the first entry of array_country, and
        // onClick reads array_country_values at countryIndex - 1.
        countryIndex = 1;
        // Guess the country from the network, falling back to India
        try {
            Context context = this.getApplicationContext();
            String countryId = null;
            try {
                TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                String simCountry = telephonyManager.getSimCountryIso();
                // Only a two-letter code is accepted. Anything else, or any exception, leaves
                // countryId null.
                if (simCountry != null && simCountry.length() == 2) {
                    countryId = simCountry.toLowerCase(Locale.US);
                } else if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                    String networkCountry = telephonyManager.getNetworkCountryIso();
                    if (networkCountry != null && networkCountry.length() == 2) {
                        countryId = networkCountry.toLowerCase(Locale.US);
                    }
                }
            } catch (Exception e) {
            }
            // A null countryId makes the Locale constructor throw, so the outer catch sets
            // "India".
            Locale loc = new Locale("", countryId);
            // The display name is in English, as array_country is, and upper-cased, for example
            // "in" becomes "INDIA". The match below ignores case.
            countryName = loc.getDisplayCountry(Locale.ENGLISH).toUpperCase();

        } catch (Exception e) {
            countryName = "India";
        }

        String[] countryNames = getResources().getStringArray(R.array.array_country);
        // On a match, the array's own spelling replaces the display name. With no match,
        // countryIndex stays 1 while countryName keeps the unmatched text, and the field shows the
        // first entry, whose code is used.
        for (int index = 0; index < countryNames.length; index++) {
            if (countryName.equalsIgnoreCase(countryNames[index])) {
                countryIndex = index + 1;
                countryName = countryNames[index];
                break;
            }
        }
        binding.countryEditText.setText(countryNames[countryIndex - 1]);

        // Turning off focus means a tap reaches the click listener instead of starting text entry.
        binding.countryEditText.setFocusable(false);
        binding.countryEditText.setOnClickListener(new LoginCountryClickListener(this));
        binding.countryEditText.setOnFocusChangeListener(new LoginCountryFocusListener(this));
    }

    /**
     * Handles a choice in the country picker dialog
     */

    public class CountryPickerListener implements DialogInterface.OnClickListener {

        /**
         * Id of the view the picker was opened for.
         */
        public int viewId = -1;

        /**
         * Only R.id.layout_country updates the country fields.
         */
        public CountryPickerListener(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ListView countryListView = ((AlertDialog) dialog).getListView();
            if (viewId == R.id.layout_country) {
                binding.countryEditText.setText(countryListView.getAdapter().getItem((countryListView.getCheckedItemPosition())).toString());
                // The checked position is zero-based, and adding one keeps the one-based
                // countryIndex convention.
                countryIndex = (countryListView.getCheckedItemPosition()) + 1;
                countryName = countryListView.getAdapter().getItem(countryListView.getCheckedItemPosition()).toString();
            }
        }
    }

    /**
     * Gets called when a view is clicked
     * @param v clicked view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getotp:
                // Needs a non-empty number of exactly 10 characters. The country code is looked up
                // before the length check.
                if (!TextUtils.isEmpty(binding.mobileEditText.getText().toString())) {
                    String[] countryCodeValues = getResources().getStringArray(R.array.array_country_values);
                    countryCode = countryCodeValues[countryIndex - 1];
                    if (binding.mobileEditText.getText().toString().length() == 10) {
                        Intent intent = new Intent(getApplicationContext(),
                                OtpActivity.class);
                        intent.putExtra("mobile", binding.mobileEditText.getText().toString());
                        intent.putExtra("countrycode", countryCode);
                        startActivity(intent);
                        // Finishing here keeps Back from returning to this screen.
                        finish();
                    } else {
                        Toast.makeText(this, "Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
