/*
 * Item-action handler that records the chosen position and its Dynamic in the fragment, then opens
 * the operate dialog for that position. Later callbacks, such as the delete and report ones, read
 * the stored clickedPosition.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.adapter.OnItemActionListener;

final class DynamicSelectListener implements OnItemActionListener {
	
	final CircleDynamicFragment owner;

	DynamicSelectListener(CircleDynamicFragment pOwner) {
		owner = pOwner;
	}

	@Override
	public final void onItemAction(int position) {
		owner.clickedPosition = position;
		owner.dynamic = (Dynamic) owner.dynamics.get(position);
		owner.showOperateDialog(position);
	}
}
