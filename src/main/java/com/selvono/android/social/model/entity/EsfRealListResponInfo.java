/*
 * Serializable bean for one row of a listing list: ID, image, top flag, address, features, layout
 * counts, area, prices, age text, price unit, distance, zone name, user ID and discount. Each
 * field has a plain getter and setter with no checks. The extra ifShoeDist flag is the only field
 * given an explicit initial value.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

/*
 * 租房列表
 * */
public class EsfRealListResponInfo implements Serializable {


	/**
	 * Java serialization compares this value on read, so changing it rejects instances written
	 * under the old value.
	 */
	private static final long serialVersionUID = 1024250115770929272L;

	private int ID ;
	private String Image ;
	/**
	 * IsTop is an int flag rather than a boolean; this class gives no meaning to its values.
	 */
	private int IsTop;
	private String Address1 ;//地址
	private String TeSe ;
	private int Room ;
	private int Hall ;
	private int Toilet ;
	private float BuildArea;
	private float Price ;
	private float UnitPrice ;
	private String DiffTime ;
	private String PriceUnit;
	/**
	 * Distance is a double while the prices and area are floats, so it keeps about 15 to 16
	 * significant digits instead of about 7.
	 */
	private double Distance ;
	private String ZoneName ;
	
	private int LbUserID;
	private String Discount;
	
	/**
	 * Starts false; its getter is isIfShoeDist, so bean introspection names the property
	 * ifShoeDist.
	 */
	private boolean ifShoeDist=false;
	public boolean isIfShoeDist() {
		return ifShoeDist;
	}

	public void setIfShoeDist(boolean ifShoeDist) {
		this.ifShoeDist = ifShoeDist;
	}

	public double getDistance() {
		return Distance;
	}

	public void setDistance(double distance) {
		Distance = distance;
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public String getAddress1() {
		return Address1;
	}

	public void setAddress1(String address1) {
		Address1 = address1;
	}

	public String getTeSe() {
		return TeSe;
	}


	public void setTeSe(String teSe) {
		TeSe = teSe;
	}


	public int getRoom() {
		return Room;
	}


	public void setRoom(int room) {
		Room = room;
	}


	public int getHall() {
		return Hall;
	}


	public void setHall(int hall) {
		Hall = hall;
	}

	public int getToilet() {
		return Toilet;
	}


	public void setToilet(int toilet) {
		Toilet = toilet;
	}


	public float getBuildArea() {
		return BuildArea;
	}


	public void setBuildArea(float buildArea) {
		BuildArea = buildArea;
	}


	/**
	 * 小区名称
	 * @return
	 */
	public String getZoneName() {
		return ZoneName;
	}


	public void setZoneName(String zoneName) {
		ZoneName = zoneName;
	}


	public float getPrice() {
		return Price;
	}


	public void setPrice(float price) {
		Price = price;
	}


	public float getUnitPrice() {
		return UnitPrice;
	}


	public void setUnitPrice(float unitPrice) {
		UnitPrice = unitPrice;
	}


	public String getDiffTime() {
		return DiffTime;
	}


	public void setDiffTime(String diffTime) {
		DiffTime = diffTime;
	}


	public String getPriceUnit() {
		return PriceUnit;
	}


	public void setPriceUnit(String priceUnit) {
		PriceUnit = priceUnit;
	}

	public int getIsTop() {
		return IsTop;
	}

	public void setIsTop(int isTop) {
		IsTop = isTop;
	}



	public int getLbUserID() {
		return LbUserID;
	}

	public void setLbUserID(int lbUserID) {
		LbUserID = lbUserID;
	}

	public String getDiscount() {
		return Discount;
	}

	public void setDiscount(String discount) {
		Discount = discount;
	}

	
	

}
