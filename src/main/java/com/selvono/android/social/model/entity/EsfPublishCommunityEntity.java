package com.selvono.android.social.model.entity;

//发布房源 -小区
public class EsfPublishCommunityEntity {

	private String ID;
	private String Name;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
}
