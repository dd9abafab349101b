/*
 * Lists rental or for-sale housing, where a houseTag of 4 means sale and any other value means
 * rent, with filter popups, an "all" tab, a "nearby" tab and a publish entry. A list cached under
 * the key "esf" is shown first, and then a provider task started by loadHouseList,
 * refreshHouseList or loadLoginInfo fetches fresh data and reports to one of the Callback fields.
 * Each tab switch or filter result follows the same order: reset or set the filter fields, clear
 * houseList, call showLoading, then start a new list task. Reverse geocoding and city loading run
 * on their own threads. The static helpers take the activity and write its fields directly.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.mapapi.geocoder.Geocoder;
import com.google.gson.Gson;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.EsfLoginWrapper;
import com.selvono.android.social.model.entity.EsfRealListRequestParams;
import com.selvono.android.social.model.entity.EsfRealListResponInfo;
import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.entity.EsfRealPublishQYEntity;
import com.selvono.android.social.model.entity.EsfRealPublishQYWrapper;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.model.util.CacheManager;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.CheckableListAdapter;
import com.selvono.android.social.ui.adapter.KeyValueListAdapter;
import com.selvono.android.social.ui.adapter.SecondHandHouseNearbyAdapter;
import com.selvono.android.social.ui.base.BaseLoadingActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.ChoiceAddressEntity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;
import com.selvono.android.social.ui.utils.SingleCriteriaUntils;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles clicks on the header, the tabs and the filter texts, and item clicks on the list. Helper
 * objects get a reference to this activity, so most fields are package-visible rather than
 * private.
 */
