/*
 * Handles the answer to a house-detail request. On success it unwraps the HouseDetail, stores all
 * its images in ManageHouseListActivity.loupanImages and then shows the content view; on failure
 * it shows the error view.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.entity.HouseDetailWrapper;
import com.selvono.android.social.model.face.Callback;

/**
 * 回调处理搜索到的楼盘的详细信息
 */
final class ManageHouseDetailCallback implements
		Callback{

	final ManageHouseListActivity activity;
	
	ManageHouseDetailCallback(ManageHouseListActivity houselistActivity){
		activity = houselistActivity;
	}

	/**
	 * 当请求楼盘详细信息成功后，设置楼盘的图片数组，更新ui
	 */
	@Override
	public final void onSucceed(Object result)
	{
		final HouseDetail detail = ((HouseDetailWrapper)result)
				.getResponse();
		activity.loupanImages = detail.getAllLoupanImages();
	    activity.showContent();
	}
	
	@Override
	public final void onFail(String message)
	{
		activity.showError();
	}
}
