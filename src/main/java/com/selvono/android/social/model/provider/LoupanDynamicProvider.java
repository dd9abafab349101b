/*
 * Implements CircleApi on top of ApiClient. Each method packs its arguments into a new HashMap
 * under the server's key names, sends it by httpGet or httpPost, and parses the JSON text with a
 * fresh Gson into the matching wrapper. Depending on the method, optional arguments are left out
 * of the map when they are null, blank, empty, zero or negative. The only shared state is a
 * CacheManager taken from the context at construction; getDynamicsPage and getDynamicsByTag store
 * the raw response text of their first page there before parsing. getDynamicsByTag and
 * getKuaiDiDaoGou share one request builder, kuaiXunPage, and differ only in the parsed type and
 * in caching.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvono.android.social.model.entity.BgImageWrapper;
import com.selvono.android.social.model.entity.CircleAdsWrapper;
import com.selvono.android.social.model.entity.CircleDistrictWrapper;
import com.selvono.android.social.model.entity.CircleHouseWrapper;
import com.selvono.android.social.model.entity.CommentWrapper;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.DynamicNewestWrapper;
import com.selvono.android.social.model.entity.DynamicNewestWrapper2;
import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGouWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.entity.LoupanInfoWrapper;
import com.selvono.android.social.model.face.CircleApi;
import com.selvono.android.social.model.util.CacheManager;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.UiUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 楼盘动态
 *
 */
public final class LoupanDynamicProvider extends ApiClient implements CircleApi {

    /**
     * Kept after construction but read only by the constructor to obtain the cache.
     */
    private Context     context;
    /**
     * Holds raw JSON strings, not parsed wrappers, so anything reading an entry must parse it with
     * the same wrapper type used here.
     */
    private CacheManager cache;

    public LoupanDynamicProvider(Context context) {
        super(context);
        this.context = context;
        // Must be set before any caching method runs, because both cache writes dereference this
        // field.
        this.cache = CacheManager.get(this.context);
    }

    @Override
    public DynamicWrapper2 sendDynamicWithLocation(int loupanid,
            String Comment, String Images, double Lat, double Lng,
            String Location, int cityId, String VideoPath,
            String VideoImageUrl, String VideoHashCode, int DynamicType) {
        // loupanid, cityId and DynamicType are always sent. Every other field depends on a null
        // check below.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("loupanid", loupanid);
        params.put("cityId", cityId);
        if(Comment != null){
            params.put("Comment", Comment);
        }
        if (Images != null) {
            params.put("Images", Images);
        }
        // Lat and Lng are tied to Location: when Location is null, the coordinates are not sent at
        // all, even if they are nonzero.
        if (Location != null) {
            params.put("Location", Location);
            params.put("Lat", Lat);
            params.put("Lng", Lng);
        }
        
        // VideoPath controls all three video fields. The other two are put even when they are
        // null, and a non-null VideoImageUrl without a VideoPath is dropped.
        if(VideoPath != null) {        
            params.put("VideoPath", VideoPath);
            params.put("VideoImageUrl", VideoImageUrl);
            params.put("VideoHashCode", VideoHashCode);
        }
        params.put("DynamicType", DynamicType);
        String response = httpPost("http://lbtest.example/API/V2/Dynamic/LoupanDynamic", null, params);

        // Parsed as DynamicWrapper2, the same type getDynamicDetail and postDynamicWithImages
        // return.
        return new Gson().fromJson(response, DynamicWrapper2.class);
    }

