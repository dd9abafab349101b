/*
 * Runs on the UI thread after a successful share: shows a success message and, when logged in,
 * asks the message store to add points using the four values ShareRunnable copied into the
 * ShareManager.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class ShareSuccessRunnable implements Runnable {
    final ShareActionListener listener;

    ShareSuccessRunnable(ShareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MessageDialogs.showSystemMessage(this.listener.runnable.context, "分享成功");

        ShareEmptyCallback shareEmptyCallback = new ShareEmptyCallback(this);
        // Logged-out users see the message but no points request is sent; the empty callback
        // ignores the outcome either way.
        if (UiUtils.isLoggedIn()) {
            ModelManager
                    .getInstance()
                    .getMessageStore()
                    .addJifen((Activity) this.listener.runnable.context,
                            shareEmptyCallback,
                            this.listener.runnable.manager.shareType,
                            this.listener.runnable.manager.shareTitle,
                            this.listener.runnable.manager.retryLimit,
                            this.listener.runnable.manager.retryCount);
        }
    }
}
