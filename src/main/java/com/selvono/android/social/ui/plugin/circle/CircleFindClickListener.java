/*
 * Handles clicks on CircleFindActivity's title bar: the left title-bar area goes back, and any
 * other view id is ignored.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.R;

/**
 * 发现点击监听器
 */
final class CircleFindClickListener implements View.OnClickListener {

    private final CircleFindActivity circleFindActivity;

    CircleFindClickListener(CircleFindActivity activity) {
        circleFindActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_titlebar_left:
                // Goes through onBackPressed, so the activity's normal back handling applies.
                circleFindActivity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
