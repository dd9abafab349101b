/*
 * Appends the next page of dynamics returned by the server to the fragment's list. It ends the
 * pull-to-refresh state and stamps the label with "last updated" and the current time. A null or
 * empty page hides progress and toasts that everything is loaded. Failure only stops the progress
 * indicators.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;

final class DynamicLoadMoreCallback2 implements Callback {
	
	final CircleDynamicFragment owner;
	
	DynamicLoadMoreCallback2(CircleDynamicFragment pOwner) {
		owner = pOwner;
	}

	@Override
	public final void onSucceed(Object object) {
		DynamicWrapper wrapper = (DynamicWrapper) object;
		owner.listView.onRefreshComplete();
		owner.listView.setLastUpdateLabel("最近更新" + DateUtils.now());
		// A null wrapper and an empty page are both treated as the end of the data.
		if (null != wrapper && wrapper.getResponse().size() != 0) {
			owner.dynamics.addAll(wrapper.getResponse());
			owner.adapter.setDynamics(owner.dynamics);
		} else {
			owner.hideProgress();
			UiUtils.showToastOnUiThread(owner.getActivity(), "已加载全部内容");
		}
	}

	@Override
	public final void onFail(String msg) {
		owner.hideProgress();
		owner.listView.onRefreshComplete();
	}
}
