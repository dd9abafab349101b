/*
 * Bottom share sheet: a full-width PopupWindow, as tall as its content, over a translucent black
 * background, holding six share icons and a cancel button. Each icon calls one ShareActionListener
 * method and then dismisses the sheet. Cancel, or a release above the top panel, dismisses it
 * without calling the listener.
 */
package com.selvono.android.social.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.selvono.android.social.R;

public final class ShareMenuWindow extends PopupWindow {
	ImageView option1View;
	ImageView option2View;
	ImageView option3View;
	ImageView option5View;
	ImageView option4View;
	ImageView option6View;
	Button cancelButton;
	/**
	 * Must be non-null, because the option click handlers call it without a check.
	 */
	ShareActionListener listener;

	public ShareMenuWindow(Activity activity, ShareActionListener listener) {
		super(activity);
		this.listener = listener;

		// rootView is assigned here before any lookup; it is package-private so
		// OutsideTouchListener can find the top panel.
		this.rootView = ((LayoutInflater) activity.getSystemService("layout_inflater"))
				.inflate(2130903724, null);
		this.option1View = ((ImageView) this.rootView.findViewById(R.id.network_share_menu_option1));
		this.option2View = ((ImageView) this.rootView.findViewById(R.id.network_share_menu_option2));
		this.option3View = ((ImageView) this.rootView.findViewById(R.id.network_share_menu_option3));
		this.option5View = ((ImageView) this.rootView.findViewById(R.id.network_share_menu_option5));
		this.option4View = ((ImageView) this.rootView.findViewById(R.id.network_share_menu_option4));
		this.option6View = ((ImageView) this.rootView.findViewById(R.id.network_share_menu_option6));
		this.cancelButton = ((Button) this.rootView.findViewById(R.id.network_share_menu_cancel));
		setContentView(this.rootView);
		// -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the sheet spans the full width and is as
		// tall as its content.
		setWidth(-1);
		setHeight(-2);
		setFocusable(true);
		setAnimationStyle(2131492922);
		// An alpha of 0x90 gives black at about 56 percent opacity behind the sheet.
		setBackgroundDrawable(new ColorDrawable(0x90000000));

		this.cancelButton.setOnClickListener(new CancelClickListener(this));
		this.rootView.setOnTouchListener(new OutsideTouchListener(this));

		// Listener names do not follow view numbers. option5 shares to WeChat, option3 to WeChat
		// Moments, option6 to Sina Weibo, option1 to QQ, option2 to QZone and option4 to Tencent
		// Weibo.
		this.option5View.setOnClickListener(new OptionOneClickListener(this));
		this.option3View.setOnClickListener(new OptionTwoClickListener(this));
		this.option6View.setOnClickListener(new OptionThreeClickListener(this));
		this.option1View.setOnClickListener(new OptionFourClickListener(this));
		this.option2View.setOnClickListener(new OptionFiveClickListener(this));
		this.option4View.setOnClickListener(new OptionSixClickListener(this));
	}

	View rootView;
}
