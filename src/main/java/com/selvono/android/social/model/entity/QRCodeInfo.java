/*
 * Describes a product looked up by barcode: name, brand, spec, intro, country, manufacturer
 * details, price, supplier, images, status and advertising data. Every value is a private field
 * with a plain getter and setter and no validation or conversion, so fields left unset stay null
 * or 0. Price, imgMaxH and playTimes are kept as strings, so any numeric use needs parsing by the
 * caller.
 */
package com.selvono.android.social.model.entity;

public class QRCodeInfo {
    private int id;
    private String barcode;
    private String name;// 产品名称
    private String brandname;
    private String specification;
    private String proIntro;
    private String country;
    private String manuShortCode;
    private String manu;
    private String manuAddr;
    /**
     * Kept as text, so a value such as "12.50" needs parsing before arithmetic; this class does no
     * conversion.
     */
    private String price;
    /**
     * Stored as an int rather than a boolean; this class does not restrict it to particular
     * values.
     */
    private int hasAD;
    private String supplier;
    private String img;
    /**
     * Integer status code; its meaning is not defined in this class.
     */
    private int productStatus;
    private String imgMaxH;

    /**官网地址*/
    private String selfurl;
    private String playTimes;
    /**应用广告*/
    private String[] advertlist;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getProIntro() {
        return proIntro;
    }

    public void setProIntro(String proIntro) {
        this.proIntro = proIntro;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getManuShortCode() {
        return manuShortCode;
    }

    public void setManuShortCode(String manuShortCode) {
        this.manuShortCode = manuShortCode;
    }

    public String getManu() {
        return manu;
    }

    public void setManu(String manu) {
        this.manu = manu;
    }

    public String getManuAddr() {
        return manuAddr;
    }

    public void setManuAddr(String manuAddr) {
        this.manuAddr = manuAddr;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getHasAD() {
        return hasAD;
    }

    public void setHasAD(int hasAD) {
        this.hasAD = hasAD;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public String getImgMaxH() {
        return imgMaxH;
    }

    public void setImgMaxH(String imgMaxH) {
        this.imgMaxH = imgMaxH;
    }

    public String getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(String playTimes) {
        this.playTimes = playTimes;
    }

    /**
     * Returns the stored array itself, not a copy, so edits by the caller change this object's
     * list; it is null until set.
     */
    public String[] getAdvertlist() {
        return advertlist;
    }

    /**
     * Keeps the caller's array by reference; later changes to that array show up here.
     */
    public void setAdvertlist(String[] advertlist) {
        this.advertlist = advertlist;
    }

    public String getSelfurl() {
        return selfurl;
    }

    public void setSelfurl(String selfurl) {
        this.selfurl = selfurl;
    }
}
