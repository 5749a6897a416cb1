// Stand-in for the Play services class com.google.android.gms.tasks.Task (the result of an
// asynchronous operation), written from its callers in this app. Only what the app uses is here.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    /** Whether the operation has finished, successfully or not. */
    public abstract boolean isComplete();

    /** Whether the operation has finished successfully. */
    public abstract boolean isSuccessful();

    /** The result of a successful operation, or null. */
    public abstract TResult getResult();

    /** The failure of a finished, unsuccessful operation, or null. */
    public abstract Exception getException();
}
