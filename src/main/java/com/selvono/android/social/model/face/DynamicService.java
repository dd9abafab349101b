/*
 * Contract for the feed of dynamics and what surrounds it. It covers loading and paging dynamics
 * by type, topic, user, house, category or time, and publishing, voting, sharing, reporting and
 * deleting them. It also covers reading, adding, liking and deleting comments, following houses,
 * and fetching districts, ads, background images and search history. getCachedDynamics and
 * getDynamics return lists directly; every other member returns void and delivers its result, if
 * any, through a Callback, most of them after an Activity argument. Ids are mostly int, but some
 * calls take them as String or long, so callers must convert to the declared type.
 */
package com.selvono.android.social.model.face;

import android.app.Activity;

import com.selvono.android.social.model.entity.BgImageWrapper;
import com.selvono.android.social.model.entity.CircleAdsWrapper;
import com.selvono.android.social.model.entity.CircleDistrictWrapper;
import com.selvono.android.social.model.entity.CircleHouseWrapper;
import com.selvono.android.social.model.entity.CommentWrapper;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicNewestWrapper;
import com.selvono.android.social.model.entity.DynamicNewestWrapper2;
import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGouWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.entity.LoupanInfoWrapper;
import com.selvono.android.social.model.entity.SearchHistoryEntity;
import com.selvono.android.social.ui.entity.ImageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 动态信息管理的服务</p>
 */
public interface DynamicService {

    /**
     * Both callbacks take DynamicWrapper, so swapping them still compiles; topicId is a long here
     * though other calls take it as int.
     */
    void loadDynamicPage(Activity activity, Callback<DynamicWrapper> callback,
                         Callback<DynamicWrapper> callback2, String type, String tag, int userId, long topicId, int limit, int loupanId);

    /**
     * The dynamic id is a String here, unlike the int dynamicId in getDynamicDetail.
     */
    void getDynamicByKey(Activity activity, Callback<DynamicWrapper> callback, String dynamicId);

    void getNewestDynamics(Activity activity, Callback<DynamicNewestWrapper2> callback, String typeId, int topicId, int limit);

    /**
     * Same result type as getNewestDynamics, with Integer conditions, String filters, title and
     * content added between topicId and the page size.
     */
    void getNewestDynamicsFiltered(Activity activity, Callback<DynamicNewestWrapper2> callback, String typeId, int topicId,
                                   List<Integer> conditions, List<String> filters, String title, String content, int pageLimit);

    /**
     * Callback<Void> reports success with no data, since null is the only value a Void holds.
     */
    void deleteDynamic(Activity activity, Callback<Void> callback, int topicId);

    void followHouses(Activity activity, Callback<Void> callback, List<Integer> loupanIds);

    /**
     * Takes no Activity, and the images must come as an ArrayList rather than any List.
     */
    void replyComment(Callback<CommentWrapper2> callback, int typeId, int referenceId,
                      int topicId, String title, int type, ArrayList<ImageEntity> images);

    /**
     * Also has no Activity; the history arrives as a plain List, not a wrapper, and a url string
     * is passed in.
     */
    void getSearchHistory(Callback<List<SearchHistoryEntity>> callback, String url);

    List<Dynamic> getCachedDynamics();

    void getCircleDistricts(Activity activity, Callback<CircleDistrictWrapper> callback, int districtId, int districtType);

    void getDistrictsByName(Activity activity, Callback<CircleDistrictWrapper> callback, int createTime, String category);

    void getAllDistricts(Activity activity, Callback<CircleDistrictWrapper> callback);

    void removeDynamicTag(Activity activity, Callback<Void> callback, int id);

    /**
     * Four int arguments follow the callback, in the order dynamicId, contentType, typeId,
     * topicId; the compiler cannot catch a swap.
     */
    void getComments(Activity activity, Callback<CommentWrapper> callback, int dynamicId,
                     int contentType, int typeId, int topicId);

    void getDynamicsByHouse(Activity activity, Callback<DynamicWrapper> callback, int houseId);

    void getHouseRecommendations(Activity activity, Callback<CircleHouseWrapper> callback);

    void getNewestDynamicsPage(Activity activity, Callback<DynamicNewestWrapper> callback,
                               int timestamp);

    /**
     * userId is a String here while blockUser takes an int userId.
     */
    void likeComment(Activity activity, Callback<EntityWrapper> callback, int commentId, String userId);

    void getCircleAds(Activity activity, Callback<CircleAdsWrapper> callback);

    void getDynamicsByCategory(Activity activity, Callback<DynamicWrapper> callback, int category);

    void getHousesByLocation(Activity activity, Callback<HouseExWrapper> callback, double lat, double lon);

    void getDynamicsByUser(Activity activity, Callback<DynamicWrapper> callback, String userId);

    void setDynamicVisible(Activity activity, Callback<Void> callback, int dynamicId, boolean visible);

    /**
     * getHousesByLocation takes a latitude and longitude pair, this call a single distance; both
     * return HouseExWrapper.
     */
    void getHousesNearby(Activity activity, Callback<HouseExWrapper> callback, double distance);

