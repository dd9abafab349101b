/*
 * Serializable record of one property's detail fields, all starting null. Every field is a String
 * except the consultant object.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;

//楼盘细节参数
public class HouseDetailInfo  implements Serializable {


    /**
     * Fixed version id; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String                    LoupanId  ;   //	楼盘id
    private String                    LoupanName  ;   //	楼盘名称
    private String                    LoupanDynamic  ;   //	楼盘动态
    private String                    LoupanImage  ;   //	楼盘图片
    private String                    Price  ;   //	单价
    private String                    Developer  ;   //	开发商
    /**
     * Java serialization writes this object along with the record whenever it is non-null, so its
     * type must be Serializable or writing throws NotSerializableException.
     */
    private PropertyConsultant        PropertyConsultant  ;   //资讯顾问
    private String                    Address  ;   //	地址
    private String                    Description  ;   //	楼盘备注
    private String                    CityId  ;   //	城市id
    private String                    CityName  ;   //	城市名称
    private String                    DistrictId  ;   //	区域id
    private String                    DistrictName  ;   //	区域名称
    private String                    RegionPlate  ;   //	所在板块
    private String                    SaleStatusId  ;   //	销售状态标识
    private String                    SaleStatusName  ;   //	销售状态
    private String                    HouseTypes  ;   //	楼盘户型
    private String                    IsAttention  ;   //	用户是否收藏
    /**
     * Coordinates are kept as text, so any numeric use must parse them first.
     */
    private String                    Lat  ;   //	楼盘的纬度
    private String                    Lng  ;   //	楼盘的经度




}
