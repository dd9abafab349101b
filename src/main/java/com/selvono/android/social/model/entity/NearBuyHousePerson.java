/*
 * Holds one list entry with counts, a user id, nickname, icon, a distance in metres, an embedded
 * HouseDynamic and a totalsize value, each behind plain accessors.
 */
package com.selvono.android.social.model.entity;

/**
 * 附近买房人
 */
public class NearBuyHousePerson {
    /**
     * 总关注数量
     */
    private int AttentionNums;

    /**
     * 买房人UserID
     */
    private String UserID;

    /**
     * 买房人昵称
     */
    private String NickName;

    /**
     * 我和他之间的距离，单位（米）
     */
    private float Distance;

    /**
     * 买房人用户头像
     */
    private String Icon;

    /**
     * 总动态数量
     */
    private int DynamicNums;

    /**
     * 楼盘信息
     */
    private HouseDynamic LoupanDynamic;

    /**
     * 数据总量，用于分页
     */
    private int totalsize;

    public int getAttentionNums() {
        return AttentionNums;
    }

    public void setAttentionNums(int p_attentionNums) {
        AttentionNums = p_attentionNums;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String p_userID) {
        UserID = p_userID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String p_nickName) {
        NickName = p_nickName;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String p_icon) {
        Icon = p_icon;
    }

    public int getDynamicNums() {
        return DynamicNums;
    }

    public void setDynamicNums(int p_dynamicNums) {
        DynamicNums = p_dynamicNums;
    }

    /**
     * Returns the embedded HouseDynamic object itself, or null if none was set, so changes made
     * through the returned object also affect this entry.
     */
    public HouseDynamic getLoupanDynamic() {
        return LoupanDynamic;
    }

    public void setLoupanDynamic(HouseDynamic p_loupanDynamic) {
        LoupanDynamic = p_loupanDynamic;
    }

    /**
     * Returns the paging total stored on this entry, which is whatever the setter last received,
     * or 0 by default.
     */
    public int getTotalsize() {
        return totalsize;
    }

    public void setTotalsize(int p_totalsize) {
        this.totalsize = p_totalsize;
    }

    /**
     * Distance is a float, so large metre values lose precision beyond about seven significant
     * digits; for example, 12345678.9 is stored as 12345679.
     */
    public float getDistance() {
        return Distance;
    }

    public void setDistance(float distance) {
        Distance = distance;
    }

}
