/*
 * Serializable record for one city: an id, a name, a province, an int IsHot value, two pinyin
 * strings and a list of District, each behind a plain getter and setter.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {
	private static final long serialVersionUID = 258553806042868279L;
	private int Id;
	private String Name;
	private String Province;
	/**
	 * This is an int, not a boolean, so callers compare it to a number; nothing here limits its
	 * values.
	 */
	private int IsHot;
	private String NamePinyin;
	private String NameAllPinyin;
	/**
	 * Null until set. Serializing a City with this list set succeeds only if District is
	 * Serializable.
	 */
	private List<District> Districts;
	
	
	
	public int getIsHot() {
		return IsHot;
	}

	public void setIsHot(int isHot) {
		IsHot = isHot;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String province) {
		Province = province;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public List<District> getDistricts() {
		return Districts;
	}

	public void setDistricts(List<District> districts) {
		Districts = districts;
	}

	public String getNamePinyin() {
		return NamePinyin;
	}

	public void setNamePinyin(String namePinyin) {
		NamePinyin = namePinyin;
	}

	public String getNameAllPinyin() {
		return NameAllPinyin;
	}

	public void setNameAllPinyin(String nameAllPinyin) {
		NameAllPinyin = nameAllPinyin;
	}

}
