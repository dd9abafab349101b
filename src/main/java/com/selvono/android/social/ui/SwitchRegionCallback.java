/*
 * Finishes region selection after the server update. On success it dismisses the dialog, returns
 * resultBuffer's text as resultRegion with RESULT_OK, finishes and plays the push-right
 * transition. On failure it dismisses the dialog and shows the feedback text, and the screen stays
 * open.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

final class SwitchRegionCallback implements Callback {

    final SwitchRegionActivity activity;

    SwitchRegionCallback(SwitchRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        activity.loadingDialog.dismiss();

        Intent intent = new Intent();
        intent.putExtra("resultRegion", activity.resultBuffer.toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // Runs after finish so the closing screen leaves with the push-right animation.
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    public final void onFail(String message) {
        activity.loadingDialog.dismiss();
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(message));
    }
}
