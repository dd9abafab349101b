/*
 * Shows one house on a map and, depending on the Intent's type extra, either plans a route from
 * the device's stored location to the house or runs a nearby POI search around it. onCreate reads
 * the name and coordinates, converts them to microdegree GeoPoints, builds lists indexed in step
 * with poiTypes, and then dispatches on type. Each search runs on its own thread, built from
 * DetailInfoMapPoiSearchRunnable or DetailInfoMapRouteRunnable. handleMessage reacts to code 1000
 * by clearing old overlays and drawing poiResult as a PoiOverlay. toggleBusLine shows or hides a
 * bubble with the house name, anchored at the house point.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.PoiItem;
import com.amap.mapapi.map.MapController;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.PoiOverlay;
import com.amap.mapapi.map.RouteOverlay;
import com.amap.mapapi.poisearch.PoiPagedResult;
import com.amap.mapapi.route.Route;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.ui.base.BaseMapActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.utils.UIHelper.HMessage;
import com.selvono.android.social.ui.utils.UIHelper.IncomingHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 显示地图上的搜索结果Activity
 */
public class DetailInfoMapActivity extends BaseMapActivity implements HMessage {

	public static int TYPE_NONE = 0;
	public static int TYPE_BUS = 1;
	public static int TYPE_SUBWAY = 2;
	public static int TYPE_SCHOOL = 3;
	public static int TYPE_HOUSE = 4;
	/**
	 * The type values onCreate's switch acts on: the plain map, the route from the device to the
	 * house, and the nearby bus, subway and school searches.
	 */
	public static final int DETAIL_TYPE_MAP = 0;
	public static final int DETAIL_TYPE_POSITION = 1;
	public static final int DETAIL_TYPE_BUS = 2;
	public static final int DETAIL_TYPE_SUBWAY = 3;
	public static final int DETAIL_TYPE_SCHOOL = 4;
	TextView houseLabel;
	TextView schoolLabel;
	TextView busLabel;
	TextView shopLabel;
	TextView subwayLabel;
	TextView hospitalLabel;
	TextView bankLabel;

	ImageView schoolIcon;
	ImageView busIcon;
	ImageView subwayIcon;
	ImageView imageView;
	ImageView houseIcon;
	ImageView bankIcon;
	ImageView schoolIconView;
	ImageView hospitalIcon;
	ImageView shopIcon;
	
	String houseName;
	
	GeoPoint center;
	
	// 消息处理Handler
	IncomingHandler<DetailInfoMapActivity> handler;
	
	ProgressDialog progressDialog = null;
	
	Activity activity;
	private MapController mapController;
	
	private TextView titleView;
	
	private double latitude;
	
	private double longitude;

	// 是否使用内置的图层
	private boolean useBuiltInOverlay = true;
	
	/**
	 * Filled in onCreate in the same order as poiTypes, so an index from poiTypes.indexOf(poiType)
	 * picks that category's marker; handleMessage uses the normalIcons entry as the POI overlay
	 * marker.
	 */
	private List<Drawable> normalIcons = new ArrayList<Drawable>();
	private List<Drawable> selectedIcons = new ArrayList<Drawable>();
	
	/**
	 * Each list holds seven views, one per poiTypes entry; highlightPoiType reads both at the
	 * index of poiType.
	 */
	private List<ImageView> iconViews;
	private List<TextView> labelViews;
	
	private boolean iconSelected = false;
	
	/**
	 * Key of the current category; while it is empty, or anything not in poiTypes, indexOf returns
	 * -1.
	 */
	String poiType = "";
	
	/**
	 * Stays -1 when the Intent has no type extra, which falls to the switch default and shows only
	 * the map.
	 */
	private int type = -1;
	
	MapView mapView;
	
	/**
	 * 当前Poi查询结果
	 */
	PoiPagedResult poiResult;
	
	private PoiOverlay poiOverlay;
	
