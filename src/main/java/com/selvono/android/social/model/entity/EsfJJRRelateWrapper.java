package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * Wraps a list of related house rows beside meta and total count.
 */
public class EsfJJRRelateWrapper extends EntityWrapper{
	
	/**
	 * Package-private, so same-package code can read it directly without the getter.
	 */
	List<EsfRealListResponInfo> response;

	public List<EsfRealListResponInfo> getResponse() {
	    return response;
	}

	public void setResponse(List<EsfRealListResponInfo> response) {
	    this.response = response;
	}
}
