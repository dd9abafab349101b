/*
 * Serves the app's house API: nearly every public call wraps its request in a task that is given
 * this provider, the calling Activity and a Callback, and hands it to AppUtils2.executeAsyncTask.
 * Paged lists keep their task in a field, and the matching next-page call reuses that task, so the
 * first-page call must come first. Cities are searched in memory in cityWrapper, while the chosen
 * and current cities are kept in ObjectFileStore under separate keys. A location thread starts
 * once and getLocation reads or waits on locationCache, and recent contacts come from the local
 * ORMLite database.
 */
package com.selvono.android.social.model.provider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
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
import com.selvono.android.social.model.entity.QiNiuEntity;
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
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.face.HouseDataService;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.PhoneNumberValidator;
import com.selvono.android.social.ui.entity.HouseAssessWrapper;
import com.selvono.android.social.ui.entity.JifenAddForUser;
import com.selvono.android.social.ui.entity.KfsUserWraper;
import com.selvono.android.social.ui.entity.LoupanHistoryPrice;
import com.selvono.android.social.ui.entity.LoupanLngLat;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import opensource.jpinyin.PinyinFormat;
import opensource.jpinyin.PinyinHelper;

/**
 * Holds one task per paged list and per search. A new first-page call replaces the stored task, so
 * a later next-page call continues the newest list, not an older one. One-shot requests keep no
 * reference to their task.
 */
public final class DataProvider implements HouseApi {
	/**
	 * The store, the location resolver and the image uploader are each built from this context
	 * when needed, so it must stay valid for the provider's lifetime.
	 */
	Context context;
	/**
	 * Built once in the constructor and reused by every inline task near the end. The field is
	 * package-private, so classes in this package that are handed this provider can reach it.
	 */
	HouseDataService dataService;

    /**
     * Starts as an empty entity, so it is not null at first. getLocation reads a latitude of 0 as
     * no fix yet, and uses this object's monitor both to guard the field and to wait for a fix.
     */
    LocationEntity locationCache = new LocationEntity();

    /**
     * Set once by startLocationRefresh and never cleared in this class, so only the first interval
     * requested takes effect.
     */
    private Thread locationRefreshThread;

	/**
	 * Not assigned in this class. Until something else in the package sets it, searchCities
	 * returns null and both city setters find nothing.
	 */
	CityWrapper cityWrapper;

	String lastQuery;
	
	/**
	 * Task of the latest searchHousesByCity call, reused by searchHousesByCityNextPage.
	 */
	private PagedApiTask<HouseWrapper> houseByCityTask;
	/** Each screen's last search, so a screen's next page continues its own list, not another screen's search. */
	private final Map<Class<?>, PagedApiTask<HouseWrapper>> houseSearchTasks = new HashMap<Class<?>, PagedApiTask<HouseWrapper>>();
	/**
	 * Task of the latest loadKfsUsers call, reused by loadKfsUsersNextPage.
	 */
	private PagedApiTask<KfsUserWraper> kfsUserTask;
	
	/**
	 * Task of the latest loadNearbyHouses call, reused by loadNearbyHousesNextPage.
	 */
	private PagedApiTask<HouseWrapper> houseListTask;
	/**
	 * getDiscountHouses creates discountOpenTask and getOpenHouses runs it again. getHotHouses
	 * creates discountOpenSecondTask and getRecommendHouses runs it again. Each second call
	 * therefore depends on its first.
	 */
	private PagedApiTask<HouseDiscountAndOpenWrapper> discountOpenTask, discountOpenSecondTask;
	/**
	 * Task of the latest loadRecentlyBrowsed call, reused by loadRecentlyBrowsedNextPage.
	 */
	private PagedApiTask<HouseRecentlyBrowseWrapper> recentBrowseTask;

	/**
	 * Task of the latest loadDynamics call, reused by loadDynamicsNextPage.
	 */
	private PagedApiTask<DynamicWrapper> dynamicTask;

	/**
	 * Task of the latest loadUserDetails call, reused by loadUserDetailsNextPage.
	 */
	private PagedApiTask<UserDetailList> userDetailTask;

	/**
	 * Task of the latest loadHouseEx call, reused by loadHouseExNextPage.
	 */
	PagedApiTask<HouseExWrapper> houseExTask;

	/**
	 * Task of the latest loadNewestComments call, reused by loadNewestCommentsNextPage.
	 */
	PagedApiTask<CommentNewestWrapper> commentNewestTask;
	
	/**
	 * loadConsultantsByCity and its next page use consultantTask. loadConsultantPage sets
	 * consultantPageTask.
	 */
	PagedApiTask<PropertyConsultantWrapper> consultantTask, consultantPageTask;
	/**
	 * Shared by loadConsultants and loadConsultantsByName. Either next-page call continues
	 * whichever of those two searches started last, even if it was the other kind.
	 */
	private PagedApiTask<PropertyConsultantWrapper> consultantSearchTask;
	
	/**
	 * Creates the network client and starts location polling at 10*60*1000 = 600,000 ms, ten
	 * minutes. Because the thread is started only once, this interval wins over the 15 minutes
	 * getLocation asks for.
	 */
	public DataProvider(Context context) {
		super();
		this.context = context;
		dataService = new HouseApiClient(context);
		
		startLocationRefresh(10*60*1000);
	}
	
