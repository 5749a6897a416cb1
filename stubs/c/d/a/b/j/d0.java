// Stand-in for the Play services Task implementation (c.d.a.b.j.d0), written from its callers in
// this app (OtpActivity, FirebaseAuth stand-in). Listeners are queued in b_4 and run when the task
// completes; q() runs the queued ones if the task has already completed.
package c.d.a.b.j;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class d0<TResult> extends Task<TResult> {

    /** Something run when a task completes (implemented by the wrapper s). */
    public interface Listener<TResult> {
        void run(Task<TResult> task);
    }

    /** A queue of listeners waiting for the task to complete. */
    public static final class Queue<TResult> {
        private final ArrayDeque<Listener<TResult>> listeners = new ArrayDeque<>();

        /** Adds a listener; it runs on the next flush after completion. */
        public void b(Listener<TResult> listener) {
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
    public static class a_2 extends LifecycleCallback {
        public static final String KEY = "TaskOnStopCallback";

        /** The listeners bound to the activity; additions synchronize on the list. */
        public final List<WeakReference<Listener<?>>> b = new ArrayList<>();

        public a_2(LifecycleFragment fragment) {
            super(fragment);
            fragment.addCallback(KEY, this);
        }
    }

    public final Queue<TResult> b_4 = new Queue<>();

    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** Adds a listener run on the main thread once the task completes. */
    public d0<TResult> b(OnCompleteListener<TResult> listener) {
        b_4.b(new s<>(TaskExecutors.MAIN_THREAD, listener));
        q();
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
        b_4.flush(this);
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
        b_4.flush(this);
    }

    /** Runs the queued listeners if the task has completed; otherwise they wait for it. */
    public void q() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        b_4.flush(this);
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
