// Stand-in for the Firebase base exception (c.d.b.i), written from its callers in this app.
package c.d.b;

public class i extends Exception {

    public i(String message) {
        super(message);
    }
}
