package com.selvono.android.social.model.entity;

/**
 * Wraps one user entry beside the common meta and total count.
 */
public class EsfLBUserWrapper extends EntityWrapper {
    private EsfLBUserEntity response;

    public EsfLBUserEntity getResponse() {
	return response;
    }
    public void setResponse(EsfLBUserEntity response) {
	this.response = response;
    }
}
