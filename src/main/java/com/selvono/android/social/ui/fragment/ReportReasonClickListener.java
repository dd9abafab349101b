/*
 * Turns a tap on one of four report-reason views into a report. The view id, 0 to 3, picks the
 * matching reason string, which is stored in owner.userId and submitted with
 * owner.clickedPosition. Ids outside 0 to 3 do nothing.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.R;

final class ReportReasonClickListener implements View.OnClickListener {
	
	final CircleDynamicFragment owner;
	
	ReportReasonClickListener(CircleDynamicFragment pOwner) {
		owner = pOwner;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case 0: {
				owner.userId = owner.getResources().getString(R.string.report_reason_1);
				CircleDynamicFragment.submitReport(owner, owner.clickedPosition, owner.userId);
				break;
			}
			case 1: {
				owner.userId = owner.getResources().getString(R.string.report_reason_2);
				CircleDynamicFragment.submitReport(owner, owner.clickedPosition, owner.userId);
				break;
			}
			// For example, a view with id 2 loads report_reason_3 and submits it for the currently
			// clicked dynamic.
			case 2: {
				owner.userId = owner.getResources().getString(R.string.report_reason_3);
				CircleDynamicFragment.submitReport(owner, owner.clickedPosition, owner.userId);
				break;
			}
			case 3: {
				owner.userId = owner.getResources().getString(R.string.report_reason_4);
				CircleDynamicFragment.submitReport(owner, owner.clickedPosition, owner.userId);
				break;
			}
		}
	}
}
