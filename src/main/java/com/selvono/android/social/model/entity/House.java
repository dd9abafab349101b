/*
 * Holds the summary fields for one listing as a Serializable bean. It only stores and returns
 * values and does no computation between fields. Ids, flags and coordinates are typed, but prices,
 * counts and distance stay as strings exactly as set. Recommend starts at -1, while the other
 * numeric fields start at Java's default of zero.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

/** 楼盘 */
public class House implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized House objects readable as long as the value is not
	 * changed.
	 */
	private static final long serialVersionUID = 2874641727479066358L;
	private int LoupanId;
	private String LoupanName;
	private String LoupanImage; //图片

	private String Price;// 价格，楼盘为字符串，例如：“2500-8000”
	/**
	 * PriceUnit is held apart from Price and Prices. Nothing here combines the unit with either
	 * price string.
	 */
	private String PriceUnit;

	/**
	 * Prices and Price are independent fields. Setting one leaves the other unchanged.
	 */
	private String Prices;// 价格，楼盘为字符串，例如：“2500-8000”
	private String PriceType;// 楼盘价格类型 :均价或起价

	/**
	 * Both counts are strings, so numeric use needs parsing. For example, Integer.parseInt throws
	 * NumberFormatException on text such as "12+".
	 */
	private String DynamicCount; //克信数量
	private String UserCount; //意向客户数量

	private String SaleStatusName;
	private String Notes;
	private String Address;
	private boolean IsHot;
	private String Discount; // 团购
	private boolean KfsIsOnline;

	/**
	 * Serializing a House holding a non-null Dynamic needs Dynamic to be Serializable, or
	 * NotSerializableException is thrown.
	 */
	private Dynamic LoupanDynamic; // 楼盘动态最新一条

	/**
	 * IsTalk is an int, unlike the boolean Is flags in this class, so callers compare it against
	 * numbers rather than testing it as a flag.
	 */
	private int IsTalk;

	private int SaleStatusId;
	
	public int getSaleStatusId() {
		return SaleStatusId;
	}
	public void setSaleStatusId(int saleStatusId) {
		SaleStatusId = saleStatusId;
	}
	private boolean IsAttention;
	/**
	 * Recommend defaults to -1, so an object whose setter was never called reads -1 rather than 0.
	 */
	private int Recommend = -1;
	private int DistrictId;
	private String DistrictName;
	/**
	 * CityId is a String here but an int in HouseDetail, so moving it between the two needs
	 * parsing or formatting.
	 */
	private String CityId;
	private String CityName;
	private String Distance;
	private String Comment;
	private String Description;
	/**
	 * Lat and Lng have getters but no setters in this class. They stay 0.0 unless filled by
	 * deserialization or reflection, unlike HouseDetail's -1 defaults.
	 */
	private double Lat;
	private double Lng;

	public double getLat() {
		return Lat;
	}

	public double getLng() {
		return Lng;
	}

	public int getLoupanId() {
		return LoupanId;
	}

	public void setLoupanId(int loupanId) {
		LoupanId = loupanId;
	}

	public String getLoupanName() {
		return LoupanName;
	}

	public void setLoupanName(String loupanName) {
		LoupanName = loupanName;
	}

	public String getLoupanImage() {
		return LoupanImage;
	}

	public void setLoupanImage(String loupanImage) {
		LoupanImage = loupanImage;
	}

	public String getDistance() {
		return Distance;
	}

	public void setDistance(String distance) {
		Distance = distance;
	}

	/**
	 * This boolean getter follows the JavaBeans form, is plus the property name, which for the
	 * field IsAttention produces isIsAttention.
	 */
	public boolean isIsAttention() {
		return IsAttention;
	}

	public void setIsAttention(boolean isAttention) {
		IsAttention = isAttention;
	}

	/**
	 * Returns -1 until setRecommend is called.
	 */
	public int getRecommend() {
		return Recommend;
	}

	public void setRecommend(int recommend) {
		Recommend = recommend;
	}

	public int getDistrictId() {
		return DistrictId;
	}

	public void setDistrictId(int districtId) {
		DistrictId = districtId;
	}

	public String getDistrictName() {
		return DistrictName;
	}

	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}

	public String getCityId() {
		return CityId;
	}

	public void setCityId(String cityId) {
		CityId = cityId;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public String getComment() {
		return Comment;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getPriceType() {
		return PriceType;
	}

	public void setPriceType(String priceType) {
		PriceType = priceType;
	}

	public String getPriceUnit() {
		return PriceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		PriceUnit = priceUnit;
	}

	public String getDynamicCount() {
		return DynamicCount;
	}

	public void setDynamicCount(String dynamicCount) {
		DynamicCount = dynamicCount;
	}

	public String getUserCount() {
		return UserCount;
	}

	public void setUserCount(String userCount) {
		UserCount = userCount;
	}

	public String getSaleStatusName() {
		return SaleStatusName;
	}

	public void setSaleStatusName(String saleStatusName) {
		SaleStatusName = saleStatusName;
	}

	public String getNotes() {
		return Notes;
	}

	public void setNotes(String notes) {
		Notes = notes;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public Dynamic getLoupanDynamic() {
		return LoupanDynamic;
	}

	public void setLoupanDynamic(Dynamic loupanDynamic) {
		LoupanDynamic = loupanDynamic;
	}

	public int getIsTalk() {
		return IsTalk;
	}

	public void setIsTalk(int isTalk) {
		IsTalk = isTalk;
	}

	public String getPrices() {
		return Prices;
	}

	public void setPrices(String prices) {
		Prices = prices;
	}

	public boolean isIsHot() {
		return IsHot;
	}

	public void setIsHot(boolean isHot) {
		IsHot = isHot;
	}

	public String getDiscount() {
		return Discount;
	}

	public void setDiscount(String discount) {
		Discount = discount;
	}

	/**
	 * The getter name follows the same is-prefix pattern, applied to the field KfsIsOnline.
	 */
	public boolean isKfsIsOnline() {
		return KfsIsOnline;
	}

	public void setKfsIsOnline(boolean kfsIsOnline) {
		KfsIsOnline = kfsIsOnline;
	}
}
