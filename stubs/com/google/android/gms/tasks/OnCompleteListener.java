// Stand-in for the Play services interface com.google.android.gms.tasks.OnCompleteListener,
// written from its callers in this app.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    /** Called once the task has finished, successfully or not. */
    void onComplete(Task<TResult> task);
}
