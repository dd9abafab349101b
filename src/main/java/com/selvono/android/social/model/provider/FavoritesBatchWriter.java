/*
 * Writes each favorite in the given list through the favorites DAO with createOrUpdate, as the
 * Callable that FavoritesDatabase.saveFavorites passes to callBatchTasks inside its transaction.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.Favorites;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

//将favorite里的东西添加到本地保存
final class FavoritesBatchWriter implements Callable {

	final FavoritesDatabase database;
	private final List<Favorites> favorites;

	FavoritesBatchWriter(FavoritesDatabase database, List<Favorites> list) {
		this.database = database;
		favorites = list;
	}

	@Override
	final public Object call() throws SQLException {
		for (Favorites favorite : favorites) {
			MyDatabase.getFavoritesDao().createOrUpdate(favorite);
		}
		return null;
	}

}
