/*
 * Worker thread that loads the user's own channel list from a new ChannelProvider and posts it to
 * a Handler as message 10001. It seeds defaults when nothing is stored.
 */
package com.selvono.android.social.model.provider;

import android.os.Handler;
import android.os.Message;

import com.selvono.android.social.model.entity.ChannelEntity;
import com.selvono.android.social.model.face.ChannelStore;

import java.util.List;

final class UserChannelLoadThread extends Thread {
	final InformationProviderImpl outer;
		
	private final Handler handler;

	UserChannelLoadThread(final InformationProviderImpl outer,Handler handler) {
		super();
		this.outer = outer;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			ChannelStore dao = new ChannelProvider();
			List<ChannelEntity> userList = dao.getChannels(); // 我的频道
			// Unlike the other channel load, an empty or null list alone triggers reseeding. The
			// store is cleared, then the user and other lists are both reset to defaults.
			if (userList == null || userList.size() == 0) {
				dao.clearChannels();
				userList = ChannelEntity.getDefaultUserChannelList();
				dao.setChannels(userList);
				dao.setFavoriteChannels(ChannelEntity.getDefaultOtherChannelList());
			}
			// arg1 is 1 on this path. Without a handler the list is loaded or seeded but not
			// reported.
			if (handler != null) {
				Message msg = handler.obtainMessage(10001,1,0,userList);
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			// On any exception the default user list is still sent, with arg1 2 instead of 1.
			List<ChannelEntity> userList = ChannelEntity.getDefaultUserChannelList(); // 我的频道
			if (handler != null) {
				Message msg = handler.obtainMessage(10001,2,0,userList);
				handler.sendMessage(msg);
			}
		}
	}
	
}
