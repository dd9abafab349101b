/*
 * Reply handler for share records; it ignores both success and failure, so a failed record is not
 * shown to the user.
 */
package com.selvono.android.social.ui.helper;

import com.selvono.android.social.model.face.Callback;

final class ShareRecordCallback implements Callback {

	final NewsShareContent content;

	ShareRecordCallback(NewsShareContent content) {
		this.content = content;
	}

	@Override
	public final void onSucceed(Object data) {

	}

	@Override
	public final void onFail(String message) {
	}

}
