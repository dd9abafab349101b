/*
 * Batch job that marks each channel in the given list with one selected value and saves it with
 * createOrUpdate, so existing rows are overwritten and new ones inserted.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.ChannelEntity;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class ChannelSaveTask implements Callable {
	ChannelSaveTask(ChannelProvider provider, List channels, int selected) {
		this.provider = provider;
		this.channels = channels;
		this.selected = selected;
	}
	
	@Override
	public final Object call() throws SQLException {
		Iterator itChannel = channels.iterator();
		while (itChannel.hasNext()) {
			ChannelEntity channel = (ChannelEntity) itChannel.next();
			// The flag is set on the caller's own entities before they are saved.
			channel.setSelected(selected);
			MyDatabase.getChannelDao().createOrUpdate(channel);
		}
		return null;
	}
	
	final ChannelProvider provider;
	private final List channels;
	private final int selected;
}
