/*
 * Ends a pending target binding for ShareCommentActivity, and both outcomes clear awaitingBinding.
 * Success marks pendingTarget as selected on screen and in selectedTargets. Failure shows a toast
 * with the text from StringHelper.feedbackContent.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class ShareCommentCallback implements Callback {
    final ShareCommentActivity activity;

    ShareCommentCallback(ShareCommentActivity shareCommentActivity) {
        this.activity = shareCommentActivity;
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onSucceed(Object entity) {
        this.activity.awaitingBinding = false;
        this.activity.markTargetSelected(this.activity.pendingTarget);
        // pendingTarget must still hold the target set when the request began, since it is read
        // only once the reply arrives.
        this.activity.selectedTargets.put(this.activity.pendingTarget, true);
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onFail(String error) {
        this.activity.awaitingBinding = false;
        UiUtils.showToastOnUiThread(this.activity, StringHelper.feedbackContent(error));
    }
}
