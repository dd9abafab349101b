/*
 * Serializable record of one item: numeric ids, name, score, quantity, money, status, order, city
 * and place values, an image URL, and date and user strings kept as text. It also holds a list of
 * UserPrizeInfo title/value entries and a list of UserPrizeImage entries. The class doubles as its
 * own list envelope through response, an array of UserPrize, so a single instance can carry many
 * others.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field makes earlier serialized instances unreadable.
 */
@SuppressWarnings("serial")
public class UserPrize implements Serializable {

    /**
     * An array of the same type, so one instance can serve as the envelope for a list of items; it
     * has package access while the item fields below are public.
     */
    UserPrize[] response;
	
	public UserPrize[] getResponse() {
		return response;
	}

	public void setResponse(UserPrize[] response) {
		this.response = response;
	}
	
	/**
	 * Each public field below also has a getter and setter that read or assign it directly, so
	 * code may use either route and both see the same value.
	 */
	public int Id;

    public String Name;

    public int Score;

    public int Quantity;

    public int Money;

    public String ImageUrl;

    public String Ip;

    public String IpName;

    public String AddDate;

    public String AddUser;

    public int AllCount;

    public int Status;

    public int Order;

    public int IsDuiJiang;

    public int Rest;

    public int QuantityRest;

    public int CityId;

    public String Place;

    /**
     * Its getter is named isRecommend, the bean form for a boolean, rather than getRecommend.
     */
    public boolean Recommend;
    
    public boolean isRecommend() {
		return Recommend;
	}

	public void setRecommend(boolean recommend) {
		this.Recommend = recommend;
	}

	public int getId() {
        return this.Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getScore() {
        return this.Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public int getQuantity() {
        return this.Quantity;
    }

    public void setQuantity(int Quantity) {
        this.Quantity = Quantity;
    }

    public int getMoney() {
        return this.Money;
    }

    public void setMoney(int Money) {
        this.Money = Money;
    }

    public String getImageUrl() {
        return this.ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getIp() {
        return this.Ip;
    }

    public void setIp(String Ip) {
        this.Ip = Ip;
    }

    public String getIpName() {
        return this.IpName;
    }

    public void setIpName(String IpName) {
        this.IpName = IpName;
    }

    public String getAddDate() {
        return this.AddDate;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public String getAddUser() {
        return this.AddUser;
    }

    public void setAddUser(String AddUser) {
        this.AddUser = AddUser;
    }

    public int getAllCount() {
        return this.AllCount;
    }

    public void setAllCount(int AllCount) {
        this.AllCount = AllCount;
    }

    public int getStatus() {
        return this.Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getOrder() {
        return this.Order;
    }

    public void setOrder(int Order) {
        this.Order = Order;
    }

    public int getIsDuiJiang() {
        return this.IsDuiJiang;
    }

    public void setIsDuiJiang(int IsDuiJiang) {
        this.IsDuiJiang = IsDuiJiang;
    }

    public int getRest() {
        return this.Rest;
    }

    public void setRest(int Rest) {
        this.Rest = Rest;
    }

    public int getQuantityRest() {
        return this.QuantityRest;
    }

    public void setQuantityRest(int QuantityRest) {
        this.QuantityRest = QuantityRest;
    }

    public int getCityId() {
        return this.CityId;
    }

    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    public String getPlace() {
        return this.Place;
    }

    public void setPlace(String Place) {
        this.Place = Place;
    }
	
	/**
	 * Both lists stay null until set, and their getters return the stored reference itself, so
	 * changes made through it change this object.
	 */
	public List<UserPrizeInfo> UserPrizeInfos;

    public List<UserPrizeImage> UserPrizeImages;

    public List<UserPrizeInfo> getUserPrizeInfos() {
        return this.UserPrizeInfos;
    }

    public void setUserPrizeInfos(List<UserPrizeInfo> UserPrizeInfos) {
        this.UserPrizeInfos = UserPrizeInfos;
    }
    

    public List<UserPrizeImage> getUserPrizeImages() {
        return this.UserPrizeImages;
    }

    public void setUserPrizeImages(List<UserPrizeImage> UserPrizeImages) {
        this.UserPrizeImages = UserPrizeImages;
    }

}
