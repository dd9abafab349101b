/*
 * Ends the city switch: closes the loading dialog and, only on success, sets the current city to
 * the name AddressCallback stored.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class ConfirmCallback implements Callback {
	final CityConfirmClickListener owner;

	private final Dialog waitDialog;

    ConfirmCallback(CityConfirmClickListener owner,Dialog dialog) {
    	this.owner = owner;
        this.waitDialog=dialog;
    }
	@Override
	public void onSucceed(Object data) {
		waitDialog.dismiss();
		// The name reaches this point through four owner links back to the shared
		// AppUpdateChecker.
		ModelManager.getInstance().getMessageStore().setCurrentCity(owner.owner.owner.updater.cityName);
	}
	@Override
	public void onFail(String message) {
		waitDialog.dismiss();
	}

}
