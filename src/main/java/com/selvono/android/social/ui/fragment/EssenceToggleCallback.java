/*
 * Handles the result of an essence toggle requested through a CircleOwnerClickListener, reaching
 * the fragment through owner.owner. On success it flips isEssence on the dynamic at
 * selectedPosition, shows a message for the new state, cancels the loading dialog, and reloads the
 * list when the sort type is "Y".
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class EssenceToggleCallback implements Callback {

	final CircleOwnerClickListener owner;

	EssenceToggleCallback(CircleOwnerClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSucceed(Object response) {
		((Dynamic) owner.owner.dynamics.get(owner.owner.selectedPosition)).setIsEssence(
				!((Dynamic) owner.owner.dynamics.get(owner.owner.selectedPosition))
						.isIsEssence());
		// The flag is read after the flip, so true shows the set message and false the cancel
		// message.
		MessageDialogs.showMessage(
				owner.owner.activity,
				((Dynamic) owner.owner.dynamics.get(owner.owner.selectedPosition))
						.isIsEssence() ? "加精成功" : "取消成功");
		owner.owner.dialog.cancel();
		// Only the "Y" sort triggers a reload; other sorts keep the locally flipped item.
		if (owner.owner.sortType.equals("Y")) {
			owner.owner.requestDynamics();
		}
	}

	@Override
	public void onFail(String msg) {
		owner.owner.dialog.cancel();
	}
}
