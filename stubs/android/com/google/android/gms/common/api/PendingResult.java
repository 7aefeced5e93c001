// Stand-in for Google Play services, written for this app, with only the members the app calls.
package com.google.android.gms.common.api;

/**
 * Implementations deliver the result to the callback on the main looper.
 */
public abstract class PendingResult<R extends Result> {
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
