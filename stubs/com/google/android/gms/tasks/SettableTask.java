// Stand-in for the Play services Task implementation, an internal class with no public name,
// written from its callers in this app (OtpActivity, FirebaseAuth stand-in). Listeners are queued
// in listenerQueue and run when the task completes; flushIfComplete() runs the queued ones if the
// task has already completed.
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class SettableTask<TResult> extends Task<TResult> {

    /** Something run when a task completes (implemented by ExecutorOnCompleteListener). */
    public interface Listener<TResult> {
        void run(Task<TResult> task);
    }

    /** A queue of listeners waiting for the task to complete. */
    public static final class Queue<TResult> {
        private final ArrayDeque<Listener<TResult>> listeners = new ArrayDeque<>();

        /** Adds a listener; it runs on the next flush after completion. */
        public void add(Listener<TResult> listener) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }

        /** Runs and removes every queued listener. */
        void flush(Task<TResult> task) {
            while (true) {
                Listener<TResult> next;
                synchronized (listeners) {
                    next = listeners.poll();
                }
                if (next == null) {
                    return;
                }
                next.run(task);
            }
        }
    }

    /** The lifecycle callback under which task listeners of an activity are kept. */
    public static class TaskOnStopCallback extends LifecycleCallback {
        public static final String KEY = "TaskOnStopCallback";

        /** The listeners bound to the activity; additions synchronize on the list. */
        public final List<WeakReference<Listener<?>>> listeners = new ArrayList<>();

        public TaskOnStopCallback(LifecycleFragment fragment) {
            super(fragment);
            fragment.addCallback(KEY, this);
        }
    }

    public final Queue<TResult> listenerQueue = new Queue<>();

    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** Adds a listener run on the main thread once the task completes. */
    public SettableTask<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listenerQueue.add(new ExecutorOnCompleteListener<>(TaskExecutors.MAIN_THREAD, listener));
        flushIfComplete();
        return this;
    }

    /** Completes the task successfully and runs the queued listeners. */
    public void setResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        listenerQueue.flush(this);
    }

    /** Completes the task with a failure and runs the queued listeners. */
    public void setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        listenerQueue.flush(this);
    }

    /** Runs the queued listeners if the task has completed; otherwise they wait for it. */
    public void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush(this);
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }
}
