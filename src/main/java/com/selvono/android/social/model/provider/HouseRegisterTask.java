/*
 * Background task that stores a house registration form, fixed once in the constructor, and passes
 * all seven values to the owner's data source in loadData. It returns that data source's reply
 * unchanged.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class HouseRegisterTask extends ActivityTask {
    final SeeHouseProvider2 owner;

    private final String phoneOrEmail;
    private final String password;
    private final String phone;
    private final String mobilePhone;
    private final String userId;
    private final int houseType;
    private final int roomType;

    HouseRegisterTask(SeeHouseProvider2 owner, Activity context, Callback callback, String phoneOrEmail, String password, String phone, String mobilePhone, String userId, int houseType, int roomType) {
        super(context, callback);
        this.owner = owner;

        this.phoneOrEmail = phoneOrEmail;
        this.password = password;
        this.phone = phone;
        this.mobilePhone = mobilePhone;
        this.userId = userId;
        this.houseType = houseType;
        this.roomType = roomType;
    }

    @Override
    public final Object loadData() {
        // Arguments go out in the constructor's order. houseType and roomType are passed as plain
        // ints, with no range check here.
        return this.owner.dataSource.registerHouse(this.phoneOrEmail, this.password, this.phone, this.mobilePhone, this.userId, this.houseType, this.roomType);
    }
}
