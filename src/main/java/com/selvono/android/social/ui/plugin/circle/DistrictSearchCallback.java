/*
 * Shows the search history list when search mode opens in CircleSelectActivity.
 * SelectToolbarClickListener creates it with the district position selected at that moment; on
 * success it rebuilds the house list view's header, footers and adapter around a
 * SearchHistoryAdapter, and failures are ignored.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.entity.SearchHistoryEntity;
import com.selvono.android.social.model.face.Callback;

import java.util.List;

final class DistrictSearchCallback implements Callback {

	DistrictSearchCallback(SelectToolbarClickListener selecttoolbarclicklistener, int i) {
		this.listener = selecttoolbarclicklistener;
		this.position = i;
	}

	@Override
	public final void onFail(String message) {
	}

	@Override
	public final void onSucceed(Object data) {
		List<SearchHistoryEntity> houses = (List<SearchHistoryEntity>) data;
		// The reply is dropped if the user left search mode or chose another district while the
		// request ran, so a late reply cannot replace the current list.
		if (this.listener.activity.isSearching && this.position == this.listener.activity.selectedPosition) {
			// Header and footers are removed before anything is added, so each is present at most
			// once.
			this.listener.activity.houseListView.removeFooterView(this.listener.activity.footerView);
			this.listener.activity.houseListView.removeFooterView(this.listener.activity.emptyView);
			this.listener.activity.houseListView.removeHeaderView(this.listener.activity.headerView);
			this.listener.activity.houseListView.setAdapter(null);
			// A null or empty history leaves the list with no adapter, header or footer.
			if (houses == null || houses.size() == 0) {
				this.listener.activity.houseListView.setAdapter(null);
			} else {
				this.listener.activity.houseListView.addHeaderView(this.listener.activity.headerView);
				this.listener.activity.houseListView.addFooterView(this.listener.activity.emptyView);
				SearchHistoryAdapter shAdapter = new SearchHistoryAdapter(this.listener.activity, houses);
				this.listener.activity.houseListView.setAdapter(shAdapter);
			}
		}
	}

	final SelectToolbarClickListener listener;
	private final int position;
}
