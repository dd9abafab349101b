/*
 * Handles the result of an oppose request. Success changes nothing. Failure toasts the message and
 * rolls the display back: the oppose count goes down by one, the icon and gray count color are
 * reset, and the support flag and state are cleared.
 */
package com.selvono.android.social.ui.plugin.news;

import android.graphics.Color;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;

/* 反对回调 */
final class OppositionCallback implements Callback {
    OppositionCallback(Information2Activity activity) {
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

        // A shown count of 5 becomes 4. information must be non-null when this failure arrives.
        activity.information.setOppositionNum(activity.information.
                getOppositionNum() - 1);
        activity.opposeIcon.setBackgroundResource(
                R.drawable.thumbs_o_together_up);
        activity.opposeCountView.setTextColor(Color.rgb(
                153, 153, 153 ));
        activity.opposeCountView.setText(
                String.valueOf(activity.information.getOppositionNum()));
        activity.information.setIsSupport(false);
        activity.information.setSupportState(null);
    }

    final Information2Activity activity;
}
