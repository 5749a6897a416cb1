// Stand-in for the Firebase Auth verification starter, an internal class with no public name,
// written from its callers in this app: once the pre-check task handed to it completes, it starts
// the phone verification.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class VerificationStarter implements OnCompleteListener<Void> {

    private final FirebaseAuth auth;
    private final String phoneNumber;
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    private final Executor executor;

    public VerificationStarter(FirebaseAuth auth, String phoneNumber, long timeout, TimeUnit unit,
            PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Activity activity,
            Executor executor, boolean forceResend) {
        this.auth = auth;
        this.phoneNumber = phoneNumber;
        this.callbacks = callbacks;
        this.executor = executor;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            auth.sendCode(phoneNumber, callbacks, executor);
        } else {
            Exception e = task.getException();
            FirebaseException failure = e instanceof FirebaseException
                    ? (FirebaseException) e : new FirebaseException(String.valueOf(e));
            executor.execute(() -> callbacks.onVerificationFailed(failure));
        }
    }
}
