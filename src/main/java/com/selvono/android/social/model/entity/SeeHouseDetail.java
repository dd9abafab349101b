/*
 * Holds the detail of one line: the same text fields and expiry, application and cut-off flags as
 * SeeHouse, plus an average price, a sales phone, a people count and a list of SeeHouseLine
 * entries. It has no total count or registration list. Each member is a plain field with a getter
 * and setter and no checks. Because it is a separate class, it cannot be cast to or from SeeHouse;
 * data has to be copied field by field.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 看房团详情
 * 
 */
public class SeeHouseDetail implements Serializable {

	/**
	 * Stream version id for serialized SeeHouseDetail objects. Changing it, or renaming fields,
	 * breaks reading older serialized forms.
	 */
	private static final long serialVersionUID = 2874641727479066358L;

	

	private String LineId;

	private String LineName;

	private String Description;

	private String Features;

	private String DepartureTime;

	private String Area;

	private String Rendezvous;

	/**
	 * Defaults to false, and KanFangPeopleNum below starts at 0, so an unfilled detail reads as
	 * not expired with no people.
	 */
	private boolean IsExpired = false;
	private int KanFangPeopleNum = 0;

	private boolean IsApply;

	private boolean cutOffRule = false;

	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		Area = area;
	}

	/**
	 * Stored exactly as set and never parsed here, so any number format is whatever the setter was
	 * given.
	 */
	private String AveragePrice;

	private String MaxDiscount;

	private String SaleTel;

	public int getKanFangPeopleNum() {
		return KanFangPeopleNum;
	}

	public void setKanFangPeopleNum(int kanFangPeopleNum) {
		KanFangPeopleNum = kanFangPeopleNum;
	}

	/**
	 * Starts empty and non-null. getKanFangLineLoupans hands out this same list, so edits through
	 * it change this object.
	 */
	private List<SeeHouseLine> KanFangLineLoupans = new ArrayList<SeeHouseLine>();

	public String getLineId() {
		return LineId;
	}

	public void setLineId(String lineId) {
		LineId = lineId;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getFeatures() {
		return Features;
	}

	public void setFeatures(String features) {
		Features = features;
	}

	public String getDepartureTime() {
		return DepartureTime;
	}

	public void setDepartureTime(String departureTime) {
		DepartureTime = departureTime;
	}

	public String getRendezvous() {
		return Rendezvous;
	}

	public void setRendezvous(String rendezvous) {
		Rendezvous = rendezvous;
	}

	public boolean isIsExpired() {
		return IsExpired;
	}

	public void setIsExpired(boolean isExpired) {
		IsExpired = isExpired;
	}

	public List<SeeHouseLine> getKanFangLineLoupans() {
		return KanFangLineLoupans;
	}

	public void setKanFangLineLoupans(List<SeeHouseLine> kanFangLineLoupans) {
		KanFangLineLoupans = kanFangLineLoupans;
	}

	public String getLineName() {
		return LineName;
	}

	public void setLineName(String lineName) {
		LineName = lineName;
	}

	public String getAveragePrice() {
		return AveragePrice;
	}

	public void setAveragePrice(String averagePrice) {
		AveragePrice = averagePrice;
	}

	public String getMaxDiscount() {
		return MaxDiscount;
	}

	public boolean isCutOffRule() {
		return cutOffRule;
	}

	public void setCutOffRule(boolean cutOffRule) {
		this.cutOffRule = cutOffRule;
	}

	public void setMaxDiscount(String maxDiscount) {
		MaxDiscount = maxDiscount;
	}

	public boolean isIsApply() {
		return IsApply;
	}

	public void setIsApply(boolean isApply) {
		IsApply = isApply;
	}

	public String getSaleTel() {
		return SaleTel;
	}

	public void setSaleTel(String saleTel) {
		SaleTel = saleTel;
	}

}
