/*
 * Plain about screen: it sets the title, wires a back button and a website link, and shows a
 * version number cut from a fixed string. start() opens it with a push-left animation and
 * onBackPressed closes it with push-right, so both directions animate.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class AboutWeActivity extends Activity implements View.OnClickListener {
	private TextView backButton;
	private TextView titleView;
	private TextView websiteButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_we_activity);
		titleView = (TextView)findViewById(R.id.about_title);
		titleView.setText("关于我们");
		backButton = (TextView)findViewById(R.id.about_back);
		websiteButton = (TextView)findViewById(R.id.website);
		backButton.setOnClickListener(this);
		websiteButton.setOnClickListener(this);
		
		TextView company = (TextView)findViewById(R.id.company);
		
		String myVersion = "Android_Social_Ver.4.9.5"; //获得当前应用的版本信息
		
		// Keeps the text after the first dot up to index 24, which is the string's length: the
		// first dot is at index 18, so substring(19, 24) yields 4.9.5.
		myVersion = myVersion.substring(myVersion.indexOf('.') + 1, 24);
		company.setText("当前版本:  " + myVersion + " for Android");
	}

	public static void start(Activity activity) {
        Intent intent = new Intent(activity, AboutWeActivity.class);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.about_back: //返回
				onBackPressed();
				break;
			case R.id.website: //进入网站
				Uri uri = Uri.parse("http://m.homeportal.example");
				// Opens the site in whatever app handles ACTION_VIEW for this URI, usually a
				// browser.
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
				break;
		}

	}
	
	@Override
	public void onBackPressed() {
		finish();
		// The exit animation is applied after finish so it matches the push-left used by start().
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

}
