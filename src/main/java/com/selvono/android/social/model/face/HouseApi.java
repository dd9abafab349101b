package com.selvono.android.social.model.face;

import android.app.Activity;
import android.os.Handler;

import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.entity.AssessWrapper;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.CityWrapper;
import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.entity.CommentNewestWrapper;
import com.selvono.android.social.model.entity.DuiHuanResult;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.EsfRadarRealtorWrapper;
import com.selvono.android.social.model.entity.GiveJfen;
import com.selvono.android.social.model.entity.House;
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
import com.selvono.android.social.model.entity.RecenltyContactEntity;
import com.selvono.android.social.model.entity.SignatureEntity;
import com.selvono.android.social.model.entity.TaoYaoJfen;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.entity.UserIsSignature;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.model.entity.VerifyInviteCode;
import com.selvono.android.social.model.entity.WtHouseDeleteWrapper;
import com.selvono.android.social.model.entity.WtHouseWrapper;
import com.selvono.android.social.model.provider.ProgressListener;
import com.selvono.android.social.ui.entity.HouseAssessWrapper;
import com.selvono.android.social.ui.entity.JifenAddForUser;
import com.selvono.android.social.ui.entity.KfsUserWraper;
import com.selvono.android.social.ui.entity.LoupanHistoryPrice;
import com.selvono.android.social.ui.entity.LoupanLngLat;

import java.util.List;
import java.util.Map;

/**
 * Most calls deliver results through a Callback, but some return directly: getCityCode,
 * getCurrentCity, isRegistered, searchCities, getDefaultCity, getCurrentCityName, getUnreadCount
 * and getLocation.
 */
public interface HouseApi {

	// 设置
	public void setHandler(Handler handler);

	// 获取列表
	public void getHouseList(Activity context, Callback<HouseWrapper> callback);

	public void getHouseDetail(Activity activity, Callback<HouseDetailWrapper> cb, int HouseId);

	public void getHouseFavoriteList(Activity activity, Callback<HouseWrapper> cb);

	public void getPropertyConsultant(Activity activity, Callback<PropertyConsultantWrapper> callback);

	public void getConsultantList(Activity activity, Callback<PropertyConsultantWrapper> callback);

	public void getAllConsultants(Activity activity, Callback<PropertyConsultantWrapper> callback);

	public void getConsultantByKeyword(Activity activity, Callback<PropertyConsultantWrapper> callback, int type, String keyword, String area);
	
	public void getConsultantByCode(Activity activity, Callback<PropertyConsultantWrapper> callback, int id, String code);

	public void getConsultantByCodePage(Activity activity, Callback<PropertyConsultantWrapper> callback, int id, String code, int page);

	public void getConsultantRating(Activity activity, Callback<PropertyConsultantWrapper> callback, int id);

	public void getConsultantDetail(Activity activity, Callback<PropertyConsultantWrapper> callback, int id);
	
	public void getLatestComments(Activity activity, Callback<CommentNewestWrapper> callback);
	
	public void getCommentsByHouse(Activity activity, Callback<CommentNewestWrapper> callback, int id, String type);
	
	public void getHouseHeaderInfo(Activity activity, Callback<HouseHeaderInformationWrapper> callback, int id);
	
	/**
	 * The HouseDetail argument comes before the callback here, unlike the usual
	 * Activity-then-callback order.
	 */
	public void getHouseDetailRelated(Activity activity, HouseDetail houseDetail, Callback<EntityWrapper> callback);

	public void setHouseFavorite(Activity context, Callback<EntityWrapper> callback, int id, boolean flag);
	// 房源评估
	public void submitHouseAssess(Activity activity, Callback<AssessWrapper> callback, int id, int diqu, int loupan, int fangxing, int floor, double mianji, int title, int type);

	public void getLoupanPriceHistory(Activity activity, Callback<LoupanHistoryPrice> callback, int id);
	
	// 评论
	public void submitHouseComment(Activity activity, Callback<EntityWrapper> callback, ProgressListener listener, String houseid, String word,
			String userName, int gender, String reply, double latitude, double longitude, List<String> imagePaths) ;

	/**
	 * The callback is the last parameter here, so the argument order differs from most methods in
	 * this interface.
	 */
	public void getCountByKeyword(Activity activity, int agentid, int brandid, String type,
								  Callback<Integer> callback);
	
	// 获取comment
	public void getComments(Activity activity, Callback<EntityWrapper> callback, int houseid, int page, String item);
	
	public void getNewestComments(Activity activity, Callback<CommentNewestBackWrapper> callback, int houseid, String key, int page, int item, String type);

	public void getDetailRelated(Activity activity, Callback<EntityWrapper> callback, int id, String key, String type);
	
	// 获取评估结果
	public void getHouseAssessResult(Activity activity, Callback<HouseAssessWrapper> callback, int id, int diqu, String keyword, int type);
	
	// 获取标识类
	public void getHouseTags(Activity activity, Callback<HouseDetailTagTypeWrapper> callback);
	
