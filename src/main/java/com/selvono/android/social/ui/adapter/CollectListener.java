/*
 * Tap handler for the collect item of the article menu: it closes the popup and asks the photo
 * store to set the entity's collection status to the opposite of its current flag.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.InformationEntity;

final class CollectListener implements OnClickListener {
	CollectListener(final MoreMenuListener owner, final PopupWindow popupWindow, final InformationEntity entity) {
		this.owner = owner;
		this.popupWindow = popupWindow;
		this.entity = entity;
		// The adapter's context is cast to Activity when the handler is built, so the adapter must
		// hold an Activity context.
		activity = (Activity) owner.adapter.context;

	}

	final MoreMenuListener	owner;

	private final PopupWindow			popupWindow;

	private final InformationEntity		entity;

	Activity							activity;

	@Override
	public final void onClick(final View v) {
		popupWindow.dismiss();
		// The flag is not changed here; CollectCallback flips it only after the request succeeds.
		ModelManager.getInstance().getPhotoStore().setCollectionStatus(activity, new CollectCallback(this, entity), entity.getId(), !entity.isIsCollection());
	}
}