	/**
	 * Start and end points for searchRoute: the device's stored location and the house point.
	 */
	GeoPoint myLocation = null;
	GeoPoint houseLocation = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = this;
		setContentView(R.layout.activity_detailinfo_map);
		Intent intent = getIntent();
		houseName = intent.getStringExtra("houseName");
		// A missing coordinate extra reads as 0.
		latitude = intent.getDoubleExtra("latitude", 0);
		longitude = intent.getDoubleExtra("longitude", 0);
		// 获取Intent中的目标类型
		type = intent.getIntExtra("type", -1);
		// Degrees are scaled by 1e6 and truncated to int microdegrees; for example, latitude 30.5
		// becomes 30500000.
		center = new GeoPoint((int)(latitude * 1e6), (int)(longitude * 1e6));
		houseLocation = center;
		
		// The device position comes from the message store and is converted with the same 1e6
		// scaling as the house point.
		LocationEntity locationEntity = ModelManager.getInstance().getMessageStore().getLocation(false);
		myLocation = new GeoPoint((int)(locationEntity.getLatitude() * 1e6), (int)(locationEntity.getLongitude() * 1e6));
		
		
		// 消息处理者
		handler = new IncomingHandler<DetailInfoMapActivity>(this);
		
		// 学校
		normalIcons.add(this.getResources().getDrawable(R.drawable.mangzhuang));
		selectedIcons.add(this.getResources().getDrawable(R.drawable.mangzhuang_sel));
		// 公交
		normalIcons.add(this.getResources().getDrawable(R.drawable.jiaotong));
		selectedIcons.add(this.getResources().getDrawable(R.drawable.jiaotong_sel));
		// 地铁
		normalIcons.add(this.getResources().getDrawable(R.drawable.dituo));
		selectedIcons.add(this.getResources().getDrawable(R.drawable.dituo_sel));
		// 楼盘
		normalIcons.add(this.getResources().getDrawable(R.drawable.home));
		selectedIcons.add(this.getResources().getDrawable(R.drawable.home_sel));
		// 银行
		normalIcons.add(this.getResources().getDrawable(R.drawable.yinhang));
		selectedIcons.add(this.getResources().getDrawable(R.drawable.yinhang_sel));
		// 医院
		normalIcons.add(this.getResources().getDrawable(R.drawable.yiyuan));
		selectedIcons.add(this.getResources().getDrawable(R.drawable.yiyuan_sel));
		// 商店
		normalIcons.add(this.getResources().getDrawable(R.drawable.shangdian));
		selectedIcons.add(this.getResources().getDrawable(R.drawable.shangdian_sel));
		
		// The order here must match normalIcons and selectedIcons, because all of them are looked
		// up by the same index.
		poiTypes = Arrays.asList("school", "bus", "subway", "house", "bank", "hospital", "shop");
		
		mapView = (MapView) findViewById(R.id.mvNearbyMap);
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(houseName);
		
		bankIcon = (ImageView) findViewById(R.id.ivPoiBank);
		schoolIconView = (ImageView) findViewById(R.id.ivPoiSchool);
		schoolIcon = (ImageView) findViewById(R.id.ivPoiMangzhuang);
		busIcon = (ImageView) findViewById(R.id.ivPoiBus);
		subwayIcon = (ImageView) findViewById(R.id.ivPoiSubway);
		imageView = (ImageView) findViewById(R.id.ivPoiJiaotong);
		houseIcon = (ImageView) findViewById(R.id.ivPoiHouse);
		hospitalIcon = (ImageView) findViewById(R.id.ivPoiHospital);
		shopIcon = (ImageView) findViewById(R.id.ivPoiShop);
		