	public void getLoupanTypeList(Activity activity, Callback<HouseDetailLoupanTypeChoseListWrapper> callback, int id);
	
	public void getBuildingTypeList(Activity activity, Callback<HouseDetailLoupanBuildingTypeChoseListWrapper> callback, int id);
	
	public void getDiscountHouses(Activity activity, Callback<HouseDiscountAndOpenWrapper> callback);
	
	public void getOpenHouses(Activity activity, Callback<HouseDiscountAndOpenWrapper> callback);
	
	
	public void getHotHouses(Activity activity, Callback<HouseDiscountAndOpenWrapper> callback);
	
	public void getRecommendHouses(Activity activity, Callback<HouseDiscountAndOpenWrapper> callback);
	
	public void getHouseStatistics(Activity activity, Callback<EntityWrapper> callback, int id);
	
	
	public void getAddressList(Activity activity, Callback<AddressEntity> callback, boolean flag);
	
	public void getHouseSuggestion(Activity activity, Callback<EntityWrapper> callback, String diqu, String loupan, String fangxing) ;

	public void getHouseSearchResult(Activity activity, Callback<EntityWrapper> callback, 
			String houseArea, String houseLoupan, String houseStyle) ;

	/**
	 * diqu is a String here but an int in submitHouseAssess. The loupan and houseStyle ints sit
	 * between String arguments, so check positions when changing calls.
	 */
	public void searchHouses(Activity activity, Callback<HouseWrapper> callback, int id, String diqu, int loupan, int houseStyle,
			int page, int pageSize, String keyword, String order);
	
	public void getHouseNearby(Activity activity, Callback<HouseWrapper> callback);
	public void getHouseByPage(Activity activity, Callback<HouseWrapper> callback, String diqu, int loupan);
	public void getHouseByStatus(Activity activity, Callback<EntityWrapper> callback, int id);
	
	/**
	 * The callback comes last, after ten adjacent String parameters. Swapping any two of them
	 * still compiles.
	 */
	public void uploadHouseInfo(Activity activity, String context, String imagepath, String context2, String imagepath2,
			String layout,String area,String floor, String extra, String mobile, Callback<EntityWrapper> callback) ;
			
	
	// 删除房源
	public void deleteHouse(Activity context, Callback<Void> callback, int id);
	
	/**
	 * Delete and restore share the same signature and result type. Only the method name tells them
	 * apart.
	 */
	public void deleteEntrustHouse(Activity activity, Callback<WtHouseDeleteWrapper> callback, int id, int userid);
	public void restoreEntrustHouse(Activity activity, Callback<WtHouseDeleteWrapper> callback, int id, int userid);
	
	public void getDefaultAddress(Activity activity, Callback<AddressEntity> callback);
	
	/**
	 * Returned synchronously; there is no callback variant.
	 */
	int getCityCode();
	
	
	public void getRadarRealtor(Activity activity, Callback<EsfRadarRealtorWrapper> callback, int cityId);


	public void getCityList(Activity activity, Callback<CityWrapper> callback);
	
	public City getCurrentCity();

	public void getRecentlyBrowsed(Activity activity, Callback<HouseRecentlyBrowseWrapper> callback) ;

	public void getRecentlyBrowsedList(Activity activity, Callback<HouseRecentlyBrowseWrapper> callback) ;

	public void getMyDynamics(Activity activity, Callback<DynamicWrapper> callback);
	
	public void getDynamicList(Activity activity, Callback<DynamicWrapper2> callback, int pageIndex, String key, int type, int count) ;

	public void getDynamicByPage(Activity activity, Callback<DynamicWrapper> callback, int id, int pageSize);
	
	public void publishDynamic(Activity activity, Callback<DynamicWrapper2> callback, int pageIndex, String type, int status, int following, String publictag,
			List<String> fileList, List<Integer> height, double longitude, double latitude, String cityname, int scope, int membertype, String encode);
	
	
	
	/**
	 * The house id is a String here, while getHouseDetail takes an int id.
	 */
	public void getHouseByCode(Activity activity, Callback<EntityWrapper> callback, String id) ;
	
	// 其他
	public void getEntityByKey(Activity context, Callback<EntityWrapper> callback, int agentid, String key);
	
	public void getKfsUser(Activity activity, Callback<KfsUserWraper> callback,  String code);
	
	
	// 积分
	public void getJifenDetail(Activity activity, Callback<JiFenDetailWrapper> callback);
	
	/**
	 * The four arguments alternate int and String types. wordcount and imgcount are both ints, so
	 * their order must match the declaration.
	 */
	public void addJifenForUser(Activity activity, Callback<JifenAddForUser> callback, int wordcount, String words, int isfinal, int imgcount);
	
	public void getUserPrize(Activity activity, Callback<UserPrize> callback);
	
	public void getPrizeDetail(Activity activity, Callback<UserPrize> callback);
	

	public void getInviteCode(Activity activity, Callback<VerifyInviteCode> callback) ;
	
