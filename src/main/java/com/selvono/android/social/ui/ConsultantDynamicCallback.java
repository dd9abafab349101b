/*
 * Handles the first page of posts for PropertyConsultantInfoActivity: it replaces the activity's
 * dynamics list with the response, feeds it to the adapter and shows the content, or on failure
 * shows the content and toasts the error.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class ConsultantDynamicCallback implements Callback {
	final PropertyConsultantInfoActivity activity;
	ConsultantDynamicCallback (PropertyConsultantInfoActivity _activity) {
		this.activity = _activity;
	}
	@Override
	public void onSucceed(Object data) {
		final DynamicWrapper response = (DynamicWrapper) data;
		this.activity.showContent();
		this.activity.dynamics = response.getResponse();
		this.activity.adapter.setDynamics(this.activity.dynamics);
		// A total size of zero adds the footer view under the list; any positive total removes it,
		// so a later load that finds posts takes the footer away again.
		if (response.getTotalsize() > 0) {
			((ListView)this.activity.listView.getListView()).removeFooterView(this.activity.footerView);
		} else {
			((ListView)this.activity.listView.getListView()).addFooterView(this.activity.footerView);
		}
	}

	@Override
	public void onFail(String errorMsg) {
		this.activity.showContent();
		UiUtils.showToastOnUiThread(this.activity.activity, StringHelper.feedbackContent(errorMsg));
	}

}
