/*
 * Handles the result of a support request on the live screen. Success does nothing, because the
 * support state was already shown before the request. Failure toasts the message and undoes that
 * state: the count drops by one, the icon and text colour revert, and the support flags are
 * cleared.
 */
package com.selvono.android.social.ui;

import android.graphics.Color;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;

final class ScreenLiveSupportCallback implements Callback {

    final ActivityScreenLive2 activity;
    
    ScreenLiveSupportCallback(ActivityScreenLive2 activity) {
       this.activity = activity;
    }

    @Override
    public final void onSucceed(final Object result) {
      
    }

    // roll back the optimistic "support" state
    @Override
    public final void onFail(final String msg) {
        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        // Decremented before the label is set so that the text shows the rolled-back count, for
        // example 5 becoming 4.
        activity.newsInfo.setSupportNum(activity.newsInfo.getSupportNum() - 1);
        activity.supportIcon.setBackgroundResource(R.drawable.ic_support_unpressed);
        // RGB 153,153,153 is a mid grey for the unsupported state.
        activity.supportCountText.setTextColor(Color.rgb(153, 153, 153));
        activity.supportCountText.setText(activity.newsInfo.getSupportNum() + "");
        activity.newsInfo.setIsSupport(false);
        activity.newsInfo.setSupportState(null);
    }

}
