/*
 * Callback passed in when a recent-call record is saved. It ignores both outcomes, and its
 * listener field is only held.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

class CallConsultantCallback implements Callback {
	
	CallConsultantListener listener;
	CallConsultantCallback(CallConsultantListener ls) {
		listener = ls;
	}

	@Override
	public void onSucceed(Object result) {
	}

	@Override
	public void onFail(String message) {
	}

}
