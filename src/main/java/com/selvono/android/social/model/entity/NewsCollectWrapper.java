/*
 * Holds a list of NewsCollectEntity items as its response, alongside whatever EntityWrapper itself
 * carries.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class NewsCollectWrapper extends EntityWrapper{

	private List<NewsCollectEntity> response;

	public List<NewsCollectEntity> getResponse() {
		return response;
	}

	public void setResponse(List<NewsCollectEntity> response) {
		this.response = response;
	}
}
