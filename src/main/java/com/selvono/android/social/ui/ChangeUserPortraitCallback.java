/*
 * Takes a loaded User and pre-fills ChangeUserPortraitActivity. It stores the user's icon as
 * portraitPath, shows it in portraitView and puts the nickname in inputView. Failure closes the
 * dialog and toasts the message.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class ChangeUserPortraitCallback implements Callback {
    final ChangeUserPortraitActivity activity;

    ChangeUserPortraitCallback(ChangeUserPortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        User user = (User) object;
        this.activity.loadingDialog.dismiss();
        // portraitPath is what the submit button checks, so a user who already has an icon can
        // submit without picking a new photo.
        this.activity.portraitPath = user.getUserIcon();
        this.activity.displayPortrait(user.getUserIcon(), this.activity.portraitView);
        this.activity.inputView.setText(user.getNickName());
    }

    @Override
    public final void onFail(String message) {
        this.activity.loadingDialog.dismiss();
        UiUtils.showToastOnUiThread(this.activity, message);
    }
}
