/*
 * Updates the say-hello hint bar on NearSayHelloActivity when message 100 arrives, as
 * NearSayHelloRefreshThread sends it. It reads the unread count from the cache store and shows it
 * in the hint text. It loads the small icon of the first cached say-hello chat into the icon view.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

final class NearSayHelloHandler extends Handler {
	final NearSayHelloActivity activity;
	NearSayHelloHandler(final NearSayHelloActivity activity) {
		 this.activity = activity;
	}
	
	 @Override
	 public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 100:
			// The count is the number of unread say-hello chats. Zero hides
			// the bar with INVISIBLE, which keeps its layout space.
			activity.count = ModelManager.getInstance().getCacheStore().getUnreadChats("ACTION_NAME_IM_SAY_HELLO").size();
			if (activity.count > 0) {
				activity.hintLayout.setVisibility(View.VISIBLE);
				activity.hintText.setText("你收到" + activity.count + "个打招呼信息");
				// The icon comes from the full chat list, not the unread list. A null or empty
				// list leaves the previous icon in place.
				List<Chat> chat = ModelManager.getInstance().getCacheStore().getChats("ACTION_NAME_IM_SAY_HELLO");
				if (chat != null && !chat.isEmpty()) {
					 ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(chat.get(0).getIcon(), true), activity.iconView, activity.displayOptions, null);
				}
			} else {
				activity.hintLayout.setVisibility(View.INVISIBLE);
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
