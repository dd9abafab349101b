/*
 * Serializable triple of Id, ParentId and Name, all kept as Strings, so comparing IDs means String
 * equality rather than numeric comparison: "01" and "1" differ.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfRealPublishQYEntity implements Serializable {

	private static final long serialVersionUID = -5087604296460215698L;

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
