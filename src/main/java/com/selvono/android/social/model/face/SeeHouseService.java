/*
 * Declares synchronous see-house queries, registration and code requests whose results are
 * returned directly; SeeHouseRequester exposes the same kinds of operations behind callbacks.
 */
package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.CodeWrapper;
import com.selvono.android.social.model.entity.HouseRegisterWrapper;
import com.selvono.android.social.model.entity.SeeHouseDetailWrapper;
import com.selvono.android.social.model.entity.SeeHouseWrapper;

public interface SeeHouseService {

	public SeeHouseWrapper querySeeHouseList();
	
	public SeeHouseDetailWrapper querySeeHouseDetail(String builderCode);
	
	/**
	 * clientTel is a String while mobile is an int, whereas requestCode takes mobile as a String.
	 */
	public HouseRegisterWrapper registerHouse(String builderCode, String realName, String clientTel, String clientBirthday, String clientMemo, int clientSex, int mobile);
	
	public SeeHouseWrapper querySeeHouseById(int id);

	public CodeWrapper requestCode(String mobile);
	
}
