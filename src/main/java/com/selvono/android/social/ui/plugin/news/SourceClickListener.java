/*
 * Opens the news entity's original source page in WebViewActivity.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

import com.selvono.android.social.ui.WebViewActivity;
import com.selvono.android.social.ui.entity.InformationEntity;

/**
 * 打开原文的监听
 */
final class SourceClickListener implements View.OnClickListener {

	final Information2Activity activity;
	private final InformationEntity entity;
	
	SourceClickListener(Information2Activity activity, InformationEntity entity) {
		this.activity = activity;
		this.entity = entity;
	}
	
	@Override
	public final void onClick(View v) {
		// The URL is read when the click happens, so changes to the entity before the click are
		// picked up.
		WebViewActivity.open(activity, entity.getSourceURL());
	}
	
}
