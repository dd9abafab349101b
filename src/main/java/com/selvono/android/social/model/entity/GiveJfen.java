/*
 * Holds only a package-private Meta, null until setMeta is called.
 */
package com.selvono.android.social.model.entity;

public class GiveJfen {

	Meta meta;// 服务器返回

	public Meta getMeta() {
		return meta;
	}

	public void setMeta(Meta meta) {
		this.meta = meta;
	}
	
}
