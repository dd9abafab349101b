/*
 * Receives the result of the remove-house request started by EntrustClickListener, and both
 * handlers close its loading dialog. On success whose response message contains a fixed marker, it
 * shows that message. It then removes the row at the captured position from the adapter's list and
 * passes the list to HouseListFragment.showHouses. Otherwise it shows a fixed notice.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Dialog;

import com.selvono.android.social.model.entity.WtHouseDeleteWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.fragment.HouseListFragment;

final class EntrustResultCallback implements Callback {

	EntrustResultCallback(EntrustClickListener parent, int position, Dialog dl) {
		this.parent = parent;
		this.position = position;
		this.dialog = dl;
	}
	
	@Override
	public void onSucceed(final Object result) {
		String msg = ((WtHouseDeleteWrapper)result).getResponse().getMessage();
		if (msg.contains("成功")) {
			UiUtils.showToastOnUiThread(parent.adapter.activity, msg);
			parent.adapter.houses.remove(position);
			HouseListFragment.showHouses(parent.adapter.houses);
		}else {
			UiUtils.showToastOnUiThread(parent.adapter.activity, "该房源已抢过");
		}
		this.dialog.cancel();
	}

	@Override
	public void onFail(final String error) {
		        // The error text from the request is shown as is, and the dialog is cancelled so
		        // the loading state ends.
		        UiUtils.showToastOnUiThread(parent.adapter.activity, error);
		        dialog.cancel();
	}
	
	private final int position;
	private final Dialog dialog;
	final EntrustClickListener parent;
}
