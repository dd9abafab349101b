/*
 * Declares asynchronous favorites operations that each take an Activity and a Callback and return
 * nothing, so results arrive only through the callback. Changes report completion with
 * Callback<Void>, while list calls deliver List<Favorites>.
 */
package com.selvono.android.social.model.face;

import android.app.Activity;

import com.selvono.android.social.model.entity.Favorites;

import java.util.List;

public interface FavoritesApi {
	// 添加收藏
	void addFavorite(Activity context, Callback<Void> callback, String type, String areaId, String tag);

	// 删除收藏
	void deleteFavorite(Activity context, Callback<Void> callback, int id);

	// 更新收藏
	void updateFavoritesComment(Activity context, Callback<Void> callback, int id, String comment);

	// 清空收藏
	void clearFavorites(Activity context, Callback<Void> callback);

	// 获取收藏
	void loadFavorites(Activity context, Callback<List<Favorites>> callback);
	
	// 搜索收藏
	void searchFavorites(Activity context, Callback<List<Favorites>> callback, String keyword);
	
	// 我的收藏
	void loadMoreFavorites(Activity context, Callback<List<Favorites>> callback);

	void getRecentFavorites(Activity context, Callback<List<Favorites>> callback);

	/**
	 * Takes no type argument, so which favorites come back is not chosen by the caller.
	 */
	void getFavoritesByType(Activity context, Callback<List<Favorites>> callback);

	// 添加收藏详细
	void addFavoriteDetailed(Activity context, Callback<Void> callback, String key, String type, String areaId, String tag);
	
	// 举报收藏
	void reportFavorite(Activity context, Callback<Void> callback, String id, String reason, String type);
}
