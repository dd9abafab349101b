/*
 * Handles the reply to the request sent by NotInterestedListener. On success it removes the
 * article from the adapter's list, refreshes the list and shows a message. On failure it shows the
 * error as a toast.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class NotInterestedCallback implements Callback {
	NotInterestedCallback(final NotInterestedListener owner, final int position) {
		this.owner = owner;
		this.position = position;
		// The entity is read from the adapter's list when the callback is built, so position must
		// still be valid at the moment the menu item is tapped.
		this.entity = owner.owner.adapter.entities.get(position);
	}

	final NotInterestedListener	owner;

	private final int			position;

	private final Object		entity;

	@Override
	public final void onSucceed(final Object result) {
		// Removes the item captured when the request was created, so a changed list is handled.
		owner.owner.adapter.entities.remove(entity);
		// Refreshing after removal makes the list drop the row; the failure path below leaves the
		// list unchanged.
		owner.owner.adapter.notifyDataSetChanged();
		MessageDialogs.showMessage(owner.owner.adapter.context, "已设置该条资讯不感兴趣");
	}

	@Override
	public final void onFail(final String errMsg) {
		Toast.makeText(owner.owner.adapter.context, errMsg, Toast.LENGTH_SHORT).show();
	}
}
