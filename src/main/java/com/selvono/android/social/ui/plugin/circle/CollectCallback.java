/*
 * Handles the result of adding the current dynamic to favorites. Failure shows the message as a
 * short toast; a non-null success marks currentDynamic collected, stores the returned collection
 * id as its favorite id and sets dataChanged.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.Toast;

import com.selvono.android.social.model.entity.CollectionListEntity;
import com.selvono.android.social.model.entity.CollectionWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CollectCallback implements Callback {
	final DynamicCommentListActivity activity;

	CollectCallback(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	public final void onFail(String msg) {
		Toast.makeText(this.activity.context, msg, Toast.LENGTH_SHORT).show();
	}

	public final void onSucceed(Object result) {
		CollectionWrapper wrapper = (CollectionWrapper) result;
		// A null wrapper is ignored, with no message and no state change.
		if (wrapper != null) {
			DynamicCommentListActivity.dataChanged = true;
			CollectionListEntity entity = wrapper.getResponse();
			DynamicCommentListActivity.currentDynamic.setIsCollection(true);
			DynamicCommentListActivity.currentDynamic.setFavoriteID(entity
					.getCollectionId());
			MessageDialogs.showMessage(this.activity.context, "收藏成功");
		}
	}
}
