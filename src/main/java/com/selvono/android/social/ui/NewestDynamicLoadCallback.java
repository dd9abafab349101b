/*
 * Appends the first page of newest dynamics to the activity's list, puts the total count into the
 * footer text and sets the paging flags from the page size, then asks the activity to show the
 * list.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.DynamicNewestWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class NewestDynamicLoadCallback implements Callback {
	final HouseDetail2Activity activity;

	NewestDynamicLoadCallback(HouseDetail2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object result) {
		DynamicNewestWrapper response = (DynamicNewestWrapper) result;
		activity.dynamicFooterText = String.format(activity.getResources()
				.getString(R.string.dynamic_single_footer),
				response.getTotalsize());
		// A page counts as full at defaultPageSize items or more, giving dynamicTab 1 and
		// hasMoreDynamics false; a shorter page gives 0 and true. NewestDynamicRefreshCallback
		// assigns dynamicTab the opposite values for a full page.
		if (response.getResponse().size() >= UIHelper.defaultPageSize()) {
			// a full page: more data may follow
			activity.dynamicTab = 1;
			activity.hasMoreDynamics = false;
		} else {
			// a partial page: no more data
			activity.dynamicTab = 0;
			activity.hasMoreDynamics = true;
		}
		// addAll appends, so the list must be empty or hold earlier pages when this runs.
		activity.dynamicNewestList.addAll(response.getResponse());
		activity.showDynamicNewestList();
	}

	@Override
	public final void onFail(String error) {
		UiUtils.showToast(activity, error);
	}
}
