/*
 * Background thread that loads a circle's dynamics. It first reads a cached JSON string into the
 * fragment and, if one is found, sends message 1 to the fragment's handler. It then requests fresh
 * data, which is delivered to loadMoreCallback. All inputs and results pass through the fragment's
 * fields.
 */
package com.selvono.android.social.ui.fragment;

import android.os.Message;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.CacheManager;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.StringUtils;

final class DynamicLoadThread2 extends Thread {
	
	final CircleDynamicFragment owner;
	
	DynamicLoadThread2(CircleDynamicFragment pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		CacheManager cacheManager = CacheManager.get(owner.getActivity());
		// The cache key is the circle id plus Constants.COMMENT for list type 0. Otherwise it is
		// the circle id plus Constants.DYNAMIC and the type, so circle 7 with type 2 gives "7" +
		// DYNAMIC + "2".
		if (owner.listType == 0)
			owner.responseJson = cacheManager
					.getAsString(String.valueOf(owner.circleId) + Constants.COMMENT);
		else
			owner.responseJson = cacheManager.getAsString(String.valueOf(owner.circleId)
					+ Constants.DYNAMIC + owner.listType);
		if (!StringUtils.isEmpty(owner.responseJson)) {
			// 有缓存数据时先通知界面显示
			Message msg = Message.obtain();
			// Only the signal what=1 is sent, and the JSON stays in owner.responseJson rather than
			// in the message.
			msg.what = 1;
			owner.handler.sendMessage(msg);
		}
		owner.dataProvider = ModelManager.getInstance().getMessageStore();
		// offset is the current city's id, and only the type-0 request uses it.
		owner.offset = owner.dataProvider.getCurrentCity().getId();
		if (owner.listType == 0) {
			owner.dataProvider.loadDynamics(owner.getActivity(),
					owner.loadMoreCallback, owner.circleId, owner.offset);
		} else if(owner.listType == 1){
			owner.service.getDynamicsByPage(owner.getActivity(),
					owner.loadMoreCallback, owner.circleId, 1);
		}else if(owner.listType == 2){
			owner.service.getDynamicsByPage(owner.getActivity(),
					owner.loadMoreCallback, owner.circleId, 2);
		}
	}
}
