/*
 * Reports the result of a share-platform authorization request back to Information2Activity's
 * sync-share checkbox.
 */
package com.selvono.android.social.ui.plugin.news;

import com.selvono.android.social.model.face.Callback;

final class FavoriteCallback implements Callback {
	final FavoriteClickListener listener;
	FavoriteCallback(FavoriteClickListener listener) {
		this.listener = listener;
	}
	@Override
	public final void onSucceed(Object result) {
		
	}
	
	@Override
	public final void onFail(String reason) {
		// When authorization fails the checkbox is unchecked, so a checked box is never left
		// standing without authorization; success leaves it checked.
		listener.activity.syncShareCheckBox.setChecked(false);
	}

}
