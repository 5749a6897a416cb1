// Stand-in for the Play services task executors holder (c.d.a.b.j.j), written from its callers in
// this app: a is the main-thread executor (posts to the main looper).
package c.d.a.b.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {

    /** Runs commands on the main thread, posted to the main looper. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private j() {
    }
}
