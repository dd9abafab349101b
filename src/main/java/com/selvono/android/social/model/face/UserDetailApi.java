/*
 * Declares synchronous user lookups: getUserEntity returns an EntityWrapper, and the other four
 * return a UserDetailList directly. getNearbyUserDetails takes latitude before longitude.
 */
package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.UserDetailList;

public interface UserDetailApi {
	
	// 获取用户详情
	public EntityWrapper getUserEntity(String nickName);	  

	UserDetailList getCurrentUserDetail();
	
	UserDetailList searchUserDetails(int user_index, int favoritesId, String unionid, int sethitid, int cityid, String city);

	UserDetailList getNearbyUserDetails(int cityName, int pagesize, int brandid, double latitude, double longitude, int radarradius);
	
	UserDetailList getUserDetailByName(String cityName);
}
