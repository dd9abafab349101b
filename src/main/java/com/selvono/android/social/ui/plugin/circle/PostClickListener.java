/*
 * Click handler for the add-image button on the post screen; it only calls
 * DynamicPostActivity.openAlbum.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

/**
* 添加图片按钮的点击事件
*/
final class PostClickListener implements View.OnClickListener{
    final DynamicPostActivity activity;
    public PostClickListener(DynamicPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAlbum();
    }

}
