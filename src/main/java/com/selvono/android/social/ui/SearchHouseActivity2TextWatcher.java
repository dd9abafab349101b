/*
 * Reacts to text in SearchHouseActivity2's search box, reading the trimmed text from editText
 * rather than the passed argument. Non-empty text starts a search and shows the result list. Empty
 * text clears the adapter, hides the list and footer, and brings back the background image.
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.model.util.TextListener;

import java.util.ArrayList;

final class SearchHouseActivity2TextWatcher implements TextListener {
	final SearchHouseActivity2 activity;

	SearchHouseActivity2TextWatcher(final SearchHouseActivity2 searchHouseActivity2) {
		this.activity = searchHouseActivity2;
	}

	public final void onTextReady(CharSequence text) {
		String keyword = activity.editText.getText().toString().trim();
		if (!TextUtils.isEmpty(keyword)) {
			activity.search(keyword);
			activity.backImage.setVisibility(View.GONE);
			activity.resultList.setVisibility(View.VISIBLE);
		} else {
			activity.backImage.setVisibility(View.VISIBLE);
			activity.adapter.setItems(new ArrayList<>());
			activity.resultList.setVisibility(View.GONE);
			activity.footerView.setVisibility(View.GONE);
		}
	}
}
