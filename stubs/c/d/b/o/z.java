// Stand-in for the Firebase Auth phone-verification callbacks (c.d.b.o.z), written from its
// callers in this app.
package c.d.b.o;

import com.google.firebase.FirebaseException;

public abstract class z {

    /** The verification completed without a typed code (never called by this stand-in). */
    public abstract void c(x credential);

    /** The verification failed, e.g. for a malformed phone number. */
    public abstract void d(FirebaseException e);

    /** The auto-retrieval timeout passed (never called by this stand-in). */
    public void a(String verificationId) {
    }

    /** The code was sent; verificationId identifies it for the credential. */
    public void b(String verificationId, y token) {
    }
}
