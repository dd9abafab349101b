/*
 * Handles the consultant load for SelectContactForAtActivity2. It stamps the last-update label
 * with the current time, ends the refresh and refills activity.consultants from the response. It
 * then shows the footer when nothing came back, or passes the list to the adapter. Failure only
 * shows a network toast.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;

/**
 * @ClassName: ConsultantLoadCallback
 * @Description: 加载置业顾问回调方法
 * 
 * 
 */
final class ConsultantLoadCallback implements Callback {
	private SelectContactForAtActivity2 activity;

	ConsultantLoadCallback(SelectContactForAtActivity2 activity) {
		this.activity = activity;
	}

	public final void onSucceed(Object result) {
		PropertyConsultantWrapper wrapper = (PropertyConsultantWrapper) result;

		String dateText = DateUtils.formatNow();
		activity.refreshListView.setLastUpdatedLabel("最近更新\u3000" + dateText);
		
		activity.refreshListView.onRefreshComplete();

		// Cleared in place; once setConsultants has received this same list, the adapter's data
		// changes with it.
		activity.consultants.clear();

		if (wrapper != null && wrapper.getResponse() != null) {
			activity.consultants.addAll(wrapper.getResponse());
		}

		// 没有数据时显示空白提示，否则刷新列表
		if (activity.consultants == null || activity.consultants.size() == 0) {
			activity.footerView.setVisibility(View.VISIBLE);
		} else {
			activity.consultantAdapter.setConsultants(activity.consultants);
		}
	}

	public final void onFail(String reason) {
		Toast.makeText(activity.hostActivity, "请检查您的网络是否可用", Toast.LENGTH_SHORT).show();
	}

}