	public void verifyInviteCode(Activity activity, Callback<VerifyInviteCode> callback, String key);
	
	
	/**
	 * userId and giftId are both ints. Passing them swapped compiles without error.
	 */
	public void exchangeGift(Activity activity, Callback<DuiHuanResult> callback, int userId, int giftId);

	public void getUserDetailList(Activity activity, Callback<UserDetailList> callback) ;

	public void getUserList(Activity activity, Callback<UserDetailList> callback, int page, int pageSize) ;
	
	public void getKfsUserList(Activity activity, Callback<KfsUserWraper> callback);
	
	public void getHouseExList(Activity activity, Callback<HouseExWrapper> callback);
	
	public void getHouseExDetail(Activity activity, Callback<HouseExWrapper> callback);
	
	// 地图相关
	public void getHouseMap(Activity activity, Callback<Map<String, List<House>>> callback);
	
	/**
	 * The order here is latitude then longitude. publishDynamic takes longitude before latitude.
	 */
	public void getLoupanLocation(Activity activity, Callback<LoupanLngLat> callback, double mapLat, double mapLng, int houseId);


	public void getHouseRecommend(Activity context, Callback<EntityWrapper> callback, String userId,
								  int houseid, String u) ;
		
	/**
	 * Answers synchronously with a boolean, unlike the Callback-based methods around it.
	 */
	public boolean isRegistered(String mobile);

	public List<City> searchCities(String city);
	
	/** Get default city. */
	public City getDefaultCity();

	public String getCurrentCityName();

	public void removeCachedCity(String mobile);

	/**
	 * Seventeen String parameters in a row, ending with an int brandid. A misplaced argument is
	 * not caught by the compiler.
	 */
	public void submitHouseRegister(Activity context, Callback<EntityWrapper> callback, String userid, String username,
									String mobile, String loupanid, String loupanname, String orderdate, String perioddate,
									String ordernum, String extra, String mark, String imgurl, String gender, String idcard,
									String address, String agentname, String agentmobile, int brandid) ;

	/**
	 * Long run of int and double parameters. Adjacent ints such as buildingid, houseid and status,
	 * or floor and totalFloor, compile even when swapped.
	 */
	public void submitHouseListing(Activity context, Callback<EntityWrapper> callback, int userid, int loupanid, int buildingid,
								   int houseid, int status, int sex, int brandid, int agentid, double mianji,
								   int houseType, int diqu, double price, int floor, int totalFloor, int orientation);

	/**
	 * Several adjacent ints (fangshi, yongtu, userType, creator, status) must be passed in
	 * declared order. The compiler cannot detect a swap.
	 */
	public void submitHouseReport(Activity context, Callback<EntityWrapper> callback, int userId, String mobile,
								  int fangshi, int yongtu, int userType, int creator, int status,
								  String username, String extra, int sex);

	public void getTaoYaoScore(Activity context, Callback<TaoYaoJfen> callback, String phone, int type, String code, String remark);

	public void givejifen(Activity context, Callback<GiveJfen> callback, String houseid, int agentid, String remark);

	// 委托房源
	public void getEntrustHouseList(Activity activity, Callback<WtHouseWrapper> callback, String id, int page) ;

	public void getEntrustHouse(Activity activity, Callback<WtHouseWrapper> callback, String id, int page, int pageSize);
	
	public void getEntrustHouseDetail(Activity activity, Callback<WtHouseWrapper> callback, String id, int page, int pageSize);
	
	public void publishSecondHand(Activity activity, Callback<EntityWrapper> callback, int id, String type, String area, 
			String mianji);

	/**
	 * Takes latitude before longitude, followed by the int city id.
	 */
	public void findNearbyConsultants(Activity context, Callback<PropertyConsultantWrapper> callback, int pageIndex, double latitude,
									  double longitude, int cityId) ;

	/**
	 * The bounding box is ordered minLat, maxLat, minLng, maxLng. All four are doubles, so a
	 * swapped pair still compiles.
	 */
	public void findRadarHouses(Activity context, Callback<RadarFindHouseWrapper> callback,
								int cityid, double minLat, double maxLat, double minLng, double maxLng, int residentialcommunitiesid) ;

	/**
	 * The list is delivered through the callback rather than returned.
	 */
	public void getRecentContacts(Activity context, Callback<List<RecenltyContactEntity>> callback, int userId) ;
	// 签名
	
		public void getSignature(Activity context, Callback<SignatureEntity> callback, int userId);

		public void checkUserSignature(Activity context, Callback<UserIsSignature> callback, int userId) ;
	
	public void submitFeedback(Activity context, Callback<Void> callback, String text, String loupanname, int gender, String username, int userType) ;
	
	
	int getUnreadCount();
	
		public void getNewHouseMenuCount(Activity activity, Callback<NewHouseMenuCountWrapper> new_house_list_menu_count);
		
		public void getHouseSummary(Activity activity, Callback<HouseWrapper> callback);
		
		
		/**
		 * The location is returned directly rather than through a callback.
		 */
		public LocationEntity getLocation(boolean start);
		
}
