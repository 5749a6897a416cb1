// Stand-in for the Firebase app class (c.d.b.h), written from its callers in this app: c() gives
// the default app.
package c.d.b;

public final class h {

    private static final h DEFAULT = new h();

    private h() {
    }

    /** The default app. */
    public static h c() {
        return DEFAULT;
    }
}
