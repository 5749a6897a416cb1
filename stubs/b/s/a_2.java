// Stand-in for the Play services argument-check helper (b.s.a_2), written from its callers in
// this app.
package b.s;

public final class a_2 {

    private a_2() {
    }

    /** Not-null check: returns value, or throws NullPointerException with message. */
    public static <T> T j(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /** Not-empty check: returns value, or throws IllegalArgumentException with message. */
    public static String g(String value, Object message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }

    /** Argument check: throws IllegalArgumentException with message unless condition holds. */
    public static void c(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Not-empty check: returns value, or throws IllegalArgumentException. */
    public static String h(String value) {
        return g(value, "Given String is empty or null");
    }
}
