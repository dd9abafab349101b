/*
 * Keeps a full and a favorite list of ChannelEntity, each with getter and setter, plus
 * clearChannels and a long last update time.
 */
package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.ChannelEntity;

import java.util.List;

public interface ChannelStore {
	List<ChannelEntity> getChannels();

	void setChannels(List<ChannelEntity> channels);

	List<ChannelEntity> getFavoriteChannels();

	void setFavoriteChannels(List<ChannelEntity> channels);
	
	void clearChannels();
	
	long getLastUpdateTime();
}
