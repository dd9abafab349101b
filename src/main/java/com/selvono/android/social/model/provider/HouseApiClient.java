/*
 * Wraps each HouseDataService call in a single HTTP request and turns the JSON reply into the
 * matching entity type with Gson. Most methods build a fresh HashMap of request parameters and
 * hand it to the inherited httpGet or httpPost. Many of them leave out zero, null or blank
 * arguments instead of sending them. Each returns whatever fromJson produces, and Gson gives null
 * for a null reply. A few reads also store the raw reply text in the shared CacheManager: every
 * house detail, and page 1 of the filtered house list, of a loupan's dynamics and of a loupan's
 * consultants. queryCity also posts a delayed message to the handler field, and saveWtfys writes
 * through an ObjectFileStore.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.AssessWrapper;
import com.selvono.android.social.model.entity.CityWrapper;
import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.entity.CommentNewestWrapper;
import com.selvono.android.social.model.entity.DuiHuanResult;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.EsfRadarRealtorWrapper;
import com.selvono.android.social.model.entity.GiveJfen;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.entity.HouseDetailLoupanBuildingTypeChoseListWrapper;
import com.selvono.android.social.model.entity.HouseDetailLoupanTypeChoseListWrapper;
import com.selvono.android.social.model.entity.HouseDetailTagTypeWrapper;
import com.selvono.android.social.model.entity.HouseDetailWrapper;
import com.selvono.android.social.model.entity.HouseDiscountAndOpenWrapper;
import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.entity.HouseHeaderInformationWrapper;
import com.selvono.android.social.model.entity.HouseRecentlyBrowseWrapper;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.entity.JiFenDetailWrapper;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.entity.NewHouseMenuCountWrapper;
import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.entity.RadarFindHouseWrapper;
import com.selvono.android.social.model.entity.SignatureEntity;
import com.selvono.android.social.model.entity.TaoYaoJfen;
import com.selvono.android.social.model.entity.UserIsSignature;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.model.entity.VerifyInviteCode;
import com.selvono.android.social.model.entity.WtHouseDeleteWrapper;
import com.selvono.android.social.model.entity.WtHouseWrapper;
import com.selvono.android.social.model.face.HouseDataService;
import com.selvono.android.social.model.util.CacheManager;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.HouseAssessWrapper;
import com.selvono.android.social.ui.entity.JifenAddForUser;
import com.selvono.android.social.ui.entity.KfsUserWraper;
import com.selvono.android.social.ui.entity.LoupanHistoryPrice;
import com.selvono.android.social.ui.entity.LoupanLngLat;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Gets httpGet, httpPost and encodeParam from ApiClient. No override here depends on another
 * override having run first. Across calls, the only state touched is the cache, the handler and
 * the location read from ModelManager's message store.
 */
public final class HouseApiClient extends ApiClient implements HouseDataService
{

    /**
     * Field initialisers run after super(context) returns but before the constructor body. So
     * CityListHandler is built with this client while context and cache are still null. queryCity
     * is the method that sends it anything.
     */
    Handler handler = new CityListHandler(this);
    /**
     * Kept so saveWtfys can build an ObjectFileStore. The superclass receives the same context on
     * its own through super(context).
     */
    private Context context;
    /**
     * Fetched once in the constructor and shared by every caching method. Each put stores the raw
     * JSON string, not the parsed object.
     */
    private CacheManager cache;

    /**
     * Java requires super(context) to come first. The cache is looked up here, so later methods
     * can call put without checking for null.
     */
    public HouseApiClient(Context context)
    {
        super(context);
        this.context = context;
        cache = CacheManager.get(context);
    }

    /**
     * Fetches the city list with a null parameter map. It then queues an empty message with what
     * code 0 on the handler, to arrive 100 ms later. The message is queued before parsing, so it
     * is sent even when the reply is null or fails to parse.
     */
    @Override
    public CityWrapper queryCity()
    {
        String json = httpGet("http://api.example/API/V2/Common/CityListNew", null, null);
        handler.sendEmptyMessageDelayed(0, 100);
        Gson gson = new Gson();
        return gson.fromJson(json, CityWrapper.class);
    }

    /**
     * Writes the string under the fixed key WTFYS through a new ObjectFileStore built from the
     * stored context. Any exception is printed and swallowed, including one from the store's
     * constructor, so the caller cannot tell whether the write happened.
     */
    public void saveWtfys(String wtfys) {
        try {
            ObjectFileStore p_persist = new ObjectFileStore(
                    context);
            p_persist.writeObject("WTFYS", wtfys);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * cityId, pageIndex and pageSize are always sent. Every other int filter is sent only when
     * non-zero, so 0 means no filter, and orderBy goes out under the capitalised key OrderBy. For
     * example, cityId 1, min 0, max 300, status 0 and pageIndex 1 send cityId, pageIndex, pageSize
     * and maxPrice=300, plus recommend or districtId if set, plus lat and lng when a location
     * exists.
     */
    @Override
    public HouseWrapper queryHouseByFilter(int cityId, int districtId,
                                           String loupanName, int min, int max, int status, int orderBy, int pageIndex,
                                           int pageSize, int recommend,String type, String tag)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("cityId", cityId);
        props.put("pageIndex", pageIndex);
        props.put("pageSize", pageSize);
        if (recommend != 0)
        {
            props.put("recommend", recommend);
        }
        if (districtId != 0)
        {
            props.put("districtId", districtId);
        }
        // loupanName passes through encodeParam only when it is non-null. An empty string is still
        // sent, because this check tests only for null, not blankness.
        if (loupanName != null)
        {
            props.put("loupanName", encodeParam(loupanName));
        }
        if (min != 0)
        {
            props.put("minPrice", min);
        }
        if (max != 0)
        {
            props.put("maxPrice", max);
        }
        if (status != 0)
        {
            props.put("status", status);
        }
        if (orderBy != 0)
        {
            props.put("OrderBy", orderBy);
        }
        // A type or tag equal to the literal 不限 is treated like null, so that filter is left out.
        // The equals call is guarded by the null check, so a null type or tag never throws here.
        if (type != null && !type.equals("不限")) {
            props.put("type", encodeParam(type));
        }
        if (tag != null && !tag.equals("不限")) {
            props.put("tag", encodeParam(tag));
        }
        // Reads the location from ModelManager's message store. A null result leaves out both lat
        // and lng and the request goes without them. Otherwise both coordinates are sent together.
        LocationEntity location = ModelManager.getInstance().getMessageStore()
                .getLocation(false);
        if (location != null) {
            props.put("lat", location.getLatitude());
            props.put("lng", location.getLongitude());
        }
        String json = httpGet("http://api.example/API/V2/Loupan/SocialLoupanList", null,
                props);
        // Only page 1's raw reply is cached under NEWHOUSELIST, replacing whatever first page was
        // stored before. Later pages are never stored. The write happens before parsing, so text
        // that fails to parse as HouseWrapper is still cached.
        if (pageIndex==1) {
            cache.put(Constants.NEWHOUSELIST, json);
        }
        return new Gson().fromJson(json, HouseWrapper.class);
    }

    /**
     * Every argument is always sent, including zeros. distance is the fixed value 500 rather than
     * a parameter, so changing it here changes it for every caller.
     */
    @Override
    public HouseWrapper queryNearbyHouses(int cityId, double lat, double lng,
                                          int pageIndex, int pageSize)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("lat", lat);
        props.put("lng", lng);
        props.put("distance", 500);
        props.put("pageIndex", pageIndex);
        props.put("pageSize", pageSize);
        props.put("cityId", cityId);
        String json = httpGet(
                "http://api.example/API/V2/Loupan/NearbyLoupanList",
                null, props);
        return new Gson().fromJson(json, HouseWrapper.class);
    }

