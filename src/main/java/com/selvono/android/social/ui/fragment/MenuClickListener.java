package com.selvono.android.social.ui.fragment;

import android.view.View;

/**
 * Menu entries are told apart by view id 0 to 3. Each stores a string resource in pendingKeyword
 * and passes it with selectedPosition.
 */
final class MenuClickListener implements View.OnClickListener {

	final FragmentCircleOwner owner;

	MenuClickListener(FragmentCircleOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Views with any other id do nothing.
		switch (v.getId()) {
		case 0:
			owner.pendingKeyword = owner.getResources().getString(
					2131428444);
			FragmentCircleOwner.reportUser(owner,
					owner.selectedPosition, owner.pendingKeyword);
			break;
		case 1:
			owner.pendingKeyword = owner.getResources().getString(
					2131428445);
			FragmentCircleOwner.reportUser(owner,
					owner.selectedPosition, owner.pendingKeyword);
			break;
		case 2:
			owner.pendingKeyword = owner.getResources().getString(
					2131428446);
			FragmentCircleOwner.reportUser(owner,
					owner.selectedPosition, owner.pendingKeyword);
			break;
		// The missing break has no effect because this is the last case.
		case 3:
			owner.pendingKeyword = owner.getResources().getString(
					2131428447);
			FragmentCircleOwner.reportUser(owner,
					owner.selectedPosition, owner.pendingKeyword);
		}
	}
}
