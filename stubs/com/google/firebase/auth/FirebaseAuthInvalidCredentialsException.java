// Stand-in for the Firebase Auth class
// com.google.firebase.auth.FirebaseAuthInvalidCredentialsException, written from its callers in
// this app: reported for a malformed phone number and for a wrong verification code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
