/*
 * Wraps the server's user collection endpoints: each method puts its arguments into a parameter
 * map, sends it with the inherited get or post, and parses the JSON reply with a new Gson into a
 * wrapper type. Listing uses GET, while update, delete and add use POST. The provider keeps no
 * state of its own between calls, and each method returns only after the reply string is back.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.FavoritesWrapper;
import com.selvono.android.social.model.entity.FavoritesWrapper2;
import com.selvono.android.social.model.face.FavoritesWrapperApi;

import java.util.HashMap;
import java.util.Map;

public final class FavoritesProvider2 extends ApiClient implements FavoritesWrapperApi {
    
	 /**
	  * 收藏数据
	  * @param context
	  */
    public FavoritesProvider2(Context context) {
        super(context);
    }

    /* (non-Javadoc)
     * @see com.selvono.android.social.model.face.FavoritesWrapperApi#getFavoritesSummary(int, int)
     */
    @Override
    public FavoritesWrapper fetchFavorites(int pageIndex, int pageSize) {
        // Asks for one page of the user's collection; pageIndex and pageSize go to the server
        // unchanged.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        String values = get("http://api.example/API/V2/Collection/UserCollectionByUserId", null, params);
        Gson j = new Gson();
        // Gson returns null when the reply is null or empty, so callers must handle a null
        // wrapper.
        FavoritesWrapper fw = j.fromJson(values, FavoritesWrapper.class);

        return fw;
    }
    
    @Override
    public FavoritesWrapper2 getFavoritesByKey(int collectionId, String comment) {
    	// Despite the name, this posts a new comment for an existing collection entry identified
    	// by collectionId.
    	Map<String, Object> params = new HashMap<String, Object>();
        params.put("collectionId", collectionId);
        params.put("comment", comment);
        String values = post("http://api.example/API/V2/Collection/UpdateUserCollection", null, params);
        Gson gn = new Gson();
        FavoritesWrapper2 favoritesWrapper2 = gn.fromJson(values, FavoritesWrapper2.class);
        return favoritesWrapper2;
    }
    
    @Override
    public EntityWrapper getEntityById(int collectionId) {
        // Removes the collection entry with the given id through a POST to the delete endpoint.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("collectionId", collectionId);
        String values = post("http://api.example/API/V2/Collection/DeleteUserCollection", null, params);
        Gson gn = new Gson();
        EntityWrapper entityWrapper = gn.fromJson(values, EntityWrapper.class);
        return entityWrapper;
    }
    
	@Override
	public FavoritesWrapper2 getFavoritesByFilter(String publishId, String url, String comment, String type, String length) {
        // publishId and type are always sent, type under the PublishDate key; imageUrl, Comment
        // and VoiceSecond are added only when non-null, so a null argument leaves the key out
        // instead of putting a null value in the map.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("publishId", publishId);
        params.put("PublishDate", type);
        if (url != null)
        	params.put("imageUrl", url);
        if (comment != null)
        	params.put("Comment", comment);
        if (length != null)
        	params.put("VoiceSecond", length);
        String values = post("http://api.example/API/V2/Collection/AddUserCollection", null, params);
        Gson gn = new Gson();
        FavoritesWrapper2 favoritesWrapper2 = gn.fromJson(values, FavoritesWrapper2.class);
        return favoritesWrapper2;
        
    }
    
}
