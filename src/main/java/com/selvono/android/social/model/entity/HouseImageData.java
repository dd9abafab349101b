/*
 * Holds the image tabs, one album's image list and a property id, and keeps one instance in a
 * static field. setHouseImageData must run before getHouseImageData returns anything but null.
 */
package com.selvono.android.social.model.entity;

import com.selvono.android.social.ui.entity.HouseImageType;

import java.util.ArrayList;
import java.util.HashMap;

public class HouseImageData {
    public ArrayList<HouseImageType>            housetypes ;  //tab上的全部数据
    public ArrayList<HouseDetailItemLoupanImages>            houseimageByType ;  //某一个相册的图片数据列表


    /**
     * This field is static, so each construction replaces the map seen by all instances, not only
     * the new one.
     */
    public static HashMap<HouseImageType, ArrayList<HouseDetailItemLoupanImages>> imageMap;      //图片根据楼盘类型分类的 组成的 list ，放入到map中,方便popwindow中调用
    public static HouseImageData houseImageData;
    public int                  loupanid ;

    public HouseImageData(ArrayList<HouseImageType> housetypes,ArrayList<HouseDetailItemLoupanImages> houseimageByType,HashMap<HouseImageType, ArrayList<HouseDetailItemLoupanImages>> imageMap,int loupanid) {
        super();
        this.houseimageByType = houseimageByType;
        this.housetypes = housetypes;
        HouseImageData.imageMap = imageMap;
        this.loupanid = loupanid;
    }

    public static void setHouseImageData(ArrayList<HouseImageType> housetypes,ArrayList<HouseDetailItemLoupanImages> houseimageByType,HashMap<HouseImageType, ArrayList<HouseDetailItemLoupanImages>> imageMap,int loupanid){
        HouseImageData houseImageData = new HouseImageData(housetypes,houseimageByType,imageMap,loupanid);
        HouseImageData.houseImageData=houseImageData;
    }

    /**
     * Returns null until setHouseImageData has been called; after that it returns the most
     * recently stored instance.
     */
    public static HouseImageData getHouseImageData(){
        return houseImageData;
    }
}
