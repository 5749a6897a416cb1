// Stand-in for the Firebase too-many-requests exception
// (com.google.firebase.FirebaseTooManyRequestsException), written from its callers in this app.
// Nothing in this stand-in throws it.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {

    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
