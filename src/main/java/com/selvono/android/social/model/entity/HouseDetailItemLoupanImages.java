package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * 楼盘图片
 */
public class HouseDetailItemLoupanImages  implements Serializable{



    private static final long serialVersionUID = -709460426897182285L;
    /**
     * Image, Description and ImageType have no default and stay null until set.
     */
    private String           Image;
    private String           Description  ;   //	图片描述
    private String           ImageType ;   //	图片类型

    /**
     * The ids start at -1, so an id never set is not confused with 0.
     */
    private int              LoupanId  =-1;    //	楼盘id
    private int              ImageId  =-1;   //	图片id
    /**
     * IsSupport and SupportNum are independent. Changing one does not update the other, so a
     * support toggle needs both setters.
     */
    private boolean         IsSupport ;       //	是否支持此图
    private int           SupportNum ;       //	支持数量

    /**
     * @return image
     */
    public String getImage() {
        return Image;
    }

    /**
     * @param image 要设置的 image
     */
    public void setImage(String image) {
        Image = image;
    }

    /**
     * @return description
     */
    public String getDescription() {
        return Description;
    }

    /**
     * @param description 要设置的 description
     */
    public void setDescription(String description) {
        Description = description;
    }

    /**
     * @return imageType
     */
    public String getImageType() {
        return ImageType;
    }

    /**
     * @param imageType 要设置的 imageType
     */
    public void setImageType(String imageType) {
        ImageType = imageType;
    }

    /**
     * @return loupanId
     */
    public int getLoupanId() {
        return LoupanId;
    }

    /**
     * @param loupanId 要设置的 loupanId
     */
    public void setLoupanId(int loupanId) {
        LoupanId = loupanId;
    }

    /**
     * @return imageId
     */
    public int getImageId() {
        return ImageId;
    }

    /**
     * @param imageId 要设置的 imageId
     */
    public void setImageId(int imageId) {
        ImageId = imageId;
    }

    /**
     * @return isSupport
     */
    public boolean isIsSupport() {
        // Named isIsSupport to pair with setIsSupport for the boolean field IsSupport.
        return IsSupport;
    }

    /**
     * @param isSupport 要设置的 isSupport
     */
    public void setIsSupport(boolean isSupport) {
        IsSupport = isSupport;
    }

    /**
     * @return supportNum
     */
    public int getSupportNum() {
        return SupportNum;
    }

    /**
     * @param supportNum 要设置的 supportNum
     */
    public void setSupportNum(int supportNum) {
        SupportNum = supportNum;
    }





}
