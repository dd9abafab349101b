/*
 * Holds one EsfPubMagRefreshEntity response, null until set; unlike the neighbouring wrappers it
 * extends no EntityWrapper, so this field is all it carries.
 */
package com.selvono.android.social.model.entity;

public class EsfPubMagRefWrapper {
	
	/**************房友圈刷新包装类**************/
	
	private EsfPubMagRefreshEntity response;

	public EsfPubMagRefreshEntity getResponse() {
		return response;
	}

	public void setResponse(EsfPubMagRefreshEntity response) {
		this.response = response;
	}

}
