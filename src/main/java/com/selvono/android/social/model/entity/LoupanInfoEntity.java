/*
 * Holds one Loupan's summary as an id, name, image, attention count, four boolean flags and a
 * QuanZhuName string. Each value sits behind a getter and setter that pass it through unchanged.
 * The boolean fields default to false and the int fields to 0, so an instance that was never
 * filled in reports every flag as false and every count as 0.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * 楼盘信息基本。
 * 
 */
public class LoupanInfoEntity implements Serializable{
	
	/**
	 * Keep this fixed serialVersionUID unchanged when adding fields so that instances serialized
	 * earlier can still be read.
	 */
	private static final long serialVersionUID = 4587963161464L;

	/**
     * 楼盘 Id
     */
    private int LoupanId;

    /**
     * 楼盘名称
     */
    private String LoupanName;

    /**
     * 楼盘图片
     */
    private String LoupanImage;

    /**
     * 关注数量
     */
    private int AttentionCount;

    /**
     * 是否关注（0:未关注，1:已关注）
     */
    private boolean IsAttention;


    /**
     * 是否房家圈（0：不是商家圈，1：是商家圈）
     */
    private boolean IsAdmin;

    /**
     * 是否会员（0：不是会员，1：是会员）
     */
    private boolean IsVip;

    /**
     * 是否有圈主（0:没有圈主，1:是自己，2:有圈主）
     */
    private boolean IsQuanZhu;

    /**
     * 圈主姓名
     */
    private String QuanZhuName;

	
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

	public int getAttentionCount() {
		return AttentionCount;
	}

	public void setAttentionCount(int attentionCount) {
		AttentionCount = attentionCount;
	}

	/**
	 * The boolean getters are named isIsAttention, isIsAdmin, isIsVip and isIsQuanZhu, and callers
	 * must use these exact names.
	 */
	public boolean isIsAttention() {
		return IsAttention;
	}

	public void setIsAttention(boolean isAttention) {
		IsAttention = isAttention;
	}

	public boolean isIsAdmin() {
		return IsAdmin;
	}

	public void setIsAdmin(boolean isAdmin) {
		IsAdmin = isAdmin;
	}

	public boolean isIsVip() {
		return IsVip;
	}

	public void setIsVip(boolean isVip) {
		IsVip = isVip;
	}

	public boolean isIsQuanZhu() {
		return IsQuanZhu;
	}

	public void setIsQuanZhu(boolean isQuanZhu) {
		IsQuanZhu = isQuanZhu;
	}

	public String getQuanZhuName() {
		return QuanZhuName;
	}

	public void setQuanZhuName(String quanZhuName) {
		QuanZhuName = quanZhuName;
	}

}
