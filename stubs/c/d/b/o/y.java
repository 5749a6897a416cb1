// Stand-in for the Firebase Auth resend token (c.d.b.o.y), written from its callers in this app.
// It carries nothing in this stand-in.
package c.d.b.o;

public final class y {

    public y() {
    }
}
