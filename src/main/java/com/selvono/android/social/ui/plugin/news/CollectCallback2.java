/*
 * Handles the result of a collect or uncollect request for one news item, flipping the item's
 * local collection flag and showing a message only after the request succeeds.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CollectCallback2 implements Callback {
	
	final CollectClickListener2 parent;
	
	/**
	 * 新闻信息
	 */
	private final InformationEntity info;

	CollectCallback2(CollectClickListener2 listener, final InformationEntity info) {
		this.parent = listener;
		this.info = info;
	}
	
	@Override
	public void onSucceed(Object resultObj) {
		// The flag still holds the state from before the request, so a collected item means the
		// request was a cancel.
		if(info.isIsCollection()) {
	        MessageDialogs.showMessage(parent.parent.adapter.context, "收藏已取消");
	        info.setIsCollection(false);
		} else {
	        MessageDialogs.showMessage(parent.parent.adapter.context, "收藏成功");
	        info.setIsCollection(true);
		}
	}
	
	@Override
	public void onFail(String failMessage) {
		Toast.makeText(parent.parent.adapter.context, failMessage, Toast.LENGTH_SHORT).show();
	}
}
