/*
 * Stores favorites locally and reads them back through the ORMLite favorites DAO. saveFavorites
 * replaces the whole table in one transaction: it clears it, then batch-writes the new list with
 * FavoritesBatchWriter. The read methods build queries sorted by AddDate, newest first, and the
 * page methods turn a 1-based page number into a row offset. Every method catches its own
 * exceptions, so a failed read returns null and a failed save gives the caller no signal.
 */
package com.selvono.android.social.model.provider;

import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.model.face.FavoritesDao;

import java.util.List;
import java.util.concurrent.Callable;

public final class FavoritesDatabase implements FavoritesDao {

	@Override
	public void saveFavorites(final List<Favorites> favorites) {
		try {
			// Clearing and rewriting share one transaction, so an exception during the batch write
			// rolls back the clear and the old favorites stay.
			TransactionManager.callInTransaction(MyDatabase.getFavoritesDao()
					.getConnectionSource(), new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					MyDatabase.clearTable(Favorites.class);
					MyDatabase.getFavoritesDao().callBatchTasks(
							new FavoritesBatchWriter(FavoritesDatabase.this, favorites));
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public List<Favorites> getFavoritesPage(int pageNo, int pageSize) {
		// Pages start at 1: page 3 with size 20 gives offset 40, while page 0 would give a
		// negative offset.
		int ofs = (pageNo - 1) * pageSize;
		List<Favorites> list = null;
		try {
			PreparedQuery<Favorites> nquery = MyDatabase.getFavoritesDao()
					.queryBuilder().orderBy("AddDate", false).offset(ofs)
					.limit(pageSize).prepare();
			list = MyDatabase.getFavoritesDao().query(nquery);
		} catch (Exception e) {

		}
		return list;
	}

	@Override
	public List<Favorites> getFavoritesPageByType(int type, int pageNo,
			int pageSize) {
		List<Favorites> list = null;
		int ofs = (pageNo - 1) * pageSize;
		// Only type 2 is handled, which keeps rows whose ImageUrl is not null; any other type
		// returns null without querying.
		switch (type) {
		case 2:
			try {
				QueryBuilder<Favorites, Integer> queryBuilder = MyDatabase
						.getFavoritesDao().queryBuilder();
				queryBuilder.where().isNotNull("ImageUrl");
				PreparedQuery<Favorites> nquery = queryBuilder
						.orderBy("AddDate", false).offset(ofs).limit(pageSize)
						.prepare();
				list = MyDatabase.getFavoritesDao().query(nquery);
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
		return list;
	}

	@Override
	public List<Favorites> searchFavorites(String keyword) {
		List<Favorites> list = null;
		try {
			QueryBuilder<Favorites, Integer> queryBuilder = MyDatabase
					.getFavoritesDao().queryBuilder();
			// Matches the keyword anywhere in NickName or Comment. A % or _ in the keyword acts as
			// a LIKE wildcard, and a null keyword becomes the pattern %null%.
			queryBuilder.where().like("NickName", "%" + keyword + "%")
					.or().like("Comment", "%" + keyword + "%");
			PreparedQuery<Favorites> query = queryBuilder
					.orderBy("AddDate", false)
					.prepare();

			list = MyDatabase.getFavoritesDao().query(query);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
