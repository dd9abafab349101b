package com.selvono.android.social.model.entity;

/**
 * Carries one AccountBinding as its response; response stays null until setResponse is called.
 */
public class AccountBindingWrapper extends EntityWrapper {
	private AccountBinding response;

	/**
	 * @return the response
	 */
	public AccountBinding getResponse() {
		return response;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse(AccountBinding response) {
		this.response = response;
	}
}
