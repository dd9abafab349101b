/*
 * Holds a radar on/off flag, an int radar status and a UserDetail in one mutable object. Each
 * field is set and read on its own, so nothing keeps isRadarShow and radarStatus consistent with
 * each other.
 */
package com.selvono.android.social.ui.entity;

import com.selvono.android.social.model.entity.UserDetail;

public class RadarEntity {
	private boolean isRadarShow;//雷达状态是否开启
	private UserDetail userDetail;
	private int radarStatus;//雷达状态
	public boolean isRadarShow() {
		return isRadarShow;
	}
	public void setRadarShow(boolean isRadarShow) {
		this.isRadarShow = isRadarShow;
	}
	public UserDetail getUserDetail() {
		return userDetail;
	}
	public void setUserDetail(UserDetail userDetail) {
		this.userDetail = userDetail;
	}
	public int getRadarStatus() {
		return radarStatus;
	}
	public void setRadarStatus(int radarStatus) {
		this.radarStatus = radarStatus;
	}
	
}
