/*
 * Runs a house search once the owner's search text is ready. Empty text hides the suggestions and
 * shows the normal list again.
 */
package com.selvono.android.social.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.TextListener;
import com.selvono.android.social.ui.base.ProgressToast;

final class SearchTextWatcher2 implements TextListener {
	
	final FragmentCircleOwner owner;
	
	SearchTextWatcher2(FragmentCircleOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onTextReady(CharSequence key) {
		ProgressToast.hide();
		// The query is read from the owner's input field and trimmed, not taken from key, and kept
		// in owner.categoryId.
		owner.categoryId = owner.searchInput.getText().toString().trim();
		if (TextUtils.isEmpty(owner.categoryId)) {
			owner.suggestionList.setVisibility(View.GONE);
			owner.refreshListView.setVisibility(View.VISIBLE);
		} else {
			// The owner's paging and filter fields go with the query, and HouseSearchCallback gets
			// this watcher.
			ModelManager
					.getInstance()
					.getMessageStore()
					.searchHouses(owner.activity, new HouseSearchCallback(this), owner.pageCount, owner.categoryId,
							owner.offset, owner.limit, owner.spanCount, owner.columnCount,
							owner.category, owner.district);
		}
	}
}