public  class  CzfRealActivity2 extends
		BaseLoadingActivity implements View.OnClickListener, AdapterView.OnItemClickListener  {

	//指定的用于存放和取参数的显示房子的标签 1表示出租房源 4表示出售房源
	int houseTag;
	/**
	 * Index into R.array.rent_items used to preset rentPriceValue, so it must be a valid index for
	 * that array.
	 */
	int buildType=0;
	private boolean isDirect;
	EsfRealListWrapper realListWrapper;
	SecondHandHouseNearbyAdapter listAdapter;
	private PagedApiTask<EsfRealListWrapper> listLoadTask;
	private PagedApiTask<EsfLoginWrapper> loginTask;
	/**
	 * Static, so every instance of this activity shares this one value.
	 */
	public  static int pageStartIndex=1;
	EsfLoginWrapper loginWrapper;
	private City currentCity;
	/**
	 * Replaced in onCreate by the current city's id. A value of 4 selects another area data source
	 * and other publish rules.
	 */
	int cityId=1;
	String cityName;
	protected int userType;
	protected String phone;	
	protected String phoneNumber;
	protected String keyword;
	private TextView searchHintView;
	/**
	 * An empty string means "no constraint". areaCode, districtFilter and the price and area
	 * bounds are always cleared together, by resetFilters and by the "all" tab.
	 */
	String areaCode="";
	String districtFilter="";
	String minPrice="";
	String maxPrice="";
	String minArea="";
	String maxArea="";
	int sortType;	
	int publishState;
	int pageIndex;
	int requestTag;
	int sortOrder;
	ImageButton searchButton;
	ImageButton publishButton;
	private TextView titleText;
	private TextView keywordText;
	private ImageView clearKeywordIcon;
	PullToRefreshListView pullListView;
	Activity activity;
	boolean isRefreshing;
	boolean hasRealData;
	private View footerView;
	View loadingView;
	View emptyView;
	EsfRealListRequestParams requestParams=new EsfRealListRequestParams();
	/**
	 * The adapter is built on this list, so a reset clears it and then hands it back through
	 * setItems instead of making a new one.
	 */
	List<EsfRealListResponInfo> houseList=new ArrayList<EsfRealListResponInfo>();
	List<EsfRealListResponInfo> priceSortedList=new ArrayList<EsfRealListResponInfo>();
	List<EsfRealListResponInfo> filteredList=new ArrayList<EsfRealListResponInfo>();
	/**
	 * onActivityResult treats "区域" or an empty string as "no district chosen". The nearby tab sets
	 * it to "".
	 */
	private String areaLabel="区域";
	private String areaSizeLabel="面积";
	private String roomLabel="厅室";
	/**
	 * These four values fill the value column of the rows in the "more" popup.
	 */
	String esfFilterValue="不限";
	String esfPriceValue="不限";
	String rentFilterValue="不限";
	String rentPriceValue="不限";
	
	RadioButton secondHandRadio;
	//距离中心点距离
	double distanceKm=0d;
	//是否进行了距离查询
	int distanceMode=0;
	//是否是进行了附近查询
	boolean isNearbyMode=false;
	boolean isLocationMode=false;
	Geocoder geocoder;
	double latitude;
	double longitude;
	/**
	 * Built with this activity, as are the callbacks below, so they can reach the activity's
	 * fields.
	 */
	Handler uiHandler=new RealAddressHandler(this);
	
	private LinearLayout contentLayout3;	
	
	ArrayList<EsfRealPublishQYEntity> publishEntities=new ArrayList<EsfRealPublishQYEntity>();
	public List<EsfRealPublishQYEntity> publishQyList=new ArrayList<EsfRealPublishQYEntity>();
	Callback<EsfRealPublishQYWrapper> publishCallback=new RealPublishCallback(this);
	Callback<AddressEntity> addressCallback=new CityAddressCallback(this);
	
	TextView areaFilterText;
	TextView priceFilterText;
	TextView roomFilterText;
	TextView moreFilterText;
	private Resources resources;
	private TextView tabAllText;
	private TextView tabNearbyText;
	private TextView tabOtherText;
	private RadioGroup tradeTypeGroup;
	RadioButton rentRadio;
	
	protected HashMap<String, Integer> integerParams=new HashMap<String, Integer>();
	protected HashMap<String, String> stringParams=new HashMap<String, String>();
	String categoryKey;
	private String categoryLabelText="类别";
	LinearLayout filterBar;
	
	private Drawable topDrawable;
	private Drawable bottomDrawable;
	
	 private CacheManager cacheManager;
	 
	List<HashMap<String, String>> areaData;
	List<HashMap<String, String>> districtData;
	List<HashMap<String, String>> priceData;
	List<HashMap<String, String>> rentMoreData;
	List<HashMap<String, String>> esfMoreData;
	
	CheckableListAdapter popupAdapter;
	KeyValueListAdapter moreAdapter;
	private List<HashMap<String, String>> rentStyleData;
	private List<HashMap<String, String>> buildTypeData;
	
	String districtId;
	String currentDistrictName;
	List<Address> addressResults;
	List<ChoiceAddressEntity> choiceAddresses=new ArrayList<ChoiceAddressEntity>();
	/**
	 * Default text for location, stored for use by the location helpers.
	 */
	String locationHint="[位置]";
	int loadCount=0;
	int refreshCount=0;
	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activity=this;
		Intent intent=getIntent();	
		// A missing IsDirect extra means false, which picks the PUSH_LEFT_EXIT animation in
		// onBackPressed.
		isDirect=intent.getBooleanExtra("IsDirect", false);
		houseTag=intent.getIntExtra("houseTag", 0);
		buildType=intent.getIntExtra("BuildType", 0);
		
		// For example, launch passes BuildType 0, so rentPriceValue becomes the first entry of
		// rent_items.
		rentPriceValue=getResources().getStringArray(R.array.rent_items)[buildType];
			setContentView(R.layout.realestate_list);
		resources=getResources();
		currentCity = ModelManager.getInstance().getMessageStore().getCurrentCity();		
		// The message store must already hold a current city, because getId is called on it
		// without a null check.
		cityId=currentCity.getId();
		cityName=currentCity.getName();		
		titleText = (TextView) findViewById(R.id.header_title_text);
		titleText.setOnClickListener(this);		
		searchButton = (ImageButton) findViewById(R.id.header_more_btn);
		publishButton = (ImageButton) findViewById(R.id.header_right_btn);
		searchButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		// The publish button starts out not clickable. It is enabled elsewhere once the data it
		// needs is loaded.
		publishButton.setClickable(false);
		
		tradeTypeGroup=(RadioGroup) findViewById(R.id.realType_radiogroup);
		secondHandRadio=(RadioButton) findViewById(R.id.realtype_radio_2);
		rentRadio=(RadioButton) findViewById(R.id.realtype_radio_3);
		secondHandRadio.setText(new StringBuilder(String.valueOf(cityName)).append("二手房").toString());
		rentRadio.setText(new StringBuilder(String.valueOf(cityName)).append("租房").toString());	
		
		// Only a tag of 4 checks the sale radio. Any other value, including the default 0, checks
		// rent.
		if(houseTag==4){
			secondHandRadio.setChecked(true);
		}else{
			rentRadio.setChecked(true);
		}
		// The listener is attached after the initial setChecked, so setting up the radios does not
		// fire a mode switch.
		tradeTypeGroup.setOnCheckedChangeListener(new RealModeCheckedListener(this));
		
		searchHintView = (TextView) findViewById(R.id.titleText);
		searchHintView.setOnClickListener(this);
		
		
		
		areaFilterText = (TextView) findViewById(R.id.areaFilter_text);
		priceFilterText = (TextView) findViewById(R.id.priceFilter_text);
		roomFilterText = (TextView) findViewById(R.id.roomFilter_text);
		moreFilterText = (TextView) findViewById(R.id.moreFilter_text);
		
		areaFilterText.setOnClickListener(this);
		priceFilterText.setOnClickListener(this);
		roomFilterText.setOnClickListener(this);
		moreFilterText.setOnClickListener(this);		
		
		if(houseTag==4){
			priceFilterText.setText("总价");
		}else{
			priceFilterText.setText("租金");
		}
		
		areaFilterText.setText("区域");
		roomFilterText.setText("厅室");
		moreFilterText.setText("更多");
		
		pullListView=(PullToRefreshListView) findViewById(R.id.crplce_listview);
		listView=(ListView) pullListView.getRefreshableView();
		listView.setHeaderDividersEnabled(false);
		listView.setFooterDividersEnabled(false);
		
		contentLayout3=(LinearLayout) findViewById(R.id.crplce_linearLayout);
		// Hidden while the list and adapter are wired up, then shown again further down.
		contentLayout3.setVisibility(View.INVISIBLE);
		
		footerView=getLayoutInflater().inflate(R.layout.realestate_list_footer, null);
		loadingView=footerView.findViewById(R.id.realestate_list_footer_loadingView);
		emptyView=footerView.findViewById(R.id.realestate_list_footer_emptyView);
		// Both footer indicators start hidden. The loading and empty states turn them on.
		loadingView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);	
		
		cacheManager=CacheManager.get(activity);
		
		String jsonRes=null;
		jsonRes=cacheManager.getAsString("esf");
		
		// With no cached list, the authorize_open_scrollview panel is shown instead.
		if(jsonRes==null||"".equals(jsonRes)){
			findViewById(R.id.authorize_open_scrollview).setVisibility(View.VISIBLE);
		}
		
		//有缓存时先显示缓存中的房源列表
		if(jsonRes!=null&&!"".equals(jsonRes)){
			Gson gson=new Gson();
			// The cached list replaces houseList before the adapter is built, so the cached houses
			// appear at once, before the network load ends.
			houseList=gson.fromJson(jsonRes,EsfRealListWrapper.class).getResponse().getData();
		}
		filterBar=(LinearLayout) findViewById(R.id.filter_bar);
		filterBar.setVisibility(View.VISIBLE);
		// Refresh is wired before the adapter is set. Loading more pages is triggered separately
		// by the last-item listener.
		initPullRefresh();
		listAdapter=new SecondHandHouseNearbyAdapter(activity, houseList,isNearbyMode);
		pullListView.setAdapter(listAdapter);
		
		listView.addFooterView(footerView);
		pullListView.setOnLastItemVisibleListener( new RealLoadMoreListener(this));
		
		pullListView.setOnItemClickListener(this);
		
		contentLayout3.setVisibility(View.VISIBLE);
		
		tabAllText=(TextView) findViewById(R.id.tab_all_text);
		tabNearbyText=(TextView) findViewById(R.id.tab_location_text);
		tabOtherText=(TextView) findViewById(R.id.tab_other_text);
		
		tabAllText.setOnClickListener(this);
		tabNearbyText.setOnClickListener(this);
		tabOtherText.setOnClickListener(this);
		// The "all" tab is shown pressed at start because the first load has no filters.
		tabAllText.setPressed(true);
		initViews();
		// Three loads start together: the house list with initialCallback, the login info, and the
		// city data on a background thread.
		loadHouseList(activity,initialCallback);		
		loadLoginInfo(activity,loginCallback);
		Thread cityLoadTask=new Thread(new CityLoadTask(this));
		cityLoadTask.start();
	}	
	
	/**
	 * Each list callback is a separate object, so the same provider call can refresh, page,
	 * replace or append the list depending on which callback is passed.
	 */
	private Callback<EsfLoginWrapper> loginCallback=new LoginCallback3(this);	
	
	Callback<EsfRealListWrapper> searchCallback=new RealListPageCallback(this);
	Callback<EsfRealListWrapper> initialCallback=new RealListRefreshCallback(this);
	private Callback<EsfRealListWrapper> nearbyCallback=new RealListReplaceCallback(this);
	Callback<EsfRealListWrapper> pageCallback=new RealListLoadMoreCallback(this);
	
	/**根据定位得到的地址匹配区域id*/
	static void matchDistrictId(CzfRealActivity2 activity)
	{
		// For city 4 the district list comes from getEsfAreaXMData. Other cities use the general
		// district data.
		if(activity.cityId==4){
			activity.areaData=SingleCriteriaUntils.getEsfAreaXMData(0);
		}else{
			activity.areaData=SingleCriteriaUntils.getEsfDataForDistrict(activity);
		}
		if(activity.areaData!=null&&activity.areaData.size()>0){
			for(int i=0;i<activity.areaData.size();i++){
				// The first entry whose name is a substring of currentDistrictName wins. For
				// example, with currentDistrictName "AB", an entry named "A" matches. If nothing
				// matches, districtId keeps its old value. currentDistrictName must be set first,
				// because contains is called on it.
				if(activity.currentDistrictName.contains(activity.areaData.get(i).get("name"))){
					activity.districtId=activity.areaData.get(i).get("id");
					return;
				}
			}
		}
	}
	
	/**清空筛选条件并恢复筛选项的显示文本*/
	static void resetFilters(CzfRealActivity2 activity)
	{
		// Clears the same filter fields as the "all" tab but leaves the distance and coordinates
		// alone and starts no load.
		activity.areaCode="";
		activity.minPrice="";
		activity.maxPrice="";
		activity.minArea="";
		activity.maxArea="";
		activity.districtFilter="";
		if(activity.houseTag==4){
			activity.priceFilterText.setText("总价");
		}else{
			activity.priceFilterText.setText("租金");
		}
		activity.areaFilterText.setText("区域");
		activity.roomFilterText.setText("厅室");
		activity.moreFilterText.setText("更多");
	}
	
	final void initPullRefresh()
	{
		// Only pulling from the top triggers a refresh. Loading further pages is handled by
		// RealLoadMoreListener.
		pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullListView.setOnRefreshListener(new RealRefreshListener(this));		
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		View idTagView = view.findViewById(R.id.houseIdTagView_realstatelist);
		if (idTagView != null)
		{	
			// The tag holds an index into houseList, not the adapter position. Rows without the
			// tag view, such as the footer, are ignored.
			int houseIndex = (Integer)idTagView.getTag();
			int houseId = houseList.get(houseIndex).getID();
			EsfRealDetailActivity.startWithCityAndTag(activity, houseId,cityId,houseTag);	
			
			// A tag of 1 and a tag of 4 each log their own click event. Any other tag logs
			// nothing.
			if( houseTag==1){
				EventStatistics.umengStatistics(EventEnum.EsfItemOnclick);
			}else if (houseTag==4){
				EventStatistics.umengStatistics(EventEnum.CsfItemOnclick);
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Only the first back press, with repeat count 0, clears the stored filter criteria. The
		// event is still passed to super, so normal back handling still runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			
			EsfSharedPreUtils.createEsfCriterial(this).reSetEsfCriteria();
			
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.header_title_text:// 返回
			// The stored filter criteria are cleared here too, because this header text acts as a
			// back button.
			onBackPressed();
			//重置筛选的缓存
			EsfSharedPreUtils.createEsfCriterial(this).reSetEsfCriteria();
			break;		
		case R.id.header_more_btn:// 搜索
			//直接转到搜索页面
			if (houseTag==4){
				// The search page gets mode 2 for sale listings and 3 for rentals.
				SearchHouseForNewEsfCzfActivity.start(this,2);
			}else {
				SearchHouseForNewEsfCzfActivity.start(this,3);
			}			
			
			break;
		case R.id.header_right_btn:// 发布房源	
			// If the user is not logged in, the helper redirects and returns true, and nothing
			// else happens.
			if(UiUtils.redirectIfNotLoggedIn(activity)){
				break;
			}else {
				EventStatistics.umengStatistics(R.id.header_right_btn);
			}
			
			// In city 4 the route depends on userType. Type 3 needs publishState 1, and otherwise
			// a contact dialog is shown. Types 2 and 0 need a bound phone. Any other userType does
			// nothing.
			if (4 == cityId) {				
					if (userType == 3) {
						if (publishState == 1) {
							if(houseTag==4){
								// Mode 1 is passed for type-3 users. Types 0 and 2 pass mode 0.
								// For example, cityId 4, userType 2, a non-empty phone and
								// houseTag 4 give start(activity, 0, 4, 0).
								SingleHirePublishActivity.start(activity, 1, houseTag, 0);
							}else{
								LeaseModeActivity.launch(this);
							}
						} else {
							MessageDialog publishDialog = new AlertDialogBuilder(
									this)
									.setMessage(
											"您暂未开通真实房源，请咨询客服：0123－4567890")
									.setPositiveButton("以后再说",
											new PublishModeDialogListener(
													this))
									.setNegativeButton("立即联系",
											new CallPhoneDialogListener(this))
									.create();
							publishDialog.setCancelable(true);
							publishDialog
									.setCanceledOnTouchOutside(true);
							publishDialog.show();
						}

					} else if (userType == 2 ||userType==0) {
						if (phone == null || "".equals(phone)) {
							// 绑定手机号
							showBindPhoneDialog();							
						}else{
							if(houseTag==4){
								SingleHirePublishActivity.start(activity, 0, houseTag, 0);
							}else{
								LeaseModeActivity.launch(this);
							}
						}
					}
				
			} else {
				// In other cities the only check is for a bound phone. Sale listings then use mode
				// 1, and rentals use LeaseModeActivity.
				if (phone == null || "".equals(phone)) {
					// 绑定手机号
					showBindPhoneDialog();				
				}else{
					if(houseTag==4){
						SingleHirePublishActivity.start(activity, 1, houseTag, 0);
					}else{
						LeaseModeActivity.launch(this);
					}
				}			
				
			}			
			
			break;
			
		case R.id.tab_all_text:		
			// Clicks on the filter bar and search button are turned off while the new list loads.
			filterBar.setClickable(false);
			searchButton.setClickable(false);
			emptyView.setVisibility(View.GONE);
			//点击全部按钮，清空所有的筛选条件
			cityId=ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
			cityName=ModelManager.getInstance().getMessageStore().getCurrentCity().getName();
			areaCode="";
			districtFilter="";
			distanceMode=0;
			distanceKm=0d;
			latitude=0d;
			longitude=0d;
			isNearbyMode=false;
			minPrice="";
			maxPrice="";
			minArea="";
			maxArea="";
			
			//更新价格和区域的显示文本
			if(houseTag==4){
				priceFilterText.setText("总价");
			}else{
				priceFilterText.setText("租金");
			}
			
			areaFilterText.setText("区域");
			roomFilterText.setText("厅室");
			moreFilterText.setText("更多");
			
			// The icons and text colours of both tabs are swapped so the "all" tab looks selected.
			topDrawable=getResources().getDrawable(R.drawable.middle_all__selected);			
			topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
			tabAllText.setCompoundDrawables(null, topDrawable, null, null);
			tabAllText.setTextColor(getResources().getColor(R.color.main_color));
	
			bottomDrawable=getResources().getDrawable(R.drawable.middle_address_icon);
			bottomDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
			tabNearbyText.setCompoundDrawables(null, bottomDrawable, null, null);
			tabNearbyText.setTextColor(getResources().getColor(R.color.middle_txt));
			// The shared list is cleared before initViews and showLoading, so old results are not
			// shown under the loading state.
			if(listAdapter!=null){
				houseList.clear();
				listAdapter.setItems(houseList);
			}
			initViews();
			
			showLoading();
			loadHouseList(activity,searchCallback);
			
			break;
			
		case R.id.tab_location_text:	
			filterBar.setClickable(false);
			searchButton.setClickable(false);
			emptyView.setVisibility(View.GONE);
			
			//附近房源就是先定位
			currentCity = ModelManager.getInstance().getMessageStore().getSelectedCity();
			// Nearby mode takes the selected city, which may differ from the current city used by
			// the "all" tab.
			cityId=ModelManager.getInstance().getMessageStore().getSelectedCityId();
			cityName=ModelManager.getInstance().getMessageStore().getSelectedCityName();
			isLocationMode=false;
			isNearbyMode=true;
			// Latitude and longitude come from the location the message store already holds. The
			// argument is false.
			LocationEntity	location = ModelManager.getInstance().getMessageStore().getLocation(false);	
			geocoder=new Geocoder(this);
			latitude=location.getLatitude();
			longitude=location.getLongitude();			
			//请求的参数直接来自location对象
			Thread addressTask=new Thread(new ReverseGeocodeTask2(this,latitude,longitude));		
			addressTask.start();
			
			//更新筛选项显示 价格、距离、厅室、更多
			if(houseTag==4){
				priceFilterText.setText("总价");
			}else{
				priceFilterText.setText("租金");
			}			
			areaFilterText.setText("距离");
			roomFilterText.setText("厅室");
			moreFilterText.setText("更多");
			
			areaLabel="";
			areaCode="";
			minPrice="";
			maxPrice="";
			minArea="";
			maxArea="";
			districtFilter="";
			// Nearby mode starts with a 3 km radius and distanceMode 1. Unlike the "all" tab, it
			// leaves latitude and longitude set.
			distanceKm=3d;
			distanceMode=1;
			
			if(listAdapter!=null){
				houseList.clear();
				listAdapter.setItems(houseList);
			}
			initViews();
			
			showLoading();
			topDrawable=getResources().getDrawable(R.drawable.middle_all_icon);			
			topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
			tabAllText.setCompoundDrawables(null, topDrawable, null, null);
			tabAllText.setTextColor(getResources().getColor(R.color.middle_txt));
	
			bottomDrawable=getResources().getDrawable(R.drawable.middle_address_selected);
			bottomDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
			tabNearbyText.setCompoundDrawables(null, bottomDrawable, null, null);
			tabNearbyText.setTextColor(getResources().getColor(R.color.main_color));
			
			loadHouseList(activity,searchCallback);
			break;
		case R.id.titleText:
			// Tapping the hint text shows the progress bar and fetches the login info again.
			progressBar.setVisibility(View.VISIBLE);
			searchHintView.setVisibility(View.GONE);
			//重新加载登录信息
			loadLoginInfo(activity, loginCallback);
			break;
			
		case R.id.tab_other_text:
			// A sale tag opens the radar page with 1, and a rental tag with 2. Any other tag does
			// nothing.
			if(houseTag==4){
				RadarFindHouseActivity.start(activity,1);
			}else if (houseTag==1){
				RadarFindHouseActivity.start(activity,2);
			}
			break;
			
		case R.id.clear_keyword_Button:
			keywordText.setText("");
			clearKeywordIcon.setVisibility(View.GONE);
			break;
		case R.id.areaFilter_text:
			// The same filter text opens the distance list in nearby mode and the district list
			// otherwise. onClick only ever passes the codes 20000, 10000, 10001, 10005 and 100001.
			if(isNearbyMode){
				showFilterPopup(filterBar,20000);
			}else{
				showFilterPopup(filterBar,10000);
			}
			
			EventStatistics.umengStatistics(R.id.areaFilter_text);
			break;
		case R.id.priceFilter_text:
			showFilterPopup(filterBar,10001);
			EventStatistics.umengStatistics(R.id.priceFilter_text);
			break;
		case R.id.roomFilter_text:
			showFilterPopup(filterBar,10005);
			EventStatistics.umengStatistics(R.id.roomFilter_text);
			break;
			
		case R.id.moreFilter_text:
			showFilterPopup(filterBar,100001);
			EventStatistics.umengStatistics(R.id.moreFilter_text);
			break;
		}
	}
	
	static void openFilterPopup(CzfRealActivity2 activity, View v, int type)
	{
		activity.showFilterPopup(v, type);
	}
	
	private void showFilterPopup(View v, final int type) {
		View parentView;
		final PopupWindow popupWindow;
		TextView confirmText;
		
		// Code 100001 builds the "more" popup. Every other code uses the single-list layout and
		// the switch below.
		if (type==100001) {
			parentView = ((Activity)activity).getLayoutInflater()
					.inflate(R.layout.esf_more_list, null);
			popupWindow = new PopupWindow(parentView,
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			// Making the popup touchable outside, giving it a background and making it focusable
			// lets a tap outside the popup close it.
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.update();
			
			int[] location = new int[2];
			v.getLocationOnScreen(location);
			popupWindow.showAsDropDown(v);

			ListView listView = (ListView) parentView
					.findViewById(R.id.esf_more_listview);			
			
			// The rental "more" list gets four value rows and the sale list gets two, so the data
			// returned must have at least that many entries.
			if (houseTag!=4) {
				rentMoreData=SingleCriteriaUntils.getEsfMoreData_rent(activity);
				rentMoreData.get(0).put("value", esfPriceValue);
				rentMoreData.get(1).put("value", esfFilterValue);
				rentMoreData.get(2).put("value", rentFilterValue);
				rentMoreData.get(3).put("value", rentPriceValue);
				moreAdapter = new KeyValueListAdapter(getLayoutInflater(),rentMoreData);
				listView.setAdapter(moreAdapter);
			} else {
				esfMoreData=SingleCriteriaUntils.getEsfMoreData_second(activity);
				esfMoreData.get(0).put("value", esfPriceValue);
				esfMoreData.get(1).put("value", esfFilterValue);
				moreAdapter = new KeyValueListAdapter(getLayoutInflater(),esfMoreData);
				listView.setAdapter(moreAdapter);
			}
		
			parentView.findViewById(R.id.more_dismiss_btn).setOnClickListener(new RealPopupDismissClickListener(this,popupWindow));	
			listView.setOnItemClickListener(new RealItemClickListener(this));			
			
		}else {
			parentView = ((Activity)activity).getLayoutInflater()
					.inflate(R.layout.esf_sift_listview, null);
			confirmText = (TextView) parentView.findViewById(R.id.confirm_);
			// The confirm text is hidden by default. Only the cases 10007, 10009, 100002 and
			// 100003 show it again.
			if(confirmText!=null){
				confirmText.setVisibility(View.GONE);
			}
			popupWindow = new PopupWindow(parentView,
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.update();
			
			int[] location = new int[2];
			v.getLocationOnScreen(location);
			popupWindow.showAsDropDown(v);
	
			ListView listView = (ListView) parentView
					.findViewById(R.id.esf_sift_listview);	
			
			switch (type) {
			case 10000:					
				// The district source follows the same cityId 4 rule as matchDistrictId.
				if(4==cityId){
					districtData=SingleCriteriaUntils.getEsfAreaXMData(0);
				}else{
					districtData=SingleCriteriaUntils.getEsfDataForDistrict(CzfRealActivity2.this);
				}
				
				
				popupAdapter = new CheckableListAdapter(getLayoutInflater(),
						districtData);
				listView.setAdapter(popupAdapter);
				listView.setOnItemClickListener(new DistrictItemClickListener2(this,popupWindow));				
				
				break;	
			case 10001:
				//租房和出售房源的价格数组有所不同
				priceData=SingleCriteriaUntils.getDataForPrice(CzfRealActivity2.this);
				if(houseTag==1){
					priceData=SingleCriteriaUntils.getCzfPriceData(CzfRealActivity2.this);				
				}else if (houseTag==4){
					priceData=SingleCriteriaUntils.getEsfPriceata(CzfRealActivity2.this);
				}
				
				popupAdapter = new CheckableListAdapter(getLayoutInflater(),
						priceData);
				listView.setAdapter(popupAdapter);			
				listView.setOnItemClickListener(new PriceItemClickListener2(this,popupWindow));	
				break;	
				
			case 10005:	
				List<HashMap<String, String>> os=SingleCriteriaUntils.getEsfRoomData(CzfRealActivity2.this);
				popupAdapter = new CheckableListAdapter(getLayoutInflater(),
						os);
				listView.setAdapter(popupAdapter);
				// This listener also gets the row data, as do PopupItemClickListener below, so the
				// chosen row can be read directly.
				listView.setOnItemClickListener(new RoomItemClickListener(this,popupWindow,os));	
				break;
			case 10007:					
				List<HashMap<String, String>> orders = SingleCriteriaUntils.getEsfDataOrder(CzfRealActivity2.this);
				popupAdapter = new CheckableListAdapter(getLayoutInflater(),
						orders);				
				listView.setAdapter(popupAdapter);
				popupWindow.setAnimationStyle(R.style.mystyle);
				confirmText = (TextView) parentView.findViewById(R.id.confirm_);
				confirmText.setVisibility(View.VISIBLE);
				confirmText.setOnClickListener(new PopupDismissListener4(this,popupWindow));	
				listView.setOnItemClickListener(new PopupItemClickListener(this,popupWindow,orders));	
				break;
			case 10009:					
				List<HashMap<String, String>> areas = SingleCriteriaUntils.getEsfMJData();
				popupAdapter = new CheckableListAdapter(getLayoutInflater(),
						areas);
				
				popupWindow.setAnimationStyle(R.style.mystyle);
				listView.setAdapter(popupAdapter);
				confirmText.setVisibility(View.VISIBLE);
				confirmText.setOnClickListener(new PopupDismissListener(this,popupWindow));
				listView.setOnItemClickListener(new AreaItemClickListener(this,popupWindow));	
				break;			
				
			case 20000:
				// Distance options are used in nearby mode in place of districts.
				districtData=SingleCriteriaUntils.getDistData(CzfRealActivity2.this);
				popupAdapter = new CheckableListAdapter(getLayoutInflater(),
						districtData);
				listView.setAdapter(popupAdapter);
				listView.setOnItemClickListener(new RegionItemClickListener(this,popupWindow));
				break;
			case 100002:
				rentStyleData=SingleCriteriaUntils.getRentStyle(activity);
				popupAdapter = new CheckableListAdapter(getLayoutInflater(),
						rentStyleData);
				listView.setAdapter(popupAdapter);
				confirmText.setVisibility(View.VISIBLE);
				confirmText.setOnClickListener(new PopupDismissListener2(this,popupWindow));
				listView.setOnItemClickListener(new SortItemClickListener(this,popupWindow));
				break;
				
			case 100003:
				buildTypeData=SingleCriteriaUntils.getBuildType(activity);
				popupAdapter = new CheckableListAdapter(getLayoutInflater(),
						buildTypeData);
				listView.setAdapter(popupAdapter);
				confirmText.setVisibility(View.VISIBLE);
				confirmText.setOnClickListener(new PopupDismissListener3(this,popupWindow));
				listView.setOnItemClickListener(new PropertyTypeItemClickListener(this,popupWindow));
				break;			

			// An unknown code still shows the popup, but its list is empty.
			default:
				break;
			}

		}
	}
	/**绑定电话号码的对话框*/
	private void showBindPhoneDialog() {
		// The negative button, "立即注册", leads to registration. The positive button only closes the
		// dialog.
		MessageDialog verifyDialog = new AlertDialogBuilder(this)
				.setMessage("发布房源需要绑定您的手机，以便看房用户联系您，请问是否立即注册？")
				.setPositiveButton("以后再说",
						new DismissDialogListener7(this))
				.setNegativeButton("立即注册",
						new VerifyCodeDialogListener2(this))
				.create();
		verifyDialog.setCancelable(true);
		verifyDialog.setCanceledOnTouchOutside(true);
		verifyDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);		
		switch (requestCode) {		
		// Only this request code is handled, and only a RESULT_OK result that carries data reloads
		// the list.
		case 1000000004:
			
			if (resultCode == Activity.RESULT_OK && data != null) {
				
				// The list is cleared and the loading state shown before the new filters are read.
				loadingView.setVisibility(View.GONE);
				emptyView.setVisibility(View.GONE);
				if(listAdapter!=null){
					houseList.clear();
					listAdapter.setItems(houseList);
				}
				initViews();
				//刷新界面
				showLoading();
				// A missing extra comes back as null, not "", so these fields can hold null after
				// this result.
				areaCode = data.getStringExtra("areaCode");				
				minPrice = data.getStringExtra("minPrice");
				maxPrice = data.getStringExtra("maxPrice");					
				maxArea = data.getStringExtra("maxArea");
				minArea = data.getStringExtra("minArea");
				
				if(houseTag==4){
					priceFilterText.setText("总价");
				}else{
					priceFilterText.setText("租金");
				}	
				
				// A missing Order extra defaults to 1. That is, 2 shows "个人", 0 shows "不限", and 1
				// or any other value shows "经纪人".
				sortType=data.getIntExtra("Order", 1);
				// Outside city 4, a chosen district label turns into a name filter without its
				// last character. For example, a three-character label keeps its first two
				// characters, and areaCode is cleared.
				if(4!=cityId&&!"区域".equals(areaLabel)&&areaLabel.length()>0){
					areaCode="";
					districtFilter=areaLabel.substring(0, areaLabel.length()-1);
				}
				if(sortType==2){
					moreFilterText.setText("个人");
				}else if (sortType==0){
					moreFilterText.setText("不限");
				}else {
					moreFilterText.setText("经纪人");
				}
				// This path uses refreshHouseList (RealListProvider), while the tabs use
				// loadHouseList (NearbyRealListProvider).
				refreshHouseList(activity, searchCallback);
			}
			
			break;
		}
	}
	
	public final void refreshHouseList(Activity activity, Callback<EsfRealListWrapper> callbackOfHouseList)
	{
		// Each call replaces listLoadTask, so appendHouseList later pages through whichever
		// provider ran last.
		listLoadTask = new RealListProvider(this,activity, callbackOfHouseList, activity);
		listLoadTask.execute(new Void[0]);
	}
	
	public void onBackPressed()
	{
		// super runs first. The exit animation depends on isDirect: PUSH_LEFT_EXIT when it is
		// false and PUSH_RIGHT when it is true.
		super.onBackPressed();
		if(!isDirect){
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_EXIT);
		}else {
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
		}
	
	}
	
	public final void loadHouseList(Activity activity, Callback<EsfRealListWrapper> callbackOfHouseList)
	{
		// onCreate calls this first, so listLoadTask is set before any load-more request.
		listLoadTask = new NearbyRealListProvider(this, activity, callbackOfHouseList, activity);
		listLoadTask.execute(new Void[0]);
	}
	
	
	public final void appendHouseList(Activity activity, Callback<EsfRealListWrapper> callbackOfHouseList)
	{
		// Reuses the current task instead of creating a new one. It depends on loadHouseList or
		// refreshHouseList having set listLoadTask first.
		listLoadTask.executeAsync(activity, callbackOfHouseList);
	}
	
	private void loadLoginInfo(Activity activity, Callback<EsfLoginWrapper> callbackOfLoginInfo)
	{
		// The login task is kept in its own field so it does not replace the list task.
		loginTask = new DefaultDataProvider(this,activity, callbackOfLoginInfo, activity);
		loginTask.execute(new Void[0]);
	}
	
	/**根据定位得到的地址匹配发布区域id*/
	static void matchPublishAreaId(CzfRealActivity2 activity)
	{
		// Uses the same first-substring match as matchDistrictId, but over the publish areas. A
		// null or empty list, or no match, leaves districtId unchanged.
		if(activity.publishQyList!=null&&activity.publishQyList.size()>0){
			for(int i=0;i<activity.publishQyList.size();i++){
				if(activity.currentDistrictName.contains(activity.publishQyList.get(i).getName())){
					activity.districtId=activity.publishQyList.get(i).getId();
					return;
				}
			}
		}
	}

	public static void launch(Activity activity,int houseTag)
	{
		Intent intent = new Intent(activity, CzfRealActivity2.class);		
		intent.putExtra("houseTag", houseTag);
		// BuildType is always 0 here, and IsDirect is not set, so back uses the PUSH_LEFT_EXIT
		// animation.
		intent.putExtra("BuildType", 0);
		activity.startActivity(intent);		
		UIHelper.animSwitchActivity(activity,AnimDisplayMode.PUSH_LEFT );
	}
	
	static void enableSearchButton(CzfRealActivity2 activity)
	{
		// Uses setEnabled, while the tab handlers turn the search button off with setClickable.
		activity.searchButton.setEnabled(true);
	}
}
