/*
 * Handles the result of saving the number entered in SettingLoubaNumberActivity. Both outcomes
 * close its progress dialog. Success returns RESULT_OK and closes the screen, while failure keeps
 * it open and shows a toast built from the failure text by StringHelper.feedbackContent.
 */
package com.selvono.android.social.ui;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class LoubaNumberCallback implements Callback {
    final SettingLoubaNumberActivity activity;

    LoubaNumberCallback(SettingLoubaNumberActivity settingLoubaNumberActivity) {
        this.activity = settingLoubaNumberActivity;
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onSucceed(Object result) {
        this.activity.progressDialog.dismiss();
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onFail(String result) {
        this.activity.progressDialog.dismiss();
        UiUtils.showToastOnUiThread(this.activity, StringHelper.feedbackContent(result));
    }
}
