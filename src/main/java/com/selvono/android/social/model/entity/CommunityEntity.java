/*
 * Holds one community listing with name, address, sale and rental counts, price, change, distance
 * and picture. All of these are plain fields with accessors.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.List;

public class CommunityEntity implements Serializable {

	/**
	 * A list of the same type, so an instance can nest further instances. The field is
	 * package-private and null until set, and nested instances are serialized with the parent as
	 * long as the list itself is serializable.
	 */
	List<CommunityEntity> data;

	public List<CommunityEntity> getData() {
		return data;
	}

	public void setData(List<CommunityEntity> data) {
		this.data = data;
	}

	/**
	 * Fixed at 1, so older streams still read back as long as field names and types stay the same.
	 */
	private static final long serialVersionUID = 1L;
	private double Change;
	private double Distince;
	private int ID;
	private String CommunityName;
	private String Address;
	private int SellCount;
	private int ZuCount;
	private double SellPrice;
	private String Pic;

	public double getChange() {
		return Change;
	}

	public void setChange(double change) {
		Change = change;
	}

	public double getDistince() {
		return Distince;
	}

	public void setDistince(double distince) {
		Distince = distince;
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getCommunityName() {
		return CommunityName;
	}

	public void setCommunityName(String communityName) {
		CommunityName = communityName;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public int getSellCount() {
		return SellCount;
	}

	public void setSellCount(int sellCount) {
		SellCount = sellCount;
	}

	public int getZuCount() {
		return ZuCount;
	}

	public void setZuCount(int zuCount) {
		ZuCount = zuCount;
	}

	public double getSellPrice() {
		return SellPrice;
	}

	public void setSellPrice(double sellPrice) {
		SellPrice = sellPrice;
	}

	public String getPic() {
		return Pic;
	}

	public void setPic(String pic) {
		Pic = pic;
	}

}
