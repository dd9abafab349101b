package com.iflytek.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.iflytek.msc.recognizer.RecordRecognizer;
import com.iflytek.param.ParamFormat;
import com.iflytek.speech.SpeechConfig.RATE;
import com.iflytek.speech.SpeechError;
import com.iflytek.speech.a;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the speech SDK's obfuscated recognizer panel "b" (the SDK and the device's
 * microphone can't be had). show() opens the panel and runs one recognition with the SDK's
 * RecordRecognizer on a worker thread; no microphone records here, so the audio queue stays
 * empty and what is heard is what the engine stand-in (MSC, setting speech.result) gives. On the
 * main thread the listener then hears onResults with the text and onEnd(null), or onEnd with a
 * "no match" error when nothing was heard, and the panel closes. Cancel or back stops it quietly.
 */
public class b extends BasePanel implements View.OnClickListener {
	private final String initParams;
	private String engine = "sms";
	private String sessionParams = "";
	private RATE rate = RATE.rate16k;
	private c listener;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile int run;
	private Button cancelButton;

	public b(Context context, String params) {
		super(context);
		this.initParams = params;
		LinearLayout main = (LinearLayout) LayoutLoader.inflate(context, "recognizer", this);
		contentView = new TextDisplayView(context);
		main.addView(contentView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				SkinConfig.getInstance().getFrameworkSize(context, "frameworkheight")));
		cancelButton = (Button) main.findViewWithTag("cancel");
		cancelButton.setText(com.iflytek.resource.ResourceText.getLabel(4));
		cancelButton.setBackgroundDrawable(buttonBackground);
		cancelButton.setOnClickListener(this);
	}

	public void a(c listener) {
		this.listener = listener;
	}

	/** The recognition engine (e.g. "sms") and the session's parameters. */
	public void a(String engine, String params) {
		this.engine = engine;
		this.sessionParams = params;
	}

	public void a(RATE rate) {
		this.rate = rate;
	}

	@Override
	protected void onStart() {
		super.onStart();
		contentView.setTitle(com.iflytek.resource.ResourceText.getTitle(1));
		contentView.statusView.setVisibility(View.VISIBLE);
		contentView.statusView.showWaiting();
		final int myRun = ++run;
		final RecordRecognizer recognizer = new RecordRecognizer(new ConcurrentLinkedQueue<byte[]>(),
				getContext().getApplicationContext());
		recognizer.getSpeechConfig().getParams().parse(initParams, ParamFormat.DEFAULT);
		recognizer.getSpeechConfig().setRate(rate);
		recognizer.setSession("engine=" + engine + "," + (sessionParams == null ? "" : sessionParams), null);
		recognizer.stopRecording();
		new Thread("recognizer") {
			@Override
			public void run() {
				String text = null;
				SpeechError error = null;
				try {
					text = recognizer.recognize();
				} catch (SpeechError e) {
					error = e;
				} catch (Exception e) {
					error = new SpeechError(e);
				}
				final String heard = text;
				final SpeechError failure = error != null || (heard != null && heard.length() > 0) ? error
						: new SpeechError(SpeechError.TYPE_NO_MATCH, 0);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (run != myRun)
							return;
						run++;
						dismiss();
						if (listener == null)
							return;
						if (failure == null) {
							ArrayList<a> results = new ArrayList<a>();
							results.add(new a(heard));
							listener.onResults(results, true);
						}
						listener.onEnd(failure);
					}
				});
			}
		}.start();
	}

	@Override
	public void onStop() {
		run++;
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		onStop();
		dismiss();
	}
}
