/*
 * Holds a single Message string, null until set, with a plain getter and setter.
 */
package com.selvono.android.social.model.entity;

public class EsfRegPhoneEntity {

	private String Message;

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}
	
}
