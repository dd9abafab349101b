/*
 * Receives the reply to a request that changes an article's collection state, then shows the
 * outcome and updates the entity's flag.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CollectCallback implements Callback {
	CollectCallback(final CollectListener owner, final InformationEntity entity) {
		this.owner = owner;
		this.entity = entity;
	}

	final CollectListener	owner;

	private final InformationEntity	entity;

	@Override
	public final void onSucceed(final Object result) {
		// The flag still holds the state from before the request, so true means the request
		// removed the article from the collection. The flag is flipped only on success.
		if (entity.isIsCollection()) {
			MessageDialogs.showMessage(owner.owner.adapter.context, "收藏已取消");
			entity.setIsCollection(false);
		}
		else {
			MessageDialogs.showMessage(owner.owner.adapter.context, "收藏成功");
			entity.setIsCollection(true);
		}
	}

	@Override
	public final void onFail(final String errMsg) {
		// On failure the entity is left unchanged and the error text is shown as a toast.
		Toast.makeText(owner.owner.adapter.context, errMsg, Toast.LENGTH_SHORT).show();
	}
}
