/*
 * Response envelope whose response field holds a list of DynamicKuaiDiDaoGou items, added to the
 * members inherited from EntityWrapper.
 */
package com.selvono.android.social.model.entity;

import java.util.List;

public class DynamicKuaiDiDaoGouWrapper extends EntityWrapper {
	private List<DynamicKuaiDiDaoGou> response;

	public List<DynamicKuaiDiDaoGou> getResponse() {
		return response;
	}

	public void setResponse(List<DynamicKuaiDiDaoGou> response) {
		this.response = response;
	}
}
