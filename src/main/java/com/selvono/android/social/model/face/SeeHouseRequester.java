/*
 * Callback-based counterpart of SeeHouseService: every method returns void, takes the calling
 * Activity first and then a Callback typed to one of the wrapper types SeeHouseService returns.
 * Results therefore reach the caller through that callback rather than through a return value.
 */
package com.selvono.android.social.model.face;

import android.app.Activity;

import com.selvono.android.social.model.entity.CodeWrapper;
import com.selvono.android.social.model.entity.HouseRegisterWrapper;
import com.selvono.android.social.model.entity.SeeHouseDetailWrapper;
import com.selvono.android.social.model.entity.SeeHouseWrapper;

public interface SeeHouseRequester {
	
	public void requestSeeHouseList(Activity activity, Callback<SeeHouseWrapper> callback);
	
	public void requestSeeHouseListPage(Activity activity, Callback<SeeHouseWrapper> callback, final int page);
	
	public void requestSeeHouseDetail(Activity activity, Callback<SeeHouseDetailWrapper> callback, String builderCode);
	
	/**
	 * The trailing arguments follow SeeHouseService.registerHouse exactly, including clientTel as
	 * a String and mobile as an int.
	 */
	public void requestHouseRegister(Activity activity, Callback<HouseRegisterWrapper> callback, String builderCode, String realName, String clientTel, String clientBirthday, String clientMemo, int clientSex, int mobile);
	
	public void requestSeeHouseRefresh(Activity activity, Callback<SeeHouseWrapper> callback);

	public void requestSeeHouseMore(Activity activity, Callback<SeeHouseWrapper> callback);
	
	public void requestCodeWithCallback(Activity activity, Callback<CodeWrapper> callback, String mobile);
}
