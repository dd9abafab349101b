/*
 * Downloads every page of the user's favorites from the remote service in the background, then
 * replaces the local copy with them on completion. runInBackground fetches page 1, works out the
 * page count from the reported total, and fetches the remaining pages in order into one list held
 * in a field. onComplete relies on that field: it copies each update date into the add date, saves
 * the list and refreshes the id store.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.model.entity.FavoritesWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

final class FavoritesSyncTask extends ActivityTask {

	final FavoritesProvider owner;
	int page = 1;
	int pageSize = UIHelper.defaultPageSize();
	List<Favorites> favorites;

	FavoritesSyncTask(FavoritesProvider owner, Activity ownerActivity,
			Callback callback) {
		super(ownerActivity, callback);
		this.owner = owner;
	}

	@Override
	final public Object runInBackground() {
		// 请求第一页
		FavoritesWrapper firstPage = owner.remote.fetchFavorites(page,
				this.pageSize);

		favorites = new ArrayList<Favorites>();
		favorites.addAll(firstPage.getResponse());

		// 得到总页数
		int pages = 0;
		// Rounds up: a total of 45 with page size 20 is 2 remainder 5, so 3 pages; a total of 40
		// gives exactly 2.
		if (firstPage.getTotalsize() % this.pageSize == 0) {
			pages = firstPage.getTotalsize() / this.pageSize;
		} else {
			pages = firstPage.getTotalsize() / this.pageSize + 1;
		}

		// 如果只有一页
		if (pages <= 1) {
			// A total of 0 gives 0 pages and a total up to one page gives 1, both ending here with
			// only page 1's rows. Otherwise the loop runs pages minus 1 times with page
			// pre-incremented, so 3 pages fetch pages 2 and 3.
			return null;
		}

		// 依次请求2到(pages)页
		for (int i = 1; i < pages; i++) {
			// 请求下一页
			FavoritesWrapper nextPage = owner.remote.fetchFavorites(
					++page, this.pageSize);
			// 添加到收藏列表中
			favorites.addAll(nextPage.getResponse());

		}

		return null;
	}

	@Override
	final public void onComplete() {
		for (Favorites favorite : favorites) {
			// 如果收藏更新时间存在的话，用收藏更新时间来填充
			if (favorite.getUpdateDate() != null) {
				// FavoritesDatabase orders by AddDate, so a favorite with an update date sorts by
				// that later date.
				favorite.setAddDate(favorite.getUpdateDate());
			}
		}
		ModelManager.getInstance().getSearchStore().saveFavorites(favorites);
		ModelManager.getInstance().getIdStore().refresh();
	}
}
