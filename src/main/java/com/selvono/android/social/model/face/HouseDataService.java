/*
 * Declares the synchronous house, consultant, dynamic, points and entrusted-house calls. Every
 * method returns its result directly instead of taking a callback as SeeHouseRequester does, so a
 * caller gets the value from the call itself. Coordinates are passed as doubles, but their order
 * and naming differ between methods: some take lat before lon, others longitude before latitude,
 * or x before y. Arguments must therefore follow each declaration exactly. Many methods take long
 * positional lists of plain ints or Strings, where swapped arguments still compile.
 */
package com.selvono.android.social.model.face;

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
import com.selvono.android.social.ui.entity.HouseAssessWrapper;
import com.selvono.android.social.ui.entity.JifenAddForUser;
import com.selvono.android.social.ui.entity.KfsUserWraper;
import com.selvono.android.social.ui.entity.LoupanHistoryPrice;
import com.selvono.android.social.ui.entity.LoupanLngLat;

public interface HouseDataService {

	/**
	 * Coordinate query; the filter query has twelve parameters against five here.
	 */
	public HouseWrapper queryNearbyHouses(int houseType, double lat, double lon, int page, int houseTitleId);

	/**
	 * Mixes String filters (districts, timeLimit, plotName) among int ones; because the ints share
	 * one type, passing them out of declared order still compiles and sends the wrong filter.
	 */
	public HouseWrapper queryHouseByFilter(int houseType, int page, String districts, int deal, int average, int saleStatus, int room, int price,
			int area, int order, String timeLimit, String plotName);

	/**
	 * The first two parameters are final, which only stops an implementation from reassigning
	 * them; callers are unaffected.
	 */
	public HouseWrapper queryHouseList(final int houseType, final int createperson, String keyword, int page, int search);

	/**
	 * Sixteen String parameters come before the single int houseid, including floorCount and
	 * floorLevel, so numeric-looking values are passed as text.
	 */
	public EntityWrapper submitLongEntry(String username, String useremph, String tag, String category, String place, String floorType, String floorCount,
			String floorLevel, String equipment, String decorate, String location, String contact, String tel, String linkman, String fulllng, String remark,
			int houseid);

	public EntityWrapper queryEntityByIds(int houseType, int id);

	public HouseWrapper queryHouseById(int id);

	/**
	 * lat precedes lon here, matching queryNearbyHouses and queryRecentlyBrowsed; page comes first
	 * and pageSize last.
	 */
	public PropertyConsultantWrapper queryNearbyConsultant(int page, double lat, double lon, int pageSize);

	public PropertyConsultantWrapper queryConsultantByTag(int page, String tag, int hasConsultant, int pageSize);

	public PropertyConsultantWrapper queryConsultantByPage(int page, int hasConsultant);

	public EntityWrapper queryEntityByKey(int keyId, String key);

	public EntityWrapper queryEntityByCode(String code);

	public EntityWrapper queryEntityByNames(String housename, String username, String useremph);

	public EntityWrapper queryEntityWithText(int hasCollect, int userId, String key, int type);

	public EntityWrapper queryEntityFlag(int hasCollect, boolean b);

	public EntityWrapper queryEntityByTriple(int hasCollect, String housename, String username, String useremph);

	public CityWrapper queryCity();

	/**
	 * Returns DynamicWrapper, while queryDynamic and publishDynamic return DynamicWrapper2, so
	 * callers of this method read a different wrapper type than those two.
	 */
	public DynamicWrapper queryDynamicList(int create_person, int create_start, int clubId, int obj_id, int houseProject, int pageSize);

	public DynamicWrapper2 queryDynamic(int push_scope, String push_time, int userId, int directionMark);

	/**
	 * Takes longitude before latitude, the reverse of queryNearbyHouses, among thirteen positional
	 * arguments in which several adjacent Strings can be swapped without a compile error.
	 */
	public DynamicWrapper2 publishDynamic(int create_person, int obj_id, String uuid, String club_nickName, double longitude, double latitude,
			String club_userHeadImg, String content, String houseName, String houseUrl, int verify, int attachFile_TYPE, String attachFileUrl);

	public CommentNewestWrapper queryCommentNewest(int create_person, String after, int push_clubId, int push_scope);

	public CommentNewestBackWrapper queryCommentNewestBack(int create_person, String after, int pageIndex, int pageSize, String uuid);

	/**
	 * push_time is a String here but an int in queryEntrustedHouseOption and addJifenForUser.
	 */
	public KfsUserWraper queryKfsUser(String push_time, int create_persona, int create_personb, int userId);

	/**
	 * Has the same empty parameter list and UserPrize return type as queryPrizeList, so the two
	 * are told apart only by name.
	 */
	public UserPrize queryUserPrize();

	public EntityWrapper queryEntityByPair(int houseId, String condition, String content);

	public UserPrize queryPrizeList();

	/**
	 * builderCode is a String here and in queryTaoYaoJifen but an int in queryHouseDetail.
	 */
	public GiveJfen giveJifen(String builderCode, int operation, String verificationCode);

	public TaoYaoJfen queryTaoYaoJifen(String builderCode, int operation, String verificationCode, String remark);

	public PropertyConsultantWrapper queryConsultantById(int userId);

	public HouseRecentlyBrowseWrapper queryRecentlyBrowsed(double lat, double lon, int pageIndex, int pageSize);

	public SignatureEntity querySignature(int userId);

	public UserIsSignature queryUserSigned(int userId);

	public LoupanHistoryPrice queryPriceHistory(int proId);

