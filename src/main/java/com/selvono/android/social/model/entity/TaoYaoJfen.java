/*
 * Wraps one Meta object behind a plain getter and setter.
 */
package com.selvono.android.social.model.entity;

public class TaoYaoJfen {
	Meta meta;

	public Meta getMeta() {
		return meta;
	}

	public void setMeta(Meta meta) {
		this.meta = meta;
	}
}
