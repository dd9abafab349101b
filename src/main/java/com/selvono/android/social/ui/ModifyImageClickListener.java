/*
 * Handles the modify button. It reads the checked images from CheckedImageData into the activity's
 * loupanImages. When at least one is checked it opens ModifyloupanImageActivity, and otherwise it
 * shows a toast. The intent carries no extras; the selection stays only in loupanImages and
 * CheckedImageData.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CheckedImageData;

final class ModifyImageClickListener implements View.OnClickListener {
    final HouseImageListActivity activity;

    ModifyImageClickListener(HouseImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CheckedImageData checdatat = CheckedImageData.getCheckedImageData();
        activity.loupanImages = checdatat.getCheckedImageList();// 获取到集合存入到楼盘信息中
        if (activity.loupanImages.size() == 0) {
            // 提示信息框
            Toast.makeText(activity, "没有选择一张图片", Toast.LENGTH_LONG).show();
        } else {

            Intent i = new Intent(activity,
                    ModifyloupanImageActivity.class);
            activity.startActivity(i);
        }
    }
}
