/*
 * Holds five int counters, each defaulting to 0 and passed through its getter and setter
 * unchanged. Nothing here sums the counters or rejects negative values.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * 新房主页会员主页功能项数量
 *
 */
public class NewHouseMenuCountEntity implements Serializable{
	

	/**
	 * With this fixed serialVersionUID, adding fields keeps older serialized instances readable,
	 * while retyping a field can make older serialized data fail to load.
	 */
	private static final long serialVersionUID = 283895625492282848L;

	/**
     * 关注（个）
     */
    private int AttentionCount;

    /**
     * 看过（个）
     */
    private int BrowseCount;

    /**
     * 快讯（个）
     */
    private int KflineCount;

    /**
     * 我的楼盘（个）
     */
    private int AddloupanCount;

	/**
	 * 回答（个）
	 */
	private int QuestionCount;


	public int getAttentionCount() {
		return AttentionCount;
	}

	public void setAttentionCount(int attentionCount) {
		AttentionCount = attentionCount;
	}

	public int getBrowseCount() {
		return BrowseCount;
	}

	public void setBrowseCount(int browseCount) {
		BrowseCount = browseCount;
	}

	public int getKflineCount() {
		return KflineCount;
	}

	public void setKflineCount(int kflineCount) {
		KflineCount = kflineCount;
	}

	public int getAddloupanCount() {
		return AddloupanCount;
	}

	public void setAddloupanCount(int addloupanCount) {
		AddloupanCount = addloupanCount;
	}

	public int getQuestionCount() {
		return QuestionCount;
	}

	public void setQuestionCount(int questionCount) {
		QuestionCount = questionCount;
	}
}
