/*
 * Advances a falling background effect by one step per message. It first calls setEffectBackground
 * with the stored position, then moves each of the twenty effect views down by its own step. The
 * step for every view but the first depends on the shared static effectIndex, so changing that
 * value changes the speed of all of those views at once. Because each move adds to the current Y,
 * positions accumulate from message to message.
 */
package com.selvono.android.social.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

final class LayoutShiftHandler extends Handler {
    
    final ChatCommunicationActivity activity;
    
    private final int position;
    
    LayoutShiftHandler(ChatCommunicationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * setY and getY are View methods added in API level 11; the lint check for newer APIs is
     * suppressed here rather than guarded at runtime.
     */
    @SuppressLint("NewApi")
    @Override
    public final void handleMessage(Message msg) {
        activity.setEffectBackground(position);
        // The first view moves by a fixed 17 pixels per message, regardless of effectIndex.
        activity.effectView1.setY(activity.effectView1.getY() + 17);
        // Each remaining view moves by effectIndex plus its own offset. With effectIndex 2, this
        // view moves 15 pixels per message and effectView14 moves 11, so the views drift apart at
        // different speeds.
        activity.effectView2.setY(activity.effectView2.getY() + (ChatCommunicationActivity.effectIndex + 13));
        activity.effectView3.setY(activity.effectView3.getY() + (ChatCommunicationActivity.effectIndex + 15));
        activity.effectView4.setY(activity.effectView4.getY() + (ChatCommunicationActivity.effectIndex + 11));
        activity.effectView5.setY(activity.effectView5.getY() + (ChatCommunicationActivity.effectIndex + 21));
        activity.effectView6.setY(activity.effectView6.getY() + (ChatCommunicationActivity.effectIndex + 16));
        activity.effectView7.setY(activity.effectView7.getY() + (ChatCommunicationActivity.effectIndex + 13));
        activity.effectView8.setY(activity.effectView8.getY() + (ChatCommunicationActivity.effectIndex + 19));
        activity.effectView9.setY(activity.effectView9.getY() + (ChatCommunicationActivity.effectIndex + 19));
        activity.effectView10.setY(activity.effectView10.getY() + (ChatCommunicationActivity.effectIndex + 12));
        activity.effectView11.setY(activity.effectView11.getY() + (ChatCommunicationActivity.effectIndex + 15));
        activity.effectView12.setY(activity.effectView12.getY() + (ChatCommunicationActivity.effectIndex + 19));
        activity.effectView13.setY(activity.effectView13.getY() + (ChatCommunicationActivity.effectIndex + 15));
        activity.effectView14.setY(activity.effectView14.getY() + (ChatCommunicationActivity.effectIndex + 9));
        activity.effectView15.setY(activity.effectView15.getY() + (ChatCommunicationActivity.effectIndex + 13));
        activity.effectView16.setY(activity.effectView16.getY() + (ChatCommunicationActivity.effectIndex + 11));
        activity.effectView17.setY(activity.effectView17.getY() + (ChatCommunicationActivity.effectIndex + 14));
        activity.effectView18.setY(activity.effectView18.getY() + (ChatCommunicationActivity.effectIndex + 12));
        activity.effectView19.setY(activity.effectView19.getY() + (ChatCommunicationActivity.effectIndex + 17));
        activity.effectView20.setY(activity.effectView20.getY() + (ChatCommunicationActivity.effectIndex + 11));
        super.handleMessage(msg);
    }
    
}