    /**
     * Caches the raw reply on every call, not only on a first page, under HOUSEDETAIL followed by
     * the id; loupanId 42 gives HOUSEDETAIL + 42. The key is built with the id second, the reverse
     * of the dynamics and consultant keys. The put comes before parsing, so unparsable text is
     * stored too.
     */
    @Override
    public HouseDetailWrapper queryHouseDetail(int loupanId)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("loupanid", loupanId);
        String json = httpGet(
                "http://api.example/api/v2/loupan/LoupanDetailNew",
                null, props);
        cache.put(Constants.HOUSEDETAIL+loupanId, json);
        return new Gson().fromJson(json, HouseDetailWrapper.class);
    }

    /**
     * The Id argument goes out under the lowercase key loupanid, the same key queryHouseDetail
     * uses. Nothing is cached.
     */
    @Override
    public PropertyConsultantWrapper queryConsultantById(int Id)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("loupanid", Id);
        String json = httpGet(
                "http://api.example/API/V2/Consult/PropertyConsultantList",
                null, props);
        return new Gson().fromJson(json, PropertyConsultantWrapper.class);
    }

    /**
     * The id argument is sent under the key cityId, with a fixed tjcount of 3. The reply is parsed
     * into the same HouseWrapper type the house lists use.
     */
    @Override
    public HouseWrapper queryHouseById(int id)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("cityId", id);
        props.put("tjcount", 3);
        String json = httpGet(
                "http://api.example/API/V2/Loupan/RecommendLoupan",
                null, props);
        return new Gson().fromJson(json, HouseWrapper.class);
    }

    /**
     * Single-parameter read keyed by cityId. Nothing is filtered or cached.
     */
    @Override
    public HouseHeaderInformationWrapper queryHouseHeaderInfo(int cityId)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("cityId", cityId);
        String json = httpGet(
                "http://api.example/API/V2/Loupan/LoupanInformation",
                null, props);
        return new Gson().fromJson(json, HouseHeaderInformationWrapper.class);
    }

    /**
     * Sends cityId, lat, lng and paging unconditionally and parses into
     * HouseDiscountAndOpenWrapper. queryHouseOpen does the same, so the two differ only in the
     * endpoint called.
     */
    @Override
    public HouseDiscountAndOpenWrapper queryHouseDiscount(int CityId, double lat,
                                                          double lng, int pageIndex, int pageSize)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("cityId", CityId);
        props.put("lat", lat);
        props.put("lng", lng);
        props.put("pageIndex", pageIndex);
        props.put("pageSize", pageSize);
        String json = httpGet(
                "http://api.example/API/V2/Loupan/LoupanDiscount", null,
                props);
        return new Gson().fromJson(json, HouseDiscountAndOpenWrapper.class);
    }

    // 开盘
    @Override
    public HouseDiscountAndOpenWrapper queryHouseOpen(int CityId, double lat,
                                                      double lng, int pageIndex, int pageSize)
    {
        // A zero lat or lng is still sent as 0.0, since no argument is filtered. The CityId
        // argument goes out under the lowercase key cityId.
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("cityId", CityId);
        props.put("lat", lat);
        props.put("lng", lng);
        props.put("pageIndex", pageIndex);
        props.put("pageSize", pageSize);
        String json = httpGet(
                "http://api.example/API/V2/Loupan/CurrentMonthOpeningLoupan",
                null, props);
        return new Gson().fromJson(json, HouseDiscountAndOpenWrapper.class);
    }

    /**
     * Only position and paging go into the map. No city or user id is part of this request's
     * parameters.
     */
    @Override
    public HouseRecentlyBrowseWrapper queryRecentlyBrowsed(double lat, double lng,
                                                           int pageIndex, int pageSize)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("lat", lat);
        props.put("lng", lng);
        props.put("pageIndex", pageIndex);
        props.put("pageSize", pageSize);
        String json = httpGet(
                "http://api.example/API/V2/Loupan/MyRecentlyBrowseLoupans",
                null, props);
        return new Gson().fromJson(json, HouseRecentlyBrowseWrapper.class);
    }

    /**
     * Posts to the same endpoint as publishDynamic, but with lowercase keys and only the id, city,
     * type and comment. A null comment leaves that key out entirely rather than sending an empty
     * value.
     */
    @Override
    public DynamicWrapper2 queryDynamic(int id, String comment, int cityId, int type)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("loupanid", id);
        props.put("cityId", cityId);
        props.put("dynamicType", type);
        if (comment != null) {
            props.put("comment", comment);
        }
        String json = httpPost(
                "http://api.example/API/V2/Dynamic/LoupanDynamic", null,
                props);
        return new Gson().fromJson(json, DynamicWrapper2.class);
    }

    /**
     * All six arguments are always sent, with keys cased exactly as written: loupanId, cityId,
     * DynamicType and orderby.
     */
    @Override
    public DynamicWrapper queryDynamicList(int loupanId, int cityId, int type,
                                           int orderby, int pageIndex, int pageSize)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("loupanId", loupanId);
        props.put("cityId", cityId);
        props.put("pageIndex", pageIndex);
        props.put("pageSize", pageSize);
        props.put("DynamicType", type);
        props.put("orderby", orderby);
        String json = httpGet(
                "http://api.example/API/V2/Dynamic/LoupanDynamicListByLoupanId",
                null, props);
        // Only page 1 is cached, under the id followed by COMMENT; loupanId 42 gives 42 + COMMENT.
        // The raw text is stored before parsing.
        if (pageIndex==1) {
            cache.put(loupanId+Constants.COMMENT, json);
        }
        return new Gson().fromJson(json, DynamicWrapper.class);
    }

    /**
     * Sends only loupanId. The reply is parsed into the building-type list wrapper and nothing is
     * cached.
     */
    @Override
    public HouseDetailLoupanBuildingTypeChoseListWrapper queryBuildingTypeList(
            int loupanId)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("loupanId", loupanId);
        String json = httpGet(
                "http://api.example/API/V2/Loupan/LoupanBuildingType",
                null, props);
        return new Gson().fromJson(json,
                HouseDetailLoupanBuildingTypeChoseListWrapper.class);
    }

    /**
     * Takes the same single loupanId as queryBuildingTypeList, but calls a different endpoint and
     * uses a different result type.
     */
    @Override
    public HouseDetailLoupanTypeChoseListWrapper queryLoupanTypeList(int loupanId)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("loupanId", loupanId);
        String json = httpGet(
                "http://api.example/API/V2/Loupan/LoupanTypeDetail", null,
                props);
        return new Gson().fromJson(json,
                HouseDetailLoupanTypeChoseListWrapper.class);
    }

    /**
     * Copies nineteen HouseDetail getters into PascalCase keys and posts them with no filtering. A
     * null getter result becomes a map entry with a null value, and how that is sent depends on
     * httpPost. Purpose is filled from getPurposeIds. houseDetail itself is dereferenced
     * immediately, so it must not be null.
     */
    @Override
    public EntityWrapper submitHouseDetail(HouseDetail houseDetail)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("LoupanId", houseDetail.getLoupanId());
        props.put("MaxHouseType", houseDetail.getMaxHouseType());
        props.put("MinHouseType", houseDetail.getMinHouseType());
        props.put("Purpose", houseDetail.getPurposeIds());
        props.put("BuildingType", houseDetail.getBuildingType());
        props.put("Projfitment", houseDetail.getProjfitment());
        props.put("BusinessCircle", houseDetail.getBusinessCircle());
        props.put("KaipanDetail", houseDetail.getKaipanDetail());
        props.put("RuzhuDate", houseDetail.getRuzhuDate());
        props.put("FloorArearatio", houseDetail.getFloorArearatio());
        props.put("LvhuaRate", houseDetail.getLvhuaRate());
        props.put("ParkingNum", houseDetail.getParkingNum());
        props.put("ZhuHuTotal", houseDetail.getZhuHuTotal());
        props.put("PropertyYear", houseDetail.getPropertyYear());
        props.put("PropertyMoney", houseDetail.getPropertyMoney());
        props.put("PropertyCompany", houseDetail.getPropertyCompany());
        props.put("Developer", houseDetail.getDeveloper());
        props.put("SaleCard", houseDetail.getSaleCard());
        props.put("Description", houseDetail.getDescription());
        String json = httpPost(
                "http://api.example/API/V2/Loupan/OperateLoupan2", null,
                props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * All nine strings are posted as given, nulls included. experience goes out under the key
     * exprience and papers under Papers, so renaming either key changes what the server receives.
     */
    @Override
    public EntityWrapper submitUserEntry(String loupanId, String icon,
                                         String nickName, String name, String phone, String company, String experience,
                                         String status, String papers)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("loupanId", loupanId);
        props.put("icon", icon);
        props.put("nickName", nickName);
        props.put("name", name);
        props.put("phone", phone);
        props.put("company", company);
        props.put("exprience", experience);
        props.put("status", status);
        props.put("Papers", papers);
        String json = httpPost(
                "http://api.example/API/V2/PropertyConsultant/AddPropertyConsultant",
                null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * Posts id, with the witch string under the key status; the int status argument is never sent.
     * Of the reply, only meta status is read. A meta status of 0 returns the status argument
     * unchanged and anything else returns -1. For example, status 3 with meta status 0 returns 3,
     * and with meta status 2 returns -1.
     */
    @Override
    public Integer countItems(int id, int status, String witch)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("id", id);
        props.put("status", witch);
        String json = httpPost(
                "http://api.example/API/V2/PropertyConsultant/ChangePropertyConsultant",
                null, props);
        EntityWrapper wrapper = new Gson().fromJson(json, EntityWrapper.class);
        return wrapper.getMeta().getStatus() != 0 ? -1 : status;
    }

    /**
     * Sends only loupanId and parses into the tag-type wrapper. No cache write.
     */
    @Override
    public HouseDetailTagTypeWrapper queryHouseTagType(int loupanId)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("loupanId", loupanId);
        String json = httpGet(
                "http://api.example/API/V2/Loupan/LoupanTagDetail", null,
                props);
        return new Gson().fromJson(json, HouseDetailTagTypeWrapper.class);
    }

    /**
     * keyWord is sent only when UiUtils.isBlank says it is not blank. It is encoded with the
     * single-argument URLEncoder.encode, which uses the platform default charset, where the other
     * keyword searches use encodeParam. The key is spelled keyWord here and keyword in
     * queryConsultantByName and queryConsultantByCity.
     */
    @Override
    public PropertyConsultantWrapper queryConsultantByTag(int cityId, String keyWord,
                                                          int pageIndex, int pageSize)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("cityId", cityId);
        if (!UiUtils.isBlank(keyWord))
        {
            props.put("keyWord", URLEncoder.encode(keyWord));
        }
        props.put("pageIndex", pageIndex);
        props.put("pageSize", pageSize);
        String json = httpGet(
                "http://api.example/API/V2/PropertyConsultant/AllLoupanPropertyConsultant",
                null, props);
        return new Gson().fromJson(json, PropertyConsultantWrapper.class);
    }

    /**
     * Every field is posted unconditionally. price is a string, the coordinates are doubles under
     * Lat and Lng, and the imgUrl string goes out as LoupanImage.
     */
    @Override
    public EntityWrapper submitLocationEntry(String loupanName, String address,
                                             String saleTel, int cityId, String price, double latitude,
                                             double longitude, String imgUrl)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("LoupanName", loupanName);
        props.put("Address", address);
        props.put("SaleTel", saleTel);
        props.put("CityId", cityId);
        props.put("Price", price);
        props.put("Lat", latitude);
        props.put("Lng", longitude);
        props.put("LoupanImage", imgUrl);
        String json = httpPost(
                "http://api.example/API/V2/Loupan/AddLoupan", null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * Uses the capitalised keys Lat and Lng, unlike the lowercase lat and lng sent by the nearby,
     * discount and radar queries.
     */
    @Override
    public HouseExWrapper queryHouseEx(double lat, double lng, int pageIndex,
                                       int pageSize)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("Lat", lat);
        props.put("Lng", lng);
        props.put("pageIndex", pageIndex);
        props.put("pageSize", pageSize);
        String json = httpGet(
                "http://api.example/API/V2/Loupan/MyAddLoupanList", null,
                props);
        return new Gson().fromJson(json, HouseExWrapper.class);
    }

    /**
     * Posts the pair HitId and Type, and only the generic EntityWrapper comes back.
     */
    @Override
    public EntityWrapper queryEntityByIds(int hitId, int type)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("HitId", hitId);
        props.put("Type", type);
        String json = httpPost(
                "http://api.example/API/V2/LoupanLog/AddLoupanHitLog",
                null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * Argument names do not match the keys: dynamicId is sent as topId, Type as refId and content
     * as comment. loupanId, dynamicId and Type are all ints, so swapping them at a call site still
     * compiles and silently changes what each key carries.
     */
    @Override
    public CommentNewestBackWrapper queryCommentNewestBack(int loupanId,
                                                           String userId, int dynamicId, int Type, String content)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("loupanId", loupanId);
        props.put("userId", userId);
        props.put("topId", dynamicId);
        props.put("refId", Type);
        props.put("comment", content);
        String json = httpPost("http://api.example/API/V2/NewestDynamic/LoupanNewestDynamicComment", null, props);
        return new Gson().fromJson(json, CommentNewestBackWrapper.class);
    }

    /**
     * commentId is optional: a value UiUtils.isBlank calls blank, null or empty, leaves the key
     * out. dynamicId and the paging values are always sent.
     */
    @Override
    public CommentNewestWrapper queryCommentNewest(int dynamicId, String commentId,
                                                   int pageIndex, int pageSize)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("dynamicId", dynamicId);
        if (!UiUtils.isBlank(commentId))
        {
            props.put("commentId", commentId);
        }
        props.put("pageIndex", pageIndex);
        props.put("pageSize", pageSize);
        String json = httpGet(
                "http://api.example/API/V2/NewestDynamic/LoupanNewestDynamicCommentList",
                null, props);
        return new Gson().fromJson(json, CommentNewestWrapper.class);
    }

    // MyHouseData
    @Override
    public NewHouseMenuCountWrapper queryNewHouseMenuCount()
    {
        // Passes an empty map where queryCity, queryJifenDetail, queryUserPrize and queryPrizeList
        // pass null. Either way, no parameter is added.
        String json = httpGet("http://api.example/API/V2/Loupan/MyHouseData",
                null, new HashMap<String, Object>());
        return new Gson().fromJson(json, NewHouseMenuCountWrapper.class);
    }

    // ChangeLoupanImageSupportStatus
    @Override
    public EntityWrapper queryEntityFlag(int id, boolean AddOrDel)
    {
        // The boolean becomes the string Y for true and N for false, under status. For example, id
        // 7 with AddOrDel true posts Id=7 and status=Y.
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("Id", id);
        props.put("status", AddOrDel ? "Y" : "N");
        String json = httpPost(
                "http://api.example/API/V2/Loupan/ChangeLoupanImageSupportStatus",
                null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * Each string is added only when UiUtils.isBlank reports it non-blank, so null and empty
     * inputs are both left out; LoupanId is always sent. Parameter names differ from the keys:
     * companyName becomes Name, postNum Zipcode, company BusinessLicense, address2
     * BusinessLicenseProvince, loupanImage BusinessLicenseImag, price RegisteredPrice, priceString
     * PriceUnit, unitCode OrganizationCode, realName IDCardName, personNum IDCardCode, realImage
     * OperatorImage and mentionNum Phone. code becomes Captcha.
     */
    @Override
    public EntityWrapper submitLongEntry(String companyName, String email, String address, String postNum, String company, String address2, String loupanImage, String price, String priceString, String unitCode, String realName, String personNum, String realImage, String position, String mentionNum, String code, int loupanId)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        if (!UiUtils.isBlank(companyName))
            props.put("Name", companyName);
        if (!UiUtils.isBlank(email))
            props.put("Email", email);
        if (!UiUtils.isBlank(address))
            props.put("Address", address);
        if (!UiUtils.isBlank(postNum))
            props.put("Zipcode",postNum);
        if (!UiUtils.isBlank(company))
            props.put("BusinessLicense",company);
        if (!UiUtils.isBlank(address2))
            props.put("BusinessLicenseProvince", address2);
        if (!UiUtils.isBlank(loupanImage))
            props.put("BusinessLicenseImag", loupanImage);
        if (!UiUtils.isBlank(price))
            props.put("RegisteredPrice", price);
        if (!UiUtils.isBlank(priceString))
            props.put("PriceUnit", priceString);
        if (!UiUtils.isBlank(unitCode))
            props.put("OrganizationCode",unitCode);
        if (!UiUtils.isBlank(realName))
            props.put("IDCardName",realName);
        if (!UiUtils.isBlank(personNum))
            props.put("IDCardCode",personNum);
        if (!UiUtils.isBlank(realImage))
            props.put("OperatorImage",realImage);
        if (!UiUtils.isBlank(position))
            props.put("Position",position);
        if (!UiUtils.isBlank(mentionNum))
            props.put("Phone", mentionNum);
        if (!UiUtils.isBlank(code))
            props.put("Captcha",code);
        props.put("LoupanId",loupanId);
        String json = httpPost(
                "http://api.example/API/V2/Company/AddCompany",
                null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * Posts only the phone number, under Phone, the same key submitLongEntry uses for mentionNum.
     * The Captcha value in that call comes from its separate code argument.
     */
    @Override
    public EntityWrapper queryEntityByCode(String mentionNum)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("Phone", mentionNum);
        String json = httpPost(
                "http://api.example/API/V2/Company/GenerateCaptcha",
                null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * Pages by a time marker instead of an index: pageSize and lastTime are sent, with every space
     * in lastTime replaced by %20, so a b is sent as a%20b. lastTime is dereferenced
     * unconditionally, so it must not be null. A blank name leaves the keyword key out, and a
     * non-blank one is encoded with URLEncoder.
     */
    @Override
    public PropertyConsultantWrapper queryConsultantByName(int cityId, String name,
                                                           int pageSize, String lastTime)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("cityId", cityId);
        if (!UiUtils.isBlank(name))
        {
            props.put("keyword", URLEncoder.encode(name));
        }
        props.put("pageSize", pageSize);
        props.put("lastTime", lastTime.replaceAll(" ", "%20"));

        String json = httpGet(
                "http://api.example/API/V2/PropertyConsultant/AllUnCheckedPropertyConsultant",
                null, props);
        new Gson().fromJson(json, PropertyConsultantWrapper.class);
        return new Gson().fromJson(json, PropertyConsultantWrapper.class);
    }

    /**
     * Optional values travel in groups. Lat and Lng are sent only when location is non-null, so
     * coordinates without a location string are dropped. VideoImageUrl and VideoHashCode are sent
     * only when videoPath is non-null, even if they themselves are null. LoupanId, CityId,
     * DynamicType and Star are always sent. Comment, Images and UserIds each go only when
     * non-null.
     */
    @Override
    public DynamicWrapper2 publishDynamic(int loupanId, int cityId,
                                          String comment, String images, double lat, double lng, String location,
                                          String videoPath, String videoImageUrl, String videoHashCode,
                                          int dynamicType, int star, String userIds)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("LoupanId", loupanId);
        props.put("CityId", cityId);
        if (comment != null) {
            props.put("Comment", comment);
        }

        if (images != null) {
            props.put("Images", images);
        }

        if (location != null) {
            props.put("Location", location);
            props.put("Lat", lat);
            props.put("Lng", lng);
        }

        if (videoPath != null) {
            props.put("VideoPath", videoPath);
            props.put("VideoImageUrl", videoImageUrl);
            props.put("VideoHashCode", videoHashCode);
        }

        if (userIds != null) {
            props.put("UserIds", userIds);
        }

        props.put("DynamicType", dynamicType);
        props.put("Star", star);
        String json = httpPost(
                "http://api.example/API/V2/Dynamic/LoupanDynamic", null,
                props);
        return new Gson().fromJson(json, DynamicWrapper2.class);
    }

    //JiFenDetailWrapper
    @Override
    public JiFenDetailWrapper queryJifenDetail() {

        // No parameters; null is passed for the map, as in queryCity.
        String json = httpGet("http://api.example/API/V2/JiFen/UserJiFenDetail", null, null);
        Gson gson = new Gson();
        return gson.fromJson(json, JiFenDetailWrapper.class);
    }

    @Override
    public UserPrize queryUserPrize() {
        // Parsed into UserPrize, the same type queryPrizeList returns from a different endpoint.
        String json = httpGet("http://api.example/API/V2/JiFen/UserPrizeList", null, null);
        return new Gson().fromJson(json, UserPrize.class);
    }

    /**
     * Posts PrizeId and CityId unconditionally and parses the reply into DuiHuanResult.
     */
    @Override
    public DuiHuanResult exchangePoints(int prizeId, int cityId) {

        Map<String, Object> props = new HashMap<String, Object>();
        props.put("PrizeId", prizeId);
        props.put("CityId", cityId);
        String json = httpPost("http://api.example/API/V2/JiFen/JifenDuijiang", null, props);
        return new Gson().fromJson(json, DuiHuanResult.class);
    }

    /**
     * All seven filters are always sent. A zero districtId or rooms is sent as 0, not left out as
     * queryHouseByFilter would do. The prices here are doubles rather than ints.
     */
    @Override
    public RadarFindHouseWrapper queryRadarHouses(int districtId, int distance, double minPrice,
                                                  double maxPrice, double lat, double lng, int rooms) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("districtId", districtId);
        props.put("distance", distance);
        props.put("minPrice", minPrice);
        props.put("maxPrice", maxPrice);
        props.put("lat", lat);
        props.put("lng", lng);
        props.put("rooms", rooms);

        String json = httpGet("http://api.example/API/V2/PropertyConsultant/RadarFindLoupan", null, props);
        return new Gson().fromJson(json, RadarFindHouseWrapper.class);
    }

    /**
     * userIds travels as one string under the lowercase key userids. Any joining of several ids
     * happens before this call.
     */
    @Override
    public GiveJfen giveJifen(String userIds, int score, String content) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("userids", userIds);
        props.put("score", score);
        props.put("content", content);

        String json = httpPost("http://api.example/API/V2/JiFen/GiveJiFenToFriends", null, props);
        return new Gson().fromJson(json, GiveJfen.class);
    }

    /**
     * Sends the same three keys as giveJifen plus userNames, to a different endpoint, and parses
     * into TaoYaoJfen.
     */
    @Override
    public TaoYaoJfen queryTaoYaoJifen(String userIds, int score, String content, String userNames) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("userids", userIds);
        props.put("score", score);
        props.put("content", content);
        props.put("userNames", userNames);

        String json = httpPost("http://api.example/API/V2/JiFen/TaoYaoJiFen", null, props);
        return new Gson().fromJson(json, TaoYaoJfen.class);
    }

    /**
     * Sends only typeid by GET and parses into SignatureEntity.
     */
    @Override
    public SignatureEntity querySignature(int typeId) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("typeid", typeId);

        String json = httpGet("http://api.example/API/V2/JiFen/AddSignature", null, props);
        return new Gson().fromJson(json, SignatureEntity.class);
    }

    /**
     * Same single typeid parameter as querySignature, but a different endpoint and result type.
     */
    @Override
    public UserIsSignature queryUserSigned(int typeId) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("typeid", typeId);

        String json = httpGet("http://api.example/API/V2/JiFen/UserIsSignature", null, props);
        return new Gson().fromJson(json, UserIsSignature.class);
    }

    /**
     * Sends an empty map. The reply shares the VerifyInviteCode type with verifyInviteCode.
     */
    @Override
    public VerifyInviteCode queryInviteCode() {
        String json = httpGet("http://api.example/API/V2/JiFen/UserInviteCode", null, new HashMap<String, Object>());
        return new Gson().fromJson(json, VerifyInviteCode.class);
    }

    /**
     * refId goes out as lowercase refid. giveuserid is a string, while the other three values are
     * ints. All four are always posted.
     */
    @Override
    public JifenAddForUser addJifenForUser(int jifentypeid, String giveuserid, int refId, int reftypeid) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("jifentypeid", jifentypeid);
        props.put("giveuserid", giveuserid);
        props.put("refid", refId);
        props.put("reftypeid", reftypeid);
        String json = httpPost("http://api.example/API/V2/JiFen/JifenAddForUser", null, props);
        return new Gson().fromJson(json, JifenAddForUser.class);
    }

    /**
     * All four arguments are always sent, zeros included. The result reuses
     * PropertyConsultantWrapper.
     */
    @Override
    public PropertyConsultantWrapper queryNearbyConsultant(int districtId, double lat, double lng,
                                                           int cityId) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("districtId", districtId);
        props.put("cityId", cityId);
        props.put("lat", lat);
        props.put("lng", lng);

        String json = httpGet("http://api.example/API/V2/PropertyConsultant/RadarFindLoupanRecommendProperty",
                null, props);
        return new Gson().fromJson(json, PropertyConsultantWrapper.class);
    }

    /**
     * The code is sent as given under inviteCode by GET. There is no blank check or encoding step
     * here, unlike the keyword searches.
     */
    @Override
    public VerifyInviteCode verifyInviteCode(String inviteCode) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("inviteCode", inviteCode);
        String json = httpGet("http://api.example/API/V2/JiFen/VerifyInviteCode", null, props);
        return new Gson().fromJson(json, VerifyInviteCode.class);
    }

    /**
     * Argument names differ from the keys: estate is sent as CommunityName, area as bulidArea,
     * name as ownUserName and phone as ownPhone. All eleven values are posted without filtering.
     */
    @Override
    public EntityWrapper submitEntityForm(int cityId, String estate, int room, int hall,
                                          int toilet, int balcony, int area, int price, String name, String phone,
                                          int tradeType) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("CityId", cityId);
        props.put("CommunityName", estate);
        props.put("room", room);
        props.put("hall", hall);
        props.put("toilet", toilet);
        props.put("balcony", balcony);
        props.put("bulidArea", area);
        props.put("price", price);
        props.put("ownUserName", name);
        props.put("ownPhone", phone);
        props.put("tradeType", tradeType);

        String json = httpPost("http://api.example/API/V2/esf/AddEntrustHouse", null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * Pages by lastDate instead of an index, and cityId goes out as siteId. Unlike
     * queryHouseAssess, the date is sent without replacing spaces.
     */
    @Override
    public WtHouseWrapper queryEntrustedHouseDetail(String date, int pageSize, int cityId, int type) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("lastDate", date);
        props.put("pageSize", pageSize);
        props.put("siteId", cityId);
        props.put("tradeType", type);

        String json = httpGet("http://api.example/API/V2/esf/GetListEntrustHouseByOwnUser", null, props);
        return new Gson().fromJson(json, WtHouseWrapper.class);
    }

    /**
     * A single houseId is sent by GET under the plural key houseIds, along with siteId.
     */
    @Override
    public WtHouseDeleteWrapper deleteEntrustedHouse(int houseId, int siteId) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("houseIds", houseId);
        props.put("siteId", siteId);
        String json = httpGet("http://api.example/API/V2/esf/DelEntrustHouse", null, props);
        return new Gson().fromJson(json, WtHouseDeleteWrapper.class);
    }

    /**
     * Takes the same four parameters with the same keys as queryEntrustedHouseDetail. Only the
     * endpoint differs.
     */
    @Override
    public WtHouseWrapper queryEntrustedHouseOption(String date, int pageSize, int cityId, int type) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("lastDate", date);
        props.put("pageSize", pageSize);
        props.put("siteId", cityId);
        props.put("tradeType", type);

        String json = httpGet("http://api.example/API/V2/esf/GetListEntrustHouseByJJR", null, props);
        return new Gson().fromJson(json, WtHouseWrapper.class);
    }

    /**
     * Like the two listings above, but without tradeType. cityId again goes out as siteId.
     */
    @Override
    public WtHouseWrapper queryEntrustedHouse(String date, int pageSize, int cityId) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("lastDate", date);
        props.put("pageSize", pageSize);
        props.put("siteId", cityId);

        String json = httpGet("http://api.example/API/V2/esf/GetEntrustSuccessByJJR", null, props);
        return new Gson().fromJson(json, WtHouseWrapper.class);
    }

    /**
     * Sends the singular key houseId, unlike deleteEntrustedHouse, and parses into the same
     * WtHouseDeleteWrapper.
     */
    @Override
    public WtHouseDeleteWrapper removeEntrustedHouse(int houseId, int siteId) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("houseId", houseId);
        props.put("siteId", siteId);
        String json = httpGet("http://api.example/API/V2/esf/AddEntrustHouseByJJR", null, props);
        return new Gson().fromJson(json, WtHouseDeleteWrapper.class);
    }

    /**
     * Sends only loupanId and parses into LoupanHistoryPrice.
     */
    @Override
    public LoupanHistoryPrice queryPriceHistory(int loupanId) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("loupanId", loupanId);
        String json = httpGet("http://api.example/API/V2/Loupan/LoupanHistoryPriceByLoupanId", null, props);
        return new Gson().fromJson(json, LoupanHistoryPrice.class);
    }

    /**
     * Applies a subset of queryHouseByFilter's rules. cityId and paging are always sent,
     * districtId only when non-zero, and loupanName through encodeParam only when non-null. There
     * is no location, type or tag, and no cache write.
     */
    @Override
    public HouseWrapper queryHouseList(int pageIndex, int pageSize,
                                       String loupanName, int cityId,
                                       int districtId) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("cityId", cityId);
        props.put("pageIndex", pageIndex);
        props.put("pageSize", pageSize);
        if (districtId != 0)
        {
            props.put("districtId", districtId);
        }
        if (loupanName != null)
        {
            props.put("loupanName", encodeParam(loupanName));
        }
        String json = httpGet("http://api.example/API/V2/Loupan/LoupanListByUserId", null,props);
        return new Gson().fromJson(json, HouseWrapper.class);
    }

    /**
     * Puts lng before lat, though HashMap does not keep insertion order. loupanId is sent along
     * with them by GET.
     */
    @Override
    public LoupanLngLat queryLoupanLocation(double lng, double lat, int loupanId) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("lng", lng);
        props.put("lat", lat);
        props.put("loupanId", loupanId);
        String json = httpGet("http://api.example/API/V2/Loupan/UpdateLngLat", null, props);
        return new Gson().fromJson(json, LoupanLngLat.class);
    }

    /**
     * Both ints are always sent, with siteid in lowercase.
     */
    @Override
    public EsfRadarRealtorWrapper queryRadarRealtor(int siteId, int num) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("siteid", siteId);
        props.put("num", num);
        String json = httpGet("http://api.example/API/V2/esf/GetRealtorByLeiDa", null, props);
        return  new Gson().fromJson(json, EsfRadarRealtorWrapper.class);
    }

    /**
     * Sends one price string with loupanId by GET. submitTextEntry posts several at once under
     * prices, together with ids.
     */
    @Override
    public EntityWrapper queryEntityByKey(int loupanId, String price) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("loupanId", loupanId);
        props.put("price", price);
        String json = httpGet("http://api.example/API/V2/Loupan/AddLoupanHistoryPrice", null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * ids and prices are each passed as a single string. Any pairing between them is done before
     * this call.
     */
    @Override
    public EntityWrapper submitTextEntry(String ids,
                                         int loupanId, String prices) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("loupanId", loupanId);
        props.put("prices", prices);
        props.put("ids", ids);
        String json = httpPost("http://api.example/API/V2/Loupan/LoupanHistoryPrice", null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * reviewId goes out as CommentId in a POST, and only the generic EntityWrapper comes back.
     */
    @Override
    public EntityWrapper queryEntityByPosition(int reviewId) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("CommentId", reviewId);
        String json = httpPost("http://api.example/API/V2/Dynamic/DeleteDynamicComment", null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * keyword is sent as given, with no blank check and no encoding, unlike queryConsultantByCity.
     */
    @Override
    public KfsUserWraper queryKfsUser(String keyword, int userType, int pageIndex, int pageSize) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("keyword", keyword);
        props.put("userType", userType);
        props.put("pageIndex", pageIndex);
        props.put("pageSize", pageSize);
        String json = httpGet("http://api.example/API/V2/User/KfsUserListByUserId", null, props);
        return new Gson().fromJson(json, KfsUserWraper.class);
    }

    /**
     * id goes out as imageId by GET, with lowercase status and userName. queryEntityByNames posts
     * a list of image ids instead.
     */
    @Override
    public EntityWrapper queryEntityByPair(int id, String status, String userName) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("imageId", id);
        props.put("status", status);
        props.put("userName", userName);
        String json = httpGet("http://api.example/API/V2/Loupan/LouPanImageSetCover", null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * Keys are capitalised here (ImageIdList, Status, UserName), while queryEntityByPair uses
     * lowercase status and userName.
     */
    @Override
    public EntityWrapper queryEntityByNames(String imageIdList, String status,
                                            String userName) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("ImageIdList", imageIdList);
        props.put("Status", status);
        props.put("UserName", userName);
        String json = httpPost("http://api.example/API/V2/Loupan/LouPanImageChangeStatus", null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * Shares ImageIdList and UserName with queryEntityByNames, but sends ImageType instead of
     * Status.
     */
    @Override
    public EntityWrapper submitStringEntry(String imageIdList,
                                           String imageType, String userName) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("ImageIdList", imageIdList);
        props.put("ImageType", imageType);
        props.put("UserName", userName);

        String json = httpPost("http://api.example/API/V2/Loupan/MoveLouPanImage", null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * Posts a string of image URLs rather than ids, together with LoupanId, ImageType and
     * UserName.
     */
    @Override
    public EntityWrapper queryEntityByTriple(int loupanId, String imageUrlList,
                                             String imageType, String userName) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("LoupanId", loupanId);
        props.put("ImageUrlList", imageUrlList);
        props.put("ImageType", imageType);
        props.put("UserName", userName);

        String json = httpPost("http://api.example/API/V2/Loupan/PostLouPanImage", null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * Sends a null map, like queryUserPrize, and parses into the same UserPrize type.
     */
    @Override
    public UserPrize queryPrizeList() {
        String json = httpGet("http://api.example/API/V2/JiFen/GetUserDuijiangList", null, null);
        return new Gson().fromJson(json, UserPrize.class);
    }

    /**
     * All fifteen values are posted unfiltered. buildArea and price are doubles and the rest are
     * ints, and bathroom goes out as BathRoom.
     */
    @Override
    public EntityWrapper submitHouseForm(int siteId, int communityId, int room, int hall, int bathroom, int balcony, int minFloor, int maxFloor, double buildArea, int elevator, int pointTo, double price, int accurately, int inaccuracy, int isLandlords) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("SiteID", siteId);
        props.put("CommunityID", communityId);
        props.put("Room", room);
        props.put("Hall", hall);
        props.put("BathRoom", bathroom);
        props.put("Balcony", balcony);
        props.put("MinFloor", minFloor);
        props.put("MaxFloor", maxFloor);
        props.put("BuildArea", buildArea);
        props.put("Elevator", elevator);
        props.put("PointTo", pointTo);
        props.put("Price", price);
        props.put("Accurately", accurately);
        props.put("Inaccuracy", inaccuracy);
        props.put("IsLandlords", isLandlords);

        String json = httpPost("http://api.example/API/V2/esf/AddHouseHouseAssess", null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * yesOrNo is sent as a string and isLandlords as an int. All four keys are lowercase and go
     * out by GET.
     */
    @Override
    public EntityWrapper queryEntityWithText(int id, int siteId, String yesOrNo, int isLandlords) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("siteId", siteId);
        props.put("yesOrNo", yesOrNo);
        props.put("isLandlords", isLandlords);
        props.put("id", id);
        String json = httpGet("http://api.example/API/V2/esf/HouseAssessHitAdd", null, props);
        return new Gson().fromJson(json, EntityWrapper.class);
    }

    /**
     * Each space in lastAddDate is replaced by %20 before sending, as in queryConsultantByName, so
     * lastAddDate must not be null. The other four values are always sent.
     */
    @Override
    public HouseAssessWrapper queryHouseAssess(int siteId, int communityId, int room, String lastAddDate, int pageSize) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("siteId", siteId);
        props.put("communityId", communityId);
        props.put("room", room);
        props.put("lastAddDate", lastAddDate.replaceAll(" ", "%20"));
        props.put("pageSize", pageSize);

        String json = httpGet("http://api.example/API/V2/esf/GetHouseHouseAssessLsit", null, props);
        return new Gson().fromJson(json, HouseAssessWrapper.class);
    }

    /**
     * Sends a subset of submitHouseForm's keys with the same spellings, such as SiteID and
     * CommunityID. It leaves out Hall, BathRoom, Balcony, Price, Accurately, Inaccuracy and
     * IsLandlords, and parses into AssessWrapper.
     */
    @Override
    public AssessWrapper createAssess(int siteId, int communityId, int room, int minFloor, int maxFloor, double buildArea, int elevator, int pointTo) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("SiteID", siteId);
        props.put("CommunityID", communityId);
        props.put("Room", room);
        props.put("MaxFloor", maxFloor);
        props.put("MinFloor", minFloor);
        props.put("BuildArea", buildArea);
        props.put("Elevator", elevator);
        props.put("PointTo", pointTo);

        String json = httpPost("http://api.example/API/V2/esf/HouseHouseAssess", null, props);
        return new Gson().fromJson(json, AssessWrapper.class);
    }

    /**
     * Numbers go out as strings built by concatenation. pageSize is fixed at 21 whatever the
     * caller wants, and sex is sent as its decimal text, so -1 becomes -1 as a string. A blank
     * keyWord leaves keyword out; otherwise it passes through encodeParam.
     */
    @Override
    public PropertyConsultantWrapper queryConsultantByCity(int cityId, String keyWord,
                                                           int pageIndex, int sex)
    {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("cityId", cityId);
        if (!UiUtils.isBlank(keyWord))
        {
            props.put("keyword", encodeParam(keyWord));
        }
        props.put("pageIndex", pageIndex + "");
        props.put("pageSize", 21 + "");
        props.put("sex", sex + "");
        String json = httpGet(
                "http://api.example/API/V2/PropertyConsultant/PropertyConsultantListNew",
                null, props);
        PropertyConsultantWrapper wrapper = new Gson().fromJson(json,
                PropertyConsultantWrapper.class);
        return wrapper;
    }

    @Override
    public PropertyConsultantWrapper queryConsultantByPage(int loupanId,
                                                           int pageIndex)
    {
        // pageSize is fixed at 1000 and sex at -1, both as strings. Only pageIndex 1 writes the
        // raw reply to the cache, under the id followed by CONSULTANT, so loupanId 42 gives 42 +
        // CONSULTANT. The write happens before parsing.
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("LoupanId", loupanId);
        props.put("pageIndex", pageIndex + "");
        props.put("pageSize", 1000 + "");
        props.put("sex", -1 + "");
        String json = httpGet(
                "http://api.example/API/V2/PropertyConsultant/PropertyConsultantListNewByLoupanId",
                null, props);
        if (pageIndex==1) {
            cache.put(loupanId+Constants.CONSULTANT, json);
        }
        PropertyConsultantWrapper wrapper = new Gson().fromJson(json,
                PropertyConsultantWrapper.class);
        return wrapper;
    }

}
