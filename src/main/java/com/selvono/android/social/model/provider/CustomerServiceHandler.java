/*
 * Receives a JSON array through the SignalCallback base and passes it, with the fixed code 5, to
 * the static ChatManager.executeMessageTask together with the owning ChatManager.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.provider.signala.SignalCallback;

import org.json.JSONArray;

final class CustomerServiceHandler extends SignalCallback {
	/**
	 * The ChatManager on whose behalf the static executeMessageTask call is made.
	 */
	final ChatManager owner;

	CustomerServiceHandler(ChatManager ref) {
		super();
		owner = ref;
	}

	@Override
	public final void onReceived(JSONArray customerServices) {
		String s = (new StringBuilder()).append("addCustomerServices ").append(customerServices.toString())
				.toString();
		// The owner reference is given explicitly because executeMessageTask is called statically
		// rather than on the instance.
		ChatManager.executeMessageTask(owner, 5, customerServices);
	}
}
