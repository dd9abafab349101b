/*
 * Stores channel lists in the ORMLite channel table, splitting them by the selected column: 1 for
 * the full channel list and 0 for the favourites. Reads return the rows for one flag sorted by
 * orderId ascending; writes hand the list to ChannelSaveTask, which stamps each entity with the
 * flag and saves it inside a batch call.
 */
package com.selvono.android.social.model.provider;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.selvono.android.social.model.entity.ChannelEntity;
import com.selvono.android.social.model.face.ChannelStore;
import com.selvono.android.social.ui.utils.LogI;

import java.sql.SQLException;
import java.util.List;

public class ChannelProvider implements ChannelStore {
	@Override
	public final List<ChannelEntity> getChannels() {
		return queryChannels(1);
	}
	
	@Override
	public final List<ChannelEntity> getFavoriteChannels() {
		return queryChannels(0);
	}
	
	@Override
	public final void setChannels(List<ChannelEntity> channels) {
		saveChannels(channels, 1);
	}
	
	@Override
	public final void setFavoriteChannels(List<ChannelEntity> channels) {
		saveChannels(channels, 0);
	}
	
	@Override
	public final long getLastUpdateTime() {
		long l;
		try {
			// Returns the row count of the channel table, or 0 if the count query throws.
			l = MyDatabase.getChannelDao().countOf();
		} catch (SQLException _ex) {
			l = 0L;
		}
		return l;
	}
	
	@Override
	public final void clearChannels() {
		MyDatabase.clearTable(ChannelEntity.class);
	}
	
	private static List<ChannelEntity> queryChannels(int selected) {
		List<ChannelEntity> channels;
		try {
			QueryBuilder<ChannelEntity, Integer> channel = MyDatabase.getChannelDao().queryBuilder();
			channel.where().eq("selected", selected);
			// Sorting by orderId ascending gives both lists a stable display order.
			PreparedQuery<ChannelEntity> query = channel.orderBy("orderId", true).prepare();
			channels = MyDatabase.getChannelDao().query(query);
		} catch (Exception e) {
			LogI.e(ChannelProvider.class.getName(), e.getMessage());
			// On any query error the caller gets null, not an empty list.
			channels = null;
		}
		return channels;
	}
	
	private void saveChannels(List<ChannelEntity> channels, int selected) {
		try {
			ChannelSaveTask task = new ChannelSaveTask(this, channels, selected);
			// callBatchTasks runs the task as one batch; any exception, including one from the
			// task, is logged and the save is dropped.
			MyDatabase.getSearchHistoryDao().callBatchTasks(task);
		} catch (Exception e) {
			LogI.e(ChannelProvider.class.getName(), e.getMessage());
		}
	}
}
