/*
 * A tap plays the intro exit animation and then posts IntroduceNextRunnable, but only while
 * animationFinished is still false.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.view.View;

final class IntroduceNextClickListener implements View.OnClickListener {

    final IntroduceActivity activity;
    
    IntroduceNextClickListener(IntroduceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        if (!activity.animationFinished) {
            IntroduceActivity.playExitAnimation(activity);
            // Posting the runnable runs it on a later pass of the message loop, after the exit
            // animation has started.
            new Handler().post(new IntroduceNextRunnable(this));
        }
    }
}
