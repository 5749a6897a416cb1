// Stand-in for the Play services phone-verification helper (c.d.a.b.f.e.kj), written from its
// callers in this app. c(...) returning true would mean the request was already handled; this
// stand-in always returns false so every request starts a fresh verification.
package c.d.a.b.f.e;

import android.app.Activity;

import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.Executor;

public final class kj {

    private kj() {
    }

    public static boolean c(String phoneNumber,
            PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Activity activity,
            Executor executor) {
        return false;
    }
}
