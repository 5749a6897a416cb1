// Stand-in for the Firebase Auth phone credential (c.d.b.o.x), written from its callers in this
// app: a verification id and the code typed for it.
package c.d.b.o;

public final class x {

    private final String verificationId;
    private final String code;

    private x(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }

    /** A credential for the given verification and code. */
    public static x H(String verificationId, String code) {
        return new x(verificationId, code);
    }

    public String getVerificationId() {
        return verificationId;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "PhoneCredential{verificationId=" + verificationId + "}";
    }
}
