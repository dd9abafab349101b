/*
 * Pull-to-refresh hook for PropertyConsultantInfoActivity: each refresh calls the activity's
 * loadDynamics to load its posts again.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class ConsultantRefreshListener implements RefreshCallback {
	final PropertyConsultantInfoActivity activity;
	ConsultantRefreshListener(PropertyConsultantInfoActivity _activity) {
		this.activity = _activity;
	}
	@Override
	public void onRefresh() {
		this.activity.loadDynamics();
	}

}
