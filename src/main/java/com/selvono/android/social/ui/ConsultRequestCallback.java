/*
 * Completion callback for saving a recent contact; both outcomes are ignored, and the owning
 * listener is only kept as a reference.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class ConsultRequestCallback implements Callback {

	ConsultRequestCallback(CallPhoneDialogListener3 owner) {
		this.owner = owner;
	}

	final CallPhoneDialogListener3 owner;
	@Override
	public void onSucceed(Object result) {
		
	}

	@Override
	public void onFail(String msg) {
	}
}
