/*
 * Shows the string from the text extra in a scrolling text view and closes the screen when the
 * text is tapped; touches on the scroll view go to an ActivityFinishTouchListener.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseLoadingActivity;

public class EsfRealTextActivity extends BaseLoadingActivity implements OnClickListener {

    private TextView textView;
    private String text;
    private ScrollView scrollView;
    
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.act_esf_real_text);
		text = getIntent().getStringExtra("text");
		textView = (TextView) findViewById(R.id.mTextView);
		textView.setText(text);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		textView.setOnClickListener(this);
		scrollView.setOnTouchListener(new ActivityFinishTouchListener(this));
		
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ACTION_MOVE is reported as handled without reaching the base class; every other action
		// gets the base class's result.
		boolean rtn = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			break;
		default:
			rtn = super.onTouchEvent(event);
		}
		return rtn;
	}

	@Override
	public void onClick(View v) {
		// Any click closes the screen; only the text view registers this listener.
		finish();
	}

}
