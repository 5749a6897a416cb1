// Stand-in for the Firebase app class (com.google.firebase.FirebaseApp), written from its callers
// in this app: getInstance() gives the default app.
package com.google.firebase;

public final class FirebaseApp {

    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    /** The default app. */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
