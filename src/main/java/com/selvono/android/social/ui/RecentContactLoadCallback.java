/*
 * Shows the first page of recent contacts. A full page adds the footer and clears the loading
 * flag, while a shorter page sets it. Then the list is stored, a new adapter is built, and either
 * the adapter or the empty view is attached.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.RecentContactAdapter;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

final class RecentContactLoadCallback implements Callback {

	final RecenltyContactActivity activity;
	
	RecentContactLoadCallback(RecenltyContactActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSucceed(Object result) {
		List list = (List) result;
		if (list.size() == UIHelper.defaultPageSize()) {
			activity.listView.removeFooterView(activity.footerView); // 防止footerView被listView多次被add进去
			activity.listView.addFooterView(activity.footerView);
			activity.loading = false;
		} else {
			activity.loading = true;
		}
		
		activity.contacts = list;
		activity.adapter = new RecentContactAdapter(activity, list);
		// An empty list sets the empty view without attaching the adapter, although the adapter is
		// still created and stored.
		if (list == null || list.size() == 0) {
			activity.listView.setEmptyView(activity.emptyView);
		} else {
			activity.listView.setAdapter(activity.adapter);
		}
		// The loading dialog is dismissed on both the success and the failure path.
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onFail(String code) {
		Toast.makeText(activity.getApplicationContext(), StringHelper.feedbackContent(code), Toast.LENGTH_SHORT).show();
		activity.loadingDialog.dismiss();
	}
}
