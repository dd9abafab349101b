/*
 * Listens to a ShareSDK share started by ShareRunnable; only a completed share has an effect,
 * posting ShareSuccessRunnable to the activity's UI thread, while errors and cancels are ignored.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ShareActionListener implements PlatformActionListener {
    final ShareRunnable runnable;

    ShareActionListener(ShareRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
    }

    @Override
    public void onComplete(Platform plat, int action,
            HashMap<String, Object> res) {
        // A null context also fails the instanceof test, so the non-Activity check alone already
        // covers null.
        if ((!(runnable.context instanceof Activity))
                || (runnable.context == null)) {
            return;
        }

        try {
            ((Activity) runnable.context)
                    .runOnUiThread(new ShareSuccessRunnable(this));
        } catch (Exception e) {
        }
    }

    @Override
    public void onCancel(Platform plat, int action) {
    }
}
