/*
 * Handles the collect entry in an item's popup menu. It closes the popup and asks the photo store
 * to set the opposite collection state; CollectCallback flips the entity's flag only after
 * success.
 */
package com.selvono.android.social.ui.plugin.news;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.InformationEntity;

/**
 * 收藏条目监听
 */
final class CollectClickListener implements View.OnClickListener {
	
	final NewsMoreClickListener owner;
	private final PopupWindow popup;
	private final InformationEntity entity;
	Activity activity;
	
	CollectClickListener(NewsMoreClickListener owner, PopupWindow popup, InformationEntity entity) {
		this.owner = owner;
		this.popup = popup;
		this.entity = entity;
		// The adapter's context must be an Activity, or this cast throws ClassCastException when
		// the listener is built.
		this.activity = (Activity) owner.adapter.context;
	}
	
	@Override
	public final void onClick(View v) {
		// The popup closes before the request is sent. The requested state is the negation of the
		// current flag, which is left unchanged here.
		popup.dismiss();
		//调用收藏操作
		ModelManager.getInstance().getPhotoStore().setCollectionStatus(activity, new CollectCallback(this, entity), 
				entity.getId(), !entity.isIsCollection());
	}
	
}
