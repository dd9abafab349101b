package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * Holds the nickname, icon and user id of one user.
 */
public class EsfLBUserEntity implements Serializable{
    /**
     * NickName  字符串
     * Icon 字符串类型
     * UserID 字符串类型
     */
    private static final long serialVersionUID = -7580959262771776755L;
    private String NickName;
    private String Icon;
    /**
     * A string here, while DynamicSupportUser keeps UserId as an int, so matching across them
     * needs a conversion such as String.valueOf.
     */
    private String UserID;
    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}
    
    
    
}
