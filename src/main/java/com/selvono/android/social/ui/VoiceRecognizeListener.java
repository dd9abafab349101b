/*
 * Receives VoiceController recognition callbacks. Each result replaces the whole input text rather
 * than adding to it, and failures are ignored.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.utils.VoiceController;

/**
 * 语音识别监听器，识别结果会写入到输入框中
 */
final class VoiceRecognizeListener implements VoiceController.IRecognizeListener {

	final ChatCommunicationActivity activity;

	VoiceRecognizeListener(ChatCommunicationActivity chatcommunicationactivity) {
		activity = chatcommunicationactivity;
	}

	@Override
	public final void onResult(String result) {
		activity.inputEdit.setText(result);

	}

	@Override
	public final void onFail(String reason) {

	}
}
