/*
 * Holds a customer's mobile info, int user id, user name, icon and content; it is serializable.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class UserCustomer implements Serializable {
    private static final long serialVersionUID = 963032835244452L;

    /**
     * The fields are public, so callers can bypass the getters and setters. Both routes read and
     * write the same values.
     */
    public String MobileInfo;

    public String getMobileInfo() {
        return MobileInfo;
    }

    public void setMobileInfo(String mobileInfo) {
        MobileInfo = mobileInfo;
    }

    /**
     * An int here, unlike User's string id, so the two cannot be assigned to each other directly.
     */
    public int UserId;

    public String UserName;

    public String UserIcon;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserIcon() {
        return UserIcon;
    }

    public void setUserIcon(String userIcon) {
        UserIcon = userIcon;
    }

    public String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

}
