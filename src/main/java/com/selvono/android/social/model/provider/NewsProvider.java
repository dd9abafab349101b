/*
 * Wraps the server's news endpoints: filtered, keyword and recommended news lists, news detail,
 * live news items, support and favourite flags, not-interested marks, share logging, and adding,
 * deleting and listing user collections. Each method fills a fresh parameter map from its
 * arguments, sends it with the inherited get or post, and parses the JSON reply with a new Gson
 * into the matching wrapper. Several methods share an endpoint and differ only in which parameters
 * they send, such as the three callers of News/List. The share methods take UserId from
 * ModelManager's current user instead of from their arguments.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CollectionListWrapper;
import com.selvono.android.social.model.entity.CollectionWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.InformationEntityWrapper;
import com.selvono.android.social.model.entity.ScreenLiveNewsWrapper;
import com.selvono.android.social.model.face.InformationDataService;
import com.selvono.android.social.model.util.CacheManager;
import com.selvono.android.social.ui.entity.InformationRsWrapper;
import com.selvono.android.social.ui.entity.InformationWrapper;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class NewsProvider extends ApiClient implements InformationDataService {
    
    private CacheManager cache;
    
    public NewsProvider(Context context) {
        super(context);
        cache = CacheManager.get(context);
    }

    /* (non-Javadoc)
     * @see com.selvono.android.social.model.face.InformationDataService#queryInformationFiltered(java.lang.String, java.lang.String, int, int, int, java.lang.String)
     */
    @Override
    public InformationWrapper queryInformationFiltered(String cityId, String typeId, int pageIndex, int pageSize,
            int orderBy, String keyWord) {
        // Sends every filter, including orderBy, so this is the only News/List caller whose sort
        // order the caller chooses.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cityId", cityId);
        params.put("typeId", typeId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        
        params.put("orderBy", orderBy);
        // A null or empty keyword leaves KeyWord out entirely; any other value goes through the
        // inherited encode first, e.g. "" sends no KeyWord while "park" sends encode("park").
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("KeyWord", encode(keyWord));
        }
        
        // Three methods call this News/List endpoint; they differ only in which of cityId, typeId,
        // orderBy and KeyWord they send.
        String values = get("http://api.example/API/V2/News/List", null, params);
        
        Gson gn = new Gson();
        
        // Gson yields null for a null or empty reply, so the result may be null.
        InformationWrapper yw = gn.fromJson(values, InformationWrapper.class);
        return yw;
    }

    /* (non-Javadoc)
     * @see com.selvono.android.social.model.face.InformationDataService#queryInformationByPair(java.lang.String, java.lang.String, int, int)
     */
    @Override
    public InformationWrapper queryInformationByPair(String cityId, String typeId, int pageIndex, int pageSize) {
        // Same News/List request as queryInformationFiltered but with no keyword and a sort order
        // fixed at 1.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cityId", cityId);
        params.put("typeId", typeId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        
        params.put("orderBy", 1);
        if (!TextUtils.isEmpty(null)) {
            params.put("KeyWord", encode(null));
        }
        
        String values = get("http://api.example/API/V2/News/List", null, params);
        
        Gson gn = new Gson();
        
        InformationWrapper  yw = gn.fromJson(values, InformationWrapper.class);
        return yw;
    }

    /* (non-Javadoc)
     * @see com.selvono.android.social.model.face.InformationDataService#queryInformationByText(int, int, int, java.lang.String)
     */
    @Override
    public InformationWrapper queryInformationByText(int cityId, int pageIndex, int pageSize, String keyWord) {
        // Takes cityId as an int and sends no typeId or orderBy, leaving both out of the request.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cityId", cityId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        // Same keyword rule as queryInformationFiltered: null or empty skips KeyWord.
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("KeyWord", encode(keyWord));
        }

        String values = get("http://api.example/API/V2/News/List", null, params);

        Gson gn = new Gson();

        InformationWrapper  yw = gn.fromJson(values, InformationWrapper.class);

        return yw;
    }

    /* (non-Javadoc)
     * @see com.selvono.android.social.model.face.InformationDataService#queryInformationPage(int, int, int)
     */
    @Override
    public InformationWrapper queryInformationPage(int cityId, int pageIndex, int pageSize) {
        // Only city and paging are sent, to the recommendation list endpoint rather than
        // News/List.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cityId", cityId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        String values = get("http://api.example/API/V2/News/NewsListForRecommend", null, params);

        Gson gn = new Gson();

        InformationWrapper  yw = gn.fromJson(values, InformationWrapper.class);
        return yw;
    }

    @Override
    public InformationRsWrapper queryInformationResult(String cityId, String typeId, int pageIndex, int pageSize, String ds) {
        // Like queryInformationByPair with orderBy fixed at 1, but also sends a dataSource and
        // targets ListByDataSource, returning a different wrapper type.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cityId", cityId);
        params.put("typeId", typeId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        params.put("orderBy", 1);
        // dataSource is URL-encoded as UTF-8 before it is put in the map, e.g. "a b" becomes
        // "a+b"; a null ds makes URLEncoder throw, the trace is printed, and the request goes out
        // without dataSource.
        try {
            params.put("dataSource", URLEncoder.encode(ds, "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(null)) {
            params.put("KeyWord", encode(null));
        }

        String values = get("http://api.example/API/V2/News/ListByDataSource", null, params);

        Gson gn = new Gson();

        InformationRsWrapper  yw = gn.fromJson(values, InformationRsWrapper.class);
        return yw;
    }

    /* (non-Javadoc)
     * @see com.selvono.android.social.model.face.InformationDataService#queryInfoEntityFlags(int, boolean, boolean)
     */
    @Override
    public EntityWrapper queryInfoEntityFlags(int id, boolean Flag1, boolean Flag2) {
        // Flag1 maps to Support 1 or 0 and Flag2 to Status Y or N; for example (5, true, false)
        // posts Id=5, Support=1, Status=N.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Id", id);
        if (Flag1)
            params.put("Support", 1);
        else
            params.put("Support", 0);
        if (Flag2)
            params.put("Status", "Y");
        else
            params.put("Status", "N");
        String values = post("http://api.example/API/V2/News/LoupanNewsSupport", null, params);
        
        Gson gn = new Gson();
        
        EntityWrapper EntityWrapper = gn.fromJson(values, EntityWrapper.class);
        return EntityWrapper;
    }
    
    /* (non-Javadoc)
     * @see com.selvono.android.social.model.face.InformationDataService#queryInfoEntityFlag(int, boolean)
     */
    @Override
    public EntityWrapper queryInfoEntityFlag(int id, boolean Flag) {
        // Flag becomes Status Y or N with the news id under NewsId; unlike the other flag call
        // this one is a GET to a V4 path.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("NewsId", id);
        if (Flag)
            params.put("Status", "Y");
        else
            params.put("Status", "N");
        String values = get("http://api.example/API/V4/News/CollectionNews", null, params);
        
        Gson gn = new Gson();
        
        EntityWrapper EntityWrapper = gn.fromJson(values, EntityWrapper.class);
        return EntityWrapper;
    }
    
    /* (non-Javadoc)
     * @see com.selvono.android.social.model.face.InformationDataService#queryInfoEntity(int)
     */
    @Override
    public EntityWrapper queryInfoEntity(int id) {
        // Posts only the news id, under NewsId, to the not-interested endpoint and parses the
        // reply into an EntityWrapper.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("NewsId", id);
        
        String values = post("http://api.example/API/V2/News/AddNewsNotInterested", null, params);
        
        Gson gn = new Gson();
        
        EntityWrapper EntityWrapper = gn.fromJson(values, EntityWrapper.class);
        return EntityWrapper;
    }
    
    /* (non-Javadoc)
     * @see com.selvono.android.social.model.face.InformationDataService#submitInfoEntry(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int, java.lang.String)
     */
    @Override
    public EntityWrapper submitInfoEntry(String device, String logType, String ID, 
            String title, String sharedUrl, 
            int newsId, String userId) {
        // UserId comes from ModelManager's current user, not from the userId argument, which is
        // sent as ShareToType; newsId goes under NewsID.
        Map<String, Object> params = new HashMap<String, Object>();
        // This lookup runs before any other parameter is set, so the share is always logged under
        // the current user whatever the arguments say.
        params.put("UserId", ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID());
        params.put("AppType", device);
        params.put("ShareType", logType);
        params.put("DeviceID", ID);
        params.put("ShareTitle", title);
        params.put("ShareUrl", sharedUrl);
        params.put("NewsID", newsId);
        params.put("ShareToType", userId);
        String values = post("http://api.example/API/V2/News/SendShareInfo", null, params);
        
        Gson gn = new Gson();
        
        EntityWrapper EntityWrapper = gn.fromJson(values, EntityWrapper.class);
        return EntityWrapper;
    }
    
    /* (non-Javadoc)
     * @see com.selvono.android.social.model.face.InformationDataService#submitInfoUpdate(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int, java.lang.String)
     */
    @Override
    public EntityWrapper submitInfoUpdate(String device, String logType, String ID, 
            String title, String sharedUrl, 
            int houseInfoId, String userId) {
        // Same shape as submitInfoEntry, but the item id goes under HouseInfoId and the request
        // goes to the esf share endpoint.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID());
        params.put("AppType", device);
        params.put("ShareType", logType);
        params.put("DeviceID", ID);
        params.put("ShareTitle", title);
        params.put("ShareUrl", sharedUrl);
        params.put("HouseInfoId", houseInfoId);
        params.put("ShareToType", userId);
        String values = post("http://api.example/API/V2/esf/SendEsfShareInfo", null, params);
        
        Gson gn = new Gson();
        
        EntityWrapper EntityWrapper = gn.fromJson(values, EntityWrapper.class);
        return EntityWrapper;
    }

    
    /* (non-Javadoc)
     * @see com.selvono.android.social.model.face.InformationDataService#queryCollection(int, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int, int, int)
     */
    @Override
    public CollectionWrapper queryCollection(int publishId, String imageUrl, String commment, 
            String publishDate, String voiceSecond, int favoriteId, int cityId, int typeId){
        // Every argument is put in the map even when null, unlike
        // FavoritesProvider2.getFavoritesByFilter, which posts to the same AddUserCollection
        // endpoint but drops null optional values and uses different key names.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("PublishId", publishId);
        params.put("ImageUrl", imageUrl);
        params.put("Comment", commment);
        params.put("PublichDate", publishDate);
        params.put("VoiceSecond", voiceSecond);
        params.put("FavoriteId", favoriteId);
        params.put("CityId", cityId);
        params.put("TypeId", typeId);
        String values = post("http://api.example/API/V2/Collection/AddUserCollection", null, params);
        
        Gson gn = new Gson();
        
        CollectionWrapper cw = gn.fromJson(values, CollectionWrapper.class);
        return cw;
    }
    
    /**
     * 取消收藏
     */
    @Override
    public EntityWrapper deleteInfoEntity(int collectionId) {
        // Posts CollectionId, capitalised, to the same delete endpoint that
        // FavoritesProvider2.getEntityById calls with collectionId.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("CollectionId", collectionId);
        String values = post("http://api.example/API/V2/Collection/DeleteUserCollection", null, params);

        Gson gn = new Gson();

        EntityWrapper EntityWrapper = gn.fromJson(values, EntityWrapper.class);
        return EntityWrapper;
    }

    /**
     * 收藏列表
     */
    @Override
    public CollectionListWrapper queryCollectionList(int pageIndex, int pageSize, int typeId) {
        // Same endpoint as FavoritesProvider2.fetchFavorites with an extra typeId filter, parsed
        // into a list wrapper instead.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("typeId", typeId);
        String values = get("http://api.example/API/V2/Collection/UserCollectionByUserId", null, params);

        Gson gn = new Gson();

        CollectionListWrapper cw = gn.fromJson(values, CollectionListWrapper.class);
        return cw;
    }

    @Override
    public ScreenLiveNewsWrapper queryLiveNews(String newsId, int pageIndex, int pageSize) {
        // Pages through the items of one news entry; newsId is a string here and sent unchanged.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("newsId", newsId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        String values = get("http://api.example/api/v2/news/GetLoupannewsItem", null, params);

        Gson gn = new Gson();

        ScreenLiveNewsWrapper cw = gn.fromJson(values, ScreenLiveNewsWrapper.class);
        return cw;
    }

    @Override
    public InformationWrapper queryInformation(int pageIndex, int pageSize) {
        // Only paging is sent, with no city or type filter.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        String values = get("http://api.example/api/v2/news/ListNewsTs", null, params);

        Gson gn = new Gson();

        InformationWrapper or = gn.fromJson(values, InformationWrapper.class);
        return or;
    }

    @Override
    public EntityWrapper queryInfoByName(String newsId, int status) {
        // Posts the news id with an integer status, unlike the Y or N strings used by the flag
        // methods.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("NewsId", newsId);
        params.put("Status", status);
        String values = post("http://api.example/API/V2/News/ChangeNewsStatus", null, params);

        Gson gn = new Gson();

        EntityWrapper entityWrapper = gn.fromJson(values, EntityWrapper.class);
        return entityWrapper;
    }

    @Override
    public InformationEntityWrapper queryInformationEntity(String newsId, String cityId) {
        // The news id goes under the lowercase key id together with cityId.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", newsId);
        params.put("cityId", cityId);
        String values = get("http://api.example/API/V2/News/Detail", null, params);

        Gson gn = new Gson();

        InformationEntityWrapper informationEntityWrapper = gn.fromJson(values, InformationEntityWrapper.class);
        return informationEntityWrapper;
    }
}
