/*
 * Handles the result of removing a like. On success it clears the support flag and removes the
 * first supports entry whose user id equals the current user's, refreshing the adapter only when
 * such an entry is found. The support icon is made clickable again on both success and failure.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;

final class SupportCancelCallback implements Callback {
	final DynamicListAdapter4 adapter;
	private final DynamicViewHolder2 holder;
	private final Dynamic dynamic;
	
	/**
	 * 
	 * do 取消点赞回调
	 *
	 * @param adapter
	 * @param holder
	 * @param dynamic
	 */
	SupportCancelCallback(DynamicListAdapter4 adapter, DynamicViewHolder2 holder,
			Dynamic dynamic) {
		this.adapter = adapter;
		this.holder = holder;
		this.dynamic = dynamic;
	}

	@Override
	public void onSucceed(Object result) {
		this.holder.supportIcon.setClickable(true);
		this.dynamic.setIsSupport(false);
		User musr = null;
		// The matching entry is kept and removed after the loop, so the list is not changed while
		// it is being indexed.
		for (int i = 0; i < this.dynamic.getDynamicSupports().size(); i++) {
			if (this.dynamic.getDynamicSupports().get(i).getUserId()
					.equals(ModelManager.getInstance().getAlbumStore()
							.getCurrentUser().getUserID())) {
				musr = this.dynamic.getDynamicSupports().get(i);
				break;
			}
		}
		// With no match the flag is still cleared, but the list is left alone and no refresh is
		// requested.
		if (musr != null) {
			this.dynamic.getDynamicSupports().remove(musr);
			this.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFail(String message) {
		this.holder.supportIcon.setClickable(true);
	}
}
