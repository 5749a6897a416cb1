// Stand-in for the Firebase too-many-requests exception (c.d.b.m), written from its callers in
// this app. Nothing in this stand-in throws it.
package c.d.b;

public class m extends i {

    public m(String message) {
        super(message);
    }
}
