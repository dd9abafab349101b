package com.selvono.android.social.model.entity;

/**
 * Wraps one picture upload result beside meta and total count.
 */
public class EsfPrictureUploadWrapper extends EntityWrapper{
	
	private EsfPictureUploadEntity response;

	public EsfPictureUploadEntity getResponse() {
	    return response;
	}

	public void setResponse(EsfPictureUploadEntity response) {
	    this.response = response;
	}
}
