/*
 * Updates the header after a check-in is submitted. Success shows the day count from the response
 * with the checked-in icon and stops the header from taking taps, so no second check-in can be
 * sent from it. Failure shows a dialog saying the check-in failed.
 */
package com.selvono.android.social.ui;

import android.graphics.drawable.Drawable;

import com.selvono.android.social.model.entity.SignatureEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class SignatureStatusCallback implements Callback {
    final LouShiTalkActivity activity;

    SignatureStatusCallback(LouShiTalkActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        SignatureEntity signatureEntity = (SignatureEntity) result;
        Drawable drawable = this.activity.getResources().getDrawable(2130838091);

        this.activity.headerTextView.setText("已经签到" + signatureEntity.getResponse() + "天");

        // Bounds are required before setCompoundDrawables, which uses them to size the icon to 30
        // by 30 pixels.
        drawable.setBounds(0, 0, 30, 30);
        this.activity.headerTextView.setCompoundDrawables(drawable, null, null, null);

        this.activity.headerTextView.setClickable(false);

    }

    /**
     * The header keeps its current state.
     */
    @Override
    public final void onFail(String message) {
        MessageDialogs.showMessage(activity, "签到失败");
    }
}
