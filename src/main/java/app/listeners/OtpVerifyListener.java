/*
 * Handles the result of the OTP sign-in task. The progress dialog is hidden first in every case.
 * On success the mobile number is saved and the records screen replaces this one; on failure a
 * toast asks for a valid OTP.
 */
package app.listeners;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

import app.dialogs.PrefsManager;
import com.lorrinex.ui.OtpActivity;
import com.lorrinex.ui.RecordActivity;

public class OtpVerifyListener implements OnCompleteListener<Object> {


    public final OtpActivity activity;

    public OtpVerifyListener(OtpActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onComplete(Task<Object> task) {

        activity.hideProgress();

        if (task.isSuccessful()) {
            // Sign in succeeded: remember the number and open the records screen
            Log.e("TAG", "signInWithCredential:success");

            // Stored under MOBILE_NO; mobileNumber is read from the activity when the task
            // completes, not when the listener was made.
            PrefsManager.getInstance(activity).putString("MOBILE_NO", activity.mobileNumber);
            Bundle bundle = new Bundle();
            bundle.putString("category_name", "Vaccine Certificate");
            activity.openActivity(RecordActivity.class, bundle,false);
            // Finishing here keeps back from returning to the OTP screen.
            activity.finish();
        } else {
            // Sign in failed, display a message
            Log.e("TAG", "signInWithCredential:failure" + task.getException());
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                //invalid otp

            } else {
                //something went wrong
            }
            // Posted with runOnUiThread so the toast is shown on the main thread; every failure
            // type gets the same text.
            activity.runOnUiThread(new ShowToastTask(activity, "Enter valid OTP"));
        }
    }

}
