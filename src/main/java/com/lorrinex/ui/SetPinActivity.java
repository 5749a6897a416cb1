/*
 * Runs a three-stage PIN screen on one layout: entering a new PIN, confirming it, and validating a
 * PIN that is already stored. onCreate picks the stage from two things: whether PrefsManager holds
 * a non-empty "PIN", and whether the intent carries a "set_otp" extra. The set stage relaunches
 * this same activity with the first entry in that extra, which turns the new instance into the
 * confirm stage. onClick checks the entry for the visible stage and, on success, opens
 * CategoryActivity.
 */
package com.lorrinex.ui;

import android.os.Bundle;
import android.view.View;

import app.databinding.OtpSetBinding;
import app.dialogs.PrefsManager;
import app.listeners.BaseActivity;
import app.listeners.ShowToastTask;

import androidx.databinding.DataBindingUtil;

import com.frenzin.docstore.R;

public class SetPinActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate and read by every onClick branch, so clicks depend on onCreate having
     * run first.
     */
    public OtpSetBinding binding;

    /**
     * Called when the activity is first created.
     * <p>Assigns click listeners to all buttons</p>
     * <p>Reads the stored OTP. If it is blank, the confirm layout is shown when an OTP
     *  was passed in, else the set OTP layout; if an OTP is stored, the validate layout is shown</p>
     *
     * @param savedInstanceState Bundle object
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_pin);

        binding.setOtpButton.setOnClickListener(this);

        binding.confirmButton.setOnClickListener(this);

        binding.validateButton.setOnClickListener(this);

        // An empty stored PIN means none has been set yet; the extra then tells whether this
        // instance was launched by btnSetOtp as the confirm stage. Each branch leaves exactly one
        // of the three layouts visible.
        if (PrefsManager.getInstance(this).getString("PIN").isEmpty()) {

            if (getIntent().getExtras() != null && getIntent().getExtras().getString("set_otp") !=
                    null) {
                binding.confirmLayout.setVisibility(View.VISIBLE);
                binding.setOtpLayout.setVisibility(View.GONE);
            } else {
                binding.confirmLayout.setVisibility(View.GONE);
                binding.setOtpLayout.setVisibility(View.VISIBLE);
            }
            binding.validateLayout.setVisibility(View.GONE);

        } else {
            binding.validateLayout.setVisibility(View.VISIBLE);
            binding.confirmLayout.setVisibility(View.GONE);
            binding.setOtpLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Handle the onclick events on views
     */
    @Override
    public void onClick(View v) {
        // isValid starts true and any failed check clears it; each case returns after its own
        // work, so cases never fall through.
        boolean isValid = true;
        switch (v.getId()) {
            case R.id.btnSetOtp: {

                // Entries shorter than 4 characters, including an empty one, are refused; e.g.
                // "123" shows the toast while "1234" passes.
                if (binding.setOtpView.getText().toString().isEmpty() || binding.setOtpView
                        .getText().toString().length() < 4) {
                    this.runOnUiThread(new ShowToastTask(this, "Enter Otp"));
                    isValid = false;
                }
                if (isValid) {
                    Bundle bundle = new Bundle();
                    // The first entry reaches the new instance only through this extra, and its
                    // presence is what selects the confirm layout there.
                    bundle.putString("set_otp", binding.setOtpView.getText().toString());
                    openActivity(SetPinActivity.class, bundle, false);
                }
            }
            return;
            case R.id.btnConfirm: {

                // Confirm needs at least 4 characters and must match the "set_otp" extra ignoring
                // case; e.g. "abcd" matches "ABCD".
                if (binding.confirmOtpView.getText().toString().isEmpty() || binding
                        .confirmOtpView.getText().toString().length() < 4) {
                    this.runOnUiThread(new ShowToastTask(this, "Enter Confirm Otp"));
                    isValid = false;
                } else if (!binding.confirmOtpView.getText().toString().equalsIgnoreCase(getIntent()
                        .getStringExtra("set_otp"))) {
                    this.runOnUiThread(new ShowToastTask(this, "Confirm otp Wrong"));
                    isValid = false;
                }

                if (isValid) {
                    // The PIN is stored only after both checks pass, and from then on onCreate
                    // shows the validate layout.
                    PrefsManager.getInstance(this).putString("PIN", binding.confirmOtpView.getText()
                            .toString());
                    openActivity(CategoryActivity.class, null, true);
                }
            }
            return;
            case R.id.btnValidate: {
                // Validation applies the same 4-character minimum and a case-insensitive match,
                // this time against the stored PIN.
                if (binding.validateOtpView.getText().toString().isEmpty() || binding
                        .validateOtpView.getText().toString().length() < 4) {
                    this.runOnUiThread(new ShowToastTask(this, "Enter Otp"));
                    isValid = false;
                } else if (!binding.validateOtpView.getText().toString().equalsIgnoreCase
                        (PrefsManager.getInstance(this).getString("PIN"))) {
                    this.runOnUiThread(new ShowToastTask(this, "Enter Valid Otp"));
                    isValid = false;
                }
                if (isValid) {
                    openActivity(CategoryActivity.class, null, true);
                }
            }
            return;
        }
    }
}
