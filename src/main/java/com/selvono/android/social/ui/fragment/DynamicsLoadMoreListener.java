/*
 * Drives the feed's two pull actions. onStart requests the feed again with id 0 and the current
 * lastRefreshTime, answered by dynamicsCallback. onStop moves the cursor to the last shown item's
 * time and KuaiXun id and requests the following items, answered by moreDynamicsCallback.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ViewLifecycle;

final class DynamicsLoadMoreListener implements ViewLifecycle {

	DynamicsLoadMoreListener(DynamicFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onStart() {
		// The list is put into its refreshing state before the request goes out.
		fragment.listView.prepareRefresh();
		ModelManager
				.getInstance()
				.getGroupStore()
				.getDynamicsByType(fragment.getActivity(),
						fragment.dynamicsCallback, 0,
						fragment.lastRefreshTime);
	}

	@Override
	public final void onStop() {
		fragment.listView
				.setLastUpdatedLabel("最近更新　" + DateUtils.currentTime());
		// With no items shown, reload as onStart does; otherwise the last element gives the time
		// cursor and the KuaiXun id for the next request.
		if (fragment.dynamics.isEmpty()) {
			ModelManager
					.getInstance()
					.getGroupStore()
					.getDynamicsByType(fragment.getActivity(),
							fragment.dynamicsCallback, 0,
							fragment.lastRefreshTime);
			return;
		}
		// The last element is the oldest cursor point in the list; getTime returns a double that
		// is truncated, so 12345.9 gives a cursor of "12345".
		Dynamic temp = fragment.dynamics.get(fragment.dynamics.size() - 1);
		double firstTiem = UIHelper.getTime(temp.getAddDate());
		int time = (int) firstTiem;
		fragment.lastRefreshTime = "" + time;

		// Stored on the fragment so the same id is sent with the request below.
		fragment.dynamicId = temp.getKuaiXunId();
		String tempView = "======dynamicID====" + fragment.dynamicId
				+ "====dynamicTime=====" + fragment.lastRefreshTime
				+ "============";
		ModelManager
				.getInstance()
				.getGroupStore()
				.getDynamicsByType(fragment.getActivity(),
						fragment.moreDynamicsCallback, fragment.dynamicId,
						fragment.lastRefreshTime);
	}
	
	final DynamicFragment fragment;
}
