/*
 * Player listener that re-enables the owning panel's retry button when playback either fails or
 * completes; begin, pause and progress events are ignored.
 */
package com.iflytek.playback;

import com.iflytek.speech.SpeechError;

final class RetryButtonCallback implements com.iflytek.player.PlayerListener {
	final PlayerPanel panel;

	RetryButtonCallback(PlayerPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void onPlayBegin() {
		
	}
	@Override
	public final void onError(SpeechError arg0) {
		panel.retryButton.setEnabled(true);
	}
	@Override
	public final void onPaused() {}
	@Override
	public final void onCompleted() {
		panel.retryButton.setEnabled(true);
	}
	
	@Override
	public final void onProgress(int loadPersent, int playPersent, int percent) {}
}
