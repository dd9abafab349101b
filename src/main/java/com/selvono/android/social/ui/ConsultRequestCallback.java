package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

/**
 * Both outcomes are ignored, so the consultation request is fire-and-forget.
 */
final class ConsultRequestCallback implements Callback {

	ConsultRequestCallback(CallPhoneDialogListener3 callphonedialoglistener3) {
		this.owner = callphonedialoglistener3;
	}

	final CallPhoneDialogListener3 owner;
	@Override
	public void onSucceed(Object obj) {
		
	}

	@Override
	public void onFail(String msg) {
	}
}
