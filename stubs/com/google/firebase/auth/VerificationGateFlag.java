// Stand-in for a Play services helper, an internal class with no public name (its own package is
// not a readable home, so it lives here, in Firebase Auth's package), written from its callers in
// this app: VALUE is a flag passed along to the verification gate when a phone verification is
// started; this stand-in ignores it.
package com.google.firebase.auth;

public final class VerificationGateFlag {

    public static final boolean VALUE = false;

    private VerificationGateFlag() {
    }
}
