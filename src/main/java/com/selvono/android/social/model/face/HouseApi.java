/*
 * Declares house, consultant, points and city operations. Several list calls come in pairs: a
 * first call carries the filters, and a NextPage partner takes only the Activity and callback, so
 * the caller cannot steer paging and it depends on whatever the implementation keeps. Argument
 * order is mostly Activity, then Callback, then data, but a few methods put the callback last or
 * mid-list. Many long signatures repeat the same types, so a misordered call can still compile.
 */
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
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.entity.DynamicWrapper;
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
 * The house store: what DataProvider implements, under the names its callers use. Most calls
 * deliver results through a Callback; the city getters/setters, searchCities,
 * getRecentContactCount and getLocation return directly.
 */
public interface HouseApi {

	/**
	 * Delivers the CityWrapper through the callback, whereas searchCities below returns matching
	 * City objects directly from a query string.
	 */
	public void getCityList(Activity activity, Callback<CityWrapper> callback);

	public List<City> searchCities(String queryString);

	/**
	 * Takes a Handler instead of an Activity and a Callback, and returns nothing.
	 */
	public void loadCitiesWithHandler(Handler handler);

	/**
	 * Current and selected city are exposed through separate getters and setters, each setter
	 * taking a city name. None of these takes an Activity.
	 */
	public City getCurrentCity();

	public int getSelectedCityId();

	public void setSelectedCity(String cityName);

	public String getSelectedCityName();

	public City getSelectedCity();

	/**
	 * Returns a boolean the caller can test, while setSelectedCity returns nothing.
	 */
	public boolean setCurrentCity(String cityName);

	/**
	 * minPrice and maxPrice are Strings while the other filters are ints. searchHousesNextPage
	 * repeats none of these values.
	 */
	public void searchHouses(Activity activity, Callback<HouseWrapper> callback, int cityId, String cityName, int districtId, int catType, int fieldType, int sortType, String minPrice,String maxPrice);

	public void searchHousesNextPage(Activity activity, Callback<HouseWrapper> callback);

	/**
	 * Takes no position or filter arguments, so what counts as nearby is decided inside the
	 * implementation.
	 */
	public void loadNearbyHouses(Activity activity, Callback<HouseWrapper> callback);

	public void loadNearbyHousesNextPage(Activity activity, Callback<HouseWrapper> callback);

	public void loadHouseDetail(Activity activity, Callback<HouseDetailWrapper> callback, int pvid);

	public void loadHouseConsultants(Activity activity, Callback<PropertyConsultantWrapper> callback, int pvid);

	/**
	 * The cache flag is the only data argument. getLocation takes the same flag but returns its
	 * LocationEntity directly.
	 */
	public void loadAddress(Activity activity, Callback<AddressEntity> callback, boolean cache);

	public void getDefaultAddress(Activity activity, Callback<AddressEntity> callback);

	public LocationEntity getLocation(boolean cache);

	/**
	 * Delivers a Map from String keys to lists of House, so the callback receives the houses
	 * already grouped.
	 */
	public void loadHouseGroups(Activity activity, Callback<Map<String, List<House>>> callback);

	public void loadUserDetails(Activity activity, Callback<UserDetailList> callback, int cityId, int sort);

	public void loadUserDetailsNextPage(Activity activity, Callback<UserDetailList> callback);

	public void loadHouseHeader(Activity activity, Callback<HouseHeaderInformationWrapper> callback, int pvid);

	public void getDiscountHouses(Activity activity, Callback<HouseDiscountAndOpenWrapper> callback);

	public void getOpenHouses(Activity activity, Callback<HouseDiscountAndOpenWrapper> callback);

	public void getHotHouses(Activity activity, Callback<HouseDiscountAndOpenWrapper> callback);

	public void getRecommendHouses(Activity activity, Callback<HouseDiscountAndOpenWrapper> callback);

	/**
	 * The house reference travels as strings (pvids, entityRef), while the place is given as
	 * cityId, cityName and districtId together.
	 */
	public void saveRecentContact(Activity activity, Callback<Void> callback, String pvids, String entityRef, int cityId, String cityName, int districtId);

	public void loadRecentContacts(Activity activity, Callback<List<RecenltyContactEntity>> callback, int roles);

	public void deleteRecentContact(Activity activity, Callback<Void> callback, int id);