		houseLabel = (TextView) findViewById(R.id.tvPoiHouse);
		schoolLabel = (TextView) findViewById(R.id.tvPoiSchool);
		busLabel = (TextView) findViewById(R.id.tvPoiMangzhuang);
		shopLabel = (TextView) findViewById(R.id.tvPoiBus);
		subwayLabel = (TextView) findViewById(R.id.tvPoiSubway);
		hospitalLabel = (TextView) findViewById(R.id.tvPoiHospital);
		bankLabel = (TextView) findViewById(R.id.tvPoiBank);
		
		// 顺序与poiTypes一致：学校、公交、地铁、楼盘、银行、医院、商店
		iconViews = Arrays.asList(schoolIconView, schoolIcon, busIcon, subwayIcon, imageView, houseIcon, bankIcon);
		
		labelViews = Arrays.asList(schoolLabel, busLabel, shopLabel, subwayLabel, hospitalLabel, bankLabel, houseLabel);
		
		mapView.setBuiltInZoomControls(false); // 设置缩放条
		mapView.setVisibility(View.VISIBLE);
		mapController = mapView.getController(); 
		// The house point starts at zoom 15; handleMessage sets the same zoom again when it draws
		// results.
		mapController.setCenter(center);
		mapController.setZoom(15);
		
		Drawable marker = getResources().getDrawable(R.drawable.bd_icon_location);
		// A marker overlay built from the location icon; its behaviour lives in
		// DetailInfoMapItemOverlay.
		mapView.getOverlays().add(new DetailInfoMapItemOverlay(this, marker, activity));
		
		findViewById(R.id.ivTitleBtnRight).setOnClickListener(new DetailInfoMapBackClickListener(this));
		// All seven category tabs share one clickListener, which is created when the field is
		// initialised and so exists before this loop runs.
		for (int tab : new int[] { R.id.poi_bus_tab, R.id.poi_subway_tab, R.id.poi_school_tab, R.id.poi_house_tab, R.id.poi_hospital_tab, R.id.poi_bank_tab, R.id.poi_shop_tab }) {
			findViewById(tab).setOnClickListener(clickListener);
		}
		
