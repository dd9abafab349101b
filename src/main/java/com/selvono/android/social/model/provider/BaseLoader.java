/*
 * Runs an asynchronous load on the main looper and blocks the calling thread until it reports
 * back: execute posts a message to LoaderHandler, which calls load with LoaderCallback, whose
 * onLocated wakes the waiting thread; an error message set meanwhile becomes a RuntimeException.
 */
package com.selvono.android.social.model.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

@SuppressLint("HandlerLeak")
public abstract class BaseLoader<T> {
    String errorMessage;

    Thread thread;

    LocationCallback callback = new LoaderCallback(this);

    private Handler handler;

    public BaseLoader(Context context) {
        this.handler = new LoaderHandler(this, context.getMainLooper());
    }

    public abstract void load(LocationCallback locationCallback);

    public abstract T getResult();

    public final T execute() {
        this.handler.sendEmptyMessage(1);
        this.thread = Thread.currentThread();
        synchronized (this.thread) {
            try {
                // Returns after 10 seconds even without a wake-up.
                this.thread.wait(10000L);
            } catch (InterruptedException e) {
            }
        }
        if (this.errorMessage != null) {
            throw new RuntimeException(this.errorMessage);
        }
        return getResult();
    }
}
