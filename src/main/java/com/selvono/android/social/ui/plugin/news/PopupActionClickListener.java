/*
 * Handles the popup's remove item: it closes the popup and then asks the model layer for the
 * entity's details by id. It passes a RemoveItemCallback that carries this listener and the row
 * position.
 */
package com.selvono.android.social.ui.plugin.news;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.InformationEntity;

final class PopupActionClickListener implements View.OnClickListener {
	Activity activity;
	final NewsMoreClickListener parent;
	private final PopupWindow window;
	private final InformationEntity entity;
	/**
	 * Row position captured when the row was last bound, handed to the callback.
	 */
	private final int position;
	PopupActionClickListener(NewsMoreClickListener parent,PopupWindow window, InformationEntity entity, int position){
		this.parent=parent;
		this.window = window;
		this.entity = entity;
		this.position = position;
		activity = (Activity) parent.adapter.context;
	}

	@Override
	public void onClick(View view) {
		// Dismissing before the request means the popup closes even if the request fails or is
		// slow.
		window.dismiss();
		ModelManager.getInstance().getPhotoStore().getInformationDetail(activity, entity.getId(), new RemoveItemCallback(this, position));
	}
}
