/*
 * Holds one building entry of a line: ids and name, address and district, image, coordinates,
 * sales phone, discount, price strings, notes, sale status, a feature text and a list of property
 * consultants. Every member is a plain field with a getter and setter, and the class computes
 * nothing. It is serializable, so its consultant list is written out with it.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeeHouseLine implements Serializable {

	/**
	 * Stream version id. Keep it fixed while the field set stays compatible, or older serialized
	 * entries fail to load.
	 */
	private static final long serialVersionUID = -4384640276060209534L;

	private String LineId; // 线路id

	// 楼盘产权顾问
	private List<PropertyConsultant> PropertyConsultants = new ArrayList<PropertyConsultant>();

	private String LoupanImage;

	public String getLoupanImage() {
		return LoupanImage;
	}

	public void setLoupanImage(String loupanImage) {
		LoupanImage = loupanImage;
	}

	public double getLat() {
		return Lat;
	}

	public void setLat(double lat) {
		Lat = lat;
	}

	public double getLng() {
		return Lng;
	}

	public void setLng(double lng) {
		Lng = lng;
	}

	/**
	 * Primitive doubles default to 0.0, so an entry whose coordinates were never set cannot be
	 * told apart from one at latitude and longitude zero.
	 */
	private double Lat;
	private double Lng;

	public String getDiscount() {
		return Discount;
	}

	public void setDiscount(String discount) {
		Discount = discount;
	}

	private String SaleTel;

	public String getSaleTel() {
		return SaleTel;
	}

	public void setSaleTel(String salseTel) {
		SaleTel = salseTel;
	}

	private String Discount;

	private String PriceUnit;

	private String LoupanId;

	/**
	 * Independent of Prices below: setting one never changes the other, and neither is parsed.
	 */
	private String Price;

	private String Prices;

	private String PriceType;

	private String Notes;

	private String SaleStatusName;

	private String LoupanName;

	private String Address;
	private String DistrictName;

	private String HouseFeatuer;

	public String getDistrictName() {
		return DistrictName;
	}

	public void setDistrictName(String DistrictName) {
		this.DistrictName = DistrictName;
	}

	public String getLineId() {
		return LineId;
	}

	public void setLineId(String lineId) {
		LineId = lineId;
	}

	public String getLoupanId() {
		return LoupanId;
	}

	public void setLoupanId(String loupanId) {
		LoupanId = loupanId;
	}

	public String getLoupanName() {
		return LoupanName;
	}

	public void setLoupanName(String loupanName) {
		LoupanName = loupanName;
	}

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public String getPrices() {
		return Prices;
	}

	public void setPrices(String prices) {
		Prices = prices;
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

	public String getNotes() {
		return Notes;
	}

	public void setNotes(String notes) {
		Notes = notes;
	}

	public String getSaleStatusName() {
		return SaleStatusName;
	}

	public void setSaleStatusName(String saleStatusName) {
		SaleStatusName = saleStatusName;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	/**
	 * Returns the live list, so changes by the caller show up in this entry.
	 */
	public List<PropertyConsultant> getPropertyConsultants() {
		return PropertyConsultants;
	}

	/**
	 * Replaces the whole list, null included, and the empty list created at construction is then
	 * dropped.
	 */
	public void setPropertyConsultants(List<PropertyConsultant> propertyConsultants) {
		PropertyConsultants = propertyConsultants;
	}

	public String getHouseFeatuer() {
		return HouseFeatuer;
	}

	public void setHouseFeatuer(String houseFeatuer) {
		HouseFeatuer = houseFeatuer;
	}

}
