/*
 * Holds the list of PropertyConsultant records as the response; the list is stored and returned as
 * the same reference.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

/**
 * 选房助手实体
 */
public class PropertyConsultantWrapper extends EntityWrapper {


	private List<PropertyConsultant> response;

	public List<PropertyConsultant> getResponse() {
		return response;
	}

	public void setResponse(List<PropertyConsultant> response) {
		this.response = response;
	}
}
