/*
 * Serializable record for one house row: an int LoupanId with name, image and last-dynamic text, a
 * count, district and sale-status ids with their names, an attention flag, a recommend flag and an
 * int distance. Each id and its name are separate fields, so setting DistrictId leaves
 * DistrictName unchanged, and the same holds for the sale status. Every accessor reads or
 * overwrites one field with no checks.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class CircleHouseEntity implements Serializable {

	private static final long serialVersionUID = -5479611639645207177L;

	private int LoupanId;

	private String LoupanName;

	private String LoupanImage;

	private String LastDynamic;

	private int Count;

	private int DistrictId;

	private String DistrictName;

	private int SaleStatusId;

	private String SaleStatusName;

	private boolean IsAttention;

	/**
	 * This lower-case field has the accessors isFristRecommend and setFristRecommend, whose
	 * spelling must be kept wherever the name is matched.
	 */
	private boolean isFristRecommend;

	/**
	 * Plain int with no unit or range check; it reads 0 until set.
	 */
	private int Distance;

	public boolean isFristRecommend() {
		return isFristRecommend;
	}

	public void setFristRecommend(boolean isFristRecommend) {
		this.isFristRecommend = isFristRecommend;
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

	public String getLastDynamic() {
		return LastDynamic;
	}

	public void setLastDynamic(String lastDynamic) {
		LastDynamic = lastDynamic;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		Count = count;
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

	public int getSaleStatusId() {
		return SaleStatusId;
	}

	public void setSaleStatusId(int saleStatusId) {
		SaleStatusId = saleStatusId;
	}

	public String getSaleStatusName() {
		return SaleStatusName;
	}

	public void setSaleStatusName(String saleStatusName) {
		SaleStatusName = saleStatusName;
	}

	public int getDistance() {
		return Distance;
	}

	public void setDistance(int distance) {
		Distance = distance;
	}

	public boolean isIsAttention() {
		return IsAttention;
	}

	public void setIsAttention(boolean isAttention) {
		IsAttention = isAttention;
	}

}
