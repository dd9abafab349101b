/*
 * Serializable title and value string pair with its own int Id and an int PrizeId; the four fields
 * are public and each also has a getter and setter that read or assign it directly, with no
 * checks.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

@SuppressWarnings("serial")
public class UserPrizeInfo implements Serializable
{
    public int Id;

    public int PrizeId;

    public String Title;

    public String Value;

    public int getId() {
        return this.Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getPrizeId() {
        return this.PrizeId;
    }

    public void setPrizeId(int PrizeId) {
        this.PrizeId = PrizeId;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getValue() {
        return this.Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
