/*
 * Sets the activity's title from each received page title, but only when the title is non-empty
 * and the activity has marked the load finished.
 */
package com.selvono.android.social.ui.base;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class TitleChromeClient extends WebChromeClient{

	final MBaseWebViewActivity activity;

	TitleChromeClient(MBaseWebViewActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) 
	{
		if(!TextUtils.isEmpty(title) && this.activity.loadFinished)
		{
			this.activity.setTitle(title);
		}
		super.onReceivedTitle(view, title);
	}
}
