/*
 * Turns a tap on one of four report options into a report: the view id, 0 to 3, picks a string
 * resource, which is kept in the activity's pendingText and passed to reportDynamicUser. Any other
 * id does nothing.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.R;

final class ReportClickListener implements View.OnClickListener {
	final DynamicCommentListActivity activity;

	ReportClickListener(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		case 0:
			// pendingText keeps the chosen reason on the activity after the call returns.
			this.activity.pendingText = this.activity.getResources()
					.getString(R.string.report_ads);

			this.activity.reportDynamicUser(this.activity.pendingText);
			break;
		case 1:
			this.activity.pendingText = this.activity.getResources()
					.getString(R.string.report_sex);

			this.activity.reportDynamicUser(this.activity.pendingText);
			break;
		case 2:
			this.activity.pendingText = this.activity.getResources()
					.getString(R.string.report_attacks);

			this.activity.reportDynamicUser(this.activity.pendingText);
			break;
		case 3:
			this.activity.pendingText = this.activity.getResources()
					.getString(R.string.report_no);

			this.activity.reportDynamicUser(this.activity.pendingText);
		}
	}
}
