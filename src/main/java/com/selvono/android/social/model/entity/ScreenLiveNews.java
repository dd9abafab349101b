/*
 * Serializable news item with id, date and text, holding its images both as the ImageUrls string
 * and as the ImageUrlList list; the class never derives one from the other.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScreenLiveNews implements Serializable {
    private static final long serialVersionUID = 5492159311950636084L;
    public int NewsId;
    public String AddDate;
    public String Content;
    public String ImageUrls;
    /**
     * Starts as an empty list, so getImageUrlList returns non-null unless setImageUrlList is given
     * null.
     */
    public List<String> ImageUrlList = new ArrayList<String>();

    public int getNewsId() {
        return NewsId;
    }

    public void setNewsId(int value) {
        NewsId = value;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String value) {
        AddDate = value;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String value) {
        Content = value;
    }

    public String getImageUrls() {
        return ImageUrls;
    }

    public void setImageUrls(String value) {
        ImageUrls = value;
    }

    public List<String> getImageUrlList() {
        return ImageUrlList;
    }

    /**
     * Replaces the list reference rather than copying items, so the caller's list and this object
     * share contents.
     */
    public void setImageUrlList(List<String> list) {
        this.ImageUrlList = list;
    }
}
