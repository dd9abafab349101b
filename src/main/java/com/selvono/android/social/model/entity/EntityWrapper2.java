/*
 * Stand-alone wrapper with meta, total count and a single NoteIdEntity response. It does not
 * extend EntityWrapper, so code written against EntityWrapper cannot take it.
 */
package com.selvono.android.social.model.entity;

/**
 * 实体类包装, 封装了 json里的返回信息 与 EntityWrapper 不同的是, NoteIdEntity 占据了 response
 */
public class EntityWrapper2 {

    private Meta meta;
    private NoteIdEntity response;
    private int totalsize;

    public Meta getMeta() {
	return meta;
    }

    public void setMeta(Meta meta) {
	this.meta = meta;
    }

    public NoteIdEntity getResponse() {
	return response;
    }

    public void setResponse(NoteIdEntity response) {
	this.response = response;
    }

    public int getTotalsize() {
	return totalsize;
    }

    public void setTotalsize(int totalsize) {
	this.totalsize = totalsize;
    }

}
