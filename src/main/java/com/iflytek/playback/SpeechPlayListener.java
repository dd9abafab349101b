/*
 * Relays player callbacks to the SpeechPanel it holds: buffer and play percentages set the
 * secondary and primary progress of the panel's progress bar, and at the end the panel's optional
 * listener is told first, then the panel shows the error or, when error is null, the completed
 * state.
 */
package com.iflytek.playback;

import com.iflytek.speech.PlayerListener;
import com.iflytek.speech.SpeechError;

final class SpeechPlayListener implements PlayerListener {
    final SpeechPanel panel;

    SpeechPlayListener(SpeechPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onBufferPercent(int percent, int begin, int end) {
        panel.progressBar.setSecondaryProgress(percent);
    }

    @Override
    public final void onEnd(SpeechError error) {
        if (panel.listener != null) {
            panel.listener.onEnd(error);
        }
        if (error != null) {
            SpeechPanel.showError(panel, error);
        } else {
            SpeechPanel.showCompleted(panel);
        }
    }

    @Override
    public final void onPlayBegin() {
        panel.progressBar.setProgress(0);
        panel.e();
    }

    @Override
    public final void onPlayPaused() {
        panel.f();
        panel.playButton.setEnabled(false);
    }

    @Override
    public final void onPlayPercent(int percent, int begin, int end) {
        panel.progressBar.setProgress(percent);
    }

    @Override
    public final void onPlayResumed() {
        // Calls the same panel method as onPlayBegin, but leaves the current progress in place.
        panel.e();
    }
}
