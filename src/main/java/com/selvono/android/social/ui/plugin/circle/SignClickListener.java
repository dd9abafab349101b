/*
 * Starts a sign-in when the header button is tapped. It reaches the activity through the
 * SignStatusCallback that installed this listener and passes the activity's signatureCallback to
 * receive the result.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

/**
 * 签到按钮点击事件监听
 * 
 */
final class SignClickListener implements View.OnClickListener {

    /**
     * 签到状态回调接口
     */
    final SignStatusCallback owner;
    
    /**
     * 构造签到按钮点击事件监听
     * @param owner 签到状态回调接口
     */
    SignClickListener(SignStatusCallback owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        // 签到
        Drawable sign = owner.activity.getResources().getDrawable(
                R.drawable.ic_signed_drawable);
        sign.setBounds(0, 0, 30, 30);
        // The result, success or failure, arrives later through activity.signatureCallback rather
        // than here.
        ModelManager.getInstance().getMessageStore().submitSignature(owner.activity, owner.activity.signatureCallback, 2);
    }
    
}
