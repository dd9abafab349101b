/*
 * Routes clicks on CircleHomeActivity's controls. The district text and both right title-bar ids
 * launch CircleDistrictActivity, both back ids go back, and any other id is ignored.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.R;

/**
 * 商圈-优势区点击监听
 */
final class CircleHomeClickListener implements View.OnClickListener {

    private final CircleHomeActivity activity;

    CircleHomeClickListener(CircleHomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // The district text and the right title-bar button (添加) open the same district screen.
            case R.id.tv_circle_home_district:
            case R.id.ll_titlebar_right:
            case R.id.btn_right:
                CircleDistrictActivity.launch(activity);
                break;
            // Either the left title-bar area or the back button ends in onBackPressed, so both
            // follow the activity's normal back handling.
            case R.id.ll_titlebar_left:
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
