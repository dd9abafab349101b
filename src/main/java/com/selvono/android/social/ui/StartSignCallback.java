/*
 * Sets up the daily sign button from the sign count returned by the server. A count above 0 shows
 * the already-signed text, stops clicks and sets actionPending. Zero or less restores the sign
 * label, makes the button clickable and clears actionPending. Both branches then show the content.
 * A failure shows a network toast and calls activity.reload.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.UserIsSignature;
import com.selvono.android.social.model.face.Callback;

final class StartSignCallback implements Callback {
    final ActivityMineInfo activity;

    StartSignCallback(ActivityMineInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object data) {
        UserIsSignature signature = (UserIsSignature) data;
        activity.signCount = signature.getResponse();
        if (activity.signCount > 0) {
            activity.actionButton2.setText("你已经签到过!");
            activity.actionButton2.setClickable(false);
            activity.actionPending = true;
            activity.showContent();
        } else {
            activity.actionButton2.setText("每日签到");
            activity.actionPending = false;
            activity.actionButton2.setClickable(true);
            activity.showContent();
        }

    }

    @Override
    public final void onFail(String error) {
        Toast.makeText(activity, "网络连接失败", Toast.LENGTH_LONG).show();
        activity.reload();

    }
}
