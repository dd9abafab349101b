/*
 * Builds a skinned dialog panel that synthesizes the set text, plays it and lets the user pause,
 * resume, replay, retry or cancel. The constructor inflates the layout and styles its views, and
 * onStart then calls d(), which starts synthesis with the callback object. The int state decides
 * what a play click does. d, e, f, showError and showCompleted each redraw the title, status, play
 * icon, retry button and cancel margins for one state, then set it. A click on the cancel button
 * always stops synthesis and dismisses the panel.
 */
package com.iflytek.playback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.iflytek.speech.SpeechError;

/**
 * {@link SpeechPanel} 是一个语音合成播放控件。<br />
 * 控件提供常用播放功能：
 * <ul>
 * <li>播放</li>
 * <li>暂停</li>
 * <li>重试</li>
 * <li>取消</li>
 * </ul>
 */
public class SpeechPanel extends BasePanel implements
		View.OnClickListener {

	// 0 播放完成，1 播放中，2 暂停，3 合成中，4 出错
	int state = 3;

	/**
	 * Both strings are handed to synthesizer.synthesize by d(); setContent replaces text and sets
	 * pendingText to null.
	 */
	private String text = "";
	private String pendingText = "";

	private com.iflytek.speech.Synthesizer synthesizer = null;
	PlaybackListener listener = null;

	/**
	 * Created once per panel and reused by every synthesize call made in d().
	 */
	private com.iflytek.speech.SynthesizerListener callback = new SpeechPlayListener(this);

	Button retryButton;
	Button cancelButton;
	ImageButton playButton;

	View loadingView;

	ProgressBar progressBar;

	Drawable playDrawable;
	private Drawable stopDrawable;

	private View controlView;

	/**
	 * 构造函数
	 * @param context 上下文引用
	 * @param params	配置参数
	 */
	public SpeechPanel(Context context, String params) {
		super(context);
		synthesizer = com.iflytek.speech.Synthesizer.create(context.getApplicationContext(), params);
		// Any exception while building the views is printed and swallowed, so fields assigned
		// after the failing step stay null for later handlers.
		try {
			Context dialogContext = this.getContext();
			LinearLayout mainLayout = (LinearLayout) LayoutLoader.inflate(
					dialogContext, "synthesizer", this);
			LinearLayout LlContainer = (LinearLayout) this
					.findViewWithTag("container");
			LlContainer.setBackgroundDrawable(SkinConfig.getInstance()
					.getDrawable(dialogContext, "drawablepanelbackground"));

			int dialogWidth = SkinConfig.getInstance().getFrameworkSize(getContext(),
					"frameworkwidth");
			int dialogHeight = SkinConfig.getInstance().getFrameworkSize(getContext(),
					"frameworkheight");
			LlContainer.setLayoutParams(new LinearLayout.LayoutParams(
					dialogWidth, dialogHeight));

			com.iflytek.resource.ResourceText.setLanguage(2);
			contentView = new TextDisplayView(dialogContext);
			// Inserted as the first child with zero height and weight 1, so it takes the
			// container's leftover vertical space.
			LlContainer.addView(contentView, 0,
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 1));
			// The state methods show this view while playing, paused or done, and hide it during
			// synthesis or after an error.
			loadingView = contentView.getLoadingView();
			progressBar = (ProgressBar) findViewWithTag("progressbar");
			// With a max of 100, progress values are on a 0 to 100 scale; d() resets both bars to
			// zero before each synthesis.
			progressBar.setMax(100);
			progressBar.setProgress(0);
			progressBar.setSecondaryProgress(0);

			controlView = mainLayout.findViewWithTag("control");
			LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f);
			paramsLL.setMargins(5, 5, 5, 5);
			controlView.setLayoutParams(paramsLL);
			retryButton = (Button) mainLayout.findViewWithTag("retry");
			retryButton.setHeight(SkinConfig.getInstance().getDimen(getContext(),
					"heightbutton"));
			retryButton.setTextColor(SkinConfig.getInstance()
					.getFallbackColorStateList("buttoncolor"));
			retryButton.setTextSize(SkinConfig.getInstance().getFontSize(
					getContext(), "fontsizebutton"));
			retryButton.setBackgroundDrawable(SkinConfig.getInstance()
					.getStateListDrawable(getContext(), "statelistbuttonleft"));
			LinearLayout.LayoutParams retryParam = (LinearLayout.LayoutParams) retryButton
					.getLayoutParams();
			retryParam.setMargins(SkinConfig.getInstance().getButtonMargin(
					getContext(), "buttonleftmarginleft"), SkinConfig
					.getInstance().getButtonMargin(getContext(),
							"buttonleftmargintop"), SkinConfig.getInstance()
					.getButtonMargin(getContext(), "buttonleftmarginright"),
					SkinConfig.getInstance().getButtonMargin(getContext(),
							"buttonleftmarginbottom"));
			retryButton.setLayoutParams(retryParam);
			cancelButton = (Button) mainLayout.findViewWithTag("cancel");
			cancelButton.setOnClickListener(this);
			cancelButton.setHeight(SkinConfig.getInstance().getDimen(getContext(),
					"heightbutton"));
			cancelButton.setText(com.iflytek.resource.ResourceText.getLabel(4));
			cancelButton.setTextColor(SkinConfig.getInstance()
					.getFallbackColorStateList("buttoncolor"));
			cancelButton.setTextSize(SkinConfig.getInstance().getFontSize(
					getContext(), "fontsizebutton"));

			// The retry button starts beside cancel, so cancel gets the side-by-side margins until
			// a state method changes them.
			applyCancelMargins(true);

			retryButton.setPadding(0, 0, 0, 0);
			cancelButton.setPadding(0, 0, 0, 0);
			playDrawable = SkinConfig.getInstance().getDrawable(dialogContext,
					"drawableplay");
			stopDrawable = SkinConfig.getInstance().getDrawable(dialogContext,
					"drawablestop");

			playButton = (ImageButton) findViewWithTag("play");
			playButton.setBackgroundDrawable(SkinConfig.getInstance()
					.getStateListDrawable(getContext(), "statlelistplayground"));
			// e() swaps in the stop icon while playing; f() and showCompleted restore this play
			// icon.
			playButton.setImageDrawable(playDrawable);
			playButton.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 显示错误信息，并按错误类型配置重试按钮
	static void showError(SpeechPanel panel, SpeechError error) {
		// Retry is first shown beside cancel, then the error's operation tunes it. NETSET makes it
		// a network-settings button with its own listener. RETRY and MORE route clicks to this
		// panel's onClick, where state 4 restarts synthesis via d(). CANCEL hides it and gives
		// cancel the lone-button background and margins. Other values keep the current label and
		// listener.
		panel.loadingView.setVisibility(View.GONE);
		panel.contentView.statusView.setVisibility(View.VISIBLE);
		panel.contentView.statusView.showMessage(error.toString());
		panel.contentView.setTitle(com.iflytek.resource.ResourceText.getTitle(5));
		panel.retryButton.setVisibility(View.VISIBLE);
		panel.cancelButton.setBackgroundDrawable(panel.rightButtonBackground);
		panel.applyCancelMargins(true);
		switch (error.getOperation()) {
		case NETSET:
			panel.retryButton.setText(com.iflytek.resource.ResourceText.getLabel(6));
			panel.retryButton.setBackgroundDrawable(panel.leftButtonBackground);
			panel.retryButton.setOnClickListener(new NetSettingClickListener(panel));
			break;
		case RETRY:
		case MORE:
			panel.retryButton.setText(com.iflytek.resource.ResourceText.getLabel(9));
			panel.retryButton.setOnClickListener(panel);
			break;
		case CANCEL:
			panel.retryButton.setVisibility(View.GONE);
			panel.cancelButton.setBackgroundDrawable(panel.buttonBackground);
			panel.applyCancelMargins(false);
			break;
		default:
			break;
		}
		// Set last, so the next play or retry click is seen as state 4 by onClick and calls d().
		panel.state = 4;
	}

	// 开始合成
	private void d() {
		// Resets progress, shows the waiting status, hides retry and gives cancel the lone-button
		// look before starting synthesis.
		loadingView.setVisibility(View.GONE);
		progressBar.setProgress(0);
		progressBar.setSecondaryProgress(0);
		contentView.statusView.setVisibility(View.VISIBLE);
		contentView.statusView.showWaiting();
		contentView.setTitle(com.iflytek.resource.ResourceText.getTitle(4));
		retryButton.setVisibility(View.GONE);
		cancelButton.setBackgroundDrawable(buttonBackground);
		applyCancelMargins(false);

		synthesizer.synthesize(text, pendingText, callback);
		// State 3 falls to the default branch of onClick, so play clicks are ignored until another
		// state method runs.
		state = 3;
	}

	/**
	 * Enters playing: stop icon, play button enabled, status hidden; state 1 makes the next play
	 * click pause.
	 */
	final void e() {
		loadingView.setVisibility(View.VISIBLE);
		playButton.setImageDrawable(stopDrawable);
		playButton.setEnabled(true);
		contentView.statusView.setVisibility(View.GONE);
		contentView.setTitle(com.iflytek.resource.ResourceText.getTitle(6));
		retryButton.setVisibility(View.GONE);
		cancelButton.setBackgroundDrawable(buttonBackground);
		applyCancelMargins(false);
		state = 1;
	}

	/**
	 * Enters paused: the play icon comes back, and state 2 makes the next play click resume.
	 */
	final void f() {
		loadingView.setVisibility(View.VISIBLE);
		playButton.setImageDrawable(playDrawable);
		contentView.statusView.setVisibility(View.GONE);
		retryButton.setVisibility(View.GONE);
		cancelButton.setBackgroundDrawable(buttonBackground);
		applyCancelMargins(false);
		state = 2;
	}

	// 播放完成，再次点击播放按钮将重新播放
	static void showCompleted(SpeechPanel panel) {
		// Progress is zeroed, and state 0 makes the next play click call replay and enter e().
		panel.loadingView.setVisibility(View.VISIBLE);
		panel.progressBar.setProgress(0);
		panel.playButton.setImageDrawable(panel.playDrawable);
		panel.contentView.statusView.setVisibility(View.GONE);
		panel.retryButton.setVisibility(View.GONE);
		panel.cancelButton.setBackgroundDrawable(panel.buttonBackground);
		panel.applyCancelMargins(false);
		panel.state = 0;
	}

	/**
	 * 设置播放事件监听器
	 * @param listener 监听器引用
	 */
	public final void setListener(PlaybackListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置播出文本
	 * @param text 待播出文本
	 */
	public final void setContent(String text) {
		this.text = text;
		// d() passes the null pendingText as the second argument to synthesize.
		this.pendingText = null;
	}

	/**
	 * 设置取消按钮的边距
	 * @param playing true 表示与重试按钮并排显示，false 表示单独显示
	 */
	public final void applyCancelMargins(boolean playing) {
		LinearLayout.LayoutParams buttonLayoutParamsRight = (LinearLayout.LayoutParams) cancelButton
				.getLayoutParams();
		// True picks the skin's buttonright* margins for cancel beside retry; false picks the
		// buttonmargin* set for cancel alone.
		if (playing) {
			buttonLayoutParamsRight
					.setMargins(
							SkinConfig.getInstance().getButtonMargin(
									getContext(), "buttonrightmarginleft"),
							SkinConfig.getInstance().getButtonMargin(
									getContext(), "buttonrightmargintop"),
							SkinConfig.getInstance().getButtonMargin(
									getContext(), "buttonrightmarginright"),
							SkinConfig.getInstance().getButtonMargin(
									getContext(), "buttonrightmarginbottom"));
		} else {
			buttonLayoutParamsRight
					.setMargins(
							SkinConfig.getInstance().getButtonMargin(
									getContext(), "buttonmarginleft"),
							SkinConfig.getInstance().getButtonMargin(
									getContext(), "buttonmargintop"),
							SkinConfig.getInstance().getButtonMargin(
									getContext(), "buttonmarginright"),
							SkinConfig.getInstance().getButtonMargin(
									getContext(), "buttonmarginbottom"));
		}
		cancelButton.setLayoutParams(buttonLayoutParamsRight);
	}

	/* (non-Javadoc)
	 * @see com.iflytek.playback.BasePanel#onStart()
	 */
	@Override
	protected final void onStart() {
		super.onStart();
		// Each start of the panel begins a fresh synthesis of the current text.
		d();
	}

	public final void speak(String text) {
		// Goes straight to the synthesizer without touching state or the views.
		synthesizer.speak(text);
	}

	/* (non-Javadoc)
	 * @see com.iflytek.playback.BasePanel#onStop()
	 */
	@Override
	public final void onStop() {
		// Synthesis is cancelled before the base class stops the panel.
		synthesizer.cancel();
		super.onStop();
	}

	@Override
	protected final void finalize() throws Throwable {
		if (synthesizer != null)
			synthesizer.cancel();
		synthesizer = null;
		super.finalize();
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// Cancel stops and dismisses in any state; every other click is dispatched on state.
		if (v == cancelButton) {
			onStop();
			dismiss();
		} else {
			// State 0 replays and goes to 1, 1 pauses and goes to 2, 2 resumes and goes to 1, and
			// 4 restarts synthesis and goes to 3. State 3 and unknown values do nothing.
			switch (state) {
			case 0:
				synthesizer.replay();
				progressBar.setProgress(0);
				e();
				break;
			case 1:
				synthesizer.pause();
				f();
				break;
			case 2:
				synthesizer.resume();
				e();
				break;
			case 4:
				d();
				break;
			default:
				break;
			}
		}
	}
}
