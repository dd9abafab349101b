/*
 * Same shape as CollectionListWrapper, but response holds a single CollectionListEntity, which is
 * null until set.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class CollectionWrapper extends EntityWrapper implements Serializable{

	private static final long serialVersionUID = -7897076703400073067L;
	
	private CollectionListEntity response;

	public CollectionListEntity getResponse() {
		return response;
	}

	public void setResponse(CollectionListEntity response) {
		this.response = response;
	}

}
