/*
 * Background task that asks the owner's data source to request a code for one phone number;
 * loadData returns that data source's answer unchanged.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class CodeRequestTask extends ActivityTask {
    final SeeHouseProvider2 owner;
    private final String phone;

    CodeRequestTask(SeeHouseProvider2 owner, Activity context, Callback callback, String phone) {
        super(context, callback);
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public final Object loadData() {
        return this.owner.dataSource.requestCode(this.phone);
    }
}
