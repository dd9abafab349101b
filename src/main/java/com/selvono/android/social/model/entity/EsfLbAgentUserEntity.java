/*
 * Holds the agent's user id, nickname and icon.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class EsfLbAgentUserEntity implements Serializable{
    
    private static final long serialVersionUID = -3459164048351334465L;
	/**
     * 代理人
     */
    /**
     * 代理人聊吧用户ID 字符串类型
     * LbUserNickName  字符串
     * LbIcon 字符串类型
     */
    private String lbUserId;
    /**
     * Null until set; nothing here supplies a fallback nickname.
     */
    private String LbUserNickName;
    private String LbIcon;
    
    public String getLbUserId() {
	return lbUserId;
    }
    public void setLbUserId(String lbUserId) {
	this.lbUserId = lbUserId;
    }
    public String getLbUserNickName() {
	return LbUserNickName;
    }
    public void setLbUserNickName(String lbUserNickName) {
	LbUserNickName = lbUserNickName;
    }
    public String getLbIcon() {
	return LbIcon;
    }
    public void setLbIcon(String lbIcon) {
	LbIcon = lbIcon;
    }
    
	
    
    
}
