/*
 * Toggles the like state of one item on tap: once the login check passes, it asks the group
 * store's setDynamicVisible to set the opposite of the item's current support state for its id,
 * and SupportResultCallback applies the result to that same item object.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGou;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class SupportClickListener4 implements View.OnClickListener {
	final DynamicKuaiDiDaoGouAdapter adapter;
	private final DynamicKuaiDiDaoGou item;

	SupportClickListener4(DynamicKuaiDiDaoGouAdapter adapter, DynamicKuaiDiDaoGou item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// A true result from the login check sends no request at all.
		if (!UiUtils.redirectIfNotLoggedIn(adapter.activity)) {

			Callback callback = new SupportResultCallback(this, item);
			// The item is not changed here; count and state change only in the callback after
			// success.
			ModelManager.getInstance().getGroupStore()
					.setDynamicVisible(adapter.activity, callback, item.getKuaiXunId(), !item.isIsSupport());
		}
	}
}
