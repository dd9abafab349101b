package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * One building type offered for a loupan (Loupan/LoupanBuildingType), like
 * HouseDetailLoupanTypeChoseList for the loupan types.
 */
public class HouseDetailLoupanBuildingTypeChoseList implements Serializable{

    private static final long serialVersionUID = 1L;
    private int            TypeId  ;   // 建筑类型id
    private String         TypeName  ; // 建筑类型名称
    private int            LoupanId  ; // 楼盘id
    /**
     * Defaults to "N", so an unset entry reads as unselected.
     */
    private String         Selected    ="N"; // 是否选中（Y、N）

    public String getName() {
        return TypeName;
    }

    public String getSelected() {
        return Selected;
    }

    public void setSelected(String selected) {
        Selected = selected;
    }
}