	/**
	 * Returns the count directly, unlike loadRecentContacts, which delivers its list through a
	 * callback.
	 */
	public int getRecentContactCount();

	public void loadRecentlyBrowsed(Activity activity, Callback<HouseRecentlyBrowseWrapper> callback);

	public void loadRecentlyBrowsedNextPage(Activity activity, Callback<HouseRecentlyBrowseWrapper> callback);

	public void loadDynamics(Activity activity, Callback<DynamicWrapper> callback, int cityId, int tyzcal);

	public void loadDynamicsNextPage(Activity activity, Callback<DynamicWrapper> callback);

	/**
	 * publishDynamic below starts with the same dynamicId, imageUrls, Duan and pvid arguments, and
	 * both deliver a DynamicWrapper2.
	 */
	public void queryDynamic(Activity activity, Callback<DynamicWrapper2> callback, int dynamicId, String imageUrls, int Duan, int pvid);

	public void loadBuildingTypes(Activity activity, Callback<HouseDetailLoupanBuildingTypeChoseListWrapper> callback, int pvid);

	public void loadLoupanTypes(Activity activity, Callback<HouseDetailLoupanTypeChoseListWrapper> callback, int pvid);

	/**
	 * The HouseDetail sits between the Activity and the callback, unlike the
	 * Activity-then-Callback order of most methods here.
	 */
	public void saveHouseDetail(Activity activity, HouseDetail mHouseDetail, Callback<EntityWrapper> callback);

	public void publishLoupan(Activity activity, String loupanJson, String filePath, String userId, String token, String userName, String contactPhone, String tag, String gongweiFaceId, String description, Callback<EntityWrapper> callback);

	/**
	 * Delivers a bare Integer. The callback comes last, after page, count and the json string.
	 */
	public void searchHouseCount(Activity activity, int page, int count, String json, Callback<Integer> callback);

	public void loadTagTypes(Activity activity, Callback<HouseDetailTagTypeWrapper> callback);

	public void loadConsultants(Activity activity, Callback<PropertyConsultantWrapper> callback, int cityId, String sortField);

	public void loadConsultantsNextPage(Activity activity, Callback<PropertyConsultantWrapper> callback);

	/**
	 * Passes a ProgressListener next to the callback. Coordinates come lat before lng, and pvids
	 * is a List<String>.
	 */
	public void publishImages(Activity activity, Callback<EntityWrapper> callback, ProgressListener lp, String imageUrl, String name, String infoImage, int cityId, String pvname, double lat, double lng, List<String> pvids);

	public void loadHouseEx(Activity activity, Callback<HouseExWrapper> callback);

	public void loadHouseExNextPage(Activity activity, Callback<HouseExWrapper> callback);

	public void submitHouseRequest(Activity activity, Callback<EntityWrapper> callback, int pvid);

	public void postComment(Activity activity, Callback<CommentNewestBackWrapper> callback, int entityType, String entityRef, int UserId, int Module, String entityText);

	public void loadNewestComments(Activity activity, Callback<CommentNewestWrapper> callback, int page, String keyword);

	public void loadNewestCommentsNextPage(Activity activity, Callback<CommentNewestWrapper> callback);

	public void loadNewHouseMenuCount(Activity activity, Callback<NewHouseMenuCountWrapper> callback);

	public void updatePushSetting(Activity activity, Callback<EntityWrapper> callback, int userId, boolean isPush);

	/**
	 * Nineteen positional arguments, sixteen of them Strings from loupanJson to preDeveloper.
	 * Swapping two of those still compiles, so match each value to its parameter name.
	 */
	public void publishLoupanDetail(Activity activity, Callback<EntityWrapper> callback, String loupanJson, String filePath, String userId, String token, String userName, String contactPhone, String tag, String huxingString, String sureString, String weiyuanString, String loushiTypeString, String wuguanFeeString, String propertytypeString, String parkEveryNumber, String propertyCompany, String preDeveloper, int productType);

	/**
	 * pageSize is typed as a String here, unlike the int page arguments elsewhere in this
	 * interface.
	 */
	public void submitEntity(Activity activity, Callback<EntityWrapper> callback, String pageSize);

	public void loadConsultantsByName(Activity activity, Callback<PropertyConsultantWrapper> callback, int pvid, String went, String name);

