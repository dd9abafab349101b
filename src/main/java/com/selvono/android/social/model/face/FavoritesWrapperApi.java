/*
 * Declares four synchronous favorites lookups that return wrappers directly. fetchFavorites pages
 * by index and size, while getFavoritesByFilter takes all its filters as strings, favoritesId
 * included, which getEntityById takes as an int.
 */
package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.FavoritesWrapper;
import com.selvono.android.social.model.entity.FavoritesWrapper2;

public interface FavoritesWrapperApi {
	public FavoritesWrapper fetchFavorites(int pageIndex, int pageSize);
	public FavoritesWrapper2 getFavoritesByKey(int id, String cityName);
	public EntityWrapper getEntityById(int favoritesId);
	public FavoritesWrapper2 getFavoritesByFilter(String user_index, String favoritesId, String title, String cityName, String street);
}
