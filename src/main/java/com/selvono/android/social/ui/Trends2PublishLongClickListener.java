/*
 * On a long press, opens PublishActivity with the push-bottom enter transition.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class Trends2PublishLongClickListener implements View.OnLongClickListener {

    final Trends2Activity activity;

    Trends2PublishLongClickListener(Trends2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        Intent intent = new Intent(activity, PublishActivity.class);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
        // Returning false reports the long press as not consumed, so the view may handle the touch
        // further.
        return false;
    }
}
