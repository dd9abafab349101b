/*
 * Carries a list of CollectionListEntity records in response, on top of whatever EntityWrapper
 * holds. The list is null until setResponse is called, and the setter keeps the caller's list
 * object.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.List;

public class CollectionListWrapper extends EntityWrapper implements Serializable{

	private static final long serialVersionUID = -7897076703400073067L;
	
	private List<CollectionListEntity>  response;

	public List<CollectionListEntity> getResponse() {
		return response;
	}

	public void setResponse(List<CollectionListEntity> response) {
		this.response = response;
	}

}
