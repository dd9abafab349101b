/*
 * Serializable record for one image entry: int Id, PrizeId and ImageType, an image URL, and
 * IsCover held as a String rather than a boolean; each public field also has a plain getter and
 * setter.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one.
 */
@SuppressWarnings("serial")
public class UserPrizeImage  implements Serializable {

    public int Id;

    public int PrizeId;

    public String ImageUrl;

    public String IsCover;

    public int ImageType;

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

    public String getImageUrl() {
        return this.ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getIsCover() {
        return this.IsCover;
    }

    public void setIsCover(String IsCover) {
        this.IsCover = IsCover;
    }

    public int getImageType() {
        return this.ImageType;
    }

    public void setImageType(int ImageType) {
        this.ImageType = ImageType;
    }
	
}
