/*
 * Wraps the second-hand-house HTTP endpoints as blocking calls. Each method fills a parameter map
 * and calls the inherited post or request, then parses the returned JSON with Gson into a wrapper
 * type. Calls that need a login put the current token from ModelManager's login into a separate
 * map, passed in the second argument slot. searchHouses and getHouseDetail also store the raw
 * response in CacheManager, which is why the Context is kept.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;

import com.google.gson.Gson;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfHouseDeleteWrapper;
import com.selvono.android.social.model.entity.EsfJJRListWrapper;
import com.selvono.android.social.model.entity.EsfJJRRelateWrapper;
import com.selvono.android.social.model.entity.EsfLoginWrapper;
import com.selvono.android.social.model.entity.EsfMinePublishRequestParam;
import com.selvono.android.social.model.entity.EsfMinePublishWrapper;
import com.selvono.android.social.model.entity.EsfPubMagQuoQiWrapper;
import com.selvono.android.social.model.entity.EsfPubMagRefWrapper;
import com.selvono.android.social.model.entity.EsfRealHouseDetailWrapper;
import com.selvono.android.social.model.entity.EsfRealListRequestParams;
import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.entity.EsfRealPublishRequestParams;
import com.selvono.android.social.model.entity.EsfRealPublishWrapper;
import com.selvono.android.social.model.entity.EsfRealXQDetailWrapper;
import com.selvono.android.social.model.entity.EsfRegPhoneWrapper;
import com.selvono.android.social.model.util.CacheManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 二手房API
 */
public final class EsfHouseApi extends ApiClient {

	/**
	 * Kept only so CacheManager.get can be called when a response is cached.
	 */
	private Context context;
	/**
	 * Reassigned on every caching call, so it holds no state between calls.
	 */
	private CacheManager cache;
	
