/*
 * Runs the video recording screen's state changes on the handler's thread, keyed by message code:
 * 0 to 2 animate countdown frames, 1000 is the timer tick that advances progress and ends
 * recording when full, 1002 and 1003 animate the focus indicator, and 1001 and 1004 lead to
 * toggleRecording.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.selvono.android.social.R;

final class RecordStateHandler extends Handler {
    final VideoRecodActivity activity;

    RecordStateHandler(VideoRecodActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
            case 1:
            case 2:
                // countdown steps before recording starts
                this.activity.animateImageView(this.activity.countdownView, this.activity.countdownFrames[Integer.valueOf(String.valueOf(msg.what)).intValue()], R.anim.small_scaling, true);
                this.activity.countdownStep = this.activity.countdownStep + 1;
                return;
            case 1000:
                if (this.activity.recording) {
                    // A full bar stops the timer, stops and releases the recorder if one exists,
                    // adds the current video file to recordedFiles and opens the preview.
                    if (this.activity.progressView.isFull()) {
                        this.activity.timer.cancel();
                        this.activity.onMaxDurationReached();
                        if (this.activity.mediaRecorder != null) {
                            this.activity.mediaRecorder.stop();
                            this.activity.releaseRecorder();
                        }
                        this.activity.recordedFiles.add(this.activity.videoFile.getAbsolutePath());
                        this.activity.openPreview();
                        return;
                    }
                    String progressStr = "视频时间长度为" + this.activity.progressView.getTotalDuration();
                    // Each tick adds 100 to the progress; the finish button is enabled once the
                    // bar is full or the minimum duration is reached.
                    this.activity.progressView.updateProgress((Long) 100L, (Boolean) false);
                    if (this.activity.progressView.isFull() || this.activity.progressView.isMinDurationReached()) {
                        this.activity.finishButton.setEnabled(true);
                        return;
                    } else {
                        this.activity.finishButton.setEnabled(false);
                        return;
                    }
                }
                return;
            case 1001:
                // 1001 toggles recording only once countdownStep has reached 2; earlier it is
                // dropped.
                if (this.activity.countdownStep < 2) {
                    return;
                }
                break;
            case 1002:
                // 1002 grows the focus indicator to 146 by 146, and 1003, sent a second later by
                // FocusAreaClickListener, shrinks it to 92 while it fades out.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(146, 146);
                this.activity.focusView.setLayoutParams(layoutParams);
                this.activity.animateImageView(this.activity.focusView, 0, R.anim.big_scaling, true);
                return;
            case 1003:
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(92, 92);
                this.activity.focusView.setLayoutParams(layoutParams2);
                this.activity.animateImageView(this.activity.focusView, 0, R.anim.small_disappear, true);
                return;
            case 1004:
                break;
            default:
                return;
        }
        this.activity.toggleRecording();
    }
}
