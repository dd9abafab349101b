package com.selvono.android.social.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.NewsUrl;
import com.selvono.android.social.ui.WebViewActivity;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.plugin.news.Information2Activity;
import com.selvono.android.social.ui.plugin.news.InformationActivity;

import java.util.ArrayList;

/**
 * A tapped news row opens the article as the news list's rows do: no link opens it with its
 * comments, news type 3 opens the link in a web view, other links open by id.
 */
final class NewsItemClickListener implements AdapterView.OnItemClickListener {

	private final HomeInformationFragment fragment;

	NewsItemClickListener(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header and footer rows hold no news.
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof InformationEntity)) {
			return;
		}
		InformationEntity info = (InformationEntity) item;
		ArrayList<String> imageUrls = null;
		if (info.getNewsPic() != null) {
			imageUrls = new ArrayList<String>();
			for (NewsUrl url : info.getNewsPic()) {
				if (url.getUrlType() == 1) {
					imageUrls.add(url.getUrl());
				}
			}
		}
		if (TextUtils.isEmpty(info.getLinkUrl())) {
			Information2Activity.startInformationComment(fragment.activity, info, imageUrls, info.getId());
		} else if (info.getNewsType() == 3) {
			WebViewActivity.openSafe(fragment.activity, info.getLinkUrl());
		} else {
			InformationActivity.startCommentById(fragment.activity, info.getId(), info.getLinkUrl());
		}
	}
}
