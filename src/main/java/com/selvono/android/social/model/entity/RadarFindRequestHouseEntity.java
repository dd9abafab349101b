/*
 * Serializable request record for a house search that ORMLite also persists: each DatabaseField
 * becomes a column, covering title, district, house tag, message, coordinates, city, date,
 * address, room count, request count, price bounds, a price label and size. The accessors are
 * plain get/set pairs with no checks.
 */
package com.selvono.android.social.model.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class RadarFindRequestHouseEntity implements Serializable
{
	private static final long serialVersionUID = 6826793240701424321L;
	/**
	 * ORMLite generates this key when the row is created and writes it back into the field.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String Title;
	/**
	 * DistrictId is stored as text, not as an int like cityId.
	 */
	@DatabaseField
	private String DistrictId;
	@DatabaseField
	private int HouseTag;
	@DatabaseField
	private String msg;
	/**
	 * Latitude and longitude are plain doubles with no range check, so values outside -90..90 and
	 * -180..180 are stored as given.
	 */
	@DatabaseField
	private double latitude;
	@DatabaseField
	private double longitude;
	@DatabaseField
	private int cityId;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Fields declared below the msg accessors are columns too; every DatabaseField counts,
	 * wherever it sits in the class.
	 */
	@DatabaseField
	private String AddDate;
	@DatabaseField
	private String Address;
	@DatabaseField
	private int Room;
	@DatabaseField
	private int RequestNum;

	/**
	 * MinPrice and MaxPrice are separate columns from the Price string; the class does not keep
	 * them consistent or require MinPrice <= MaxPrice.
	 */
	@DatabaseField
	private double MinPrice;
	@DatabaseField
	private double MaxPrice;
	@DatabaseField
	private String Price;
	@DatabaseField
	private int size;
	
	

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle()
	{
		return Title;
	}

	public void setTitle(String value)
	{
		Title = value;
	}

	public String getDistrictId()
	{
		return DistrictId;
	}

	public void setDistrictId(String value)
	{
		DistrictId = value;
	}

	public int getHouseTag()
	{
		return HouseTag;
	}

	public void setHouseTag(int value)
	{
		HouseTag = value;
	}

	public String getAddDate()
	{
		return AddDate;
	}

	public void setAddDate(String value)
	{
		AddDate = value;
	}

	public String getAddress()
	{
		return Address;
	}

	public void setAddress(String value)
	{
		Address = value;
	}

	public int getRoom()
	{
		return Room;
	}

	public void setRoom(int value)
	{
		Room = value;
	}

	public int getRequestNum()
	{
		return RequestNum;
	}

	public void setRequestNum(int value)
	{
		RequestNum = value;
	}

	public double getMinPrice()
	{
		return MinPrice;
	}

	public void setMinPrice(double value)
	{
		MinPrice = value;
	}

	public double getMaxPrice()
	{
		return MaxPrice;
	}

	public void setMaxPrice(double value)
	{
		MaxPrice = value;
	}

	public String getPrice()
	{
		return Price;
	}

	public void setPrice(String value)
	{
		Price = value;
	}
}
