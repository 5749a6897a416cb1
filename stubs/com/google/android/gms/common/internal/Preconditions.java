// Stand-in for the Play services argument-check helper
// com.google.android.gms.common.internal.Preconditions, written from its callers in this app.
package com.google.android.gms.common.internal;

public final class Preconditions {

    private Preconditions() {
    }

    /** Not-null check: returns value, or throws NullPointerException with message. */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /** Not-empty check: returns value, or throws IllegalArgumentException with message. */
    public static String checkNotEmpty(String value, Object message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }

    /** Argument check: throws IllegalArgumentException with message unless condition holds. */
    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Not-empty check: returns value, or throws IllegalArgumentException. */
    public static String checkNotEmpty(String value) {
        return checkNotEmpty(value, "Given String is empty or null");
    }
}