    void getDynamicDetail(Activity activity, Callback<DynamicWrapper> callback, int dynamicId);

    void deleteComment(Activity activity, Callback<EntityWrapper> callback, int commentId);

    /**
     * addComment puts typeId before title and topicId after it, unlike getComments; the String
     * title and comment are also easy to swap.
     */
    void addComment(Activity activity, Callback<CommentWrapper2> callback, int dynamicId, int typeId,
                    String title, int topicId, String comment);

    /**
     * The count comes back as a bare Integer, as in getUnreadCount.
     */
    void getDynamicCount(Activity activity, Callback<Integer> callback, int createTime, int houseId);

    /**
     * Same result type as getSearchHistory but with an Activity and no url.
     */
    void getSearchHistoryList(Activity activity, Callback<List<SearchHistoryEntity>> callback);

    void getNewestDynamicsBefore(Activity activity, Callback<DynamicNewestWrapper> callback, int inputId);

    void shareDynamic(Activity activity, Callback<EntityWrapper> callback, int topicId, String key);

    /**
     * flag is a plain int; the interface sets no allowed range.
     */
    void voteDynamic(Activity activity, Callback<EntityWrapper> callback, int dynamicId, int flag);

    void getHotDynamics(Activity activity, Callback<DynamicWrapper> callback);

    void loadLoupanInfo(Activity activity, Callback<LoupanInfoWrapper> callback, int loupanId);

    /**
     * limit is passed as a String here, while other calls take counts as int.
     */
    void getDynamicsByType(Activity activity, Callback<DynamicWrapper> callback, int dynamicId, String limit);

    /**
     * dynamicTime is a String, whereas paging calls such as getNewestDynamicsPage take time as an
     * int.
     */
    void getKuaiDiDaoGou(Activity activity, Callback<DynamicKuaiDiDaoGouWrapper> callback, int dynamicId, String dynamicTime);

    void getDynamicsByTopic(Activity activity, Callback<DynamicWrapper> callback, int tagId, int topicId);

    void getBackgroundImages(Activity activity, Callback<BgImageWrapper> callback);

    void getDynamicsForOwner(Activity activity, Callback<DynamicWrapper2> callback, int topicId);

    void getUnreadCount(Activity activity, Callback<Integer> callback, int timestamp, int houseId);

    void blockUser(Activity activity, Callback<Void> callback, int userId);

    void reportDynamic(Activity activity, Callback<EntityWrapper> callback, int dynamicId, int reasonId, String note);

    void sendDynamicMessage(Activity activity, Callback<EntityWrapper> callback, int dynamicId, int type, String content);

    void addAttention(Activity activity, Callback<Void> callback, int loupanId);

    void cancelAttention(Activity activity, Callback<Void> callback, int loupanId);

    void getRecommendedHouses(Activity activity, Callback<HouseWrapper> callback);

    void getHouseDetail(Activity activity, Callback<HouseExWrapper> callback);

    void getTodayDynamics(Activity activity, Callback<DynamicWrapper> callback);

    void getTopDynamics(Activity activity, Callback<DynamicWrapper> callback);

    void getPopularDynamics(Activity activity, Callback<DynamicWrapper> callback);

    void getMyDynamics(Activity activity, Callback<DynamicWrapper> callback);

    /**
     * detailId is a String and the images must be an ArrayList of ImageEntity.
     */
    void publishDynamic(Activity activity, Callback<DynamicWrapper2> callback, int typeId, String title, String detailId, ArrayList<ImageEntity> images);

    /**
     * Result is DynamicWrapper2, as for publishDynamic and getDynamicsForOwner, not
     * DynamicWrapper.
     */
    void publishDynamicWithTags(Activity activity, Callback<DynamicWrapper2> callback, int typeId, String title, List<String> propertyNames, List<Integer> checkboxSettings, String dynId, String dynPath, int entityId, String content);

    void rateDynamic(Activity activity, Callback<EntityWrapper> callback, int targetDynamicId, int savedType);

    void getLatestDynamics(Activity activity, Callback<DynamicNewestWrapper> callback);

    List<Dynamic> getDynamics();

    void getRecentDynamics(Activity activity, Callback<DynamicWrapper> callback);

    void getFeaturedHouses(Activity activity, Callback<HouseExWrapper> callback);

    void getFavoriteDynamics(Activity activity, Callback<DynamicWrapper> callback);

    /**
     * Same int createTime and houseId pair as getDynamicCount, but the result is a DynamicWrapper.
     */
    void getDynamicsByPage(Activity activity, Callback<DynamicWrapper> callback, int createTime, int houseId);

    void getHouseList(Activity activity, Callback<HouseWrapper> callback);

    void getCircleHouses(Activity activity, Callback<CircleHouseWrapper> callback);

    void getNearbyDynamics(Activity activity, Callback<DynamicWrapper> callback);
    
    void getFollowingDynamics(Activity activity, Callback<DynamicWrapper> callback);

    // Circles of a loupan (report a dynamic's author)
    void reportUser(Activity activity, Callback<EntityWrapper> callback, int userId, String reason);
}
