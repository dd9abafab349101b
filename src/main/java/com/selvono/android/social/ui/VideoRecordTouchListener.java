/*
 * Handles touches on the recording area in two modes set by filterEnabled: when false, a press
 * schedules the record toggle and a release stops recording; when true, the touch point is stored
 * for focusing.
 */
package com.selvono.android.social.ui;

import android.view.MotionEvent;
import android.view.View;

final class VideoRecordTouchListener implements View.OnTouchListener {
    final VideoRecodActivity activity;

    VideoRecordTouchListener(VideoRecodActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        if (!this.activity.filterEnabled.booleanValue()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The toggle arrives as message 1004 after 200 ms; an armed delete is also
                // cancelled by the press.
                this.activity.handler.sendEmptyMessageDelayed(1004, 200L);
                if (this.activity.deleteArmed && this.activity.deleteButton.isSelected()) {
                    this.activity.deleteButton.setSelected(false);
                    this.activity.deleteArmed = false;
                    this.activity.progressView.clearSelection();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                this.activity.stopRecording();
            }
        } else {
            // Raw touch X and Y are floored and stored in touchX and touchY, which
            // FocusAreaClickListener reads.
            this.activity.touchX = (int) Math.floor(event.getX());
            this.activity.touchY = (int) Math.floor(event.getY());
        }
        // The touch is consumed only in recording mode; returning false in focus mode lets the
        // view's click listener run.
        return !this.activity.filterEnabled.booleanValue();
    }
}
