/*
 * Lets the user pick the current city from a sticky-header list with a letter sidebar, or from
 * SearchCityActivity. onCreate asks for the default address through addressCallback, shows a
 * loading dialog and starts the city load, whose result reaches handleMessage. That method builds
 * cityItems: the located city first, then the preset and domestic cities, or the overseas ones. A
 * tap on a list row or a search result calls setCurrentCity. On success it clears the district
 * search criteria, moves on according to the "isFrist" and "isRegister" extras, finishes and
 * broadcasts "CHANGE_CITY"; otherwise it shows a not-open toast.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.CityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.CityListAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.BitmapHelper;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.utils.UIHelper.HMessage;
import com.selvono.android.social.ui.utils.UIHelper.IncomingHandler;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.SideBar;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 切换城市界面
 * 
 */
public class SwitchCityActivity extends BaseActivity implements
		View.OnClickListener, Animation.AnimationListener, AdapterView.OnItemClickListener,
		HMessage {

	TextView titleView;
	TextView backView;

	StickyListHeadersListView cityListView;
	CityListAdapter cityAdapter;
	List<City> cityItems;
	HouseApi cityService;
	View listContainer;
	SideBar sideBar;

	Animation slideInAnimation;
	Animation slideOutAnimation;
	WindowManager windowManager;
	TextView letterOverlay;
	/**
	 * When false, a tap on the located-city row asks for the default address again instead of
	 * selecting it.
	 */
	boolean hasLoaded;
	/**
	 * The first entry of cityItems, so it appears at list position 1 just below the header.
	 */
	City currentLocatedCity;
	AddressEntity locatedAddress;
	boolean firstLaunch;
	boolean fromRegister;
	View rootView;

	ArrayList<City> presetCities;
	ArrayList<City> domesticCities;
	ArrayList<City> overseasCities;
	RadioGroup tabGroup;
	/**
	 * Chooses which group handleMessage puts into cityItems: preset plus domestic cities when
	 * true, overseas cities when false.
	 */
	boolean domesticMode = true;

	IncomingHandler<SwitchCityActivity> handler;
	Dialog loadingDialog;

	Callback<AddressEntity> addressCallback = new SwitchCityCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cityselector);
		
		rootView = findViewById(android.R.id.content);

		titleView = (TextView) findViewById(R.id.TitleText);
		titleView.setText(R.string.perfect_city);
		backView = (TextView) findViewById(R.id.TitleBack);
		backView.setText(R.string.home_title);
		backView.setOnClickListener(this);

		listContainer = findViewById(R.id.container);
		cityListView = (StickyListHeadersListView) findViewById(R.id.cityList);
		findViewById(R.id.searchBox).setOnClickListener(this);
		tabGroup = (RadioGroup) findViewById(R.id.tabGroup);
		tabGroup.setOnCheckedChangeListener(new SwitchCityCheckListener(this));

		// 城市列表的头部
		View header = getLayoutInflater().inflate(
				R.layout.item_city_header_header, null);
		View locationClear = header.findViewById(R.id.loadClear);
		TextView locationView = (TextView) header
				.findViewById(R.id.locationView);
		locationView.setText(R.string.try_load_location);
		// The header takes list position 0, which is why item clicks subtract 1 to index
		// cityItems.
		cityListView.addHeaderView(header);

		sideBar = (SideBar) findViewById(R.id.sidebar);
		sideBar.setListView(cityListView); // 字母索引
		cityListView.setOnItemClickListener(this);

		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		letterOverlay = (TextView) getLayoutInflater().inflate(
				R.layout.overlay_letter, null);
		letterOverlay.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		// The overlay lives in its own window, separate from the activity layout, and must be
		// removed in onDestroy or the window leaks.
		windowManager.addView(letterOverlay, params);
		sideBar.setOverlayView(letterOverlay);

		// 载入动画
		slideInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.activity_slide_in_bottom);
		slideOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.activity_slide_out_bottom);
		// Only the slide-in animation has a listener, so only its end opens the search screen; the
		// slide-out plays without a follow-up.
		slideInAnimation.setAnimationListener(this);

		locationClear.setOnClickListener(new SwitchCityAnimClickListener(this));

		String[] presetCityNames = new String[] { "厦门" };
		int[] presetCityIds = getResources().getIntArray(
				R.array.preset_city_id);
		presetCities = new ArrayList<City>();
		// The loop runs over the names, so the preset_city_id resource must hold at least as many
		// ids as there are names.
		for (int i = 0; i < presetCityNames.length; i++) {
			City city = new City();
			city.setName(presetCityNames[i]);
			city.setId(presetCityIds[i]);
			city.setNamePinyin("@");
			presetCities.add(city);
		}

		handler = new IncomingHandler<SwitchCityActivity>(this);
		cityService = ModelManager.getInstance().getMessageStore();
		cityItems = new ArrayList<City>();
		// The address request and the city load are independent, so the address may or may not be
		// known when the city list is built.
		cityService.getDefaultAddress(this, addressCallback);
		loadingDialog = LoadingDialog.showWithResId(this,
				R.string.label_loading);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		cityService.loadCitiesWithHandler(handler);

		// The adapter must exist before handleMessage calls setItems on it.
		cityAdapter = new CityListAdapter(this, cityItems,
				new SwitchCityClearClickListener(this));

		Intent intent = getIntent();
		// The key is spelled "isFrist", matching launchAsFirst; both flags default to false, so a
		// plain launch ends by returning RESULT_OK.
		firstLaunch = intent.getBooleanExtra("isFrist", false);
		fromRegister = intent.getBooleanExtra("isRegister", false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		windowManager.removeView(letterOverlay);
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.searchBox:
			onBackPressed();
			break;
		case R.id.TitleBack:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	// 城市列表的点击事件
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the header and is ignored.
		if (position > 0) {
			if (position == 1 && !hasLoaded) {
				cityService.getDefaultAddress(this, addressCallback);
			} else {
				
				// Read before setCurrentCity, so this is the city that was current before the
				// change.
				City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
				
				City selectedCity = cityItems.get(position - 1);
				String cityName = selectedCity.getName();
				// Only a city the loaded list holds can be chosen; it becomes the current city.
				// Any other city shows the not-open toast and the screen stays.
				if (cityService.setCurrentCity(cityName)) {
					
					// The draft store is synced only when a previous city existed and its id
					// differs from the new current city's id.
					int currentLocatedCityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
					if (city != null && city.getId() != currentLocatedCityId) {
						ModelManager.getInstance().getDraftStore().sync(this,
								this.getApplicationContext(), new SwitchCityNoopCallback(this));
					}

					SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT);
					SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT_TXT);
					
					Toast.makeText(this, R.string.taost_City_Changed, Toast.LENGTH_SHORT).show();
					// First launch after registering goes to GuidanceActivity, first launch
					// otherwise goes to MainActivity, and any other launch returns RESULT_OK to
					// the caller, for example the 10003 request from launchForResult.
					if (firstLaunch && fromRegister) {
						Intent intent = new Intent(this,
								GuidanceActivity.class);
						startActivity(intent);
					} else if (firstLaunch && !fromRegister) {
						Intent intent = new Intent(this, MainActivity.class);
						startActivity(intent);
					} else {
						setResult(RESULT_OK); // 返回结果状态
					}
					finish();
					overridePendingTransition(R.anim.zoom_enter,
							R.anim.activity_zoomout_exit);
					// finish does not stop this method, so the broadcast is still sent after the
					// activity is marked finishing.
					getApplication().sendBroadcast(new Intent("CHANGE_CITY"));
				} else {
					UiUtils.showToastResId(this, R.string.dont_open);
				}
			}
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.zoom_enter,
				R.anim.activity_zoomout_exit);
	}

	/**
	 * The screenshot is kept only through a static soft reference, so the garbage collector may
	 * clear it before the search screen reads it.
	 */
	public void onAnimationEnd(Animation animation) {
		Intent intent = new Intent(this, SearchCityActivity.class);
		Bitmap screenCapBitmap = UIHelper.takeScreenShot(rootView);
		if (screenCapBitmap != null) {
			BitmapHelper.tmpSoftBitmap = new SoftReference<Bitmap>(
					screenCapBitmap);
		}
		startActivityForResult(intent, 9998);
		overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 9998: {
				// No data means the search screen returned without a city, so the list slides back
				// out.
				if (data == null) {
					listContainer.startAnimation(slideOutAnimation);
				} else {
					String cityName = data.getStringExtra("CityName");
					
					// Same success path as a list tap, but without the draft-store sync.
					if (cityService.setCurrentCity(cityName)) {
						SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT);
						SearchCriteriaHelper.getInstance().removeSearchCriteria(SearchCriteriaMode.CONDITION_DISTRICT_TXT);
						
						Toast.makeText(this, R.string.taost_City_Changed, Toast.LENGTH_SHORT).show();
						if (firstLaunch && fromRegister) {
							Intent intent = new Intent(this,
									GuidanceActivity.class);
							startActivity(intent);
						} else if (firstLaunch && !fromRegister) {
							Intent intent = new Intent(this, MainActivity.class);
							startActivity(intent);
						} else {
							setResult(RESULT_OK);
						}
						finish();
						overridePendingTransition(R.anim.zoom_enter,
								R.anim.activity_zoomout_exit);
						getApplication().sendBroadcast(new Intent("CHANGE_CITY"));
					} else {
						UiUtils.showToastResId(this, R.string.dont_open);
					}
				}
				break;
			}
		}
	}

	/**
	 * Sets only "isFrist", so a successful pick from this launch goes on to MainActivity.
	 */
	public static void launchAsFirst(Activity activity) {
		Intent intent = new Intent(activity, SwitchCityActivity.class);
		intent.putExtra("isFrist", true);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	//获取当前所在的城市信息
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0: {
				// arg1 of 1 marks a successful load; any other value only shows a failure toast.
				if (msg.arg1 == 1) {//获取成功
					CityWrapper cityWrapper = (CityWrapper) msg.obj;
					if (cityWrapper != null) {
						currentLocatedCity = new City();
						// Falls back to the "no located" label when the address callback has not
						// set locatedAddress by the time the cities arrive.
						if (locatedAddress != null) {
							currentLocatedCity.setName(locatedAddress.getCity());
							currentLocatedCity.setNamePinyin("!");
							cityService.setSelectedCity(locatedAddress.getCity());
						} else {
							currentLocatedCity.setName(getResources().getString(R.string.no_located));
							currentLocatedCity.setNamePinyin("!");
						}
						cityItems.add(currentLocatedCity);

						overseasCities = new ArrayList<City>();
						domesticCities = new ArrayList<City>();
						City city;
						List<City> plainCities = cityWrapper.getResponse();
						for (City entry : plainCities) {
							city = entry;
							// A city with an empty pinyin gets "#" as its key.
							if (TextUtils.isEmpty(city.getNamePinyin())) {
								city.setNamePinyin("#");
							}
							// A null province, or any province other than the string "海外", counts
							// as domestic.
							if (city.getProvince() == null || !city.getProvince().equals("海外")) {
								domesticCities.add(city);
							} else {
								overseasCities.add(city);
							}
						}
						if (domesticMode) {
							cityItems.addAll(presetCities);
							cityItems.addAll(domesticCities);
						} else {
							cityItems.addAll(overseasCities);
						}

						// The sidebar becomes visible only once the list has data.
						sideBar.setVisibility(View.VISIBLE);
						cityAdapter.setItems(cityItems);
						cityListView.setAdapter(cityAdapter);
						loadingDialog.dismiss();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"加载失败,请重试！", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}
	
	public static void launchForResult(Activity activity) {
		activity.startActivityForResult(new Intent(activity, SwitchCityActivity.class),10003);
		activity.overridePendingTransition(R.anim.right_in, R.anim.zoom_enter);
	}
}
