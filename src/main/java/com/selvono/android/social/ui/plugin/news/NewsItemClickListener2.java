/*
 * Opens a news entry when its summary text is clicked. The adapter tags that view with the row's
 * entity; onClick reads the tag, collects the picture URLs and picks a screen from the link URL
 * and the news type.
 */
package com.selvono.android.social.ui.plugin.news;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.selvono.android.social.model.entity.NewsUrl;
import com.selvono.android.social.ui.WebViewActivity;
import com.selvono.android.social.ui.entity.InformationEntity;

import java.util.ArrayList;
import java.util.List;

final class NewsItemClickListener2 implements View.OnClickListener {
	/**
	 * Cast from the adapter's context, so the adapter must be built with an Activity or this
	 * constructor throws ClassCastException.
	 */
	Activity activity;
	
	final NewsListAdapter2 adapter;

	NewsItemClickListener2(NewsListAdapter2 adapter) {
		this.adapter = adapter; 
		this.activity = (Activity) this.adapter.context;
	}
	
	@Override
	public void onClick(View v) {
		final InformationEntity entity = (InformationEntity) v.getTag();
		try {
			// Null when the entity has no picture list; an empty list when pictures exist but none
			// has URL type 1.
			ArrayList<String> urls = null;
			List<NewsUrl> newsPics = entity.getNewsPic();
			if(newsPics != null) {
				urls = new ArrayList<String>();
				for(NewsUrl bean : newsPics) {
					if(bean.getUrlType() == 1) {
						urls.add(bean.getUrl());
					}
				}
			}
			// With no link, open the comment screen. With a link, type 3 opens it in the web view
			// and other types open by id and link.
			if(TextUtils.isEmpty(entity.getLinkUrl())) {
				Information2Activity.startInformationComment(activity, entity, urls,entity.getId());
			}
			else {
				if(entity.getNewsType() == 3) {
					String url = entity.getLinkUrl();
					WebViewActivity.openSafe(activity, url);
				}
				else {
					InformationActivity.startCommentById(activity,entity.getId(),entity.getLinkUrl());
				}
			}
		}
		catch (Exception e) {
			// Any failure here, such as a missing tag, is logged so the click does not crash the
			// app.
			Log.e("NewsItemClickListener2", "Failed to open news item", e);
		}
	}
}
