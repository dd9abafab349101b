/*
 * Handles the result of publishing a comment from SimplePublishCommentActivity: success closes the
 * screen, and failure restores the submit button and toasts the message.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class SimplePublishCommentCallback implements Callback {

    final SimplePublishCommentActivity activity;

    SimplePublishCommentCallback(
            final SimplePublishCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(final String message) {
        // Re-enabling the button lets the user send the same comment again after a failure.
        activity.submitButton.setEnabled(true);
        UiUtils.showToastOnUiThread(activity,
                StringHelper.feedbackContent(message));
    }

    @Override
    public void onSucceed(final Object result) {
        activity.onBackPressed();
    }

}
