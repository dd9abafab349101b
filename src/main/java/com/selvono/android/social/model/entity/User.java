/*
 * Holds a user's id, nickname, icon and add date as strings; it is serializable, with plain
 * getters and setters.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * Stream version id. Changing it makes earlier serialized User objects unreadable.
     */
    private static final long serialVersionUID = 800209507512831261L;
    private String UserId; // 用户ID
    // 用户昵称
    private String NickName;
    // 用户头像
    private String UserIcon;
    /**
     * Kept as a string and never parsed into a date here.
     */
    private String AddDate;

    public String getUserId() {
        return UserId;
    }

    /**
     * Accepts any string, including null, with no format check.
     */
    public void setUserId(String value) {
        this.UserId = value;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String value) {
        this.NickName = value;
    }

    /**
     * 获取 用户头像
     */
    public String getUserIcon() {
        return this.UserIcon;
    }

    /**
     * 设置 用户头像
     * 
     * @param value
     *            用户头像
     */
    public void setUserIcon(String value) {
        this.UserIcon = value;
    }

    public String getAddDate() {
        return this.AddDate;
    }

    public void setAddDate(String addDate) {
        this.AddDate = addDate;
    }
}
