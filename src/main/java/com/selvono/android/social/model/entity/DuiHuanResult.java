/*
 * Holds a Meta block, an Integer response and an Integer totalsize, without extending
 * EntityWrapper.
 */
package com.selvono.android.social.model.entity;

public class DuiHuanResult {
	private Meta meta;
	/**
	 * These are boxed Integers, so they stay null when unset, and unboxing a null into an int
	 * throws NullPointerException.
	 */
	private Integer response;
	private Integer totalsize;

	public Meta getMeta() {
		return meta;
	}

	public void setMeta(Meta meta) {
		this.meta = meta;
	}

	public Integer getResponse() {
		return response;
	}

	public void setResponse(Integer response) {
		this.response = response;
	}

	public Integer getTotalsize() {
		return totalsize;
	}

	public void setTotalsize(Integer totalsize) {
		this.totalsize = totalsize;
	}
	
}
