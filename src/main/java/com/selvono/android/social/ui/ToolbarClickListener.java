/*
 * Dispatches taps on the talk screen's header and toolbar buttons by view id: a menu, back, and
 * three ways to start a new post. Each post launcher passes the activity's lastDynamicId as the
 * loupanId extra. The video and photo-picker launches also play a push-from-bottom transition.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class ToolbarClickListener implements View.OnClickListener {
    final LouShiTalkActivity activity;

    ToolbarClickListener(LouShiTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Two different ids both open the operate menu.
            case 2131230768: case R.id.headerview_btn_right:
                this.activity.showOperateMenu();
                break;
            case 2131230769:
                this.activity.onBackPressed();
                break;
            case 2131230784:
                // Taking a photo and selecting photos both open PublishActivity, told apart by the
                // isTakePhoto or isSelectPhotos flag.
                Intent takePhotoIntent = new Intent(this.activity, PublishActivity.class);
                takePhotoIntent.putExtra("isTakePhoto", true);
                takePhotoIntent.putExtra("loupanId", this.activity.lastDynamicId);
                this.activity.startActivity(takePhotoIntent);
                break;

            case 2131230785:
                Intent videoIntent = new Intent(this.activity, VideoRecodActivity.class);
                videoIntent.putExtra("loupanId", this.activity.lastDynamicId);
                this.activity.startActivity(videoIntent);
                // The transition is applied right after startActivity so it affects this launch.
                // The take-photo branch does not call it.
                UIHelper.animSwitchActivity(this.activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
                break;
            case 2131230786:
                Intent selectPhotosIntent = new Intent(this.activity, PublishActivity.class);
                selectPhotosIntent.putExtra("isSelectPhotos", true);
                selectPhotosIntent.putExtra("loupanId", this.activity.lastDynamicId);
                this.activity.startActivity(selectPhotosIntent);
                UIHelper.animSwitchActivity(this.activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
                break;

            default:
                break;
        }
    }
}