	public void loadConsultantsByNameNextPage(Activity activity, Callback<PropertyConsultantWrapper> callback);

	/**
	 * Fifteen arguments: images is a List<String> and image a List<Integer>, and coordinates come
	 * lng before lat.
	 */
	public void publishDynamic(Activity activity, Callback<DynamicWrapper2> callback, int dynamicId, String imageUrls, int Duan, int pvid, String name, List<String> images, List<Integer> image, double lng, double lat, String userId, int type1, int typeId, String pvname);

	public void loadJiFenDetail(Activity activity, Callback<JiFenDetailWrapper> callback);

	public void loadUserPrizes(Activity activity, Callback<UserPrize> callback);

	/**
	 * rate and score are both ints in that order, so a swap compiles. The outcome arrives as a
	 * DuiHuanResult.
	 */
	public void exchangePrize(Activity activity, Callback<DuiHuanResult> callback, int rate, int score);

	/**
	 * The box is given as minlat, minlng, maxlat, maxlng: four doubles whose order a call must
	 * keep.
	 */
	public void radarFindHouses(Activity activity, Callback<RadarFindHouseWrapper> callback, int cityId, double minlat, double minlng, double maxlat, double maxlng, int apiKey);

	public void giveJifen(Activity activity, Callback<GiveJfen> callback, String keyword, int cataType, String text);

	/**
	 * Has the same shape as giveJifen plus a trailing token, and delivers a TaoYaoJfen instead of
	 * a GiveJfen.
	 */
	public void requestJifen(Activity activity, Callback<TaoYaoJfen> callback, String keyword, int type, String text, String token);

	/**
	 * submitSignature and checkSignature both take only a userId but deliver different types,
	 * SignatureEntity and UserIsSignature.
	 */
	public void submitSignature(Activity activity, Callback<SignatureEntity> callback, int userId);

	public void checkSignature(Activity activity, Callback<UserIsSignature> callback, int userId);

	/**
	 * Takes nothing beyond the Activity and callback. verifyInviteCode adds a userId, and both
	 * deliver a VerifyInviteCode.
	 */
	public void fetchInviteCode(Activity activity, Callback<VerifyInviteCode> callback);

	public void addJifen(Activity activity, Callback<JifenAddForUser> callback, int jifen, String imageUrl, int typeId, int id);

	/**
	 * Coordinates come longitude first, as in getLoupanLocation but the reverse of publishImages
	 * and radarFindHouses. Both are doubles, so a swap compiles.
	 */
	public void loadNearbyConsultants(Activity activity, Callback<PropertyConsultantWrapper> callback, int id, double longitude, double latitude, int type);

	public void verifyInviteCode(Activity activity, Callback<VerifyInviteCode> callback, String userId);

	/**
	 * phoneNumber, wuguanFeeString and recycleImageUrl are declared int, so callers pass numbers
	 * for them.
	 */
	public void submitHouseInfo(Activity activity, Callback<EntityWrapper> callback, int id, String sureString, int phoneNumber, int alertcount, int vipcount, int prisecount, int wuguanFeeString, String propertytypeString, String imageUrl, int recycleImageUrl);

	public void loadWtHouses(Activity activity, Callback<WtHouseWrapper> callback, String adminUserId, int type, int cataType);

	/**
	 * Both url and userId are ints. removeWtHouse also delivers a WtHouseDeleteWrapper but takes
	 * an id and a houseId.
	 */
	public void deleteWtHouse(Activity activity, Callback<WtHouseDeleteWrapper> callback, int url, int userId);

	public void loadWtHousePage(Activity activity, Callback<WtHouseWrapper> callback, String id, int residentialAreaTo, int companyId);

	public void loadWtHouse(Activity activity, Callback<WtHouseWrapper> callback, String id, int appKey);

	public void removeWtHouse(Activity activity, Callback<WtHouseDeleteWrapper> callback, int id, int houseId);

	public void loadHistoryPrice(Activity activity, Callback<LoupanHistoryPrice> callback, int loupanId);

	public void searchHousesByCity(Activity activity, Callback<HouseWrapper> callback, String cityName, int page);

	public void searchHousesByCityNextPage(Activity activity, Callback<HouseWrapper> callback);

