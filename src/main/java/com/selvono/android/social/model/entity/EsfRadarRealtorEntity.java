/*
 * Serializable record for one entry of realtor data: name, parent name, numeric user ID, picture
 * and experience, each exposed through a matching getter and setter with no checks.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfRadarRealtorEntity implements Serializable{

	private static final long serialVersionUID = 1024250115770929272L;

	/**
	 * 地产经纪人信息实体类
	 */   
	
	
	private String Name; 
	private String ParentName ;
	/**
	 * UserID is the only numeric field, so it reads 0 when never set, while the four String fields
	 * read null.
	 */
	private int UserID ;
	private String Picture;
	private String Experience;
	
	
	public int getUserID() {
		return UserID;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getParentName() {
		return ParentName;
	}
	public void setParentName(String parentName) {
		ParentName = parentName;
	}
	public String getPicture() {
		return Picture;
	}
	public void setPicture(String picture) {
		Picture = picture;
	}
	public String getExperience() {
		return Experience;
	}
	public void setExperience(String experience) {
		Experience = experience;
	}

}
