package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.BgImageWrapper;
import com.selvono.android.social.model.entity.CircleAdsWrapper;
import com.selvono.android.social.model.entity.CircleDistrictWrapper;
import com.selvono.android.social.model.entity.CircleHouseWrapper;
import com.selvono.android.social.model.entity.CommentWrapper;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.DynamicNewestWrapper;
import com.selvono.android.social.model.entity.DynamicNewestWrapper2;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.entity.LoupanInfoWrapper;

/**
 * Every method returns its wrapper directly, so a caller waits until the value is available.
 */
public interface CircleApi {
    // 参数：ID
    CircleAdsWrapper getCircleAds(int id);

    CircleDistrictWrapper getCircleDistrictById(int id);

    /**
     * Takes latitude before longitude.
     */
    CircleHouseWrapper getCircleHouses(int id, double latitude, double longitude);

    CircleHouseWrapper getCircleHousesByName(String name, double latitude, double longitude);

    CommentWrapper getCommentById(int id, int pagenum, int pagesize, int i);

    /**
     * The leading int arguments are positional and unnamed, so their order must match the
     * declaration.
     */
    CommentWrapper2 getCommentList(int i, int j, int k, String c, int commentcount, String sortby);

    DynamicWrapper getNearbyDynamics(int id, double latitude, double longitude, int page, int pagesize);

    DynamicWrapper2 getDynamicDetail(int id);

    DynamicWrapper getDynamicsByUser(int id, int userId, int i, int type) ;

    EntityWrapper getEntityById(int id, int sethitid);

    CircleDistrictWrapper getCircleDistrict(int id, int pagesize, double latitude, double longitude,  int type, int length, String orderby);

    EntityWrapper getEntityByName(int agentid, String keyword);

    DynamicWrapper getDynamicsByCode(String key, int type, int pageIndex, int n);

    DynamicWrapper getDynamicsByKeyword(int i, int type, int page, int pageSize, String key, int sort);

    /**
     * time is a long, unlike the int paging arguments around it.
     */
    DynamicWrapper getDynamicsByTime(int i, int type, String ClientId, String key, int page, long time, int pageSize);

    DynamicNewestWrapper getNewestDynamicByPage(int type, int userid, int pageCount);

    HouseWrapper getHouseByLocation(String cityName, int pageIndex, int pageSize, double latitude, double longitude);

    DynamicWrapper getDynamicsByFilter(int page, int n, int questioncount, String cityName);

    EntityWrapper getEntityByCode(String city);

    DynamicWrapper getDynamicById(String id, int page, int pagesize);

    /**
     * The parameter named cityName is an int.
     */
    EntityWrapper getEntityByGroup(int cityName);
    
    DynamicWrapper getDynamicsByCodeAndType(int code, int type);

    CommentWrapper2 getCommentsByTarget(int i, String code, int pageIndex, String string);

    LoupanInfoWrapper getLoupanInfo(int loupanId);

    DynamicNewestWrapper2 getNewestDynamicDetail(int courseid, String sectpt, int agentid, String getpage, String title, String fix, int imgcount);

    DynamicWrapper getDynamicsByTag(int id, String cityName, int msgtype, int spacing);

    EntityWrapper getEntityByLevel(int level);

    BgImageWrapper getBgImage();

    EntityWrapper getEntityByType(int layoutcount);

    EntityWrapper getEntityByCategory(int category);

    EntityWrapper getEntityByTag(int agentid, String keyword);

    EntityWrapper getEntityByTypeAndText(int answerCount, int questioncount, String string);

    EntityWrapper getEntityWithText(int i, int j, String code);

    EntityWrapper getEntityByPage(int id, int page);

    EntityWrapper getEntityByStatus(int status);

    EntityWrapper getEntityByArea(int area);

    EntityWrapper getEntityByPhone(String phone);

    EntityWrapper getEntityByPageAndText(int page, int cityId, String keyword);

    DynamicNewestWrapper getNewestDynamics(int msgtype, int likecount, int spacing);

    /**
     * range is a double here but an int in getHouseExByRegion.
     */
    HouseExWrapper getHouseExNearby(int id, double latitude, double longitude, double range, int spacing);

    HouseExWrapper getHouseExByRegion(int id, double latitude, double longitude, int range);

    /**
     * Takes longitude before latitude, which is the opposite of getCircleHouses.
     */
    DynamicWrapper2 sendDynamicWithLocation(int i, String mytxt, String cardId, double longitude, double latitude, String address,
                                            int spacing, String bbs_id, String status, String shareText, int type);

	/**
	 * Also takes longitude before latitude. imgcount is a String here.
	 */
	DynamicWrapper2 sendDynamic(int courseid, String sectpt, String imgcount, String title, double longitude, double latitude,
			String fix, int questioncount, String getpage);

}
