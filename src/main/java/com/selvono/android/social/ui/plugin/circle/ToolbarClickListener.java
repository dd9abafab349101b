/*
 * Dispatches toolbar and header button taps by view id. The filter and right buttons open the
 * operate menu, and the photo, video and camera buttons start a publishing screen for the current
 * loupan. The back buttons act as the system back key.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.PublishActivity;
import com.selvono.android.social.ui.VideoRecodActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 工具条点击监听
 * 
 */
final class ToolbarClickListener implements View.OnClickListener {

    /**
     * 圈子帖子列表窗口
     */
    final CircleTongHangActivity activity;
    
    /**
     * 构造工具条点击监听
     * @param activity 圈子帖子列表窗口
     */
    ToolbarClickListener(CircleTongHangActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // Ids not listed fall through the switch and do nothing.
        switch (v.getId()) {

        case R.id.btn_circle_filter:
        case R.id.btn_right:
            activity.showOperateMenu();
            break;

        case R.id.img_photos:
            Intent mIntent4 = new Intent(activity, PublishActivity.class);
            // 从相册中进入
            mIntent4.putExtra("isSelectPhotos", true);
            // activity.lastId goes out as loupanId, and SendMessageReceiver later only merges sent
            // posts whose loupan id equals lastId.
            mIntent4.putExtra("loupanId", activity.lastId);
            activity.startActivity(mIntent4);
            UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
            break;

        case R.id.img_video:
            Intent mIntent = new Intent(activity, VideoRecodActivity.class);
            mIntent.putExtra("loupanId", activity.lastId);
            activity.startActivity(mIntent);
            UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
            break;

        // The camera path starts PublishActivity with isTakePhoto and, unlike the photo and video
        // paths, without the push-from-bottom transition.
        case R.id.img_camera:
            Intent mIntent2 = new Intent(activity, PublishActivity.class);
            // 从相机中进入
            mIntent2.putExtra("isTakePhoto", true);
            mIntent2.putExtra("loupanId", activity.lastId);
            activity.startActivity(mIntent2);
            break;

        case R.id.btn_circle_back:
        case R.id.btn_back:
            activity.onBackPressed();
            break;
        }
    }
    
}
