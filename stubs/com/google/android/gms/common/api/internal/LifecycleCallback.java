// Stand-in for the Play services class
// com.google.android.gms.common.api.internal.LifecycleCallback, written from its callers in this
// app. getFragment(activity) gives the activity's lifecycle fragment (one per activity). Lifecycle
// events are not forwarded in this stand-in.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class LifecycleCallback {

    private static final Map<Activity, LifecycleFragment> FRAGMENTS = new WeakHashMap<>();

    protected final LifecycleFragment mLifecycleFragment;

    protected LifecycleCallback(LifecycleFragment fragment) {
        this.mLifecycleFragment = fragment;
    }

    /** The lifecycle fragment of the activity, created on first use. */
    public static LifecycleFragment getFragment(Activity activity) {
        synchronized (FRAGMENTS) {
            return FRAGMENTS.computeIfAbsent(activity, key -> new LifecycleFragment());
        }
    }
}
