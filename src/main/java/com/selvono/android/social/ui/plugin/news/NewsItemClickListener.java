/*
 * Opens a news item when its recommend text is tapped, reading the entity from the view's tag.
 * Items without a link go to Information2Activity with their type-1 image URLs. Linked items open
 * either in WebViewActivity for news type 3 or in InformationActivity by id.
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

/**
 * 新闻列表行的推荐方法点击处理类
 */
final class NewsItemClickListener implements View.OnClickListener {

	/**
	 * 上下文句柄
	 */
	Activity activity;
	
	final NewsListAdapter adapter;

	/**
	 * 初始化
	 * 
	 * @param adapter
	 *            新闻列表配接器
	 */
	NewsItemClickListener(final NewsListAdapter adapter) {
		this.adapter = adapter;
		this.activity = (Activity) adapter.context;
	}
	
	@Override
	public void onClick(View view) {
		final InformationEntity info = (InformationEntity) view.getTag();
		
		// Any exception is logged, and the click then does nothing.
		try {
			// Stays null when the item has no picture list, and becomes an empty list when no
			// entry has url type 1.
			ArrayList<String> imageUrls = null;
			if(info.getNewsPic() != null) {
				imageUrls = new ArrayList<String>();
				
				for(NewsUrl url : info.getNewsPic()) {
					if(url.getUrlType() == 1) {
						imageUrls.add(url.getUrl());
					}
				}
			}
			
			if(TextUtils.isEmpty(info.getLinkUrl())) {
				Information2Activity.startInformationComment(activity, 
					info, imageUrls, info.getId());
			} else {
				// Type 3 is the code the list adapter marks with the link icon.
				if(info.getNewsType() == 3) {
					final String url = info.getLinkUrl();
					WebViewActivity.openSafe(activity, url);
				} else {
					String url = info.getLinkUrl();
					InformationActivity.startCommentById(activity, info.getId(), url);
				}
				
				
			}
		} catch(Exception e) {
			Log.w("NewsItemClickListener", "Failed to open news item", e);
		}
	}
}
