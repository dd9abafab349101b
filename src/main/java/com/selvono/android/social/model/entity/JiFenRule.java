/*
 * Holds one rule record as public fields with matching getters and setters that store and return
 * each value unchanged. The class does no arithmetic, so any relation between JFenShu, DFenShu,
 * ComplateNum and TotalFenShu is kept by callers, not here.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class JiFenRule implements Serializable {
	
	/**
	 * Keep this fixed serialVersionUID when adding fields so that instances serialized earlier
	 * still load, and change it only when old data must be rejected.
	 */
	private static final long serialVersionUID = -4390487101467430237L;
    /**
     * 所属会员的积分事件id（server->client)
     */
    public int Id; 

    /**
     * 积分事件名称（server->client)
     */
    public String Name;

    /**
     * 增加的积分值（server->client)
     */
    public int JFenShu;

    /**
     * 减少的积分值（server->client)
     */
    public int DFenShu;

    /**
     * 描述（server->client)
     */
    public String Description;

    /**
     * 备注（server->client)
     */
    public String Remark;

    /**
     * 规定周期内累计完成积分事件的次数（server->client)
     */
    public int ComplateNum;

    /**
     * No relation to the other counts is computed here; the field holds whatever value was last
     * set, or 0 by default.
     */
    public int TotalFenShu;

    /**
     * Stored and returned exactly as given, and null until set.
     */
    public String Icon; 

    /**
     * 每日次数（server->client)
     */
    public int TimesEachDay; 
    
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

	public int getJFenShu() {
		return JFenShu;
	}

	public void setJFenShu(int jFenShu) {
		JFenShu = jFenShu;
	}

	public int getDFenShu() {
		return DFenShu;
	}

	public void setDFenShu(int dFenShu) {
		DFenShu = dFenShu;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public int getComplateNum() {
		return ComplateNum;
	}

	public void setComplateNum(int complateNum) {
		ComplateNum = complateNum;
	}

	public int getTotalFenShu() {
		return TotalFenShu;
	}

	public void setTotalFenShu(int totalFenShu) {
		TotalFenShu = totalFenShu;
	}

	public String getIcon() {
		return Icon;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}

	public int getTimesEachDay() {
		return TimesEachDay;
	}

	public void setTimesEachDay(int timesEachDay) {
		TimesEachDay = timesEachDay;
	}
}
