/*
 * Receives the result of a collect or uncollect request and updates the item's local flag to
 * match. It reports the outcome through the adapter's context.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CollectCallback implements Callback {
	final CollectClickListener parent;
	private final InformationEntity entity;
	
	CollectCallback(CollectClickListener parent, InformationEntity entity) {
		this.parent = parent;
		this.entity = entity;
	}
	
	@Override
	public final void onSucceed(Object o) {
		// The flag still holds the state from before the request, so true means the request
		// removed the item from the collection; flipping it here keeps the entity in step with the
		// server.
		if(entity.isIsCollection()) {
			MessageDialogs.showMessage(parent.owner.adapter.context, "收藏已取消");
			entity.setIsCollection(false);
		} else {
			MessageDialogs.showMessage(parent.owner.adapter.context, "收藏成功");
			entity.setIsCollection(true);
		}
	}

	/**
	 * A failure leaves the entity's flag unchanged and shows the error text as a short toast.
	 */
	@Override
	public final void onFail(String error) {
		//显示操作失败
		Toast.makeText(parent.owner.adapter.context, error, Toast.LENGTH_SHORT).show();
	}
	
}
