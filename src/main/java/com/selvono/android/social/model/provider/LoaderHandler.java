/*
 * Runs a BaseLoader's load on the main looper whenever it gets a message, ignoring the message's
 * content.
 */
package com.selvono.android.social.model.provider;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class LoaderHandler extends Handler {
    final BaseLoader loader;

    LoaderHandler(BaseLoader loader, Looper looper) {
        super(looper);
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            this.loader.load(this.loader.callback);
        } catch (Exception ex) {
            // Storing the message before waking lets execute throw it instead of returning a
            // result.
            this.loader.errorMessage = ex.getMessage();
            this.loader.callback.onLocated();
        }
    }
}
