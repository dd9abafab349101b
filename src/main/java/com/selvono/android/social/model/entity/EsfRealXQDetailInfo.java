/*
 * Serializable bean for the details of one community: name, build type, image, counts of sale and
 * rent listings, address, SellPrice, completion date, companies, LvHua, RongJi, description and
 * PeiTao. Every field except SellPrice has both a getter and a setter, each passing the value
 * through unchanged.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfRealXQDetailInfo implements Serializable {

	private static final long serialVersionUID = -7335684827765582872L;
	
	
	private String Name ;
	private String BuildType ;//物业类型
	
	private String Image;
	private int EsfHouse;//二手房源/在售
	private int ZuHouse;//租房源/在租
	//小区地址
	private String Address;
	//均价
	private double SellPrice;
	
	
	/**
	 * CompleteDate is kept as a String; no date parsing is done here.
	 */
	private String CompleteDate;
	//物业公司
	private String WuyeCompany;
	//开发商
	private String KaiFaShang;
	private String LvHua;
	/**
	 * LvHua and RongJi are Strings, so any numeric values are stored as text.
	 */
	private String RongJi;
	//描述
	private String Description;
	
	private String PeiTao;
	
	public String getBuildType() {
		return BuildType;
	}

	public void setBuildType(String buildType) {
		BuildType = buildType;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}
	
	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getEsfHouse() {
		return EsfHouse;
	}

	public void setEsfHouse(int esfHouse) {
		EsfHouse = esfHouse;
	}

	public int getZuHouse() {
		return ZuHouse;
	}

	public void setZuHouse(int zuHouse) {
		ZuHouse = zuHouse;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	/**
	 * Only a getter exists for SellPrice, so it reads 0.0 unless the field is written without a
	 * setter, for example by Java deserialization or reflection.
	 */
	public double getSellPrice() {
		return SellPrice;
	}

	public String getCompleteDate() {
		return CompleteDate;
	}

	public void setCompleteDate(String completeDate) {
		CompleteDate = completeDate;
	}

	public String getWuyeCompany() {
		return WuyeCompany;
	}

	public void setWuyeCompany(String wuyeCompany) {
		WuyeCompany = wuyeCompany;
	}

	public String getKaiFaShang() {
		return KaiFaShang;
	}

	public void setKaiFaShang(String kaiFaShang) {
		KaiFaShang = kaiFaShang;
	}

	public String getLvHua() {
		return LvHua;
	}

	public void setLvHua(String lvHua) {
		LvHua = lvHua;
	}

	public String getRongJi() {
		return RongJi;
	}

	public void setRongJi(String rongJi) {
		RongJi = rongJi;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getPeiTao() {
		return PeiTao;
	}

	public void setPeiTao(String peiTao) {
		PeiTao = peiTao;
	}

}
