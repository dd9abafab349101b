/*
 * Sets up the header sign-in button from the user's sign-in status. A non-zero count shows the
 * signed icon and the day count. Zero shows the unsigned icon and attaches a SignClickListener so
 * a tap can sign in. Both icons are drawn with 30 by 30 bounds and alpha 100 of 255.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserIsSignature;
import com.selvono.android.social.model.face.Callback;

/**
 * 签到状态回调接口
 * 
 */
final class SignStatusCallback implements Callback {

    /**
     * 圈子帖子列表窗口
     */
    final CircleTongHangActivity activity;
    
    /**
     * 构造回调函数
     * @param activity 圈子帖子列表窗口
     */
    SignStatusCallback(CircleTongHangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        UserIsSignature response = (UserIsSignature) result;
        // The response is the number of signed days; for 3 the button reads 已经签到3天.
        if (response.getResponse() != 0) {
            // 如果已经签到了，
            // 修改按钮为已签到
            activity.isFirstLoad = true;
            Drawable sign = activity.getResources().getDrawable(
                    R.drawable.ic_signed_drawable);
            sign.setAlpha(100);
            activity.headerButton.setText("已经签到" + response.getResponse()
                            + "天");
            sign.setBounds(0, 0, 30, 30);
            activity.headerButton.setCompoundDrawables(sign, null, null, null);
        } else {
            // Only this branch attaches a click listener, so an already signed-in button gets none
            // from here.
            Drawable sign = activity.getResources().getDrawable(
                    R.drawable.ic_sign_drawable);
            sign.setAlpha(100);
            sign.setBounds(0, 0, 30, 30);
            activity.headerButton.setCompoundDrawables(sign, null, null, null);

            // 添加签到点击事件监听
            activity.headerButton
                    .setOnClickListener(new SignClickListener(this));
        }
    }

    @Override
    public final void onFail(String errorMsg) {
        Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
    }
    
}
