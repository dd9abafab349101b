/*
 * Response envelope holding a list of DynamicNewest items. The getter widens the stored ArrayList
 * to List, while the setter still requires an ArrayList.
 */
package com.selvono.android.social.model.entity;

import java.util.ArrayList;
import java.util.List;

public class DynamicNewestWrapper extends EntityWrapper {
	private ArrayList<DynamicNewest> response;

	public List<DynamicNewest> getResponse() {
		return response;
	}

	public void setResponse(ArrayList<DynamicNewest> response) {
		this.response = response;
	}
}
