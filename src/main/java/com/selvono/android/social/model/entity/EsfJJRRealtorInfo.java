/*
 * Profile of one realtor attached to a house detail: listing number, name, photo, phone, years of
 * experience, company and a Register string. All text fields are plain strings with no formatting
 * applied here.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfJJRRealtorInfo implements Serializable{
	private static final long serialVersionUID = 4901535072633087444L;
	/**PublicID 代表房源编号
	 * RealtorInfoName 经纪人姓名
	 * Picture 	  经纪人头像
	 * Tel 		  经纪人电话
	 * Experience  经纪人从业年限
	 * ComPany     所属公司
	 */
	private int PublicID ;
	private String RealtorInfoName;
	private String Picture;
	private String Tel;
	private String Experience;
	/**
	 * Spelled ComPany; accessors getComPany and setComPany follow that spelling.
	 */
	private String ComPany;
	/**
	 * Not covered by the field notes above; it is only stored and returned.
	 */
	private String Register;
	public int getPublicID() {
		return PublicID;
	}
	public void setPublicID(int publicID) {
		PublicID = publicID;
	}
	public String getRealtorInfoName() {
		return RealtorInfoName;
	}
	public void setRealtorInfoName(String realtorInfoName) {
		RealtorInfoName = realtorInfoName;
	}
	public String getPicture() {
		return Picture;
	}
	public void setPicture(String picture) {
		Picture = picture;
	}
	public String getTel() {
		return Tel;
	}
	public void setTel(String tel) {
		Tel = tel;
	}
	public String getExperience() {
		return Experience;
	}
	public void setExperience(String experience) {
		Experience = experience;
	}
	public String getComPany() {
		return ComPany;
	}
	public void setComPany(String comPany) {
		ComPany = comPany;
	}
	public String getRegister() {
		return Register;
	}
	public void setRegister(String register) {
		Register = register;
	}
	

}
