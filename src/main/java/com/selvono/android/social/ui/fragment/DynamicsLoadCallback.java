/*
 * Applies a full reload of the feed. The refresh indicator stops, the list is cleared and the
 * updated label is reset; a non-empty response then replaces dynamics and goes to the adapter. A
 * null or empty response, or a failure, hides the loading views instead.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;

final class DynamicsLoadCallback implements Callback<DynamicWrapper> {

	DynamicsLoadCallback(DynamicFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSucceed(DynamicWrapper data) {
		DynamicWrapper wrapper = data;
		fragment.listView.onRefreshComplete();
		fragment.dynamics.clear();
		
		fragment.listView.setLastUpdatedLabel("最近更新" + DateUtils.currentTime());
		if (wrapper != null && wrapper.getResponse().size() > 0) {
			fragment.hideProgress();
			fragment.dynamics = wrapper.getResponse();
			fragment.adapter.setDynamics(fragment.dynamics);
		} else {
			fragment.hideLoadingViews();
		}
	}

	@Override
	public final void onFail(String message) {
		fragment.hideLoadingViews();
		// On failure the adapter is handed the current list again before the refresh indicator
		// stops.
		fragment.adapter.setDynamics(fragment.dynamics);
		fragment.listView.onRefreshComplete();
	}

	private final DynamicFragment fragment;

}
