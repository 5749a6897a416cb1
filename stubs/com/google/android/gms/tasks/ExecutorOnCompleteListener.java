// Stand-in for the Play services completion-listener wrapper, an internal class with no public
// name, written from its callers in this app: runs an OnCompleteListener on the given executor
// when the task completes.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class ExecutorOnCompleteListener<TResult> implements SettableTask.Listener<TResult> {

    private final Executor executor;
    private final OnCompleteListener<TResult> listener;

    public ExecutorOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void run(Task<TResult> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
