package com.selvono.android.social.model.entity;

/**
 * Does not implement Serializable, so it cannot be put into an Intent or Bundle as a Serializable
 * extra.
 */
public class HouseDetailTagTypeEntity {
    private int            TagId  ;         //  楼盘标签id
    private String          TagName   ; //  楼盘标签名称
    private int            LoupanId                    ;  //  楼盘id
    /**
     * No default, so it is null until set. Unlike the type-choice entity, there is no "N"
     * fallback.
     */
    private String          Selected   ; //     否选中该楼盘（Y、N）

    /**
     * @return tagId
     */
    public int getTagId() {
        return TagId;
    }

    /**
     * @param tagId 要设置的 tagId
     */
    public void setTagId(int tagId) {
        TagId = tagId;
    }

    /**
     * @return tagName
     */
    public String getTagName() {
        return TagName;
    }

    /**
     * @param tagName 要设置的 tagName
     */
    public void setTagName(String tagName) {
        TagName = tagName;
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
     * @return selected
     */
    public String getSelected() {
        return Selected;
    }

    /**
     * @param selected 要设置的 selected
     */
    public void setSelected(String selected) {
        Selected = selected;
    }






}
