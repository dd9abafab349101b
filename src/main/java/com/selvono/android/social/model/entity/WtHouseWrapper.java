/*
 * EntityWrapper subclass whose response holds one WtHouseData object, Serializable under a fixed
 * serialVersionUID.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class WtHouseWrapper extends EntityWrapper implements Serializable{
   
	private static final long serialVersionUID = 646854L;
	
	private WtHouseData response;

	public WtHouseData getResponse() {
		return response;
	}

	public void setResponse(WtHouseData response) {
		this.response = response;
	}

	
}
