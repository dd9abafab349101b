/*
 * Base for the response wrappers: shared meta plus a total count. Subclasses add their own typed
 * response field beside these.
 */
package com.selvono.android.social.model.entity;

/**
 * 实体类包装, 封装了 json里的返回信息
 */
public class EntityWrapper {

    private Meta meta;
    protected int totalsize;

    public Meta getMeta() {
	return meta;
    }

    public void setMeta(Meta meta) {
	this.meta = meta;
    }

    public int getTotalsize() {
	return totalsize;
    }

    public void setTotalsize(int totalsize) {
	this.totalsize = totalsize;
    }
}
