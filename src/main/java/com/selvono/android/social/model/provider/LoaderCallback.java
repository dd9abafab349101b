/*
 * Wakes the thread blocked in BaseLoader.execute when the load reports completion.
 */
package com.selvono.android.social.model.provider;

final class LoaderCallback implements LocationCallback {
    final BaseLoader loader;

    LoaderCallback(BaseLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onLocated() {
        // Before execute records its thread there is no one to wake.
        if (this.loader.thread == null) {
            return;
        }
        synchronized (this.loader.thread) {
            this.loader.thread.notifyAll();
        }
    }
}