	public EsfHouseApi(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 搜索房源
	 */
	public final EsfRealListWrapper searchHouses(EsfRealListRequestParams bean) {
		// The search goes through post rather than request, with no token map.
		String url = "http://test.esf-api.example/API/V2/esf/GetHouseInfos";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("siteId", bean.getSiteId());
		params.put("tradeType", bean.getTradeType());
		// isTrueHouse is always 0 here, whatever the bean holds.
		params.put("isTrueHouse", 0);
		params.put("area", bean.getArea());
		params.put("minPrice", bean.getMinPrice());
		params.put("maxPrice", bean.getMaxPrice());
		params.put("keyWord", bean.getKeyWord());
		params.put("Layout", bean.getLayout());
		// The server key is "zoneId", but its value comes from the bean's getZoomID.
		params.put("zoneId", bean.getZoomID());
		params.put("minArea", bean.getMinArea());
		params.put("maxArea", bean.getMaxArea());
		params.put("pageSize", bean.getPageSize());
		params.put("pageIndex", bean.getPageIndex());
		params.put("BuildType", bean.getBuildType());
		// Location fields are sent only when they hold a value, so a lat or lng of exactly 0 is
		// treated as absent and left out.
		if(bean.getLat() != 0){
			params.put("lat", bean.getLat());
		}
		if(bean.getLng() != 0){
			params.put("lng", bean.getLng());
		}
		if(bean.getDistance() != 0){
			params.put("Distance", bean.getDistance());
		}
		// near is sent only when it equals 1, so any other value leaves the key out entirely.
		if(bean.getNear() == 1){
			params.put("near", bean.getNear());
		}
		String response = post(url, null, params);
		
		cache = CacheManager.get(context);
		// Every search writes under the single key "esf", so only the latest search response stays
		// cached.
		cache.put("esf", response);
		
		return new Gson().fromJson(response, EsfRealListWrapper.class);
	}

	/**
	 * 获取房源详情
	 */
	public final EsfRealHouseDetailWrapper getHouseDetail(int houseId, int siteId) {
		String url = "http://test.esf-api.example/API/V2/esf/GetHouseInfoById";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("houseId", houseId);
		params.put("siteId", siteId);
		String response = request(url, null, params);
		
		cache = CacheManager.get(context);
		// The cache key is the house id as decimal text, so houseId 1024 is stored under "1024",
		// one entry per house.
		cache.put(houseId + "", response);
		
		return new Gson().fromJson(response, EsfRealHouseDetailWrapper.class);
	}

	/**
	 * 小区详情
	 */
	public final EsfRealXQDetailWrapper getCommunityDetail(int communityId) {
		String url = "http://test.esf-api.example/API/V2/esf/GetCommunityById";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("communityId", communityId);
		String response = request(url, null, params);
		return new Gson().fromJson(response, EsfRealXQDetailWrapper.class);
	}
	/**
	 * 用token登录
	 */
	public final EsfLoginWrapper loginByToken() {
		String url = "http://test.esf-api.example/api/v2/esf/LoginByToken";
		Map<String, Object> params = new HashMap<String, Object>();
		// The token is read from the current login each time, so a call made before login has no
		// token to read.
		params.put("token", ModelManager.getInstance().getAlbumStore()
				.getLogin().getToken());
		String response = request(url, params, null);
		return new Gson().fromJson(response, EsfLoginWrapper.class);
	}

	/**
	 * 刷新房源接口
	 * 
	 * @param type
	 *            为"0"时刷新普通房源
	 */
	public final EsfPubMagRefWrapper refreshHouse(String type, String houseId,
			int siteId) {
		String url = "";
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> temps = new HashMap<String, Object>();
		// Only type "0" adds houseId and uses the first endpoint. Every other value, including
		// null, goes to the second endpoint with just siteId.
		if ("0".equals(type)) {
			params.put("houseId", houseId);
			url = "http://test.esf-api.example/api/v2/esf/RefreshHouseInfo";
		} else {
			url = "http://test.esf-api.example/api/v2/esf/ZsRefreshHouseInfo";
		}
		params.put("siteId", siteId);
		temps.put("token", ModelManager.getInstance().getAlbumStore()
				.getLogin().getToken());
		// The token map goes in the second slot and the body fields in the third, the order used
		// by every authenticated call in this class.
		String response = request(url, temps, params);
		return new Gson().fromJson(response, EsfPubMagRefWrapper.class);
	}

	/**
	 * 备份房源
	 */
	public final EsfPubMagQuoQiWrapper backUpHouse(String isTrueHouse, int siteId) {
		String url = "http://test.esf-api.example/api/v2/esf/BackUpHouse";
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> temps = new HashMap<String, Object>();
		params.put("siteId", siteId);
		// isTrueHouse is passed through as the caller's string, unparsed.
		params.put("isTrueHouse", isTrueHouse);
		temps.put("token", ModelManager.getInstance().getAlbumStore()
				.getLogin().getToken());
		String response = request(url, temps, params);
		return new Gson().fromJson(response, EsfPubMagQuoQiWrapper.class);
	}
		
	/**
	 * 经纪人搜索
	 */
	public final EsfJJRListWrapper searchRealtors(String keyWord, int siteId, String openTrueHouse, int pageIndex, int pageSize) {
		// Realtor search and the realtor's listings below send no token map.
		String url = "http://test.esf-api.example/API/V2/esf/SearchRealtors";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("keyWord", keyWord);
		params.put("siteId", siteId);
		params.put("openTrueHouse", openTrueHouse);
		params.put("pageSize", pageSize);
		params.put("pageIndex", pageIndex);
		String response = request(url, null, params);
		return new Gson().fromJson(response, EsfJJRListWrapper.class);
	}

	/**
	 * 经纪人关联房源列表
	 */
	public final EsfJJRRelateWrapper getRealtorShopHouses(int realtorId, int siteId, int tradeType, int pageIndex, int pageSize) {
		String url = "http://test.esf-api.example/API/V2/esf/GetRealtorShopHouse";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("realtorId", realtorId);
		params.put("siteId", siteId);
		params.put("tradeType", tradeType);
		params.put("pageSize", pageSize);
		params.put("pageIndex", pageIndex);
		String response = request(url, null, params);
		return new Gson().fromJson(response, EsfJJRRelateWrapper.class);
	}

	/**
	 * 我发布的房源列表数据
	 * 
	 * @param param
	 *            查询参数对象
	 */
	public final EsfMinePublishWrapper getMinePublishList(EsfMinePublishRequestParam param) {
		String url = "http://test.esf-api.example/API/V2/esf/houseinfo";
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> temps = new HashMap<String, Object>();
		
		params.put("siteId", param.SiteId);
		params.put("pageIndex", param.pageIndex);
		params.put("pageSize", param.pageSize);
		String Keyword = "";
		try {
			// The keyword is URL-encoded before it goes into the map: "a b" becomes "a+b". If the
			// encoding is refused, Keyword stays "" and an empty keyword is sent.
			Keyword = URLEncoder.encode(param.KeyWord, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("Keyword", Keyword);
		// This list sends IsTrueHouse only when it is set. getTrueHouseList sends it
		// unconditionally.
		if(param.IsTrueHouse != null){
			params.put("IsTrueHouse", param.IsTrueHouse);
		}
		params.put("IsTop", param.IsTop);
		params.put("Type", param.Type);
		params.put("HouseData", param.HouseData);
		temps.put("token", ModelManager.getInstance().getAlbumStore()
				.getLogin().getToken());
		String response = request(url, temps, params);
		return new Gson().fromJson(response, EsfMinePublishWrapper.class);
	}

	
	/**
	 * 真房源数据
	 * 
	 * @param param
	 *            查询参数对象
	 */
	public final EsfMinePublishWrapper getTrueHouseList(EsfMinePublishRequestParam param) {
		// It shares the endpoint with getMinePublishList and differs only in always sending
		// IsTrueHouse.
		String url = "http://test.esf-api.example/API/V2/esf/houseinfo";
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> temps = new HashMap<String, Object>();
		
		params.put("IsTrueHouse", param.IsTrueHouse);
		params.put("siteId", param.SiteId);
		params.put("pageIndex", param.pageIndex);
		params.put("pageSize", param.pageSize);
		String Keyword = "";
		try {
			Keyword = URLEncoder.encode(param.KeyWord, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("Keyword", Keyword);
		params.put("IsTop", param.IsTop);
		params.put("Type", param.Type);
		params.put("HouseData", param.HouseData);
		temps.put("token", ModelManager.getInstance().getAlbumStore()
				.getLogin().getToken());
		String response = request(url, temps, params);
		return new Gson().fromJson(response, EsfMinePublishWrapper.class);
	}
	
	/**
	 * 发布或修改二手房源
	 */
	public final EsfRealPublishWrapper publishHouse(EsfRealPublishRequestParams param){
		String url = "http://test.esf-api.example/API/V2/esf/AddOrModifyHouse";
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> temps = new HashMap<String, Object>();
		
		temps.put("token", ModelManager.getInstance().getAlbumStore()
				.getLogin().getToken());
		params.put("HouseId", param.HouseId);
		if(param.Type != null){
			params.put("Type", param.Type);
		}
		// IsTrueHouse is always sent, converted to text by concatenation. HouseId and IsFromType
		// are also always sent; every other field is added only when non-null.
		params.put("IsTrueHouse", ""+param.IsTrueHouse);
		if(param.SiteId != null){
			params.put("SiteId", param.SiteId);
		}
		if(param.AreaNmae != null){
			// The field AreaNmae is sent under the key "AreaName".
			params.put("AreaName", param.AreaNmae);
		}
		if(param.ZoneName != null){
			params.put("ZoneName", param.ZoneName);
		}
		if(param.Area != null){
			params.put("Area", param.Area);
		}
		if(param.Room != null){
			params.put("Room", param.Room);
		}
		if(param.Hall != null){
			params.put("Hall", param.Hall);
		}
		if(param.Toilet != null){
			params.put("Toilet", param.Toilet);
		}
		if(param.Balcony != null){
			params.put("Balcony", param.Balcony);
		}
		if(param.CurFloor != null){
			params.put("CurFloor", param.CurFloor);
		}
		if(param.MaxFloor != null){
			params.put("MaxFloor", param.MaxFloor);
		}
		if(param.BuildArea != null){
			params.put("BuildArea", param.BuildArea);
		}
		if(param.PointTo != null){
			params.put("PointTo", param.PointTo);
		}
		if(param.Price != null){
			params.put("Price", param.Price);
		}
		if(param.FitmentStauts != null){
			params.put("FitmentStauts", param.FitmentStauts);
		}
		if(param.BuildType != null){
			params.put("BuildType", param.BuildType);
		}
		if(param.AdvEquip != null){
			params.put("AdvEquip", param.AdvEquip);
		}
		if(param.OverEquip != null){
			params.put("OverEquip", param.OverEquip);
		}
		if(param.Title != null){
			params.put("Title", param.Title);
		}
		if(param.Note != null){
			params.put("Note", param.Note);
		}
		if(param.Label != null){
			params.put("Label", param.Label);
		}
		if(param.PeiTao != null){
			params.put("PeiTao", param.PeiTao);
		}
		if(param.Tel != null){
			params.put("Tel", param.Tel);
		}
		params.put("IsFromType", param.IsFromType);
		if(param.ImgPath != null){
			params.put("ImgPath", param.ImgPath);
		}
		if(param.bedroom != null){
			// bedroom, sex and linkMan are sent under the keys RoomType, Sex and HouseUserName.
			params.put("RoomType", param.bedroom);
		}
		if(param.sex != null){
			params.put("Sex", param.sex);
		}
		if(param.linkMan != null){
			params.put("HouseUserName", param.linkMan);
		}

		// Publishing uses post with the token map, unlike the other authenticated calls, which use
		// request.
		String response = post(url, temps, params);
		return new Gson().fromJson(response, EsfRealPublishWrapper.class);
	}
	/**
	 * 删除房源
	 */
	public final EsfHouseDeleteWrapper deleteHouse(int siteId, String houseIds){
		String url = "http://test.esf-api.example/API/V2/esf/UserDeleteHouseInfo";
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> temps = new HashMap<String, Object>();
		params.put("siteId", siteId);
		// houseIds is sent as one string, exactly as the caller built it.
		params.put("houseIds", houseIds);
		temps.put("token", ModelManager.getInstance().getAlbumStore()
				.getLogin().getToken());
		String response = request(url, temps, params);
		return new Gson().fromJson(response, EsfHouseDeleteWrapper.class);
	}
	
	
	/**
	 * 修改用户电话
	 */
	public final EsfRegPhoneWrapper changePhone(String phone, String captcha) {
		String url = "http://test.esf-api.example/API/V2/User/ChangeSocialUserPhone";
		Map<String, Object> params = new HashMap<String, Object>();
		Map<String, Object> temps = new HashMap<String, Object>();
		params.put("phone", phone);
		params.put("captcha", captcha);
		temps.put("token", ModelManager.getInstance().getAlbumStore()
				.getLogin().getToken());
		String response = request(url, temps, params);
		return new Gson().fromJson(response, EsfRegPhoneWrapper.class);
	}

	@Override
	public final String encodeParam(String param){
		try {
			return URLEncoder.encode(param, "utf-8");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
