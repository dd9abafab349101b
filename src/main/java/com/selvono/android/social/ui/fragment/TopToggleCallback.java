/*
 * Handles the result of a top toggle requested through a CircleOwnerClickListener, reaching the
 * fragment through owner.owner. On success it flips isTop on the dynamic at selectedPosition,
 * shows a message for the new state, cancels the loading dialog and reloads the house topics; on
 * failure it only cancels the dialog.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class TopToggleCallback implements Callback {

	final CircleOwnerClickListener owner;

	TopToggleCallback(CircleOwnerClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSucceed(Object response) {
		((Dynamic) owner.owner.dynamics.get(owner.owner.selectedPosition)).setIsTop(
				!((Dynamic) owner.owner.dynamics.get(owner.owner.selectedPosition))
						.isIsTop());
		// The flag is read after the flip, so an item now on top shows the set message.
		MessageDialogs.showMessage(
				owner.owner.activity,
				((Dynamic) owner.owner.dynamics.get(owner.owner.selectedPosition))
						.isIsTop() ? "置顶成功" : "取消成功");
		owner.owner.dialog.cancel();
		FragmentCircleOwner.loadHouseTopics(owner.owner);
	}

	@Override
	public void onFail(String msg) {
		owner.owner.dialog.cancel();
	}
}
