/*
 * One realtor row in a list: consult counts, ids, name, photo, phone, company and years in the
 * trade. Counts and years are strings while both ids are ints, so numeric use of OnLineNum, AllNum
 * or Experience needs parsing first.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfJJRListEntity implements Serializable {
	/**
	 * OnLineNum 字符串类型  在线咨询数 
	 * AllNum 字符串类型  已咨询客户
	 * RealtorID 整数类型  经纪人id
	 * EnrolnName 字符串类型  经纪人名称 
	 * Picture 字符串类型  经纪人相片
	 * TEl 字符串类型  经纪人电话
	 * Company 字符串类型  公司
	 * Experience 字符串类型  从业年限
	 * LbUserId 整数类型   
	 */
	private static final long serialVersionUID = -4648195204869839876L;
	/**
	 * String rather than int; parsing fails on empty or non-numeric text, so guard before
	 * Integer.parseInt.
	 */
	private String OnLineNum;
	private String AllNum;
	/**
	 * Int id; an absent value reads as 0.
	 */
	private int RealtorID;
	private String EnrolnName;
	private String Picture;
	/**
	 * Name kept as spelled; getTEl and setTEl follow it.
	 */
	private String TEl;
	private String Company;
	private String Experience;
	/**
	 * Int here, while EsfLbAgentUserEntity keeps lbUserId as a string, so matching the two needs a
	 * conversion, e.g. String.valueOf(7) to compare with "7".
	 */
	private int LbUserId;
	
	public String getOnLineNum() {
		return OnLineNum;
	}
	public void setOnLineNum(String onLineNum) {
		OnLineNum = onLineNum;
	}
	public String getAllNum() {
		return AllNum;
	}
	public void setAllNum(String allNum) {
		AllNum = allNum;
	}
	public int getRealtorID() {
		return RealtorID;
	}
	public void setRealtorID(int realtorID) {
		RealtorID = realtorID;
	}
	public String getEnrolnName() {
		return EnrolnName;
	}
	public void setEnrolnName(String enrolnName) {
		EnrolnName = enrolnName;
	}
	public String getPicture() {
		return Picture;
	}
	public void setPicture(String picture) {
		Picture = picture;
	}
	public String getTEl() {
		return TEl;
	}
	public void setTEl(String tEl) {
		TEl = tEl;
	}
	public String getCompany() {
		return Company;
	}
	public void setCompany(String company) {
		Company = company;
	}
	public String getExperience() {
		return Experience;
	}
	public void setExperience(String experience) {
		Experience = experience;
	}
	public int getLbUserId() {
		return LbUserId;
	}
	public void setLbUserId(int lbUserId) {
		LbUserId = lbUserId;
	}
	
	
	
	
}
