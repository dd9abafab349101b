/*
 * Appends the next page of recent contacts to the stored list and hands the whole list to the
 * adapter. A full page shows the more button, while a shorter page shows the loading view and sets
 * loading to true.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

final class RecentContactMoreCallback implements Callback {

	final RecenltyContactActivity activity;
	
	RecentContactMoreCallback(RecenltyContactActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSucceed(Object result) {

		List list = (List) result;
		// For example, with a page size of 20, a page of 20 shows the more button and clears
		// loading, while a page of 12 hides the button.
		if (list.size() == UIHelper.defaultPageSize()) {
			activity.moreButtonView.setVisibility(View.VISIBLE);
			activity.loadingView.setVisibility(View.GONE);
			activity.loading = false;
		} else {
			activity.moreButtonView.setVisibility(View.GONE);
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.loading = true;
		}
		
		activity.contacts.addAll(list);

		activity.adapter.setItems(activity.contacts);
	}

	@Override
	public void onFail(String code) {
		activity.loading = false;
		Toast.makeText(activity.getApplicationContext(), StringHelper.feedbackContent(code), Toast.LENGTH_SHORT).show();
	}
}
