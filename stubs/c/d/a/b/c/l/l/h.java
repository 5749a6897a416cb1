// Stand-in for the Play services lifecycle fragment (c.d.a.b.c.l.l.h), written from its callers in
// this app: keeps the lifecycle callbacks of one activity by name.
package c.d.a.b.c.l.l;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.HashMap;
import java.util.Map;

public class h {

    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    /** The callback registered under key, or null if there is none. */
    public <T extends LifecycleCallback> T c(String key, Class<T> type) {
        synchronized (callbacks) {
            return type.cast(callbacks.get(key));
        }
    }

    /** Registers a callback under key. */
    public void add(String key, LifecycleCallback callback) {
        synchronized (callbacks) {
            callbacks.put(key, callback);
        }
    }
}
