package com.iflytek.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.param.ParamFormat;
import com.iflytek.param.ParamMap;

/**
 * Stand-in for the speech SDK's Synthesizer (the SDK, its voices and the cloud engine can't be
 * had, and the device here has no speaker). A synthesis goes through its steps on the main
 * thread and tells its listener as it goes: the text is buffered in tenths (onBufferPercent),
 * played in tenths (onPlayBegin, onPlayPercent), and ends with onEnd(null); empty text ends with
 * an error at once. Each step takes STEP_MS. Pause, resume, replay and cancel act on the playing.
 */
public class Synthesizer {
	static final long STEP_MS = 50;
	private static final int STEPS = 10;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ParamMap params = new ParamMap();
	private SynthesizerListener listener;
	private String text;
	private int buffered;
	private int played;
	private boolean playing;
	private boolean paused;

	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			SynthesizerListener l = listener;
			int len = text.length();
			if (buffered < STEPS) {
				buffered++;
				if (l != null)
					l.onBufferPercent(buffered * 100 / STEPS, 0, len * buffered / STEPS);
				if (buffered == STEPS) {
					playing = true;
					if (l != null)
						l.onPlayBegin();
				}
			} else if (played < STEPS) {
				played++;
				if (l != null)
					l.onPlayPercent(played * 100 / STEPS, len * (played - 1) / STEPS, len * played / STEPS);
			} else {
				playing = false;
				if (l != null)
					l.onEnd(null);
				return;
			}
			handler.postDelayed(this, STEP_MS);
		}
	};

	protected Synthesizer(Context context, String params) {
		this.params.parse(params, ParamFormat.DEFAULT);
	}

	public static Synthesizer create(Context context, String params) {
		return new Synthesizer(context, params);
	}

	protected void setParams(String more) {
		params.parse(more, ParamFormat.DEFAULT);
	}

	public void synthesize(String text, String params, final SynthesizerListener listener) {
		cancel();
		setParams(params);
		this.listener = listener;
		if (text == null || text.length() == 0) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (listener != null)
						listener.onEnd(new SpeechError(SpeechError.TYPE_NO_TEXT, 0));
				}
			});
			return;
		}
		this.text = text;
		buffered = 0;
		played = 0;
		handler.postDelayed(step, STEP_MS);
	}

	/** Speaks the text with no listener. */
	public void speak(String text) {
		synthesize(text, null, null);
	}

	public void pause() {
		if (!playing || paused)
			return;
		paused = true;
		handler.removeCallbacks(step);
		if (listener != null)
			listener.onPlayPaused();
	}

	public void resume() {
		if (!playing || !paused)
			return;
		paused = false;
		if (listener != null)
			listener.onPlayResumed();
		handler.postDelayed(step, STEP_MS);
	}

	/** Plays the last synthesized text again from its start. */
	public void replay() {
		if (text == null)
			return;
		handler.removeCallbacks(step);
		paused = false;
		played = 0;
		buffered = STEPS;
		playing = true;
		if (listener != null)
			listener.onPlayBegin();
		handler.postDelayed(step, STEP_MS);
	}

	public void cancel() {
		handler.removeCallbacks(step);
		playing = false;
		paused = false;
	}
}
