/*
 * Holds the data of one line: text fields (name, description, features, departure time, area,
 * rendezvous, max discount), flags for expiry, application and cut-off rule, two counts, and lists
 * of SeeHouseLine and RegistionDetails entries. Every member is a plain field with a getter and
 * setter, and nothing is computed or checked. The object is Java-serializable, so it can be stored
 * or passed whole, and both lists are written out with it.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeeHouse implements  Serializable {

	/**
	 * Fixed stream version id. Changing it, or renaming fields, makes previously serialized
	 * SeeHouse data fail to deserialize.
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
	 * Starts false, so an object whose setter is never called reads as not expired.
	 */
	private boolean IsExpired = false;

	private boolean IsApply;

	private boolean cutOffRule = false;

	private int TotalNum = 0;

	/**
	 * Starts as an empty list, so the getter returns a non-null list until a setter passes null.
	 */
	private List<com.selvono.android.social.model.entity.RegistionDetails> RegistionDetails = new ArrayList<com.selvono.android.social.model.entity.RegistionDetails>();

	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		Area = area;
	}

	private String MaxDiscount;

	/**
	 * Starts at 0. It is a plain counter with no bounds check, so negative values are stored as
	 * given.
	 */
	private int KanFangPeopleNum = 0;

	

	public int getKanFangPeopleNum() {
		return KanFangPeopleNum;
	}

	public void setKanFangPeopleNum(int kanFangPeopleNum) {
		KanFangPeopleNum = kanFangPeopleNum;
	}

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

	/**
	 * Returns the held list itself, so a caller that adds or removes items changes this object.
	 */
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

	public int getTotalNum() {
		return TotalNum;
	}

	public void setTotalNum(int totalNum) {
		TotalNum = totalNum;
	}

	public List<com.selvono.android.social.model.entity.RegistionDetails> getRegistionDetails() {
		return RegistionDetails;
	}

	public void setRegistionDetails(List<com.selvono.android.social.model.entity.RegistionDetails> registionDetails) {
		RegistionDetails = registionDetails;
	}
}
