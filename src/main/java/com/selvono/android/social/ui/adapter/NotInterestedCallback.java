package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class NotInterestedCallback implements Callback {
	NotInterestedCallback(final NotInterestedListener owner, final int position) {
		this.owner = owner;
		this.position = position;
	}

	final NotInterestedListener	owner;

	private final int			position;

	@Override
	public final void onSucceed(final Object result) {
		// Relies on the list being unchanged since the row was bound, because the index captured
		// at that time is used here.
		owner.owner.adapter.entities.remove(position);
		owner.owner.adapter.notifyDataSetChanged();
		MessageDialogs.showMessage(owner.owner.adapter.context, "已设置该条资讯不感兴趣");
	}

	@Override
	public final void onFail(final String errMsg) {
		Toast.makeText(owner.owner.adapter.context, errMsg, 0).show();
	}
}
