/*
 * Tests for the PIN screen, which shows one of three layouts: set when no PIN is stored, confirm
 * when started with a set_otp extra, and validate when PrefsManager holds a PIN. Setting a PIN
 * such as 1234 starts the screen again with that extra. The confirm step stores it under PIN only
 * when both entries match and then opens CategoryActivity, as a correct unlock also does.
 */
package com.lorrinex.ui;

import android.content.Intent;
import android.view.View;

import app.dialogs.PrefsManager;

import com.lorrinex.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SetPinActivityTest extends AppTestCase {

    @Test
    public void startWithoutPinShowsTheSetForm() {
        SetPinActivity activity = Robolectric.buildActivity(SetPinActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.setOtpLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.confirmLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.validateLayout.getVisibility());
    }

    @Test
    public void setPinAsksForConfirmationThenStoresItAndOpensHome() {
        SetPinActivity set = Robolectric.buildActivity(SetPinActivity.class).setup().get();
        set.binding.setOtpView.setText("123");
        // Three digits are refused with the "Enter Otp" toast, and four are accepted.
        set.binding.setOtpButton.performClick();
        assertEquals("Enter Otp", ShadowToast.getTextOfLatestToast());
        set.binding.setOtpView.setText("1234");
        set.binding.setOtpButton.performClick();
        Intent confirmIntent = shadowOf(set).getNextStartedActivity();
        assertEquals("1234", confirmIntent.getStringExtra("set_otp"));

        // The intent the set step started is fed to a new activity, which shows the confirm layout
        // instead of the set one.
        SetPinActivity confirm = Robolectric.buildActivity(SetPinActivity.class, confirmIntent).setup().get();
        assertEquals(View.VISIBLE, confirm.binding.confirmLayout.getVisibility());
        assertEquals(View.GONE, confirm.binding.setOtpLayout.getVisibility());
        confirm.binding.confirmOtpView.setText("4321");
        confirm.binding.confirmButton.performClick();
        // A mismatch leaves the PIN key unset, which reads as an empty string.
        assertEquals("Confirm otp Wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("", PrefsManager.getInstance(confirm).getString("PIN"));
        confirm.binding.confirmOtpView.setText("1234");
        confirm.binding.confirmButton.performClick();
        assertEquals("1234", PrefsManager.getInstance(confirm).getString("PIN"));
        assertEquals(CategoryActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unlockChecksTheStoredPin() {
        // Storing a PIN before the build is what selects the validate layout.
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).putString("PIN", "2468");
        SetPinActivity activity = Robolectric.buildActivity(SetPinActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.validateLayout.getVisibility());
        activity.binding.validateOtpView.setText("1357");
        activity.binding.validateButton.performClick();
        assertEquals("Enter Valid Otp", ShadowToast.getTextOfLatestToast());
        // A wrong PIN starts nothing, and the right one opens CategoryActivity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        activity.binding.validateOtpView.setText("2468");
        activity.binding.validateButton.performClick();
        assertEquals(CategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
