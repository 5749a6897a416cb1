// Stand-in for the Play services phone-verification helper, an internal class with no public name
// (its own package is not a readable home, so it lives here, in Firebase Auth's package), written
// from its callers in this app. isAlreadyHandled(...) returning true would mean the request was
// already handled; this stand-in always returns false so every request starts a fresh
// verification.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.Executor;

public final class PhoneVerificationRequests {

    private PhoneVerificationRequests() {
    }

    public static boolean isAlreadyHandled(String phoneNumber,
            PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Activity activity,
            Executor executor) {
        return false;
    }
}