    @Override
    public DynamicNewestWrapper2 publishDynamic(int loupanId,
            String comment, int type, String imageUrl, String location,
            String ids, int dynamicType) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loupanId", loupanId);
        // Comment is put unconditionally, so a null comment still appears as a key with a null
        // value.
        params.put("Comment", comment);
        // The int named type travels under the key "Id" and is omitted when it is 0. For example,
        // type 0 with dynamicType 2 gives a map with no Id key and DynamicType 2.
        if (type != 0) {
            params.put("Id", type);
        }
        // Images, Location and UserIds are each sent only when UiUtils.isBlank reports the string
        // as not blank.
        if (!UiUtils.isBlank(imageUrl)) {
            params.put("Images", imageUrl);
        }
        if (!UiUtils.isBlank(location)) {
            params.put("Location", location);
        }
        if (!UiUtils.isBlank(ids)) {
            params.put("UserIds", ids);
        }
        // Unlike sendDynamicWithLocation, which always sends DynamicType, this method leaves the
        // key out when dynamicType is 0.
        if (dynamicType != 0) {
            params.put("DynamicType", dynamicType);
        }
        String response = httpPost("http://lbtest.example/API/V2/NewestDynamic/LoupanNewestDynamic", null, params);
        return new Gson().fromJson(response, DynamicNewestWrapper2.class);
    }

    /**
     * Same request as DynamicCommentProvider.getDynamicByCode: userId, paging and order go to the
     * same endpoint.
     */
    @Override
    public DynamicWrapper getUserDynamics(String userId, int order,
            int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("order", order);
        String response = httpGet("http://lbtest.example/API/V2/Dynamic/MyLoupanDynamicList", null, params);
        return new Gson().fromJson(response, DynamicWrapper.class);
    }

    /**
     * Sends only loupanId, which is a String here, unlike the int loupan ids taken by most other
     * methods.
     */
    @Override
    public EntityWrapper markRead(String loupanId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loupanId", loupanId);
        String response = httpPost("http://lbtest.example/API/V2/Loupan/LoupanAttention", null, params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    /**
     * The same loupanId-only POST as markRead, sent to a different endpoint.
     */
    @Override
    public EntityWrapper submitId(String loupanId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loupanId", loupanId);
        String response = httpPost("http://lbtest.example/API/V2/Loupan/CancelLoupanAttention", null, params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    @Override
    public HouseWrapper getHouseByLocation(String loupanName, int pageIndex,
            int pageSize, double lat, double lng) {
        Map<String, Object> params = new HashMap<String, Object>();
        // A null name leaves the filter out entirely; latitude, longitude and paging are always
        // sent.
        if (loupanName != null) {
            // The name passes through the inherited encode before it is put. This method and
            // getCircleDistrict are the only ones here that encode a string argument.
            params.put("loupanname", encode(loupanName));
        }
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        String response = httpGet("http://lbtest.example/API/V2/Loupan/MyAttentionLoupanList", null, params);
        return new Gson().fromJson(response, HouseWrapper.class);
    }

    /**
     * POST carrying only DynamicId. getEntityByCategory sends the same single key to a separate
     * endpoint.
     */
    @Override
    public EntityWrapper getEntityByLevel(int dynamicId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("DynamicId", dynamicId);
        String response = httpPost("http://lbtest.example/API/V2/Dynamic/LoupanDynamicSupport", null, params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    @Override
    public EntityWrapper getEntityByCategory(int dynamicId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("DynamicId", dynamicId);
        String response = httpPost("http://lbtest.example/API/V2/Dynamic/CancelDynamicSupport", null, params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    /**
     * Comment and RefId are always sent, RefId even when it is 0. RefName is added only when it is
     * non-null.
     */
    @Override
    public CommentWrapper2 getComments(int dynamicId, String comment,
            int refId, String refName) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("DynamicId", dynamicId);
        params.put("Comment", comment);
        params.put("RefId", refId);
        if (refName != null) {
            params.put("RefName", refName);
        }
        String response = httpPost("http://lbtest.example/API/V2/Dynamic/LoupanDynamicComment", null, params);
        return new Gson().fromJson(response, CommentWrapper2.class);
    }

    /**
     * The result depends on cityId and paging only. SpecialTime is sent only when it is non-null.
     */
    @Override
    public DynamicWrapper getDynamicsByUser(int pageIndex, int pageSize,
            int cityId, String specialTime) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("cityId", cityId);
        if (specialTime != null) {
            params.put("SpecialTime", specialTime);
        }
        String response = httpGet("http://lbtest.example/API/V3/Dynamic/MyAttentionLoupanDynamicList", null, params);
        return new Gson().fromJson(response, DynamicWrapper.class);
    }

    @Override
    public HouseExWrapper getHouseExByRegion(int cityid, double lat,
            double lng, int pageIndex) {
        // distance is fixed at 5 and pageSize at 10, so callers choose only the location, city and
        // page index.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("distance", 5);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 10);
        params.put("cityId", cityid);
        String response = httpGet("http://lbtest.example/API/V2/Loupan/NearbyLoupanList", null, params);
        return new Gson().fromJson(response, HouseExWrapper.class);
    }

    @Override
    public HouseExWrapper getHouseExNearby(int cityid, double price,
            double lat, double lng, int pageIndex) {
        // Also fixes pageSize at 10 but sends price instead of distance. The city goes under
        // "cityId", as it does in getHouseExByRegion.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("price", price);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 10);
        params.put("cityId", cityid);
        String response = httpGet("http://lbtest.example/API/V2/Loupan/SamePriceLoupan", null, params);
        return new Gson().fromJson(response, HouseExWrapper.class);
    }

    @Override
    public DynamicWrapper getDynamicsByFilter(int loupanId, int pageIndex, int pageSize, int cityId, String specialTime, int dynamicType) {
        // dynamicType is always sent under a lower-case key, unlike the "DynamicType" key in the
        // publishing methods. SpecialTime is optional, as in getDynamicsByUser.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loupanId", loupanId);
        params.put("cityId", cityId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("dynamicType", dynamicType);
        if (specialTime != null) {
            params.put("SpecialTime", specialTime);
        }
        String response = httpGet("http://lbtest.example/API/V2/Dynamic/LoupanDynamicListByLoupanId", null,
                params);
        return new Gson().fromJson(response, DynamicWrapper.class);
    }

    /**
     * Each of this method, getEntityByArea and getEntityByStatus posts one id to its own endpoint.
     */
    @Override
    public EntityWrapper getEntityByType(int DynamicId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("DynamicId", DynamicId);
        String response = httpPost("http://lbtest.example/API/V2/Dynamic/DeleteDynamic", null, params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    @Override
    public EntityWrapper getEntityByArea(int CommentId) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Of these three methods, only this one uses the key "CommentId" instead of "DynamicId".
        params.put("CommentId", CommentId);
        String response = httpPost("http://lbtest.example/API/V2/Dynamic/DeleteDynamicComment", null, params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    @Override
    public EntityWrapper getEntityByStatus(int dynamicId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("DynamicId", dynamicId);
        String response = httpPost("http://lbtest.example/API/V2/NewestDynamic/DeleteLoupanNewestDynamic", null,
                params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    @Override
    public DynamicWrapper2 getDynamicDetail(int dynamicId) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Uses the all-lower-case key "dynamicid", matching
        // DynamicCommentProvider.getCommentDetail rather than the "DynamicId" of the POST methods.
        params.put("dynamicid", dynamicId);
        String response = httpGet("http://lbtest.example/API/V2/Dynamic/TLoupanDynamicDetail", null, params);
        return new Gson().fromJson(response, DynamicWrapper2.class);
    }

    @Override
    public DynamicWrapper getHouseExByLocation(int cityid, double lat, double lng,
            int pageIndex, int pageSize) {
        // Uses the key "cityid" in lower case, unlike the "cityId" of the HouseEx methods. The
        // distance is fixed at 5 while pageSize comes from the caller, and the response is parsed
        // as DynamicWrapper.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cityid", cityid);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("distance", 5);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        String response = httpGet("http://lbtest.example/API/V2/Dynamic/NearbyLoupanDynamicList", null, params);
        return new Gson().fromJson(response, DynamicWrapper.class);
    }

    @Override
    public BgImageWrapper getBgImage() {
        // The map stays empty, so this class adds no parameters to the request.
        Map<String, Object> params = new HashMap<String, Object>();
        String response = httpGet("http://lbtest.example/API/V2/Dynamic/BackgroundImages", null, params);
        return new Gson().fromJson(response, BgImageWrapper.class);
    }

    @Override
    public DynamicNewestWrapper getNewestDynamics(int loupanId, int pageIndex,
            int pageSize) {
        // Calls the same endpoint as getDynamicsPage but without dynamicType, and parses the
        // response as DynamicNewestWrapper.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loupanId", loupanId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        String response = httpGet("http://lbtest.example/API/V2/NewestDynamic/LoupanNewestDynamicList", null, params);
        return new Gson().fromJson(response, DynamicNewestWrapper.class);
    }

    @Override
    public DynamicWrapper getDynamicsPage(int loupanId, int pageIndex,
            int pageSize, int dynamicType) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loupanId", loupanId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("dynamicType", dynamicType);
        // Sends dynamicType in addition to the keys getNewestDynamics uses, and parses the result
        // as DynamicWrapper.
        String response = httpGet("http://lbtest.example/API/V2/NewestDynamic/LoupanNewestDynamicList", null, params);
        // the first page is cached per loupan and dynamic type
        if (pageIndex == 1) {
            // The raw text is stored before parsing, so it reaches the cache even if Gson fails on
            // it afterwards. Pages after the first are never stored.
            this.cache.put(loupanId + Constants.DYNAMIC + dynamicType, response);
        }
        return new Gson().fromJson(response, DynamicWrapper.class);
    }

    @Override
    public EntityWrapper getEntityByGroup(int dynamicId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("DynamicId", dynamicId);
        String response = httpPost("http://lbtest.example/API/V2/NewestDynamic/HideLoupanNewestDynamic", null, params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    /**
     * status is sent as a String alongside the numeric id.
     */
    @Override
    public EntityWrapper getEntityByName(int id, String status) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("status", status);
        String response = httpPost("http://lbtest.example/API/V2/NewestDynamic/LoupanNewestDynamicSupport", null,
                params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    @Override
    public DynamicNewestWrapper getNewestDynamicByPage(int cityId,
            int pageIndex, int pageSize) {
        // A page of city-wide entries keyed only by cityId, with no loupan filter.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cityId", cityId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        String response = httpGet("http://lbtest.example/API/V2/NewestDynamic/LoupanNewestDynamicByCityId", null,
                params);
        return new Gson().fromJson(response, DynamicNewestWrapper.class);
    }

    @Override
    public CircleAdsWrapper getCircleAds(int cityId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cityId", cityId);
        String response = httpGet("http://lbtest.example/API/V2/Advert/CircleList", null, params);
        return new Gson().fromJson(response, CircleAdsWrapper.class);
    }

    @Override
    public CircleHouseWrapper getCircleHouses(int cityid, double lat, double lng) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Always requests page 1 with 5 entries and sends the coordinates under the capitalised
        // keys Lat and Lng.
        params.put("cityId", cityid);
        params.put("Lat", lat);
        params.put("Lng", lng);
        params.put("pageIndex", 1);
        params.put("pageSize", 5);
        String response = httpGet("http://lbtest.example/API/V2/Dynamic/NearbyLoupanDynamicInfoList", null, params);
        return new Gson().fromJson(response, CircleHouseWrapper.class);
    }

    @Override
    public CircleDistrictWrapper getCircleDistrict(int cityid, int districtId,
            double lat, double lng, int pageIndex, int pageSize, String loupanname) {
        Map<String, Object> params = new HashMap<String, Object>();
        // "CityId" and "DistrictId" are capitalised here, while getCircleDistrictById uses
        // "cityId" for the same endpoint.
        params.put("CityId", cityid);
        params.put("DistrictId", districtId);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        if(loupanname != null){
            // Encoded like the name in getHouseByLocation but sent under "loupanName" in camel
            // case. A null name omits the key.
            params.put("loupanName", encode(loupanname));
        }
        String response = httpGet("http://lbtest.example/API/V2/Loupan/GetCircleDistrictBase", null, params);
        return new Gson().fromJson(response, CircleDistrictWrapper.class);
    }

    @Override
    public CircleHouseWrapper queryByLocation(String userid, double lat,
            double lng) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Fixed at page 1 with 70 entries, so callers cannot page through results. userid is put
        // even when it is null.
        params.put("UserId", userid);
        params.put("Lat", lat);
        params.put("Lng", lng);
        params.put("pageIndex", 1);
        params.put("pageSize", 70);
        String response = httpGet("http://lbtest.example/API/V2/Dynamic/MyAttentionLoupanDynamicInfoList", null, params);
        return new Gson().fromJson(response, CircleHouseWrapper.class);
    }

    @Override
    public CircleDistrictWrapper getCircleDistrictById(int cityId) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Same endpoint as getCircleDistrict, but only the city is sent: no district, coordinates,
        // paging or name.
        params.put("cityId", cityId);
        String response = httpGet("http://lbtest.example/API/V2/Loupan/GetCircleDistrictBase", null, params);
        return new Gson().fromJson(response, CircleDistrictWrapper.class);
    }

    @Override
    public DynamicWrapper getDynamicsByTag(int dynamicId, String dynamicTime,
            int pageSize, int cityId) {
        // The request itself comes from kuaiXunPage; this method adds only the cache write and the
        // parse type.
        String response = kuaiXunPage(dynamicId, dynamicTime, pageSize, cityId);
        // only the first load (no dynamic id yet) is cached
        if (dynamicId == 0) {
            this.cache.put(Constants.DYNAMIC_ALL, response);
        }
        // Parsed as DynamicWrapper, while getKuaiDiDaoGou parses the same response text as
        // DynamicKuaiDiDaoGouWrapper.
        return new Gson().fromJson(response, DynamicWrapper.class);
    }

    /**
     * The same quick-news page as getDynamicsByTag, read as the quick-news list's entries and not
     * cached.
     */
    @Override
    public DynamicKuaiDiDaoGouWrapper getKuaiDiDaoGou(int dynamicId, String dynamicTime,
            int pageSize, int cityId) {
        return new Gson().fromJson(kuaiXunPage(dynamicId, dynamicTime, pageSize, cityId),
                DynamicKuaiDiDaoGouWrapper.class);
    }

    /**
     * Returns the raw response so each caller picks its own wrapper and caching. There is no page
     * index: the position comes from dynamicId and dynamicTime, and dynamicTime is put even when
     * it is null.
     */
    private String kuaiXunPage(int dynamicId, String dynamicTime, int pageSize, int cityId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dynamicId", dynamicId);
        params.put("dynamicTime", dynamicTime);
        params.put("pageSize", pageSize);
        params.put("cityId", cityId);
        return httpGet("http://lbtest.example/API/V2/NewestDynamic/GetLoupanKuaiXunList", null, params);
    }

    @Override
    public DynamicWrapper getDynamicList(int cityId, int loupanId,
            String keyword, String isEssence, int orderBy, long lastTime,
            int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cityId", cityId);
        params.put("loupanId", loupanId);
        // Pages by the lastTime cursor, which is a long, rather than by a page index.
        params.put("lastTime", lastTime);
        params.put("pageSize", pageSize);
        // TextUtils.isEmpty is true for null or zero length, so a keyword of a single space is
        // still sent while "" and null are dropped. isEssence follows the same rule.
        if (!TextUtils.isEmpty(isEssence)){
            params.put("isEssence", isEssence);
        }
        params.put("orderby", orderBy);
        if (!TextUtils.isEmpty(keyword)){
            params.put("keyword", keyword);
        }
        String response = httpGet("http://lbtest.example/API/V2/Dynamic/YeZhuQuanList", null, params);
        return new Gson().fromJson(response, DynamicWrapper.class);
    }

    @Override
    public EntityWrapper queryByKey(int dynamicId, String spam) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("DynamicId", dynamicId);
        // The spam argument travels under the key "Content".
        params.put("Content", spam);
        String response = httpPost("http://lbtest.example/API/V2/Dynamic/DynamicReport", null, params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    @Override
    public EntityWrapper getEntityWithText(int dynamicId, int userId, String spam) {
        Map<String, Object> params = new HashMap<String, Object>();
        // dynamicId goes under "yeZhuQuanId" and the int named userId under "typeId". status is a
        // String.
        params.put("yeZhuQuanId", dynamicId);
        params.put("typeId", userId);
        params.put("status", spam);
        String response = httpPost("http://lbtest.example/API/V2/Dynamic/YeZhuQuanSupport", null, params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    @Override
    public CommentWrapper queryByStatus(int dynamicId, int userId, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Uses the same key mapping as getEntityWithText, plus page index and size.
        params.put("yeZhuQuanId", dynamicId);
        params.put("typeId", userId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        String response = httpGet("http://lbtest.example/API/V2/Dynamic/YeZhuQuanCommentList", null, params);
        return new Gson().fromJson(response, CommentWrapper.class);
    }

    @Override
    public CommentWrapper2 postCommentWithImages(int yezuquanId, int typeId, int refId, String message, int loupanId, String url) {
        Map<String, Object> params = new HashMap<String, Object>();
        // All six keys are always sent, so a null url still appears as Images with a null value.
        params.put("yeZhuQuanId", yezuquanId);
        params.put("typeId", typeId);
        params.put("RefId", refId);
        params.put("Comment", message);
        params.put("LoupanId", loupanId);
        params.put("Images", url);
        String response = httpPost("http://lbtest.example/API/V2/Dynamic/YeZhuQuanComment", null, params);
        return new Gson().fromJson(response, CommentWrapper2.class);
    }

    @Override
    public EntityWrapper getEntityByIds(int yeZhuQuanId, int typeId) {
        Map<String, Object> params = new HashMap<String, Object>();
        // POST of the yeZhuQuanId and typeId pair only.
        params.put("yeZhuQuanId", yeZhuQuanId);
        params.put("typeId", typeId);
        String response = httpPost("http://lbtest.example/API/V2/Dynamic/YeZhuQuanDelete", null, params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    @Override
    public EntityWrapper getEntityByPage(int refId, int typeId) {
        Map<String, Object> params = new HashMap<String, Object>();
        // refId goes under "CommentId", together with typeId.
        params.put("CommentId", refId);
        params.put("typeId", typeId);
        String response = httpPost("http://lbtest.example/API/V2/Dynamic/YeZhuQuanCommentDelete", null, params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    @Override
    public DynamicWrapper2 postDynamicWithImages(int loupanId, String subTitle,
            String comment, String Images, double lat, double lng,
            String location, int typeId, String model) {

        Map<String, Object> params = new HashMap<String, Object>();
        // Keys here are lower-case ("comment", "images", "lat"), unlike the capitalised keys in
        // sendDynamicWithLocation. The coordinates and location are always sent.
        params.put("loupanid", loupanId);
        params.put("subTitle", subTitle);
        params.put("comment", comment);
        params.put("images", Images);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("location", location);
        // typeId is sent when it is 0 or more and dropped when it is negative. For example, -1
        // omits the key while 0 sends typeId=0.
        if(typeId >= 0){
            params.put("typeId", typeId);
        }
        params.put("model", model);
        
        String response = httpPost("http://lbtest.example/API/V2/Dynamic/YeZhuQuanDynamic", null, params);
        return new Gson().fromJson(response, DynamicWrapper2.class);
    }

    @Override
    public EntityWrapper getEntityByPageAndText(int yezhuquanId, int typeId,
            String status) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Takes the same three keys as getEntityByTypeAndText but posts to a different endpoint.
        params.put("yeZhuQuanId", yezhuquanId);
        params.put("typeId", typeId);
        params.put("status", status);
        String response = httpPost("http://lbtest.example/API/V2/Dynamic/YeZhuQuanEssence", null, params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    @Override
    public DynamicWrapper queryPageByKeyword(String userId, int pageIndex,
            int pageSize) {
        // No keyword is sent: only userId and paging.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        String response = httpGet("http://lbtest.example/API/V2/Dynamic/YeZhuQuanListByUserId", null, params);
        return new Gson().fromJson(response, DynamicWrapper.class);
    }

    @Override
    public EntityWrapper getEntityByTypeAndText(int id, int type, String status) {
        // The id, type and status travel under yeZhuQuanId, typeId and status.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("yeZhuQuanId", id);
        params.put("typeId", type);
        params.put("status", status);
        String response = httpPost("http://lbtest.example/API/V2/Dynamic/SetYeZhuQuanIsTop", null, params);
        return new Gson().fromJson(response, EntityWrapper.class);
    }

    @Override
    public DynamicWrapper queryPairedIds(int cityId, int loupanId) {
        // Sends only city and loupan ids, with no paging.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cityId", cityId);
        params.put("loupanId", loupanId);
        String response = httpGet("http://lbtest.example/API/V2/Dynamic/TopYeZhuQUanList", null, params);
        return new Gson().fromJson(response, DynamicWrapper.class);
    }

    @Override
    public LoupanInfoWrapper queryById(int loupanId){
        Map<String, Object> params = new HashMap<String, Object>();
        // Sends loupanId alone and parses the result as LoupanInfoWrapper.
        params.put("loupanId", loupanId);
        String response = httpGet("http://lbtest.example/API/V2/Loupan/LoupanAttentionCountAndPropertyConsultant",
                null, params);
        return new Gson().fromJson(response,
                LoupanInfoWrapper.class);
    }
}
