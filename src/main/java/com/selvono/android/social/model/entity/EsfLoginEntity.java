package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * Login result holding permission flags, a model number, an end date and a phone number.
 */
public class EsfLoginEntity implements Serializable{
	/**
	 * EsfStatus 整数类型 0=没有发房权限 1=有发房权限
	 * InitializeModel 整数类型 型号
	 */
	private static final long serialVersionUID = -5854666624535563042L;
	
	private int EsfStatus;
	private int InitializeModel;
	/**
	 * Int flag like EsfStatus; unset reads as 0, the same as the no-permission value.
	 */
	private int IsHaveTrueHousePower;
	/**
	 * Kept as a raw string; no date parsing happens here, so any expiry check must parse it first.
	 */
	private String ZsfyEndDate;
	/**
	 * Null until set.
	 */
	private String Phone;
	public int getEsfStatus() {
		return EsfStatus;
	}
	public void setEsfStatus(int esfStatus) {
		EsfStatus = esfStatus;
	}
	public int getInitializeModel() {
		return InitializeModel;
	}
	public void setInitializeModel(int initializeModel) {
		InitializeModel = initializeModel;
	}
	public int getIsHaveTrueHousePower() {
		return IsHaveTrueHousePower;
	}
	public void setIsHaveTrueHousePower(int isHaveTrueHousePower) {
		IsHaveTrueHousePower = isHaveTrueHousePower;
	}
	public String getZsfyEndDate() {
		return ZsfyEndDate;
	}
	public void setZsfyEndDate(String zsfyEndDate) {
		ZsfyEndDate = zsfyEndDate;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	
}
