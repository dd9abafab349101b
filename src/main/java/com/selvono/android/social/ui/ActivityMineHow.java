/*
 * Shows a how-to-play page in a WebView. The page address is built from a fixed server base plus a
 * description path, and the title is set in code. start() opens the screen with a push-left
 * transition, and back closes it with push-right.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class ActivityMineHow extends BaseFragmentActivity {

	private WebView webView;
	private TextView titleText;
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate runs, so the base class's onCreate already finds
		// the content view in place.
		setContentView(R.layout.activity_jifen_how);
		super.onCreate(savedInstanceState);
		webView = (WebView) findViewById(R.id.webview);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("怎么玩");
		backButton = (Button) findViewById(R.id.title_left_btn);
		backButton.setOnClickListener(new ActivityMineHowBackClickListener(this));
		String serverUrl = "http://test.example";
		webView.loadUrl(serverUrl + "/home/jifendescription");
	}

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, ActivityMineHow.class);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onBackPressed() {
		// finish() is called directly and super.onBackPressed() is never reached, so the base
		// class's back handling does not run on this screen.
		finish();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

}
