/*
 * Single-method signal that an asynchronous load has finished.
 */
package com.selvono.android.social.model.provider;

public abstract interface LocationCallback {
    public abstract void onLocated();
}
