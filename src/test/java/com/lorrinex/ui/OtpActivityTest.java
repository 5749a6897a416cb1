/*
 * Robolectric tests for the OTP screen, which is opened with mobile and countrycode extras and, as
 * the tests show, sends a code through FirebaseAuth when it starts. They cover rejecting empty,
 * short and wrong codes, resending, and a correct code storing the number and opening
 * RecordActivity for the vaccine category. They also cover automatic verification through the
 * activity's callbacks field and a malformed number. The first test carries on through
 * RecordActivity and AddRecordActivity with helpers from those screens' test classes, so those
 * screens are checked from the state sign-in leaves.
 */
package com.lorrinex.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.db.records.CategoryTable;
import app.dialogs.PrefsManager;

import com.frenzin.docstore.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.lorrinex.AppTestCase;
import com.lorrinex.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OtpActivityTest extends AppTestCase {

    /**
     * Fixes the country code at "91". It idles before returning so work posted while the activity
     * starts has run before the test reads it.
     */
    private static OtpActivity open(String mobile) {
        Intent intent = new Intent().putExtra("mobile", mobile).putExtra("countrycode", "91");
        OtpActivity activity = Robolectric.buildActivity(OtpActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Types the code and clicks login, then idles so the verification result is handled before any
     * assertion.
     */
    private static void verify(OtpActivity activity, String otp) {
        ((EditText) activity.findViewById(R.id.etOtp)).setText(otp);
        activity.findViewById(R.id.login).performClick();
        idle();
    }

    @Test
    public void sentCodeSignsInAndOpensTheCertificates() throws Exception {
        OtpActivity activity = open("9876543210");
        // The message names the number the code went to, and the progress dialog is already
        // dismissed.
        assertTrue(((TextView) activity.findViewById(R.id.tvMsg)).getText().toString().contains("9876543210"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The code sent at start is kept so a wrong code can be chosen below.
        String first = FirebaseAuth.lastSentCode();
        verify(activity, "");
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());
        verify(activity, "123");
        assertEquals("Enter valid OTP", ShadowToast.getTextOfLatestToast());
        // Reset so the next toast check cannot pass on the earlier "Enter valid OTP" toast.
        ShadowToast.reset();
        // Picks a six-digit code that differs from the sent one: 111111 if the sent code is
        // 000000, otherwise 000000. The entry is well formed but wrong.
        verify(activity, first.equals("000000") ? "111111" : "000000");
        assertEquals("Enter valid OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Tapping llSend sends again, after which the FirebaseAuth log tag holds two entries, one
        // for the start and one for this send. The latest code is the one verified next.
        activity.findViewById(R.id.llSend).performClick();
        idle();
        assertEquals(2, ShadowLog.getLogsForTag("FirebaseAuth").size());
        verify(activity, FirebaseAuth.lastSentCode());
        // A successful sign-in stores the number under MOBILE_NO.
        assertEquals("9876543210", PrefsManager.getInstance(activity).getString("MOBILE_NO"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Vaccine Certificate", opened.getStringExtra("category_name"));
        assertTrue(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The category and records are added only after sign-in, so the list built from the
        // returned intent sees them. Only Asha's relation matches the category, hence one row.
        CategoryTable vaccine = new CategoryTable();
        vaccine.categoryName = "Vaccine Certificate";
        MyApp.getDatabase().getDataAccess().insertCategory(vaccine);
        RecordActivityTest.store("Asha", "Vaccine Certificate", "/docs/a.pdf", "pdf", null, null);
        RecordActivityTest.store("Ravi", "Other", "/docs/r.pdf", "pdf", null, null);
        ActivityController<RecordActivity> records = Robolectric.buildActivity(RecordActivity.class, opened).setup();
        idle();
        assertEquals(1, RecordActivityTest.rows(records.get()).getChildCount());
        records.get().findViewById(R.id.btnAddnew).performClick();
        AddRecordActivity add = Robolectric.buildActivity(AddRecordActivity.class, shadowOf(records.get()).getNextStartedActivity()).setup().get();
        idle();
        // A new record named Bala gets a gallery image through the AddRecordActivityTest helpers
        // before it is saved.
        add.binding.edtProductName.setText("Bala");
        AddRecordActivityTest.grant();
        AddRecordActivityTest.fill(add, R.id.selectImg, R.id.llGallery, 6);
        add.binding.btnRecord.performClick();
        idle();
        assertTrue(add.isFinishing());
        // The list is cycled through stop, restart, start and resume and then idled. After that
        // the saved record shows as the second row, after Asha.
        records.stop().restart().start().resume();
        idle();
        assertEquals("Bala", RecordActivityTest.text(RecordActivityTest.rows(records.get()).getChildAt(1), R.id.tvName));
    }

    @Test
    public void verificationCompletedByItselfOpensTheCertificates() {
        OtpActivity activity = open("9876543210");
        // Calls the verification callback directly, with a credential built from the activity's
        // verification id and the sent code, so no code is typed.
        activity.callbacks.onVerificationCompleted(
                PhoneAuthProvider.getCredential(activity.verificationId, FirebaseAuth.lastSentCode()));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Vaccine Certificate", opened.getStringExtra("category_name"));
    }

    @Test
    public void malformedNumberIsReported() {
        // A number containing a hyphen is rejected at start with a toast, and the progress dialog
        // is left hidden.
        open("98765-4321");
        assertEquals("Enter Valid Phone", ShadowToast.getTextOfLatestToast());
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
    }
}
