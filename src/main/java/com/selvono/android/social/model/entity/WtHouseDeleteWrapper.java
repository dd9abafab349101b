/*
 * EntityWrapper subclass whose response holds one WtHouseDeleteEntity; it is Serializable under a
 * fixed serialVersionUID.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class WtHouseDeleteWrapper extends EntityWrapper implements Serializable{
   
	private static final long serialVersionUID = 66868789L;
	
	private WtHouseDeleteEntity response;

	public WtHouseDeleteEntity getResponse() {
		return response;
	}

	public void setResponse(WtHouseDeleteEntity response) {
		this.response = response;
	}

	
}
