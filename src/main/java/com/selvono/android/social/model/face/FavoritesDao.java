/*
 * Declares synchronous favorites access: one search by query, one bulk save of a list, and two
 * reads selected by page number.
 */
package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.Favorites;

import java.util.List;

public interface FavoritesDao {

	List<Favorites> searchFavorites(String query);

	void saveFavorites(List<Favorites> favorites);

	List<Favorites> getFavoritesPage(int type, int page);
	
	List<Favorites> getFavoritesPageByType(int groupId, int userId, int page);
}
