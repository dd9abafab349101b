/*
 * Handles the delete button of the image list. It copies the images checked in the shared
 * CheckedImageData into the activity's loupanImages. It then either shows a toast that nothing is
 * selected or opens a confirmation dialog. The dialog's two buttons hand off to
 * DismissClickListener and ConfirmImageDeleteListener, which reach the activity through this
 * listener's activity field.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CheckedImageData;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class CheckedImageDeleteClickListener implements View.OnClickListener {
    final HouseImageListActivity activity;

    CheckedImageDeleteClickListener(HouseImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CheckedImageData checdatat = CheckedImageData.getCheckedImageData();
        activity.loupanImages = checdatat.getCheckedImageList();// 获取到集合存入到楼盘信息中
        // An empty selection stops here, so ConfirmImageDeleteListener always receives a non-empty
        // loupanImages when it trims the trailing comma.
        if (activity.loupanImages.size() == 0) {
            // 提示信息框
            Toast.makeText(activity, "没有选择一张图片", Toast.LENGTH_LONG).show();
        } else {
            // 提示信息框
            new AlertDialogBuilder(activity)
                    .setTitle(R.string.tips_title_default)
                    .setMessage("你确认删除选中图片？")
                    .setPositiveButton("取消", new DismissClickListener(this))
                    .setNegativeButton("确定", new ConfirmImageDeleteListener(this))
                    .create().show();
        }

    }
}
