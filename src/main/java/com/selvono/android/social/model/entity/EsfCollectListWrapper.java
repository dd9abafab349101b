/*
 * Wraps the collected-house list and is Serializable.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * EntityWrapper is not Serializable, so meta and totalsize are not written and come back as null
 * and 0 after deserialization.
 */
public class EsfCollectListWrapper extends EntityWrapper implements Serializable{
	private static final long serialVersionUID = -7897076703400073067L;
	private List<EsfCollectListEntity> response;

	public List<EsfCollectListEntity> getResponse() {
		return response;
	}

	public void setResponse(List<EsfCollectListEntity> response) {
		this.response = response;
	}
	
	
}
