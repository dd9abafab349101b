package com.selvono.android.social.ui.plugin.circle;

import android.graphics.drawable.Drawable;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.SignatureEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

/**
 * 签到结果回调接口
 * 
 */
final class SignResultCallback implements Callback {

    /**
     * 圈子帖子列表窗口
     */
    final CircleTongHangActivity activity;
    
    /**
     * 构造签到结果回调接口
     * @param activity 圈子帖子列表窗口
     */
    SignResultCallback(CircleTongHangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        SignatureEntity response = (SignatureEntity) result;
        // 修改按钮为已签到
        Drawable sign = activity.getResources().getDrawable(
                R.drawable.ic_signed_drawable);
        // The response is the signed-day count placed in the button text.
        activity.headerButton.setText("已经签到"
                + response.getResponse() + "天");
        sign.setBounds(0, 0, 30, 30);
        activity.headerButton.setCompoundDrawables(sign, null, null, null);
        // The button stops taking clicks, so no second sign-in can start from it. A failed
        // sign-in leaves the button as it was.
        activity.headerButton.setClickable(false);
    }

    @Override
    public final void onFail(String errorMsg) {
        MessageDialogs.showMessage(activity, "签到失败");
    }
    
}
