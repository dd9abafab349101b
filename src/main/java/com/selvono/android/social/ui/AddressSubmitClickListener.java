/*
 * Handles a click by asking the shared message store, through the ModelManager singleton, to load
 * the address, with the activity's addressCallback receiving the result.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.ModelManager;

final class AddressSubmitClickListener implements View.OnClickListener {

	final MapAddressActivity activity;
	
	AddressSubmitClickListener(MapAddressActivity addressActivity){
		activity = addressActivity;
	}
	
	@Override
	public final void onClick(View v) {
		ModelManager.getInstance().getMessageStore()
			.loadAddress(activity.activity, activity.addressCallback,true);
	}
}
