/*
 * Turns a first-page house list response into ManageHouseListActivity state. It replaces houses,
 * sets the footers to show whether more pages exist, drops a leading item marked isTalk 1, then
 * hands the list to the adapter and shows content. On failure it shows the message as a toast and
 * then the error view.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

/**
 * 处理请求到的楼盘列表
 */
final class ManageHouseListCallback implements Callback {
	
	final ManageHouseListActivity activity;
	
	ManageHouseListCallback(ManageHouseListActivity listActivity){
		activity = listActivity;
	}
	@Override
	public final void onSucceed(Object result) {
		final HouseWrapper hw = (HouseWrapper)result;
		activity.houses = new ArrayList<House>();
		activity.houses.addAll(hw.getResponse());
		// The page-size test uses the full response, before any isTalk item is removed, so a full
		// page still counts as full after losing that item.
		if(hw.getResponse().size() < UIHelper.defaultPageSize() )
		{
			activity.setFinish();
			activity.footerLeft.setVisibility(View.GONE);
			activity.footerRight.setVisibility(View.VISIBLE);
		}else
		{
			activity.footerLeft.setVisibility(View.VISIBLE);
			activity.footerRight.setVisibility(View.GONE);
		}
		
		if(activity.houses.size() > 0 && activity.houses.get(0).getIsTalk() == 1){
			activity.houses.remove(0);
		}
		

		activity.houseAdapter.setItems(activity.houses);
		activity.showContent();
	}
	
	@Override
	public final void onFail(String message)
	{
		UiUtils.showToastOnUiThread(activity.activity, message);
		activity.showError();
	}
}
