/*
 * Displays the clause text under a back header and resizes the text by screen orientation on each
 * resume. Back plays a push-right transition after the normal finish.
 */
package com.selvono.android.social.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class ClauseActivity extends BaseActivity {
	private TextView titleView;
	private TextView contentView;
	private View   backView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clause_layout);
		backView = (View) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.header_title);
		titleView.setText(R.string.clause);
		backView.setOnClickListener(new ClauseBackListener(this));
		// Assigned here before onResume, which then sets its size.
		contentView=(TextView)findViewById(R.id.clause_content);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
	    // Read on every resume: landscape uses 20sp, portrait uses 16sp, and any other value keeps
	    // the current size.
	    int orientation = getResources().getConfiguration().orientation;
		
		if(orientation==Configuration.ORIENTATION_LANDSCAPE){
				contentView.setTextSize(20f);
		}
		else if(orientation==Configuration.ORIENTATION_PORTRAIT){
			contentView.setTextSize(16f);
		}
	}
}
