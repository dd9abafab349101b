/*
 * Describes one stored message row for ORMLite, where each annotated field becomes a column and
 * NewsId is the primary key, so two objects with the same NewsId map to the same row. Unread
 * starts at 1 for each new instance, and the accessors read and write the fields directly.
 */
package com.selvono.android.social.model.entity;

import com.j256.ormlite.field.DatabaseField;
import java.io.Serializable;

public class InformationMessage implements Serializable {
    public static final int MSGTYPE_INFORMATION = 3; // 有新资讯

    @DatabaseField
    private String Abstract;
    @DatabaseField
    private String ImageUrl;
    @DatabaseField
    private String Title;
    @DatabaseField
    private String Url;
    @DatabaseField
    private String CityId;
    /**
     * Marked id = true, which makes it the primary key. An ORMLite create-or-update with an
     * existing NewsId therefore replaces that row instead of adding a new one.
     */
    @DatabaseField(id = true)
    private int NewsId;
    /**
     * Defaults to 1, so a newly built message counts as unread until setUnread changes it. Note
     * that isUnread returns this int, not a boolean.
     */
    @DatabaseField
    private int Unread = 1;
    @DatabaseField
    private boolean isPic;
    @DatabaseField
    private int msgType;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public boolean isPic() {
        return isPic;
    }

    public void setPic(boolean isPic) {
        this.isPic = isPic;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getAbstract() {
        return Abstract;
    }

    public void setAbstract(String p_abstract) {
        Abstract = p_abstract;
    }

    public int isUnread() {
        return Unread;
    }

    public void setUnread(int unread) {
        this.Unread = unread;
    }

    public int getNewsId() {
        return NewsId;
    }

    public void setNewsId(int newsId) {
        this.NewsId = newsId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        this.CityId = cityId;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }

}
