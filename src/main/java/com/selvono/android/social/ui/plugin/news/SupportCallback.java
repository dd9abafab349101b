/*
 * Handles the result of a support request. Success changes nothing. Failure toasts the message and
 * rolls the display back: the support count goes down by one, the icon and gray count color are
 * reset, and the support flag and state are cleared.
 */
package com.selvono.android.social.ui.plugin.news;

import android.graphics.Color;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;

/* 赞回调 */
final class SupportCallback implements Callback {
    SupportCallback(Information2Activity activity) {
        this.activity = activity;
    }

    /* 点赞或反对成功 */
    @Override
    public final void onSucceed(Object result) {
    }

    /* 点赞或反对 失败 */
    @Override
    public final void onFail(String message) {
        Toast.makeText(activity.getApplicationContext(),
                message, Toast.LENGTH_SHORT).show();

        // A shown count of 8 becomes 7. information must be non-null when this failure arrives.
        activity.information.setSupportNum(activity.information.
                getSupportNum() - 1);
        activity.supportIcon.setBackgroundResource(
                R.drawable.thumbs_o_together_up);
        // 0x99 is 153, the same gray that OppositionCallback sets.
        activity.supportCountView.setTextColor(Color.rgb(
                0x99, 0x99, 0x99));
        activity.supportCountView.setText(
                String.valueOf(activity.information.getSupportNum()));
        activity.information.setIsSupport(false);
        activity.information.setSupportState(null);
    }

    final Information2Activity activity;
}
