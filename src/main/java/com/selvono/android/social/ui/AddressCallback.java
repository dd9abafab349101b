/*
 * Handles the reply to the city-list request that CityCallback starts. It compares the selected
 * city's name with the city of the default address and, only when they differ, builds and shows a
 * prompt through the shared AppUpdateChecker's dialog builder. The reply data itself is not read,
 * and a failed request does nothing.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.face.Callback;

final class AddressCallback implements Callback {
	final CityCallback owner;

	private final City city;
	private final AddressEntity address;

    AddressCallback(CityCallback owner,City city,AddressEntity address) {
    	this.owner = owner;
        this.city=city;
		this.address=address;
    }
	@Override
	public void onSucceed(Object data) {
		// Each name is cut just before its last 市, so "X市" and "X" compare equal; a name without 市
		// is kept whole.
		String temp = city.getName();
		int index = temp.lastIndexOf("市");
		if(index!=-1){
			temp = temp.substring(0, index);
		}
		//去掉城市名末尾的“市”再比较
		owner.updater.cityName = address.getCity();
		int index1 = owner.updater.cityName.lastIndexOf("市");
		if(index1!=-1){
			owner.updater.cityName = owner.updater.cityName.substring(0, index1);
		}

		// cityName stays on the shared checker even when the names match and no prompt appears;
		// ConfirmCallback later reads it as the city to switch to.
		if(!temp.equals(owner.updater.cityName)){
			owner.updater.dialogBuilder.setTitle(
					owner.updater.activity.getResources().getString(R.string.dialog_hint));
			owner.updater.dialogBuilder.setMessage(
					owner.updater.activity.getResources().getString(R.string.main_location)
					+ owner.updater.cityName
					+ owner.updater.activity.getResources().getString(R.string.main_location_ok));
			owner.updater.dialogBuilder.setPositiveButton(
					R.string.cancel,
					new CityCancelClickListener(this));
			owner.updater.dialogBuilder.setNegativeButton(
					R.string.ok,
					new CityConfirmClickListener(this));
			owner.updater.updateDialog = owner.updater.dialogBuilder.create();
			owner.updater.updateDialog.show();
		}
	}
	@Override
	public void onFail(String message) {
		
	}
}