	/**
	 * 获得全部城市列表
	 */
	@Override
	public void getCityList(Activity activity, Callback<CityWrapper> callback) {
		// Builds a new task on each call with this provider, the activity and the callback. No
		// task is kept, so repeated calls run independently.
		AppUtils2.executeAsyncTask(new CachedListLoadTask(this, activity, callback));
	}
	@Override
	@SuppressLint("DefaultLocale")
	public List<City> searchCities(String queryString){
		// Returns null, not an empty list, when no cities are loaded. An empty list instead means
		// cities are loaded but none matched.
		if(cityWrapper == null || cityWrapper.getResponse() == null || cityWrapper.getResponse().size() == 0){
			return null;
		}
		List<City> citys = new ArrayList<City>();
		// A query taken as pinyin is uppercased because sortCitiesByPinyin stores pinyin in
		// uppercase. For example, "bj" becomes "BJ" and matches the initials of 北京, and "jing"
		// becomes "JING" and matches its full pinyin "BEIJING".
		if(PhoneNumberValidator.isPinyinQuery(queryString)){
			queryString = queryString.toUpperCase();
			for (City city : cityWrapper.getResponse()) {
				if(city.getNamePinyin().indexOf(queryString) != -1){
					citys.add(city);
				}else if(city.getNameAllPinyin().indexOf(queryString) != -1){
					citys.add(city);
				}
			}
		}else{
			// Other queries match the Chinese name as a plain substring, so "京" finds both 北京 and
			// 南京, in list order.
			for (City city : cityWrapper.getResponse()) {
				if(city.getName().indexOf(queryString) != -1){
					citys.add(city);
				}
			}
		}
		return citys;
	}

	@Override
	public void loadCitiesWithHandler(Handler handler) {
		// Starts a new thread on every call, given this provider and the handler, for callers that
		// use a Handler instead of a Callback.
		new CachedListLoadThread(this, handler).start();
	}

	/**
	 * Static so it can be called without a provider instance.
	 */
	static void sendToHandler(Handler handler, int arg1, Object obj) {
		if (handler != null) {
			// Sends a message with what 0, arg1 as given and arg2 0, and carries obj as the
			// payload. With a null handler the result is dropped without error.
			handler.sendMessage(handler.obtainMessage(0, arg1, 0, obj));
		}
	}

	/**
	 * 为每个城市生成拼音并按索引插入
	 */
	static void sortCitiesByPinyin(CityWrapper wrapper) {
		// The indexer and the list grow together, so each returned index is a valid position in
		// citys at the moment of insertion.
		SortedStringList indexer = new SortedStringList();
		List<City> citys = new ArrayList<City>();
		for (City city : wrapper.getResponse()) {
			// Both pinyin forms are stored uppercase, with no separator and no tones. For example,
			// 北京 gets "BJ" and "BEIJING", the forms searchCities matches against.
			String shortPinyin = PinyinHelper.getShortPinyin(city.getName()).toUpperCase();
			city.setNamePinyin(shortPinyin);
			city.setNameAllPinyin(PinyinHelper.convertToPinyinString(city.getName(), "", PinyinFormat.WITHOUT_TONE)
					.toUpperCase());
			// The indexer chooses the insert position from the initials, so the list comes out in
			// pinyin order rather than in server order.
			citys.add(indexer.insertSorted(shortPinyin), city);
		}
		// The sorted list replaces the server's list on the same wrapper, so anyone holding the
		// wrapper sees the new order.
		wrapper.setResponse(citys);
	}

