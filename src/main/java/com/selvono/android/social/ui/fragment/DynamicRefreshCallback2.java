/*
 * Replaces the fragment's dynamics with a fresh first page. The old list is always cleared first.
 * When the reply holds items, the loading views are hidden and the returned list takes the old
 * one's place. An empty reply only hides progress, and failure clears and redraws the list.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;

final class DynamicRefreshCallback2 implements Callback {
	
	final CircleDynamicFragment owner;
	
	DynamicRefreshCallback2(CircleDynamicFragment pOwner) {
		owner = pOwner;
	}

	@Override
	public final void onSucceed(Object object) {
		DynamicWrapper dycWrapper = (DynamicWrapper) object;
		owner.listView.onRefreshComplete();
		// Clearing happens before the size check, so stale items are gone even when the reply is
		// empty.
		owner.dynamics.clear();	
		owner.listView.setLastUpdateLabel("最近更新" + DateUtils.now());
		if (null != dycWrapper && dycWrapper.getResponse().size() > 0) {
			owner.hideLoadingViews();		
			// The field gets the returned list object rather than a refilled copy, so anything
			// still holding the old reference keeps the cleared list.
			owner.dynamics = dycWrapper.getResponse();
			owner.adapter.setDynamics(owner.dynamics);
		} else {
			owner.hideProgress();
		}
	}

	@Override
	public final void onFail(String msg) {
		// A failure before any list exists does nothing, not even ending the refresh.
		if (owner.dynamics != null) { 
			owner.hideProgress();
			owner.dynamics.clear();
			owner.adapter.setDynamics(owner.dynamics);
			owner.listView.onRefreshComplete();
		}
	}
}
