/*
 * Opens a pushed news item when its row is clicked. The item is found through the Integer tag on
 * the row's text1 view, used as an index into the activity's news list, not through the click
 * position. The item's type-1 picture URLs are gathered. The code then picks one of three screens
 * from the link and news type.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.NewsUrl;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.Information2Activity;
import com.selvono.android.social.ui.plugin.news.InformationActivity;

import java.util.ArrayList;

/**
 * News item click listener for the news push list view.
 */
final class NewsPushItemClickListener implements AdapterView.OnItemClickListener {
	final NewsPushListActivity activity;

	NewsPushItemClickListener(NewsPushListActivity newsPushListActivity) {
		activity = newsPushListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos,
			long id) {
		// Rows without a text1 view are ignored.
		View tag = view.findViewById(R.id.text1);
		if (tag != null) {
			int newsId = (Integer) tag.getTag();

			try {
				// Any failure in the lookup or the launch is logged and otherwise ignored, so a bad tag
				// or index does nothing else.
				InformationEntity detailInfo = (InformationEntity) activity.news.get(newsId);
				
				// images stays null when the item has no picture list, and is then passed as null.
				ArrayList<String> images = null;
				
				if (detailInfo.getNewsPic() != null) {
					images = new ArrayList<String>();
					
					for (NewsUrl item : detailInfo.getNewsPic()) {
						if (item.getUrlType() == 1) {
							images.add(item.getUrl());
						}
					}
				}

				// With an empty or null link the typed information screen is used. Otherwise news
				// type 3 opens the live screen with the id as a string, and any other type opens
				// the link by id.
				if (TextUtils.isEmpty(detailInfo.getLinkUrl())) {
					Information2Activity.startInformationWithType(activity.activity, detailInfo,
							images, activity.typeId);
				} else {
					if (detailInfo.getNewsType() == 3) {
						detailInfo.getLinkUrl();
						ActivityScreenLive2.launch(activity.activity, "" + detailInfo.getId(), detailInfo);
					} else {
					    String url = detailInfo.getLinkUrl();
					    InformationActivity.startById(activity.activity, detailInfo.getId(), url);
                    }
				}
			} catch (Exception e) {
				Log.w("NewsPushItemClickListener", "Could not open news item " + newsId, e);
			}
		}
	}
}
