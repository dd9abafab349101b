/*
 * Declares calls that each return a typed wrapper directly instead of through a Callback, so the
 * result is available only once the call returns, and none takes an Activity. Most lists page by a
 * pageIndex with a pageSize. getDynamicList, getDynamicsByTag and getKuaiDiDaoGou instead take a
 * position marker plus a pageSize: a time value, and for the last two a dynamic id as well. Many
 * calls take latitude and longitude as separate doubles, often next to a city id.
 */
package com.selvono.android.social.model.face;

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

public interface CircleApi {
    // 参数：ID
    CircleAdsWrapper getCircleAds(int cityId);

    CircleDistrictWrapper getCircleDistrictById(int cityId);

    CircleHouseWrapper getCircleHouses(int cityid, double lat, double lng);

    /**
     * Uses the same latitude-then-longitude order and the same CircleHouseWrapper result as
     * getCircleHouses, but is keyed by a String user id instead of an int city id.
     */
    CircleHouseWrapper queryByLocation(String userid, double lat, double lng);

    /**
     * Returns one page of comments: pageIndex and pageSize choose the slice for the given dynamic
     * and user ids.
     */
    CommentWrapper queryByStatus(int dynamicId, int userId, int pageIndex, int pageSize);

    CommentWrapper2 postCommentWithImages(int yezuquanId, int typeId, int refId, String message, int loupanId, String url);

    DynamicWrapper getHouseExByLocation(int cityid, double lat, double lng, int pageIndex, int pageSize);

    DynamicWrapper2 getDynamicDetail(int dynamicId);

    DynamicWrapper getDynamicsPage(int loupanId, int pageIndex, int pageSize, int dynamicType);

    EntityWrapper getEntityByIds(int yeZhuQuanId, int typeId);

    CircleDistrictWrapper getCircleDistrict(int cityid, int districtId, double lat, double lng, int pageIndex, int pageSize, String loupanname);

    EntityWrapper getEntityByName(int id, String status);

    DynamicWrapper queryPageByKeyword(String userId, int pageIndex, int pageSize);

    DynamicWrapper getDynamicsByUser(int pageIndex, int pageSize, int cityId, String specialTime);

    /**
     * Pages by lastTime, a long, plus pageSize instead of a page index. The remaining arguments
     * filter by city, loupanId, keyword, an isEssence string and an orderBy int.
     */
    DynamicWrapper getDynamicList(int cityId, int loupanId, String keyword, String isEssence, int orderBy, long lastTime, int pageSize);

    DynamicNewestWrapper getNewestDynamicByPage(int cityId, int pageIndex, int pageSize);

    HouseWrapper getHouseByLocation(String loupanName, int pageIndex, int pageSize, double lat, double lng);

    DynamicWrapper getDynamicsByFilter(int loupanId, int pageIndex, int pageSize, int cityId, String specialTime, int dynamicType);

    EntityWrapper markRead(String loupanId);

    DynamicWrapper queryPairedIds(int cityId, int loupanId);

    EntityWrapper getEntityByGroup(int dynamicId);
    
    DynamicWrapper getUserDynamics(String userId, int order, int pageIndex, int pageSize);

    CommentWrapper2 getComments(int dynamicId, String comment, int refId, String refName);

    LoupanInfoWrapper queryById(int loupanId);

    DynamicNewestWrapper2 publishDynamic(int loupanId, String comment, int type, String imageUrl, String location, String ids, int dynamicType);

    /**
     * Pages by a dynamic id and a dynamicTime string with pageSize. getKuaiDiDaoGou takes exactly
     * this argument list but returns a different wrapper type, so the two are not interchangeable.
     */
    DynamicWrapper getDynamicsByTag(int dynamicId, String dynamicTime, int pageSize, int cityId);

    DynamicKuaiDiDaoGouWrapper getKuaiDiDaoGou(int dynamicId, String dynamicTime, int pageSize, int cityId);

    EntityWrapper getEntityByLevel(int dynamicId);

    BgImageWrapper getBgImage();

    EntityWrapper getEntityByType(int DynamicId);

    EntityWrapper getEntityByCategory(int dynamicId);

    EntityWrapper queryByKey(int dynamicId, String spam);

    EntityWrapper getEntityByTypeAndText(int id, int type, String status);

    EntityWrapper getEntityWithText(int dynamicId, int userId, String spam);

    EntityWrapper getEntityByPage(int refId, int typeId);

    EntityWrapper getEntityByStatus(int dynamicId);

    EntityWrapper getEntityByArea(int CommentId);

    EntityWrapper submitId(String loupanId);

    EntityWrapper getEntityByPageAndText(int yezhuquanId, int typeId, String status);

    DynamicNewestWrapper getNewestDynamics(int loupanId, int pageIndex, int pageSize);

    /**
     * Takes a pageIndex but no pageSize, so the page size is not set by the caller.
     * getHouseExByRegion below does the same.
     */
    HouseExWrapper getHouseExNearby(int cityid, double price, double lat, double lng, int pageIndex);

    HouseExWrapper getHouseExByRegion(int cityid, double lat, double lng, int pageIndex);

    /**
     * Media go in as strings (Images, VideoPath, VideoImageUrl, VideoHashCode) and position as
     * Lat, Lng and a Location string. Like postDynamicWithImages, it returns a DynamicWrapper2.
     */
    DynamicWrapper2 sendDynamicWithLocation(int loupanid, String Comment, String Images, double Lat, double Lng, String Location, int cityId, String VideoPath, String VideoImageUrl, String VideoHashCode, int DynamicType);

	DynamicWrapper2 postDynamicWithImages(int loupanId, String subTitle, String comment, String Images, double lat, double lng, String location, int typeId, String model);

}
