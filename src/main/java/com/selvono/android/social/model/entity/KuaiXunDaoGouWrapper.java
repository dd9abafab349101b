/*
 * Extends EntityWrapper with one KuaiXunDaoGou response, which is null until setResponse stores
 * it.
 */
package com.selvono.android.social.model.entity;

/**
 * 快讯导购信息包装类
 */
public class KuaiXunDaoGouWrapper extends EntityWrapper {

	private KuaiXunDaoGou response;

	public KuaiXunDaoGou getResponse() {
		return response;
	}

	public void setResponse(KuaiXunDaoGou response) {
		this.response = response;
	}
}