	/**
	 * area is an int while currPrice is a double; the three year counts come first, in the order
	 * inputYears, useYears, buildYears.
	 */
	public AssessWrapper createAssess(int inputYears, int useYears, int buildYears, int houseProject, int area, double currPrice, int score, int intention);

	public HouseAssessWrapper queryHouseAssess(int houseId, int pageIndex, int pageSize, String keyword, int type);

	public HouseDetailWrapper queryHouseDetail(int builderCode);

	/**
	 * Shares its exact signature with queryHouseOpen; x and y are doubles taken in that order.
	 */
	public HouseDiscountAndOpenWrapper queryHouseDiscount(int create_person, double x, double y, int pageIndex, int pageSize);

	public HouseDiscountAndOpenWrapper queryHouseOpen(int create_person, double x, double y, int pageIndex, int pageSize);

	/**
	 * date and currentTime are passed as Strings, and x precedes y as doubles.
	 */
	public EntityWrapper submitLocationEntry(String appKey, String uuid, String manager, int status, String date, double x, double y, String currentTime);

	/**
	 * Has the same parameters (status, id) and return type as deleteEntrustedHouse, so a call site
	 * selects the behaviour only by which name it invokes.
	 */
	public WtHouseDeleteWrapper removeEntrustedHouse(int status, int id);

	public WtHouseDeleteWrapper deleteEntrustedHouse(int status, int id);

	public WtHouseWrapper queryEntrustedHouseOption(String uuid, int create_person, int push_time, int pageSize);
	
	/**
	 * Takes the same first three parameters as queryEntrustedHouseOption but no pageSize.
	 */
	public WtHouseWrapper queryEntrustedHouse(String uuid, int create_person, int push_time);

	public WtHouseWrapper queryEntrustedHouseDetail(String uuid, int id, int clubId, int isTel);

	/**
	 * Verifies a given inviteCode, while queryInviteCode takes no argument; both return
	 * VerifyInviteCode.
	 */
	public VerifyInviteCode verifyInviteCode(String inviteCode);

	public VerifyInviteCode queryInviteCode();

	public JifenAddForUser addJifenForUser(int push_scope, String plusCode, int push_time, int directionMark);

	/**
	 * 获取当前楼盘简介信息
	 * 
	 * @param id 楼盘ID
	 * @return
	 */
	public HouseHeaderInformationWrapper queryHouseHeaderInfo(int id);

	public EntityWrapper queryEntityByPosition(int i);

	/**
	 * 统计
	 * 
	 * @return
	 */
	public NewHouseMenuCountWrapper queryNewHouseMenuCount();

	public PropertyConsultantWrapper queryConsultantByCity(int i, String city, int hasCollect, int userId);

	/**
	 * 每个用户的积分明细
	 * 
	 * @return
	 */
	public JiFenDetailWrapper queryJifenDetail();

	public HouseDetailLoupanTypeChoseListWrapper queryLoupanTypeList(int pageSize);

	public HouseDetailLoupanBuildingTypeChoseListWrapper queryBuildingTypeList(int pageSize);

	public EntityWrapper submitUserEntry(String address, String append, String createtime, String headUrl, String companyName, String wordsName, String contactWay, String linkman2,
			String adress2);

	public HouseDetailTagTypeWrapper queryHouseTagType(int tag_id);

	/**
	 * Takes longitude before latitude, both doubles, followed by the int idd.
	 */
	public LoupanLngLat queryLoupanLocation(double mylongitude, double mylatitude, int idd);

	/**
	 * Eleven parameters mix int counts and flags with the Strings carPark, projectName and
	 * resultPass; only their declared positions distinguish the int arguments.
	 */
	public EntityWrapper submitEntityForm(int utype, String carPark, int pageSize, int room, int getFlag, int setFlag, int park,
			int mianji, String projectName, String resultPass, int accountId);

	/**
	 * Returns a boxed Integer, which unlike int can be null, so unboxing it at a call site must
	 * account for that.
	 */
	public Integer countItems(int uuid, int access, String uuid_club);

	public DuiHuanResult exchangePoints(int i, int pageSize);

	/**
	 * Fifteen arguments, all int except projectX and projectY, which are doubles separated by
	 * userId and username; username is an int here.
	 */
	public EntityWrapper submitHouseForm(int className, int showType, int dealCount,
			int lookCount, int mallProjectId, int editor, int buildingProjectId, int passProjectId, 
			double projectX, int userId, int username, double projectY, 
			int shoppingAddressId, int tableOrder, int hasSee);

	public EntityWrapper submitTextEntry(String addStr, int i, String headUrl);

	public EntityWrapper submitStringEntry(String file_ID, String file_Name, String propertyArr);

	/**
	 * radius and pushMethod are doubles placed just before longitude and latitude, so four
	 * adjacent double arguments can be swapped without a compile error.
	 */
	public RadarFindHouseWrapper queryRadarHouses(int createId, int build_main_img, double radius, double pushMethod, double longitude, double latitude, int newOrEs_f);

	public EsfRadarRealtorWrapper queryRadarRealtor(int createId, int build_main_img);

	/**
	 * baiduX and baiduY are doubles taken x first; pageIndex precedes scope.
	 */
	public HouseExWrapper queryHouseEx(double baiduX, double baiduY, int pageIndex, int scope);

	/**
	 * Takes a whole HouseDetail object instead of separate fields, unlike the other submit
	 * methods.
	 */
	public EntityWrapper submitHouseDetail(HouseDetail houseDetail);

	/**
	 * push_scope is an int and push_scope2 a String, and create_person is a String here though an
	 * int elsewhere in this interface.
	 */
	public PropertyConsultantWrapper queryConsultantByName(int push_scope, String create_person, int push_time, String push_scope2);
}
