/*
 * Wraps a speech library behind one shared instance. One method collects recognition results into
 * a string, and two others pass text to speech synthesis and report completion or failure. Each
 * start method builds a new library object from the "appid=" key, registers a callback, configures
 * the object and then starts it. Results reach the caller only through IRecognizeListener or
 * ISynthesizeListener. strResult is cleared at each startRecognizer call and appended to by that
 * call's callbacks.
 */
package com.selvono.android.social.ui.utils;

import android.app.Activity;
import android.content.Context;

import com.iflytek.playback.b;
import com.iflytek.playback.c;
import com.iflytek.playback.d;
import com.iflytek.playback.e;
import com.iflytek.speech.SpeechConfig.RATE;
import com.iflytek.speech.SpeechError;
import com.iflytek.speech.a;

import java.util.ArrayList;

public class VoiceController {
	/**
	 * Created eagerly, so every getInstance caller shares this object and its strResult.
	 */
	private static VoiceController instance = new VoiceController();
	String strResult = "";
	
	private String APP_ID = "YOUR_APP_ID";
	
	
	public  static VoiceController getInstance() {
		return instance;
	}
	
	public void startRecognizer(Context context, final IRecognizeListener listener) {
		// Cleared first so text from an earlier recognition does not prefix this one.
		strResult = "";
		b recInst = new b(context, "appid="+ APP_ID);
		recInst.a(new c() {
			
			@Override
			public void onResults(ArrayList<a> results, boolean isLast) {
				// Each batch's entries are appended in order, so batches ["he"] then ["llo"] give
				// "hello".
				for (int i = 0; i < results.size(); i++) {

					strResult += results.get(i).a;
				}
			}
			
			@Override
			public void onEnd(SpeechError error) {
				// A null error means success; otherwise only the error description is passed on
				// and the gathered text is not delivered.
				if (error == null) {
					listener.onResult(strResult);
				}else {
					listener.onFail(error.getErrorDesc());
				}
			}
		});
		recInst.a("sms", "asr_ptt=0");
		recInst.a(RATE.rate16k);
		recInst.show();
	}
	
	public void startSynthesizer(Activity activity, String text, final ISynthesizeListener listener) {
		// Null or empty input returns without calling the listener, so the caller hears nothing
		// back.
		if (activity == null || text == null 
				|| text.equals("") ||listener == null) {
			return;
		}
		
		final d mer = new d(activity, "appid="+ APP_ID);
		mer.a(new e() {
			
			@Override
			public void onEnd(SpeechError error) {
				if (error == null) {
					// On success the object is dismissed before the listener is told.
					mer.dismiss();
					listener.onFinish();
				}else {
					listener.onFail(error.getErrorDesc());
				}
				
			}
		});
		mer.b("xiaoyan");
		mer.a(text);
		mer.show();
	}
	
	public void startSynthesizerInbackground(Activity activity, String text, final ISynthesizeListener listener) {

		if (activity == null || text == null 
				|| text.equals("") ||listener == null) {
			return;
		}
		
        com.iflytek.speech.b mTts = com.iflytek.speech.b.a(activity, "appid="+ APP_ID);
        mTts.a("xiaoyan");
		// Only onEnd reaches the listener; the buffer and playback callbacks below do nothing.
		mTts.a(text, "tts_buffer_time=2000", new com.iflytek.speech.d() {

			@Override
			public void onBufferPercent(int percent, int beginPos, int endPos) {
				
			}

			@Override
			public void onEnd(SpeechError error) {
				if (error == null) {
					listener.onFinish();
				}else {
					listener.onFail(error.getErrorDesc());
				}
			}

			@Override
			public void onPlayBegin() {
				
			}

			@Override
			public void onPlayPaused() {
				
			}

			@Override
			public void onPlayPercent(int percent, int beginPos, int endPos) {
				
			}

			@Override
			public void onPlayResumed() {
				
			}
		});
	
	}
	
	/**
	 * Gets the full recognized text or an error description when recognition ends.
	 */
	public interface IRecognizeListener {
		public void onFail(String error);
		public void onResult(String result);
	}
	
	public interface ISynthesizeListener {
		public void onFail(String error);
		public void onFinish();
	}
}
