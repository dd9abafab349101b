package com.selvono.android.social.model.entity;

/**
 * 楼盘户型图
 *
 */
public class HouseType
{
    /**
     * Does not implement Serializable, unlike most entities in this package.
     */
    private int                 HouseTypeId                                                                      ;  //楼盘户型id
    private int                 LoupanId                                                                         ;  //楼盘ID
    private String              HouseImage                                                                       ;  //户型图
    /**
     * The field shares the class name. Where a simple name could mean either, Java takes it as the
     * field, so inside this class refer to the type by its full name.
     */
    private String              HouseType                                                                         ;  //名称
    private String              Layout                                                                            ;//格局
    /**
     * Area is an int, so only whole values are held. A decimal area must be converted by the
     * caller before setArea.
     */
    private int                 Area                                                                             ;  //面积

    /**
     * @return 获取 houseTypeId 属性值
     */
    public int getHouseTypeId()
    {
        return HouseTypeId;
    }

    /**
     * @param 设置 houseTypeId 属性值
     */
    public void setHouseTypeId(int houseTypeId)
    {
        this.HouseTypeId = houseTypeId;
    }

    /**
     * @return 获取 loupanId 属性值
     */
    public int getLoupanId()
    {
        return LoupanId;
    }

    /**
     * @param 设置 loupanId 属性值
     */
    public void setLoupanId(int loupanId)
    {
        this.LoupanId = loupanId;
    }

    /**
     * @return 获取 houseImage 属性值
     */
    public String getHouseImage()
    {
        return HouseImage;
    }

    /**
     * @param 设置 houseImage 属性值
     */
    public void setHouseImage(String houseImage)
    {
        this.HouseImage = houseImage;
    }

    /**
     * @return 获取 houseTypeName 属性值
     */
    public String getHouseType()
    {
        return HouseType;
    }

    /**
     * @param 设置 houseTypeName 属性值
     */
    public void setHouseType(String houseTypeName)
    {
        // The parameter is named houseTypeName, but it sets the HouseType field.
        this.HouseType = houseTypeName;
    }

    /**
     * @return 获取 layout 属性值
     */
    public String getLayout()
    {
        return Layout;
    }

    /**
     * @param 设置 layout 属性值
     */
    public void setLayout(String layout)
    {
        this.Layout = layout;
    }

    /**
     * @return 获取 area 属性值
     */
    public int getArea()
    {
        return Area;
    }

    /**
     * @param 设置 area 属性值
     */
    public void setArea(int area)
    {
        this.Area = area;
    }

}
