/*
 * Extends EntityWrapper with a single EsfPubMagGuoQiRefEntity response, which stays null until
 * setResponse is called.
 */
package com.selvono.android.social.model.entity;

public class EsfPubMagQuoQiWrapper extends EntityWrapper{
	
	/********房友圈过期包装类*********/

	private EsfPubMagGuoQiRefEntity response;

	public EsfPubMagGuoQiRefEntity getResponse() {
		return response;
	}

	public void setResponse(EsfPubMagGuoQiRefEntity response) {
		this.response = response;
	}

}
