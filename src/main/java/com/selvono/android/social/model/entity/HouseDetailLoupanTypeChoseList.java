package com.selvono.android.social.model.entity;

import java.io.Serializable;

public class HouseDetailLoupanTypeChoseList implements Serializable{

    private static final long serialVersionUID = 8289489685392354918L;
    /**
     * TypeId and LoupanId default to 0 when never set.
     */
    private int            TypeId  ;   // 楼盘类型id
    private String         TypeName  ; // 楼盘类型名称
    private int            LoupanId  ; // 楼盘id
    /**
     * Defaults to "N", so an unset entry reads as unselected. The value is stored as given,
     * whether a single Y/N or several joined with half-width commas, and is never checked.
     */
    private String         Selected    ="N"; // 否选中该楼盘（Y、N 中间用半角逗号，分隔)

    /**
     * @return typeId
     */
    public int getTypeId() {
        return TypeId;
    }

    /**
     * @param typeId 要设置的 typeId
     */
    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    /**
     * @return typeName
     */
    public String getTypeName() {
        return TypeName;
    }

    /**
     * @param typeName 要设置的 typeName
     */
    public void setTypeName(String typeName) {
        TypeName = typeName;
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
