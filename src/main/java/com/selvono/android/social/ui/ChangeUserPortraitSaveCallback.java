/*
 * Ends the portrait upload and sign-in. Both paths dismiss uploadDialog; success hands over to
 * LaunchActivity.launchRegister, and failure toasts the text from StringHelper.feedbackContent.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class ChangeUserPortraitSaveCallback implements Callback {
    final ChangeUserPortraitActivity activity;

    ChangeUserPortraitSaveCallback(ChangeUserPortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        this.activity.uploadDialog.dismiss();
        LaunchActivity.launchRegister(activity);
    }

    @Override
    public final void onFail(String message) {
        this.activity.uploadDialog.dismiss();
        UiUtils.showToastOnUiThread(this.activity, StringHelper.feedbackContent(message));
    }
}
