/*
 * Starts a news search for a related keyword when its tag is clicked in Information2Activity.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.TextView;

/**
 * 相关搜索词
 */
final class TagClickListener implements View.OnClickListener {
	final Information2Activity activity;
	
	TagClickListener(Information2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// The clicked view must be a TextView, because its displayed text is used as the search
		// keyword.
		String keyword = ((TextView) v).getText().toString();
		NewsSearchResultActivity.launch(activity.activity, keyword);
	}
	
}
