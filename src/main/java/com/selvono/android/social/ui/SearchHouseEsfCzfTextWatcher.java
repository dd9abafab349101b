/*
 * Stores the trimmed search box text in the activity's keyword, where the type radio listener
 * reuses it. Text that is not blank starts a search. Blank text only hides resultList and leaves
 * its adapter rows in place.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.util.StringUtils;
import com.selvono.android.social.model.util.TextListener;

final class SearchHouseEsfCzfTextWatcher implements TextListener {
	final SearchHouseForNewEsfCzfActivity activity;

	SearchHouseEsfCzfTextWatcher(
			final SearchHouseForNewEsfCzfActivity searchHouseForNewEsfCzfActivity) {
		this.activity = searchHouseForNewEsfCzfActivity;
	}

	public final void onTextReady(CharSequence text) {
		activity.keyword = activity.editText.getText().toString().trim();
		if (!StringUtils.isBlank(activity.keyword)) {

			activity.search(activity.keyword);

		} else {
			if (activity.resultList != null) {
				activity.resultList.setVisibility(View.GONE);
			}
		}
	}
}
