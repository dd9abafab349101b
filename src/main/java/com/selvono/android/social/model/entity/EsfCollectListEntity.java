/*
 * One collected house entry: site and house ids, trade type, an address and the date it was added.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfCollectListEntity implements Serializable{
	private static final long serialVersionUID = -7897074003400073011L;
	private int   SiteID  ;
	private int HouseInfosID;
	private int TradeType;
	private String  Address1;
	/**
	 * Kept as the raw string; no date parsing is done here, so any sorting by this field compares
	 * text.
	 */
	private  String AddDate ;
	public int getSiteID() {
		return SiteID;
	}
	public void setSiteID(int siteID) {
		SiteID = siteID;
	}
	public int getHouseInfosID() {
		return HouseInfosID;
	}
	public void setHouseInfosID(int houseInfosID) {
		HouseInfosID = houseInfosID;
	}
	public int getTradeType() {
		return TradeType;
	}
	public void setTradeType(int tradeType) {
		TradeType = tradeType;
	}
	public String getAddress1() {
		return Address1;
	}
	public void setAddress1(String address1) {
		Address1 = address1;
	}
	public String getAddDate() {
		return AddDate;
	}
	public void setAddDate(String addDate) {
		AddDate = addDate;
	}
	
	
	
}
