// Stand-in for the Play services class
// com.google.android.gms.common.api.internal.LifecycleCallback, written from its callers in this
// app. b(activity) gives the activity's lifecycle fragment (one per activity). Lifecycle events
// are not forwarded in this stand-in.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import c.d.a.b.c.l.l.h;

import java.util.Map;
import java.util.WeakHashMap;

public class LifecycleCallback {

    private static final Map<Activity, h> FRAGMENTS = new WeakHashMap<>();

    protected final h fragment;

    protected LifecycleCallback(h fragment) {
        this.fragment = fragment;
    }

    /** The lifecycle fragment of the activity, created on first use. */
    public static h b(Activity activity) {
        synchronized (FRAGMENTS) {
            return FRAGMENTS.computeIfAbsent(activity, key -> new h());
        }
    }
}
