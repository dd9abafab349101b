/*
 * Runs the action button of a house row when actionType is 1. It shows a loading dialog, then asks
 * the message store to remove the house by its id together with the adapter's userId. An
 * EntrustResultCallback gets the row position and the dialog, so it can update the list and close
 * the dialog when the request ends.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Dialog;
import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.WtHouseEntity;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class EntrustClickListener implements View.OnClickListener {

	EntrustClickListener(EntrustHouseAdapter adapter, WtHouseEntity house, int position) {
		this.adapter = adapter;
		this.house = house;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		new LoadingDialog();
		Dialog dl=LoadingDialog.showWithMessage(adapter.activity, "加载中...");
		dl.show();
		
		ModelManager manger = ModelManager.getInstance();
    	manger.getMessageStore().removeWtHouse(adapter.activity,new EntrustResultCallback(this, position, dl), house.getHouseID(), adapter.userId);
	}

	private final WtHouseEntity house;
	private final int position;
	final EntrustHouseAdapter adapter;
	
}
