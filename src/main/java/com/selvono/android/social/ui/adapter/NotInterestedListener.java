/*
 * Tap handler for the not-interested item of the article menu. It dismisses the popup and sends
 * the entity's id through the photo store's getInformationDetail. NotInterestedCallback receives
 * the reply.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.InformationEntity;

final class NotInterestedListener implements OnClickListener {
	NotInterestedListener(final MoreMenuListener owner, final PopupWindow popupWindow, final InformationEntity entity,
			final int position) {
		this.owner = owner;
		this.popupWindow = popupWindow;
		this.entity = entity;
		this.position = position;
		// Casting here requires the adapter to have been built with an Activity context.
		activity = (Activity) owner.adapter.context;
	}

	final MoreMenuListener	owner;

	private final PopupWindow			popupWindow;

	private final InformationEntity		entity;

	/**
	 * Passed on to NotInterestedCallback, which uses it to find the item in the adapter's list.
	 */
	private final int					position;

	Activity							activity;

	@Override
	public final void onClick(final View v) {
		popupWindow.dismiss();
		ModelManager.getInstance().getPhotoStore().getInformationDetail(activity, entity.getId(), new NotInterestedCallback(this, position));
	}

}