		// The literals 1 to 4 match DETAIL_TYPE_POSITION, _BUS, _SUBWAY and _SCHOOL; 0
		// (DETAIL_TYPE_MAP) and -1 fall to the default and only show the map.
		switch (type) {
			case 1:
				searchRoute(myLocation, houseLocation);
				break;
			case 2:
				// highlightPoiType runs before poiType is set on the next lines, so it works with
				// the value poiType held, which is empty on a fresh start; the lines after it set
				// the tab icon and the blue label colour directly.
				highlightPoiType();
				schoolIcon.setImageResource(2130839578);
				busLabel.setTextColor(Color.rgb(0, 136, 231));
				poiType = "bus";
				// The keyword search is centred on the house point; its result reaches the map
				// through handleMessage.
				searchPoi("公交", center);
				break;
			case 3:
				highlightPoiType();
				busIcon.setImageResource(2130839593);
				shopLabel.setTextColor(Color.rgb(0, 136, 231));
				poiType = "subway";
				searchPoi("地铁", center);
				break;
			case 4:
				highlightPoiType();
				schoolIconView.setImageResource(2130839588);
				schoolLabel.setTextColor(Color.rgb(0, 136, 231));
				poiType = "school";
				searchPoi("学校", center);
				break;
			default:
				break;
		}
	}

	/** 
	 * Poi类型
	 */ 
	private List<String> poiTypes;
	
	/**
	 * Looks up the drawable field named poi_<poiType>_sel by reflection (poiType "bus" gives field
	 * poi_bus_sel), sets it on the icon at poiType's index in iconViews, and turns the label at
	 * the same index black. getField runs first, so when the field does not exist a
	 * NoSuchFieldException is printed and no view changes.
	 */
	final void highlightPoiType() {
		try {
			int id = R.drawable.class.getField("poi_" + poiType + "_sel").getInt(new R.drawable());
			
			int indexOfType = poiTypes.indexOf(poiType);
			ImageView imageView = iconViews.get(indexOfType);
			imageView.setImageResource(id);
			
			indexOfType = poiTypes.indexOf(poiType);
			TextView textView = labelViews.get(indexOfType);
			textView.setTextColor(Color.BLACK);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns at once; each call starts a new thread running DetailInfoMapPoiSearchRunnable with
	 * the keyword and the centre point.
	 */
	protected final void searchPoi(String type, GeoPoint point) {// 进行poi搜索
		new Thread(new DetailInfoMapPoiSearchRunnable(this, type, point)).start();
	}
	
	// 清除当前显示的覆盖物
	final void clearOverlays() {
		// Both kinds of overlay are removed, so a new POI result never draws on top of an earlier
		// POI set or route; the fields keep their references.
		if (poiOverlay != null) {
			poiOverlay.removeFromMap();
		}
		
		if (routeOverlay != null) {
			routeOverlay.removeFromMap(mapView);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	/** 
	 * 从起点到终点的所有路线
	 */ 
	List<Route> routes;
	
	RouteOverlay routeOverlay;

	/**
	 * Created during field initialisation, before onCreate runs; the handler class receives this
	 * activity.
	 */
	Handler messageHandler = new DetailInfoMapRouteHandler(this);

	/**
	 * Shows an indeterminate, cancelable progress dialog and keeps it in progressDialog, then runs
	 * the route query between the two points on a new thread.
	 */
	public final void searchRoute(GeoPoint point1, GeoPoint point2) {
		
		progressDialog = ProgressDialog.show(activity, null, "正在获取线路", true, true);
		
		// 初始化起点和终点，然后启动线程进行搜索
		Route.FromAndTo ft = new Route.FromAndTo(point1, point2);
		
		new Thread(new DetailInfoMapRouteRunnable(this, ft)).start();
	}

	private View.OnClickListener clickListener = new DetailInfoMapCategoryClickListener(this);
	
	int zoomLevel = 0;

	/**
	 * Code 1000 means a POI result is ready in poiResult and 1001 means a search failed; any other
	 * code is ignored. For 1000 the old overlays are cleared first, then page 1 is drawn, and an
	 * AMapException while reading the page shows a network error toast instead.
	 */
	@Override
	public void handleMessage(Message message) { 

		if (message.what == 1000) {
			// Returns early if a message arrives before onCreate has set mapController.
			if (mapController == null) {
				return;
			}

			try {
		
			// 清除所有Overlay
			clearOverlays();
			
			if (poiResult == null ) {
				Toast.makeText(this.getApplicationContext(), "无相关结果！", 
						Toast.LENGTH_SHORT).show();
			} else {
					
					// Only page 1 of the paged result is shown; a null or empty page shows the "no
					// results" toast and leaves the map cleared.
					List<PoiItem> items = poiResult.getPage(1);
					if (items == null || items.size() <= 0) {
						Toast.makeText(this.getApplicationContext(), "无相关结果！", 
								Toast.LENGTH_SHORT).show();
						return;
					}
					
					if (mapController != null) {
					mapController.setZoom(15);
					// The map pans to the first result, not to the house.
					mapController.animateTo(items.get(0).getPoint());

					// Fallback marker, kept only when poiType is not in poiTypes; for example, an
					// empty poiType gives index -1.
					int resourceId = R.drawable.bd_traffic_bubble;
					Drawable drawable = getResources().getDrawable(resourceId);
		
					int iconIndex = poiTypes.indexOf(poiType);
					if (iconIndex >= 0) {
						if (iconSelected) {
							selectedIcons.get(iconIndex);
							iconSelected = false;
						}
						drawable = normalIcons.get(iconIndex);
					}
					
					// 添加PoiOverlay到地图上
					poiOverlay = new PoiOverlay(drawable, items);

					poiOverlay.addToMap(mapView);
					}
				}
			
			} catch (AMapException e) {
				
				Toast.makeText(this.getApplicationContext(), "网络连接错误！", 
						Toast.LENGTH_SHORT).show();
			}
		} else if (message.what == 1001){
			Toast.makeText(this.getApplicationContext(), "搜索失败,请检查网络连接！",
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Packs the name, coordinates and type into the extras onCreate reads; type is compared with
	 * the literals 1 to 4. The new screen then enters with a push-left transition.
	 */
	public static void start3(Activity activity, String houseName, double latitude, double longitude, int type){
		Intent intent = new Intent(activity, DetailInfoMapActivity.class);
		intent.putExtra("houseName", houseName);
		intent.putExtra("latitude", latitude);
		intent.putExtra("longitude", longitude);
		intent.putExtra("type", type);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
	
	/**
	 * 楼盘位置上的气泡
	 */
	private DetailInfoMapBubble buslineOverlay = null;
	
	// 显示或隐藏楼盘气泡
	public final boolean toggleBusLine() {
		// Returns true whenever the built-in overlay is enabled: a bubble that is showing gets
		// hidden, otherwise a new one is built and shown. With useBuiltInOverlay false it does
		// nothing and returns false.
		boolean handled = false;
		if (useBuiltInOverlay) {
			if (buslineOverlay != null && buslineOverlay.isShowing()) {
				clearBusLine();
				handled = true;
			} else {
				// Building the bubble requires the map view from onCreate.
				if (mapView == null)
					throw new UnsupportedOperationException(
							"buslineoverlay must be added to map frist!");
					
					MapView overlayObject = mapView;
					
					LinearLayout linearLayout = new LinearLayout(activity);
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout.setGravity(Gravity.CENTER_VERTICAL);
					linearLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
					// Padding values are raw pixels, not density-scaled.
					int PAD_H = 8;
			        int PAD_V = 8;
			        linearLayout.setPadding(PAD_H, PAD_V, PAD_H, PAD_V);
			        
					TextView textView = new TextView(activity);
					textView.setBackgroundColor(Color.WHITE);
					textView.setTextColor(Color.BLACK);
					textView.setText(houseName);
					textView.setPadding(3, 0, 15, 3);
					linearLayout.addView(textView, new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));

					ImageView imageView = new ImageView(activity);
					int resID;

					resID = 2130838642;
					imageView.setImageResource(resID);
					imageView.setPadding(0, 5, 0, 8);
	                
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					linearLayout.addView(imageView, params);

					DisplayMetrics dm = new DisplayMetrics();
					dm = activity.getApplicationContext().getResources().getDisplayMetrics();
					int width = dm.widthPixels;
					int height = dm.heightPixels;

					// 320 * 480 = 153600 pixels; a 480x800 screen (384000) gets the extra text
					// view, while a 320x480 screen does not, because the comparison is strict.
					int SCREEN_AREA_LIMITS = 320 * 480;
					// 屏幕较大时才显示“到这里”
					if (width * height > SCREEN_AREA_LIMITS) {
						textView = new TextView(activity);
						textView.setText(" 到这里 ");
						textView.setHeight(5);
						textView.setWidth(1);
						linearLayout.addView(textView);
					}

					// A tap anywhere on the bubble goes to DetailInfoMapSearchClickListener.
					linearLayout.setOnClickListener(new DetailInfoMapSearchClickListener(this));

					// The bubble is anchored at center, the house point, not at the device
					// location.
					buslineOverlay = new DetailInfoMapBubble(this, overlayObject, linearLayout, center);
					buslineOverlay.show();

					handled = true;
			}
		}
		return handled;
	}

	/**
	 * 隐藏楼盘气泡
	 */
	public final void clearBusLine() {
		// Hides any bubble and drops the reference, so the next toggleBusLine builds a fresh one.
		if (buslineOverlay != null) {
			buslineOverlay.hide();
		}

		buslineOverlay = null;
	}
}