	/**
	 * Takes lng before lat, followed by the loupanId.
	 */
	public void getLoupanLocation(Activity activity, Callback<LoupanLngLat> callback, double lng, double lat, int loupanId);

	public void loadRadarRealtors(Activity activity, Callback<EsfRadarRealtorWrapper> callback, int cityId);

	public void submitAgent(Activity activity, Callback<EntityWrapper> callback, int pvid, String agentUserId);

	public void submitByAdmin(Activity activity, Callback<EntityWrapper> callback, String adminUserId, int tag, String postdate);

	public void submitHouseAction(Activity activity, Callback<EntityWrapper> callback, int pvid);

	public void loadKfsUsers(Activity activity, Callback<KfsUserWraper> callback, String houseRef);

	public void loadKfsUsersNextPage(Activity activity, Callback<KfsUserWraper> callback);

	public void addKfsUser(Activity activity, Callback<EntityWrapper> callback, int pvid, String userId, String houseRef);

	public void submitContact(Activity activity, Callback<EntityWrapper> callback, String phoneNumber, String residentialAreaTo, String isprivate);

	public void submitRentalInfo(Activity activity, Callback<EntityWrapper> callback, String shi, String keshifangzujiaqian, String weiguan);

	public void submitAddressInfo(Activity activity, Callback<EntityWrapper> callback, int fangyuanshuliang, String shi, String weiguan, String menpaihao);

	public void loadPrizes(Activity activity, Callback<UserPrize> callback);

	/**
	 * Fifteen arguments after the callback: thirteen ints and two doubles. lat and lng are
	 * separated by minPrice and maxPrice, so check each position when calling.
	 */
	public void submitMemberFilter(Activity activity, Callback<EntityWrapper> callback, int memberId, int status, int role, int entityType, int entityRef, int favoriteGroupId, int favoriteId, int id, double lat, int minPrice, int maxPrice, double lng, int distance, int callerEntityId, int callerRoleType);

	public void submitKeywordPage(Activity activity, Callback<EntityWrapper> callback, int fangyuanshuliang, int shi, String weiguan);

	public void loadHouseAssess(Activity activity, Callback<HouseAssessWrapper> callback, int fangyuanshuliang, int shi, String weiguan, int louchuchengjiaoshuliang);

	/**
	 * Eight values follow the callback, all ints except chengJiaoBili, which is a double.
	 */
	public void submitAssess(Activity activity, Callback<AssessWrapper> callback, int chengjiaobilizhuanhuan, int chuzuliuchengzongfangyuanshuliang, int chuzuliuchengchengjiaoshuliang, int zongFangyuanShuliang, int chengJiaoShuliang, double chengJiaoBili, int zuxinMin, int zuxinMax);

	public void loadConsultantsByCity(Activity activity, Callback<PropertyConsultantWrapper> callback, int cityId, String sortField, int pageCount);

	public void loadConsultantsByCityNextPage(Activity activity, Callback<PropertyConsultantWrapper> callback);

	/**
	 * Takes only a cityId, without the sortField and pageCount that loadConsultantsByCity accepts.
	 */
	public void loadConsultantPage(Activity activity, Callback<PropertyConsultantWrapper> callback, int cityId);

	// Account, points and applications
	public void submitCertification(Activity activity, Callback<EntityWrapper> callback, String name, String email, String address, String zipcode, String company, String address2, String loupanImage, String price, String priceUnit, String unitCode, String realName, String personNum, String realImage, String position, String phone, String captcha, int loupanId);

	public void requestPhoneCaptcha(Activity activity, Callback<EntityWrapper> callback, String phone);

	/**
	 * The callback comes last, after nine String arguments that include loupanId, which addPrice
	 * takes as an int.
	 */
	public void registerPropertyConsultant(Activity activity, String loupanId, String icon, String nickName, String name, String phone, String company, String experience, String status, String papers, Callback<EntityWrapper> callback);

	/**
	 * loupanId is an int while price is a String.
	 */
	public void addPrice(Activity activity, Callback<EntityWrapper> callback, int loupanId, String price);

	/**
	 * The callback comes last and is typed Integer. consultantId and position are ints, and status
	 * is a String.
	 */
	public void handleConsultantRequest(Activity activity, int consultantId, int position, String status, Callback<Integer> callback);
}
