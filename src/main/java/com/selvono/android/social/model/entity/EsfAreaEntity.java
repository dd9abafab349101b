/*
 * One area entry carrying string ids and a name. ParentId holds the Id of the enclosing area, so a
 * flat list can be grouped by parent.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfAreaEntity implements Serializable{
	/**
	 * Id 字符串类型 区域ID/镇IDang/行政街ID 
	 * ParentId 字符串类型 区域上级ID
	 * Name 字符串类型 区域名称 
	 */
	private static final long serialVersionUID = -3900519542943764633L;
	/**
	 * Kept as a string, so comparisons with ParentId are string equality.
	 */
	private String Id;
	private String ParentId;
	private String Name;
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getParentId() {
		return ParentId;
	}
	public void setParentId(String parentId) {
		ParentId = parentId;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	
	
	
}
