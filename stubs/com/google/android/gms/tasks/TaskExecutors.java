// Stand-in for the Play services task executors holder
// (com.google.android.gms.tasks.TaskExecutors), written from its callers in this app: MAIN_THREAD
// is the main-thread executor (posts to the main looper).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {

    /** Runs commands on the main thread, posted to the main looper. */
    public static final Executor MAIN_THREAD =
            command -> new Handler(Looper.getMainLooper()).post(command);

    private TaskExecutors() {
    }
}
