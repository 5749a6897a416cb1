// Stand-in for the Firebase Auth class com.google.firebase.auth.PhoneAuthProvider, written from its
// callers in this app: the phone credential, the phone-verification callbacks and the resend token.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    private PhoneAuthProvider() {
    }

    /** A credential for the given verification and code. */
    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** The resend token. It carries nothing in this stand-in. */
    public static final class ForceResendingToken {

        public ForceResendingToken() {
        }
    }

    /** The phone-verification callbacks. */
    public abstract static class OnVerificationStateChangedCallbacks {

        /** The verification completed without a typed code (never called by this stand-in). */
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        /** The verification failed, e.g. for a malformed phone number. */
        public abstract void onVerificationFailed(FirebaseException e);

        /** The auto-retrieval timeout passed (never called by this stand-in). */
        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        /** The code was sent; verificationId identifies it for the credential. */
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
