/*
 * Robolectric tests that drive the login screen by typing a mobile number, clicking the get-OTP
 * button and reading the intent the activity starts. They check three things: empty or short
 * numbers raise a toast and start nothing; a valid number opens OtpActivity with the number and a
 * dialling code; and the country field follows the SIM's country, then the network's, then the
 * picker dialog. Each test builds its own activity, and the last one changes the shadow
 * TelephonyManager and the default locale before building.
 */
package com.lorrinex.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.frenzin.docstore.R;
import com.lorrinex.AppTestCase;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    /**
     * Fills the mobile field, clicks get-OTP and returns the next started intent, or null when the
     * click started nothing. getNextStartedActivity consumes the intent, so each call sees only
     * what its own click started.
     */
    private static Intent getOtp(LoginActivity activity, String mobile) {
        ((EditText) activity.findViewById(R.id.edtMobile)).setText(mobile);
        activity.findViewById(R.id.getotp).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void numberIsCheckedThenOtpScreenOpensWithIndiasCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("India", ((EditText) activity.findViewById(R.id.layout_country)).getText().toString());
        // Empty input gives no intent and the "Enter Mobile Number" toast.
        assertNull(getOtp(activity, ""));
        assertEquals("Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        // Nine digits are rejected as invalid, while the ten-digit number below passes.
        assertNull(getOtp(activity, "987654321"));
        assertEquals("Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
        Intent otp = getOtp(activity, "9876543210");
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("9876543210", otp.getStringExtra("mobile"));
        // India is the default country, so the code extra is "91".
        assertEquals("91", otp.getStringExtra("countrycode"));
        // The login screen finishes itself after starting OtpActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickingACountryChangesTheFieldAndTheCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.layout_country).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Position 0 is checked while India is chosen, so India is the first list entry.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        // Item 2 is United Kingdom, and the positive button confirms it. The field is read only
        // after idle().
        shadowOf(dialog).clickOnItem(2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("United Kingdom", ((EditText) activity.findViewById(R.id.layout_country)).getText().toString());
        assertEquals("44", getOtp(activity, "7700900123").getStringExtra("countrycode"));
    }

    /** The SIM's country comes first, the network's is the fallback, whatever the device's language. */
    @Test
    public void countryIsGuessedFromTheSimThenTheNetwork() {
        // The shadow TelephonyManager of the test application is what the activity's country guess
        // reads.
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("AU");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Australia", ((EditText) activity.findViewById(R.id.layout_country)).getText().toString());
        assertEquals("61", getOtp(activity, "4123456789").getStringExtra("countrycode"));
        shadowOf(telephony).setSimCountryIso("br"); // not in the list: the field names the code used
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // So a SIM country outside the list leaves the field at India, the default.
        assertEquals("India", ((EditText) activity.findViewById(R.id.layout_country)).getText().toString());

        // An empty SIM code lets the network code decide. The lowercase "us" here and the
        // uppercase "AU" above both resolve, so case does not matter.
        shadowOf(telephony).setSimCountryIso("");
        shadowOf(telephony).setNetworkCountryIso("us");
        Locale device = Locale.getDefault();
        // Building under a German default locale checks that the field still shows the English
        // name. The finally block restores the locale so later tests keep the device's.
        Locale.setDefault(Locale.GERMANY);
        try {
            activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        } finally {
            Locale.setDefault(device);
        }
        assertEquals("United States", ((EditText) activity.findViewById(R.id.layout_country)).getText().toString());
        assertEquals("1", getOtp(activity, "2025550123").getStringExtra("countrycode"));
        activity.findViewById(R.id.layout_country).performClick();
        // The picker reopens with the current country checked, and United States sits at position
        // 1.
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
    }
}
