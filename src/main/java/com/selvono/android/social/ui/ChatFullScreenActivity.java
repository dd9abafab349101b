/*
 * Shows one chat message full screen. The text from the "word" extra goes through FaceParser and
 * is set on a single TextView, and a tap on that view or on the content root closes the screen
 * through ChatFullScreenBackListener. The static start method is the entry point, and both start
 * and onBackPressed use the fade transition.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.UIHelper;

public class ChatFullScreenActivity extends BaseActivity {
	private TextView textView;
	private View rootView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_full_screen_layout);
		textView = ((TextView) findViewById(R.id.tv_chat_screenspeak));
		rootView = findViewById(android.R.id.content);
		ChatFullScreenBackListener backListener = new ChatFullScreenBackListener(this);
		rootView.setOnClickListener(backListener);
		textView.setOnClickListener(backListener);
		String word = getIntent().getStringExtra("word");
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder(word);
		// The builder itself is what gets displayed, so whatever processSpan adds to it appears in
		// the text set on the next line.
		FaceParser.getInstance().processSpan(stringBuilder, 34);
		textView.setText(stringBuilder);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.FADE);
	}

	/**
	 * 启动聊天大屏Activity
	 */
	public static void start(Activity activity,String word) {
		Intent intent = new Intent(activity, ChatFullScreenActivity.class);
		intent.putExtra("word", word);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		// The fade is applied right after startActivity so that it governs this transition.
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.FADE);
	}
}