	/**
	 * 当前城市
	 */
	@Override
	public City getCurrentCity() {

		// Reads the city saved by setCurrentCity under "city". Any exception, including a failed
		// cast, is printed and gives null.
		City city = null;
		try {
			ObjectFileStore store = new ObjectFileStore(context);
			city = (City) store.readObject("city");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return city;
	}
	
	/**
	 * 选择的城市ID
	 */
	@Override
	public int getSelectedCityId() {
		// Defaults to 0 when nothing can be read.
		int cityId = 0;
		try {
			ObjectFileStore store = new ObjectFileStore(context);
			// If the store returns null, unboxing throws inside the try, so the method also
			// returns 0 in that case.
			cityId = (Integer) store.readObject("LCityId");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cityId;
	}
	/**
	 * 设置选择的城市ID
	 * @param cityName 城市名字
	 */
	@Override
	public void setSelectedCity(String cityName){
		// Strips the last "市" and anything after it, so "上海市" becomes "上海" and can match the names
		// in the list. cityName must not be null.
		if(cityName.lastIndexOf("市") != -1){
			cityName = cityName.substring(0, cityName.lastIndexOf("市"));
		}
		// Nothing is saved when no city matches or the city list is not loaded. The earlier saved
		// values then stay in place.
		City city = findCityByName(cityName);
		if(city != null){
			int cityId = city.getId();
			// The id, the name and the whole city go under three keys, each in its own try, so one
			// failed write does not stop the others. getSelectedCityId, getSelectedCityName and
			// getSelectedCity read them back.
			try {
				ObjectFileStore store = new ObjectFileStore(context);
				store.writeObject("LCityId", cityId);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String name = city.getName();
			try {
				ObjectFileStore store = new ObjectFileStore(context);
				store.writeObject("LCityName", name);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				ObjectFileStore store = new ObjectFileStore(context);
				store.writeObject("LCity", city);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * 选择的城市名字
	 */
	@Override
	public String getSelectedCityName() {
		// Returns null when the name cannot be read; the exception is only printed.
		String name = null;
		try {
			ObjectFileStore store = new ObjectFileStore(context);
			name = (String) store.readObject("LCityName");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}
	
	@Override
	public City getSelectedCity() {
		// Returns the whole City written under "LCity", or null on any read or cast failure.
		City city = null;
		try {
			ObjectFileStore store = new ObjectFileStore(context);
			city = (City) store.readObject("LCity");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return city;
	}

	/**
	 * 设置当前城市
	 */
	@Override
	public boolean setCurrentCity(String cityName){
		// Returns true whenever a matching city was found, even if the write below failed, because
		// that exception is caught.
		boolean isSuccess = false;
		if(cityName.lastIndexOf("市") != -1){
			cityName = cityName.substring(0, cityName.lastIndexOf("市"));
		}
		City city = findCityByName(cityName);
		if(city != null){
			
			try {
				ObjectFileStore store = new ObjectFileStore(context);
				// Written under "city", a key separate from the "LCity…" keys, so the current city
				// and the selected city are kept apart.
				store.writeObject("city", city);
			} catch (Exception e) {
				e.printStackTrace();
			}
			isSuccess = true;
		}
		return isSuccess;
	}
	
	/**
	 * Returns the first city in list order whose name equals or contains cityName, so a short
	 * fragment returns the earliest match in the pinyin-sorted list. Returns null when none
	 * matches or the list is not loaded.
	 */
	private City findCityByName(String cityName) {
		City city = null;
		if(cityWrapper != null){
			for (City _city : cityWrapper.getResponse()) {
				if(cityName.equals(_city.getName()) || _city.getName().indexOf(cityName) != -1){
					city = _city;
					break;
				}
			}
		}
		return city;
	}
	
	@Override
	public void searchHouses(Activity activity, Callback<HouseWrapper> callback,
			int cityId, String cityName, int districtId,
			int catType, int fieldType, int sortType, String minPrice,String maxPrice) {
		// Replaces the screen's earlier search task, so searchHousesNextPage continues the screen's
		// most recent search.
		PagedApiTask<HouseWrapper> houseSearchTask = new HouseWrapperTask(
				this, activity, callback, cityId, cityName, districtId, catType, fieldType, sortType, minPrice, maxPrice);
		// Keyed by the Activity class, so two open instances of the same screen class share one
		// entry, and the later search replaces the earlier one.
		houseSearchTasks.put(activity.getClass(), houseSearchTask);
		AppUtils2.executeAsyncTask(houseSearchTask);
		
	}

	@Override
	public void searchHousesNextPage(Activity activity, Callback<HouseWrapper> callback) {
		// Needs an earlier searchHouses from a screen of the same class. Otherwise get returns
		// null and this line throws NullPointerException.
		houseSearchTasks.get(activity.getClass()).executeAsync(activity, callback);
	}

	@Override
	public void loadNearbyHouses(Activity activity, Callback<HouseWrapper> callback) {
		// Replaces any earlier nearby-houses task, so the next-page call continues this list.
		houseListTask = new NearbyPagedTask2(this, activity, callback);
		AppUtils2.executeAsyncTask(houseListTask);
	}

	@Override
	public void loadNearbyHousesNextPage(Activity activity, Callback<HouseWrapper> callback) {
		// Reuses the task from loadNearbyHouses, so that call must come first.
		houseListTask.executeAsync(activity, callback);
	}

	@Override
	public void loadHouseDetail(Activity activity, Callback<HouseDetailWrapper> callback,
			int pvid) {
		// Like the other one-shot requests, this builds a new task per call and keeps no reference
		// to it, so concurrent detail loads do not affect each other.
		AppUtils2.executeAsyncTask(new IdQueryTask2(this, activity, callback, pvid));
	}

	@Override
	public void loadHouseConsultants(Activity activity, Callback<PropertyConsultantWrapper> callback,
			int pvid) {
		AppUtils2.executeAsyncTask(new CountRequest(this, activity, callback, pvid));
	}
	
	@Override
	public void loadAddress(Activity activity, Callback<AddressEntity> callback, boolean cache) {
		
		// The cache flag is passed to the task unchanged; this method does not read locationCache
		// itself.
		AppUtils2.executeAsyncTask(new LocationAddressRequest(this, activity, callback, cache));
	}
	
	@Override
	public void getDefaultAddress(Activity activity, Callback<AddressEntity> callback){
		AppUtils2.executeAsyncTask(new CurrentAddressRequest(this, activity, callback));
	}

	@Override
	public LocationEntity getLocation(boolean cache) {
		// Stays null only if neither branch assigns it, which both branches do before returning.
		LocationEntity locationEntity = null;
		// Starts polling only if no thread exists yet. After the constructor has run, this call
		// changes nothing.
		startLocationRefresh(15*60*1000);
		if(cache){
			// With cache true, the location is resolved now through a new LocationResolver and
			// becomes the new cache object. The lock held is on the object the field pointed to
			// before the swap.
			synchronized (locationCache) {
				locationCache = new LocationResolver(context).getLocation();
				locationEntity = locationCache;
			}
		}else{
			synchronized (locationCache) {
				// A latitude of 0 counts as no fix. The caller then blocks until some thread calls
				// notify on this same object.
				if (locationCache == null || locationCache.getLatitude() == 0) {
					// 等待定位线程通知
					try {
						// wait releases the monitor while blocked. An interrupt ends the wait
						// silently, and the method then returns whatever the field holds, which
						// may still have no fix.
						locationCache.wait();
					} catch (InterruptedException e) {

					}
				}else{
					// A cached fix is returned at once without blocking.
					return locationCache;
				}
			}
			locationEntity = locationCache;
		}
		return locationEntity;
	}
	
	/**
	 * Synchronized on the provider so two callers cannot both create a thread. Later calls keep
	 * the first interval, whatever they pass.
	 */
	private synchronized void startLocationRefresh(long interval){
		if(locationRefreshThread == null){
			
			locationRefreshThread = new LocationPollThread(this, interval);
			locationRefreshThread.start();		
		}
	}
	

	@Override
	public void loadHouseGroups(Activity activity,
			Callback<Map<String, List<House>>> callback) {
		AppUtils2.executeAsyncTask(new HousesByDistrictTask(this, activity, callback));
	
	}

	@Override
	public void loadUserDetails(Activity activity, Callback<UserDetailList> callback,
			int cityId, int sort) {
		// Replaces any earlier user-detail task, so the next page follows the newest cityId and
		// sort.
		userDetailTask = new UserDetailPageTask(this, activity, callback, cityId, sort);
		AppUtils2.executeAsyncTask(userDetailTask);
		
	}

	@Override
	public void loadUserDetailsNextPage(Activity activity, Callback<UserDetailList> callback) {
		// Reuses the task from loadUserDetails, so that call must come first.
		userDetailTask.executeAsync(activity, callback);
	}

	@Override
	public void loadHouseHeader(Activity activity,
			Callback<HouseHeaderInformationWrapper> callback, int pvid) {
		AppUtils2.executeAsyncTask(new HouseByIdTask(this, activity, callback, pvid));
		
	}

	@Override
	public void getDiscountHouses(Activity activity, Callback<HouseDiscountAndOpenWrapper> callback) {
		// getOpenHouses reruns this same task, so it must follow this call.
		discountOpenTask = new NearbyHouseListTask(this, activity, callback);
		AppUtils2.executeAsyncTask(discountOpenTask);		
	}

	@Override
	public void getOpenHouses(Activity activity, Callback<HouseDiscountAndOpenWrapper> callback) {
		// Reuses the task created by getDiscountHouses rather than building its own.
		discountOpenTask.executeAsync(activity, callback);
	}
	
	@Override
	public void getHotHouses(Activity activity,
			Callback<HouseDiscountAndOpenWrapper> callback) {
		// getRecommendHouses reruns this same task, so it must follow this call.
		discountOpenSecondTask = new NearbyHouseSearchTask(this, activity, callback);
		AppUtils2.executeAsyncTask(discountOpenSecondTask);
		
	}

	@Override
	public void getRecommendHouses(Activity activity,
			Callback<HouseDiscountAndOpenWrapper> callback) {
		// Reuses the task created by getHotHouses rather than building its own.
		discountOpenSecondTask.executeAsync(activity, callback);
		
	}
	
	@Override
	public void saveRecentContact(
			Activity activity,
			Callback<Void> callback,
			String pvids,
			String entityRef,
			int cityId,
			String cityName,
			int districtId) {
		AppUtils2.executeAsyncTask(new RecentContactSaveTask(this, activity, callback, pvids,
								entityRef, cityId, cityName, districtId));
		
	}
	
	@Override
    public void loadRecentContacts(Activity activity, Callback<List<RecenltyContactEntity>> callback, int roles) {
		AppUtils2.executeAsyncTask(new DistrictHousePageTask(this, activity, callback, roles));
    }

	@Override
	public void deleteRecentContact(Activity activity, Callback<Void> callback, int id) {
		AppUtils2.executeAsyncTask(new RecentContactDeleteTask(this, activity, callback, id));
		
	}
	/**
	 * Returns null when the query fails, since every exception is caught and printed here.
	 */
	static List<RecenltyContactEntity> queryRecentContacts(int currentPage, int perCount, int roles) {
		List<RecenltyContactEntity> list = null;
		// Pages start at 1. For example, page 3 with 20 per page gives offset 40, which is rows 41
		// to 60 of the filtered list.
		int offset = (currentPage - 1) * perCount;
		try {
			QueryBuilder<RecenltyContactEntity, Integer> qb = MyDatabase
					.getRecenltyContactDao().queryBuilder();
			// Only rows whose contactType equals roles are returned.
			qb.where().eq("contactType", roles);
			PreparedQuery<RecenltyContactEntity> preparedQuery = qb
					.orderBy("addDate", false).offset(offset).limit(perCount)
					.prepare();
			list = MyDatabase.getRecenltyContactDao().query(preparedQuery);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	@Override
	public int getRecentContactCount() {
		int count = 0;
		try {
			// Counts every row regardless of contactType. The long count is narrowed to int, and a
			// SQL error leaves 0.
			count = (int) MyDatabase.getRecenltyContactDao().countOf();
		} catch (SQLException e) {
			
		}
		return count;
	}

	@Override
	public void loadRecentlyBrowsed(Activity activity,
			Callback<HouseRecentlyBrowseWrapper> callback) {
		// Replaces any earlier recently-browsed task, so paging restarts from this call.
		recentBrowseTask = new LocationHouseListTask(this, activity, callback);
		AppUtils2.executeAsyncTask(recentBrowseTask);
	}

	@Override
	public void loadRecentlyBrowsedNextPage(Activity activity, Callback<HouseRecentlyBrowseWrapper> callback) {
		// Reuses the task from loadRecentlyBrowsed, so that call must come first.
		recentBrowseTask.executeAsync(activity, callback);
	}

	@Override
	public void loadDynamics(Activity activity, Callback<DynamicWrapper> callback,
			int cityId, int tyzcal) {
		// Replaces any earlier dynamics task, so the next page follows the newest cityId and
		// tyzcal.
		dynamicTask = new HouseListTask(this, activity, callback, cityId, tyzcal);
		AppUtils2.executeAsyncTask(dynamicTask);
	}

	@Override
	public void loadDynamicsNextPage(Activity activity, Callback<DynamicWrapper> callback) {
		// Reuses the task from loadDynamics, so that call must come first.
		dynamicTask.executeAsync(activity, callback);
	}

	@Override
	public void queryDynamic(Activity activity,
			Callback<DynamicWrapper2> callback, int dynamicId,
			String imageUrls, int Duan, int pvid) {
		AppUtils2.executeAsyncTask(new FilteredHouseListTask(this, activity, callback,
				dynamicId, imageUrls, Duan, pvid));
		
	}
	@Override
	public void loadBuildingTypes(
			Activity activity,
			Callback<HouseDetailLoupanBuildingTypeChoseListWrapper> callback,
			int pvid) {
		AppUtils2.executeAsyncTask(new HouseStatusTask(this, activity, callback, pvid));
		
	}
	@Override
	public void loadLoupanTypes(Activity activity,
			Callback<HouseDetailLoupanTypeChoseListWrapper> callback, int pvid) {
		AppUtils2.executeAsyncTask(new HouseInfoTask(this, activity, callback, pvid));
		
	}

	@Override
	public void saveHouseDetail(Activity activity, HouseDetail mHouseDetail, Callback<EntityWrapper> callback){
		AppUtils2.executeAsyncTask(new HouseSaveTask(this, activity, callback, mHouseDetail));
	
	}
	
	@Override
	public void publishLoupan(Activity activity, String loupanJson, String filePath,
			String userId, String token, String userName, String contactPhone,
			String tag, String gongweiFaceId, String description, Callback<EntityWrapper> callback){
		// filePath is passed to the task as is; this provider does not upload it through
		// uploaded().
		AppUtils2.executeAsyncTask(new HousePublishTask(this, activity, callback, filePath, loupanJson, userId, token, userName, contactPhone, tag, gongweiFaceId, description));
	}
	

	@Override
	public void searchHouseCount(
			Activity activity,
			int page,
			int count,
			String json,
			Callback<Integer> callback) {
		AppUtils2.executeAsyncTask(new HouseKeywordSearchTask(this, activity, callback, page, count, json));
		
	}


	@Override
	public void loadTagTypes(Activity activity, Callback<HouseDetailTagTypeWrapper> callback) {
		AppUtils2.executeAsyncTask(new HouseTypeListTask(this, activity, callback));
		
	}

	@Override
	public void loadConsultants(Activity activity,
			Callback<PropertyConsultantWrapper> callback,
			int cityId, String sortField) {
		// Overwrites any task from loadConsultantsByName, since both share consultantSearchTask.
		consultantSearchTask = new KeywordHouseListTask(this, activity, callback, cityId, sortField);
		AppUtils2.executeAsyncTask(consultantSearchTask);
	}
	@Override
	public void loadConsultantsNextPage(Activity activity, Callback<PropertyConsultantWrapper> callback) {
		// Continues whichever consultant search ran last, a sorted city list or a name search.
		consultantSearchTask.executeAsync(activity, callback);
	}

	@Override
	public void publishImages(Activity activity,
			Callback<EntityWrapper> callback,
			ProgressListener listener,
			String imageUrl, String name, String infoImage, int cityId,
			String pvname, double lat, double lng, List<String> pvids) {
		AppUtils2.executeAsyncTask(new PublishImagesTask(this, activity, callback, pvids, listener,
				imageUrl, name, infoImage, cityId, pvname, lat, lng));
	}

	@Override
	public void loadHouseEx(Activity activity, Callback<HouseExWrapper> callback) {
		// Replaces any earlier task, so loadHouseExNextPage continues this list.
		houseExTask = new NearbyLocationTask(this, activity, callback);
		AppUtils2.executeAsyncTask(houseExTask);
	}

	@Override
	public void loadHouseExNextPage(Activity activity, Callback<HouseExWrapper> callback) {
		// Reuses the task from loadHouseEx, so that call must come first.
		houseExTask.executeAsync(activity, callback);
	}

	@Override
	public void submitHouseRequest(Activity activity, Callback<EntityWrapper> callback,
			int pvid) {
		AppUtils2.executeAsyncTask(new FirstPageTask(this, activity, callback, pvid));
	}

	

	@Override
	public void postComment(Activity activity,
			Callback<CommentNewestBackWrapper> callback, int entityType,
			String entityRef, int UserId, int Module, String entityText) {
		AppUtils2.executeAsyncTask(new ListQueryTask(this, activity, callback, entityType,
				entityRef, UserId, Module, entityText));
	}
	@Override
	public void loadNewestComments(Activity activity,
			Callback<CommentNewestWrapper> callback, int page, String keyword) {
		// The page given here starts the list; later pages come from the same task through the
		// next-page call.
		commentNewestTask = new PagedQueryTask(this, activity, callback, page, keyword);
		AppUtils2.executeAsyncTask(commentNewestTask);
	}
	@Override
	public void loadNewestCommentsNextPage(Activity activity, Callback<CommentNewestWrapper> callback) {
		// Reuses the task from loadNewestComments, so that call must come first.
		commentNewestTask.executeAsync(activity, callback);
	}

	@Override
	public void loadNewHouseMenuCount(Activity activity,
			Callback<NewHouseMenuCountWrapper> callback){
		AppUtils2.executeAsyncTask(new LoadAllTask2(this, activity, callback));
		
	}

	@Override
	public void updatePushSetting(Activity activity, Callback<EntityWrapper> callback,
			int userId, boolean isPush) {
		AppUtils2.executeAsyncTask(new FlagQueryTask(this, activity, callback, userId, isPush));
		
	}
	
	@Override
	public void publishLoupanDetail(Activity activity, Callback<EntityWrapper> callback,
			String loupanJson, String filePath, String userId, String token,
			String userName, String contactPhone, String tag,
			String huxingString, String sureString, String weiyuanString,
			String loushiTypeString, String wuguanFeeString,
			String propertytypeString, String parkEveryNumber,
			String propertyCompany, String preDeveloper, int productType) {
		AppUtils2.executeAsyncTask(new PublishLoupanTask(this, activity, callback, tag, propertytypeString, loupanJson, filePath, userId, token, userName, contactPhone, huxingString, sureString, weiyuanString, loushiTypeString, wuguanFeeString, parkEveryNumber, propertyCompany, preDeveloper, productType));
	
	}
	
	@Override
	public void submitEntity(Activity activity, Callback<EntityWrapper> callback,
			String pageSize) {
		
		AppUtils2.executeAsyncTask(new SingleIdTask(this, activity, callback, pageSize));
		
	}

	@Override
	public void loadConsultantsByName(Activity activity,
			Callback<PropertyConsultantWrapper> callback, int pvid,
			String went, String name) {
		// Overwrites any task from loadConsultants, since both share consultantSearchTask.
		consultantSearchTask = new PagedListTask(this, activity, callback, pvid, went, name);
		AppUtils2.executeAsyncTask(consultantSearchTask);
	}
	@Override
	public void loadConsultantsByNameNextPage(Activity activity, Callback<PropertyConsultantWrapper> callback) {
		// Continues whichever consultant search ran last, not necessarily the name search.
		consultantSearchTask.executeAsync(activity, callback);
	}

	@Override
	public void publishDynamic(Activity activity,
			Callback<DynamicWrapper2> callback, int dynamicId,
			String imageUrls, int Duan, int pvid, String name, List<String> images, List<Integer> image, double lng, double lat, String userId, int type1, int typeId, String pvname) {
		AppUtils2.executeAsyncTask(new PublishDynamicTask2(this, activity, callback, images, userId,
				lng, lat, Duan, pvid, name, type1, typeId, pvname, image, dynamicId, imageUrls));
	}

	@Override
	public void loadJiFenDetail(Activity activity,
			Callback<JiFenDetailWrapper> callback) {
		AppUtils2.executeAsyncTask(new FetchCountTask(this, activity, callback));
		
	}

	@Override
	public void loadUserPrizes(Activity activity, Callback<UserPrize> callback) {
		AppUtils2.executeAsyncTask(new FetchSummaryTask(this, activity, callback));
		
	}

	@Override
	public void exchangePrize(Activity activity, Callback<DuiHuanResult> callback,
			int rate, int score) {
		AppUtils2.executeAsyncTask(new PairQueryTask(this, activity, callback, rate, score));
		
	}

	@Override
	public void radarFindHouses(Activity activity,
			Callback<RadarFindHouseWrapper> callback, int cityId,
			double minlat, double minlng, double maxlat, double maxlng, int apiKey) {
		AppUtils2.executeAsyncTask(new RadiusQueryTask(this, activity, callback, cityId,
				minlat, minlng, maxlat, maxlng, apiKey));
		
	}

	@Override
	public void giveJifen(Activity activity, Callback<GiveJfen> callback,
			String keyword, int cataType, String text) {
		AppUtils2.executeAsyncTask(new KeyedQueryTask(this, activity, callback, keyword, cataType, text));
		
	}

	@Override
	public void requestJifen(Activity activity, Callback<TaoYaoJfen> callback,
			String keyword, int type, String text, String token) {
		AppUtils2.executeAsyncTask(new KeyedSearchTask(this, activity, callback, keyword, type, text, token));
	}

	@Override
	public void submitSignature(Activity activity, Callback<SignatureEntity> callback,
			int userId) {
		AppUtils2.executeAsyncTask(new HouseDetailTask(this, activity, callback, userId));
		
	}

	@Override
	public void checkSignature(Activity activity,
			Callback<UserIsSignature> callback, int userId) {
		AppUtils2.executeAsyncTask(new HouseInfoTask2(this, activity, callback, userId));
	}

	@Override
	public void fetchInviteCode(Activity activity,
			Callback<VerifyInviteCode> callback) {
		AppUtils2.executeAsyncTask(new SimpleFetchTask(this, activity, callback));
	}

	@Override
	public void addJifen(Activity activity,
			Callback<JifenAddForUser> callback, int jifen,
			String imageUrl, int typeId, int id) {
		AppUtils2.executeAsyncTask(new ScopedQueryTask(this, activity, callback, jifen,
				imageUrl, typeId, id));
		
	}
	
	@Override
	public void loadNearbyConsultants(Activity activity, Callback<PropertyConsultantWrapper> callback, int id,
			double longitude, double latitude, int type) {
		AppUtils2.executeAsyncTask(new GeoQueryTask(this, activity, callback, id,
				longitude, latitude, type));
	}

	@Override
	public void verifyInviteCode(Activity activity,
			Callback<VerifyInviteCode> callback, String userId) {
		AppUtils2.executeAsyncTask(new NameQueryTask(this, activity, callback, userId));
	}
	
	@Override
    public void submitHouseInfo(Activity activity, Callback<EntityWrapper> callback, int id,
            String sureString, int phoneNumber, int alertcount, int vipcount,
            int prisecount, int wuguanFeeString, String propertytypeString,
            String imageUrl, int recycleImageUrl) {
		AppUtils2.executeAsyncTask(new FilteredQueryTask(this, activity, callback, id,
		        sureString, phoneNumber, alertcount, vipcount,
		        prisecount, wuguanFeeString, propertytypeString,
		        imageUrl, recycleImageUrl));
	}

	@Override
	public void loadWtHouses(Activity activity,
			Callback<WtHouseWrapper> callback, String adminUserId,
			int type, int cataType) {
		AppUtils2.executeAsyncTask(new TimedQueryTask(this, activity, callback, adminUserId,
				type, cataType));
		
	}

	@Override
	public void deleteWtHouse(Activity activity,
			Callback<WtHouseDeleteWrapper> callback, int url,
			int userId) {
		AppUtils2.executeAsyncTask(new PairPagedTask(this, activity, callback, url, userId));
		
	}

	@Override
	public void loadWtHousePage(Activity activity,
			Callback<WtHouseWrapper> callback, String id, int residentialAreaTo,
			int companyId) {
		AppUtils2.executeAsyncTask(new PagedRequestWithRange(this, activity, callback, id,
				residentialAreaTo, companyId));
		
	}
	
	@Override
	public void loadWtHouse(Activity activity,
			Callback<WtHouseWrapper> callback, String id, int appKey) {
		AppUtils2.executeAsyncTask(new PagedRequest(this, activity, callback, id, appKey));
		
	}

	@Override
	public void removeWtHouse(Activity activity, Callback<WtHouseDeleteWrapper> callback,
			int id, int houseId) {
		AppUtils2.executeAsyncTask(new IndexedRequest(this, activity, callback, id, houseId));
		
	}

	@Override
	public void loadHistoryPrice(Activity activity, Callback<LoupanHistoryPrice> callback,
			int loupanId) {
		AppUtils2.executeAsyncTask(new IdRequestAlt(this, activity, callback, loupanId));
		
	}

	@Override
	public void searchHousesByCity(Activity activity, Callback<HouseWrapper> callback,
			String cityName, int page) {
		// Replaces any earlier by-city task, so the next page follows the newest cityName.
		houseByCityTask = new HouseSearchRequest(this, activity, callback, cityName, page);
		AppUtils2.executeAsyncTask(houseByCityTask);
	}

	@Override
	public void searchHousesByCityNextPage(Activity activity, Callback<HouseWrapper> callback) {
		// Reuses the task from searchHousesByCity, so that call must come first.
		houseByCityTask.executeAsync(activity, callback);
		
	}

	@Override
	public void getLoupanLocation(Activity activity,
			Callback<LoupanLngLat> callback,
			double lng, double lat, int loupanId) {
		AppUtils2.executeAsyncTask(new LocationSearchRequest(this, activity, callback, lng, lat, loupanId));
		
	}

	@Override
	public void loadRadarRealtors(Activity activity,
			Callback<EsfRadarRealtorWrapper> callback, int cityId) {
		AppUtils2.executeAsyncTask(new FixedPageRequest(this, activity, callback, cityId));
		
	}

	@Override
	public void submitAgent(Activity activity, Callback<EntityWrapper> callback,
			int pvid, String agentUserId) {
		AppUtils2.executeAsyncTask(new IdNameRequest(this, activity, callback, pvid, agentUserId));
		
	}

	@Override
	public void submitByAdmin(Activity activity, Callback<EntityWrapper> callback,
			String adminUserId, int tag, String postdate) {
		AppUtils2.executeAsyncTask(new TypedQueryRequest(this, activity, callback, adminUserId,
				tag, postdate));
	}

	@Override
	public void submitHouseAction(Activity activity, Callback<EntityWrapper> callback,
			int pvid) {
		AppUtils2.executeAsyncTask(new IdRequest(this, activity, callback, pvid));
		
	}

	@Override
	public void loadKfsUsers(Activity activity, Callback<KfsUserWraper> callback,
			String houseRef) {
		// Replaces any earlier task, so the next page follows the newest houseRef.
		kfsUserTask = new QueryIndexedRequest(this, activity, callback, houseRef);
		AppUtils2.executeAsyncTask(kfsUserTask);

	}

	@Override
	public void loadKfsUsersNextPage(Activity activity, Callback<KfsUserWraper> callback) {
		// Reuses the task from loadKfsUsers, so that call must come first.
		kfsUserTask.executeAsync(activity, callback);		
	}

	@Override
	public void addKfsUser(Activity activity, Callback<EntityWrapper> callback,
			int pvid, String userId, String houseRef) {
		AppUtils2.executeAsyncTask(new TitledContentRequest(this, activity, callback, pvid, userId, houseRef));
	}

	@Override
	public void submitContact(Activity activity,
			Callback<EntityWrapper> callback, String phoneNumber,
			String residentialAreaTo, String isprivate) {
		AppUtils2.executeAsyncTask(new TripleStringRequest(this, activity, callback, phoneNumber,
				residentialAreaTo, isprivate));
		
	}

	@Override
	public void submitRentalInfo(Activity activity,
			Callback<EntityWrapper> callback, String shi, String keshifangzujiaqian,
			String weiguan) {
		AppUtils2.executeAsyncTask(new TripleStringQueryRequest(this, activity, callback, shi, keshifangzujiaqian,
				weiguan));
		
	}

	@Override
	public void submitAddressInfo(Activity activity, Callback<EntityWrapper> callback, int fangyuanshuliang, String shi, String weiguan,
			String menpaihao) {
		AppUtils2.executeAsyncTask(new QuadParamRequest(this, activity, callback, fangyuanshuliang, shi, weiguan,
				menpaihao));
		
	}

	@Override
	public void loadPrizes(Activity activity, Callback<UserPrize> callback) {
		AppUtils2.executeAsyncTask(new SimpleRequest(this, activity, callback));
		
	}

	@Override
	public void submitMemberFilter(Activity activity,
			Callback<EntityWrapper> callback, int memberId, int status, int role,
			int entityType, int entityRef, int favoriteGroupId, int favoriteId,
			int id, double lat, int minPrice, int maxPrice,
			double lng, int distance, int callerEntityId, int callerRoleType) {
		AppUtils2.executeAsyncTask(new LargeParamRequest(this, activity, callback, memberId, status, role,
				entityType, entityRef, favoriteGroupId, favoriteId, id, lat,
				minPrice, maxPrice, lng, distance,
				callerEntityId, callerRoleType));
	}

	@Override
	public void submitKeywordPage(Activity activity, Callback<EntityWrapper> callback,
			int fangyuanshuliang, int shi, String weiguan) {
		AppUtils2.executeAsyncTask(new KeywordPageRequest(this, activity, callback, fangyuanshuliang, shi, weiguan));
	

	}

	@Override
	public void loadHouseAssess(Activity activity,
			Callback<HouseAssessWrapper> callback,
			int fangyuanshuliang, int shi, String weiguan, int louchuchengjiaoshuliang) {
		AppUtils2.executeAsyncTask(new TypedKeywordRequest(this, activity, callback, fangyuanshuliang, shi, weiguan,
				louchuchengjiaoshuliang));
	

	}

	@Override
	public void submitAssess(Activity activity, Callback<AssessWrapper> callback,
			int chengjiaobilizhuanhuan,
			int chuzuliuchengzongfangyuanshuliang, int chuzuliuchengchengjiaoshuliang,
			int zongFangyuanShuliang, int chengJiaoShuliang, double chengJiaoBili,
			int zuxinMin, int zuxinMax) {
		AppUtils2.executeAsyncTask(new FilteredRangeRequest(this, activity, callback,
				chengjiaobilizhuanhuan, chuzuliuchengzongfangyuanshuliang, chuzuliuchengchengjiaoshuliang,
				zongFangyuanShuliang, chengJiaoShuliang, chengJiaoBili, zuxinMin,
				zuxinMax));
	
	}

	@Override
	public void loadConsultantsByCity(Activity activity,
			Callback<PropertyConsultantWrapper> callback, int cityId,
			String sortField, int pageCount) {
		// pageCount is passed to the task, which keeps it for its later pages.
		consultantTask = new QueryPageRequest(this, activity, callback, cityId, sortField, pageCount);
		AppUtils2.executeAsyncTask(consultantTask);
	}
	@Override
	public void loadConsultantsByCityNextPage(Activity activity, Callback<PropertyConsultantWrapper> callback) {
		// Reuses the task from loadConsultantsByCity, so that call must come first.
		consultantTask.executeAsync(activity, callback);
	}

	@Override
	public void loadConsultantPage(Activity activity,
			Callback<PropertyConsultantWrapper> callback, int cityId) {
		// Stored in consultantPageTask. No next-page method in this class reads that field.
		consultantPageTask = new IndexedIdRequest(this, activity, callback, cityId);
		AppUtils2.executeAsyncTask(consultantPageTask);
	}

	// Account, points and applications
	/**
	 * Sends the certification form (Company/AddCompany); the phone is checked with its captcha.
	 */
	@Override
	public void submitCertification(Activity activity, Callback<EntityWrapper> callback, final String name, final String email, final String address, final String zipcode, final String company, final String address2, final String loupanImage, final String price, final String priceUnit, final String unitCode, final String realName, final String personNum, final String realImage, final String position, final String phone, final String captcha, final int loupanId) {
		// The parameters are final so the anonymous task can capture them. Both pictures go
		// through uploaded inside call, so any upload happens when the task runs, not when this
		// method is called.
		AppUtils2.executeAsyncTask(new ActivityTask<EntityWrapper>(activity, callback) {
			@Override
			public EntityWrapper call() {
				return dataService.submitLongEntry(name, email, address, zipcode, company, address2, uploaded(loupanImage), price, priceUnit, unitCode, realName, personNum, uploaded(realImage), position, phone, captcha, loupanId);
			}
		});
	}

	/**
	 * A picture picked on the phone (a file:// URI) is uploaded first, as the avatars are, and its
	 * served URL is sent in its place; any other value (a served URL, none) is sent as it is.
	 */
	final String uploaded(String uri) {
		QiNiuEntity upload = uri != null && uri.startsWith("file://") ? new QiNiuImageUploader().uploadImageAdaptive(context, null, uri) : null;
		// A failed upload throws rather than sending the local path, so the submission stops at
		// this picture and the data service is not called.
		if (upload == null && uri != null && uri.startsWith("file://"))
			throw new RuntimeException("上传图片失败");
		return upload != null ? upload.getMultimediaPath() : uri;
	}

	/**
	 * Sends the captcha for the certification phone (Company/GenerateCaptcha).
	 */
	@Override
	public void requestPhoneCaptcha(Activity activity, Callback<EntityWrapper> callback, final String phone) {
		AppUtils2.executeAsyncTask(new ActivityTask<EntityWrapper>(activity, callback) {
			@Override
			public EntityWrapper call() {
				return dataService.queryEntityByCode(phone);
			}
		});
	}

	/**
	 * Applies as the property consultant of a loupan (PropertyConsultant/AddPropertyConsultant).
	 */
	@Override
	public void registerPropertyConsultant(Activity activity, final String loupanId, final String icon, final String nickName, final String name, final String phone, final String company, final String experience, final String status, final String papers, Callback<EntityWrapper> callback) {
		AppUtils2.executeAsyncTask(new ActivityTask<EntityWrapper>(activity, callback) {
			@Override
			public EntityWrapper call() {
				// icon is uploaded before papers, so if icon's upload fails, papers is never
				// tried.
				return dataService.submitUserEntry(loupanId, uploaded(icon), nickName, name, phone, company, experience, status, uploaded(papers));
			}
		});
	}

	/**
	 * Adds today's price to a loupan's price history (Loupan/AddLoupanHistoryPrice).
	 */
	@Override
	public void addPrice(Activity activity, Callback<EntityWrapper> callback, final int loupanId, final String price) {
		AppUtils2.executeAsyncTask(new ActivityTask<EntityWrapper>(activity, callback) {
			@Override
			public EntityWrapper call() {
				// price is sent as given, with no parsing or check here.
				return dataService.queryEntityByKey(loupanId, price);
			}
		});
	}

	/**
	 * Accepts ("Y") or refuses a consultant's application (PropertyConsultant/ChangePropertyConsultant);
	 * the callback gets the list position back, or -1 when the server refused.
	 */
	@Override
	public void handleConsultantRequest(Activity activity, final int consultantId, final int position, final String status, Callback<Integer> callback) {
		AppUtils2.executeAsyncTask(new ActivityTask<Integer>(activity, callback) {
			@Override
			public Integer call() {
				// The consultant id, the list position and the status are passed straight to the
				// data service.
				return dataService.countItems(consultantId, position, status);
			}
		});
	}
}
