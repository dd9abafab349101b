/*
 * Turns a click on a report menu entry into a report of the dynamic at selectedPosition. The
 * clicked view's id, 0 to 3, picks one of four reason strings, which is stored in pendingKeyword
 * and passed to reportUser; any other id does nothing.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.R;

final class MenuClickListener implements View.OnClickListener {

	final FragmentCircleOwner owner;

	MenuClickListener(FragmentCircleOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// These cases match view ids 0 through 3 directly, so the menu entries must carry those
		// ids.
		switch (v.getId()) {
		case 0:
			owner.pendingKeyword = owner.getResources().getString(
					R.string.report_ads);
			FragmentCircleOwner.reportUser(owner,
					owner.selectedPosition, owner.pendingKeyword);
			break;
		case 1:
			owner.pendingKeyword = owner.getResources().getString(
					R.string.report_sex);
			FragmentCircleOwner.reportUser(owner,
					owner.selectedPosition, owner.pendingKeyword);
			break;
		case 2:
			owner.pendingKeyword = owner.getResources().getString(
					R.string.report_attacks);
			FragmentCircleOwner.reportUser(owner,
					owner.selectedPosition, owner.pendingKeyword);
			break;
		case 3:
			owner.pendingKeyword = owner.getResources().getString(
					R.string.report_no);
			FragmentCircleOwner.reportUser(owner,
					owner.selectedPosition, owner.pendingKeyword);
		}
	}
}
