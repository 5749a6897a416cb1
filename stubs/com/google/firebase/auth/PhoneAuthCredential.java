// Stand-in for the Firebase Auth phone credential (com.google.firebase.auth.PhoneAuthCredential),
// written from its callers in this app: a verification id and the code typed for it.
package com.google.firebase.auth;

public final class PhoneAuthCredential {

    private final String verificationId;
    private final String code;

    PhoneAuthCredential(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }

    public String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return code;
    }

    @Override
    public String toString() {
        return "PhoneCredential{verificationId=" + verificationId + "}";
    }
}
