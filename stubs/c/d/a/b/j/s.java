// Stand-in for the Play services completion-listener wrapper (c.d.a.b.j.s), written from its
// callers in this app: runs an OnCompleteListener on the given executor when the task completes.
package c.d.a.b.j;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class s<TResult> implements d0.Listener<TResult> {

    private final Executor executor;
    private final OnCompleteListener<TResult> listener;

    public s(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void run(Task<TResult> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
