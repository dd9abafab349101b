package com.iflytek.playback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

/**
 * Stand-in for the speech SDK's panel content view (the SDK can't be had): a title over a body
 * that shows either the status (waiting or a message) or the running dots animation.
 */
public class TextDisplayView extends LinearLayout {
	public final StatusView statusView;
	private final TextView title;
	private final View loadingView;

	public TextDisplayView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		SkinConfig skin = SkinConfig.getInstance();
		title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(skin.getColor("fontcolortitle"));
		title.setTextSize(skin.getFontSize(context, "fontsizetitle"));
		try {
			title.setBackgroundDrawable(skin.getDrawable(context, "drawabletitlebackground"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		addView(title, new LayoutParams(LayoutParams.FILL_PARENT, skin.getDimen(context, "heighttitle")));
		FrameLayout body = new FrameLayout(context);
		statusView = new StatusView(context);
		Drawable idle = null, active = null;
		try {
			idle = skin.getDrawable(context, "drawabledotnomal");
			active = skin.getDrawable(context, "drawabledothightlight");
		} catch (IOException e) {
			e.printStackTrace();
		}
		loadingView = new FrameAnimationView(context, new SlidingToggleDrawable(idle, active));
		body.addView(statusView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT));
		body.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT));
		statusView.setVisibility(GONE);
		loadingView.setVisibility(GONE);
		addView(body, new LayoutParams(LayoutParams.FILL_PARENT, 0, 1));
	}

	public View getLoadingView() {
		return loadingView;
	}

	public void setTitle(String text) {
		title.setText(text);
	}
}
