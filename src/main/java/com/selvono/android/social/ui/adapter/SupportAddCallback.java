/*
 * Handles the result of adding a like. On success it appends the current user, built from their
 * nickname, icon and id, to the dynamic's supports list, sets the support flag and refreshes the
 * adapter. Success and failure both make the support icon clickable again, undoing the disable
 * done in SupportClickListener6.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;

final class SupportAddCallback implements Callback {
	final DynamicListAdapter4 adapter;
	private final DynamicViewHolder2 holder;
	private final Dynamic dynamic;
	
	/**
	 * 
	 * do 点赞添加回调
	 *
	 * @param adapter
	 * @param holder
	 * @param dynamic
	 */
	SupportAddCallback(DynamicListAdapter4 adapter, DynamicViewHolder2 holder,
			Dynamic dynamic) {
		this.adapter = adapter;
		this.holder = holder;
		this.dynamic = dynamic;
	}

	@Override
	public void onSucceed(Object result) {


		this.holder.supportIcon.setClickable(true);
		User musr = new User();
		musr.setNickName(ModelManager.getInstance().getAlbumStore()
				.getCurrentUser().getNickName());
		musr.setUserIcon(ModelManager.getInstance().getAlbumStore()
				.getCurrentUser().getIcon());
		musr.setUserId(ModelManager.getInstance().getAlbumStore()
				.getCurrentUser().getUserID());
		// This edits getDynamicSupports, not the newest-supports list that DynamicSupportCallback2
		// changes.
		this.dynamic.getDynamicSupports().add(musr);
		this.dynamic.setIsSupport(true);
		this.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFail(String message) {
		this.holder.supportIcon.setClickable(true);
	}
}
