/*
 * Handles a further page of newest dynamics. It clears the loading flag and uses whether the page
 * is exactly full to choose which tab view is visible and to set the paging flags. It then appends
 * the items, switches the footer to match dynamicTab and gives the whole list to the adapter. A
 * failure clears the flag and shows a short toast.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.DynamicNewestWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class NewestDynamicRefreshCallback implements Callback {
	final HouseDetail2Activity activity;

	NewestDynamicRefreshCallback(HouseDetail2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object result) {
		final DynamicNewestWrapper response = (DynamicNewestWrapper) result;
		// Cleared on both success and failure, so the flag never stays set after a reply.
		activity.loadingDynamicNewest = false;
		// Only exactly defaultPageSize items counts as full; a larger page takes the else branch.
		if (response.getResponse().size() == UIHelper.defaultPageSize()) {
			activity.dynamicTabView.setVisibility(View.VISIBLE);
			activity.wendaTabView.setVisibility(View.GONE);
			activity.hasMoreDynamics = false;
			activity.dynamicTab = 0;
		} else {
			activity.dynamicTabView.setVisibility(View.GONE);
			activity.wendaTabView.setVisibility(View.VISIBLE);
			activity.hasMoreDynamics = true;
			activity.dynamicTab = 1;
		}
		activity.dynamicNewestList.addAll(response.getResponse());
		// previousFooter saves the old id before currentFooter changes, and updateFooters runs
		// only on an actual change. Example: footer 0 with dynamicTab 0 becomes 16, with
		// previousFooter 0.
		if (activity.dynamicTab == 0) {
			// set footer to change hint
			if (activity.currentFooter != 16) {
				activity.previousFooter = activity.currentFooter;
				activity.currentFooter = 16;
				activity.updateFooters();
			}
		} else if (activity.dynamicTab == 1) {
			// set footer to adjust state
			if (activity.currentFooter != 0) {
				activity.previousFooter = activity.currentFooter;
				activity.currentFooter = 0;
				activity.updateFooters();
			}
		}
		// The adapter receives the full list built up so far, not just this page.
		activity.dynamicNewestAdapter.setItems(activity.dynamicNewestList);
	}

	@Override
	public final void onFail(String error) {
		activity.loadingDynamicNewest = false;
		Toast.makeText(activity.getApplicationContext(), error,
				Toast.LENGTH_SHORT).show();
	}
}
