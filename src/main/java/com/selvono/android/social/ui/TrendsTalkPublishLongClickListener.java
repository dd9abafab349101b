/*
 * On a long click, opens PublishActivity with a loupanId of -1 and plays the bottom push-in
 * transition. It returns false, so the long click is reported as not consumed.
 * TrendsTalkSendReceiver accepts sent dynamics whose loupanId is -1.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class TrendsTalkPublishLongClickListener implements View.OnLongClickListener {
    final TrendsTalkActivity activity;

    TrendsTalkPublishLongClickListener(TrendsTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        Intent intent = new Intent(activity, PublishActivity.class);
        intent.putExtra("loupanId", -1);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
        return false;
    }
}
