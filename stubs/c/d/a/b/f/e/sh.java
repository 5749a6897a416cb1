// Stand-in for the Play services helper c.d.a.b.f.e.sh, written from its callers in this app: a is
// a flag passed along when a phone verification is started; this stand-in ignores it.
package c.d.a.b.f.e;

public final class sh {

    public static final boolean a = false;

    private sh() {
    }
}
