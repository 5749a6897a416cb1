// Stand-in for the Play services lifecycle fragment
// (com.google.android.gms.common.api.internal.LifecycleFragment), written from its callers in this
// app: keeps the lifecycle callbacks of one activity by name.
package com.google.android.gms.common.api.internal;

import java.util.HashMap;
import java.util.Map;

public class LifecycleFragment {

    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    /** The callback registered under key, or null if there is none. */
    public <T extends LifecycleCallback> T getCallbackOrNull(String key, Class<T> type) {
        synchronized (callbacks) {
            return type.cast(callbacks.get(key));
        }
    }

    /** Registers a callback under key. */
    public void addCallback(String key, LifecycleCallback callback) {
        synchronized (callbacks) {
            callbacks.put(key, callback);
        }
    }
}
