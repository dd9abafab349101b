/*
 * Shows one property on an AMap map and lets the user look up nearby places around it. onCreate
 * reads a HouseDetail from the "housedetail" extra and centers the map on it at zoom 15 with a
 * house marker. It also keeps the user's stored location for route searches. POI and route
 * searches run on new threads through PoiSearchTask and RouteSearchTask. handleMessage, on what
 * 1000, draws whatever poiResult holds for currentCategory, after clearing the old overlays.
 * keysList, iconsList, textsList and both drawable lists share one category order, which every
 * index lookup depends on.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.ui.base.BaseMapActivity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManagerMapActivity extends BaseMapActivity implements UIHelper.HMessage {


	// mode
	public static int modeNone = 0;
	/**
	 * Codes 1 to 4 name the cases of the switch at the end of onCreate: 1 route, 2 bus, 3 subway,
	 * 4 school. That switch uses literals, so changing these values does not change its behavior.
	 */
	public static int modeRoute = 1;
	public static int modeBus = 2;
	public static int modeSubway = 3;
	public static int modeSchool = 4;
	
	private MapController mapController;
	private HouseDetail houseDetail;

	Activity activity;

	/**
	 * 楼盘名称
	 */
	String loupanName;
	
	/**
	 * 经度
	 */
	private double longitude;
	
	/**
	 * 纬度
	 */
	private double latitude;
	
	MapView mapView;

	TextView shopText;
	TextView schoolText;
	TextView busText;
	TextView subwayText;
	TextView houseText;
	TextView bankText;
	TextView hospitalText;
	ImageView shopIcon;
	ImageView schoolIcon;
	ImageView busIcon;
	ImageView subwayIcon;
	ImageView houseIcon;
	ImageView bankIcon;
	ImageView hospitalIcon;
	
	private RelativeLayout schoolLayout;
	private RelativeLayout busLayout;
	private RelativeLayout shopLayout;
	private RelativeLayout subwayLayout;
	private RelativeLayout hospitalLayout;
	private RelativeLayout bankLayout;
	private RelativeLayout houseLayout;
	
	/**
	 * Index-aligned with keysList: 0 school, 1 bus, 2 subway, 3 house, 4 bank, 5 hospital, 6 shop.
	 * restoreCategoryIcon finds entries by keysList.indexOf.
	 */
	private List<ImageView> iconsList;
	private List<TextView> textsList;
	private List<String> keysList;
	
	ProgressDialog progressDialog = null;
	
	GeoPoint houseCenter;

	UIHelper.IncomingHandler<ManagerMapActivity> messageHandler;
	
	/**
	 * showBusLine checks this first; while it is false the bubble neither opens nor closes.
	 */
	private boolean mapReady = true;

	private MapBubble busLinePopup = null;

	/**
	 * Drawables in keysList order, filled pairwise in onCreate: this list holds the poi_*_nor
	 * images and icons_bluervite holds the poi_*_sel ones.
	 */
	private List<Drawable> icons_bluerounded = new ArrayList<Drawable>();
	private List<Drawable> icons_bluervite = new ArrayList<Drawable>();
	private boolean selected = false;
	
	int selectedRouteIndex = 0;

	Handler searchHandler = new RouteResultHandler(this);

	GeoPoint userPoint = null;
	GeoPoint startPoint = null;
	/**
	 * Chooses which automatic search the switch in onCreate starts; see the mode codes above.
	 */
	private int mode = -1;
	
	/**
	 * clearOverlays removes both layers before new POI results are drawn.
	 */
	RouteOverlay routeOverlay;
	private PoiOverlay poiOverlay;
	
	List<Route> routes;
	PoiPagedResult poiResult;
	

	
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = this;
		setContentView(R.layout.activity_manager_map);
		// The caller must pass a HouseDetail under "housedetail". Its name and coordinates are
		// read at once, so without that extra onCreate throws here.
		houseDetail = (HouseDetail) getIntent().getSerializableExtra("housedetail");
		loupanName = houseDetail.getLoupanName();
		latitude = houseDetail.getLat();
		longitude = houseDetail.getLng();
		mode  = -1;
		// GeoPoint takes integer microdegrees, latitude first: 31.5 becomes 31500000. The cast
		// truncates toward zero, and even 180 degrees (180000000) fits an int.
		houseCenter = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
		// startPoint is the destination passed to searchRoute, so a route search runs from the
		// user's point to the property.
		startPoint = houseCenter;
		// The user's position comes from the location kept in the message store and is converted
		// to microdegrees the same way as houseCenter.
		LocationEntity entity = ModelManager.getInstance()
				.getMessageStore().getLocation(false);
		userPoint = new GeoPoint((int) (entity
				.getLatitude() * 1E6), (int) (entity
				.getLongitude() * 1E6));
		messageHandler = new UIHelper.IncomingHandler<ManagerMapActivity>(this);
		//-----------添加图标---
		icons_bluerounded.add(ManagerMapActivity.this.getResources().getDrawable(
				R.drawable.poi_school_nor));
		icons_bluervite.add(ManagerMapActivity.this.getResources().getDrawable(
				R.drawable.poi_school_sel));
		icons_bluerounded.add(ManagerMapActivity.this.getResources().getDrawable(
				R.drawable.poi_bus_nor));
		icons_bluervite.add(ManagerMapActivity.this.getResources().getDrawable(
				R.drawable.poi_bus_sel));	
		icons_bluerounded.add(ManagerMapActivity.this.getResources().getDrawable(
				R.drawable.poi_subway_nor));
		icons_bluervite.add(ManagerMapActivity.this.getResources().getDrawable(
				R.drawable.poi_subway_sel));
		icons_bluerounded.add(ManagerMapActivity.this.getResources().getDrawable(
				R.drawable.poi_house_nor));
		icons_bluervite.add(ManagerMapActivity.this.getResources().getDrawable(
				R.drawable.poi_house_sel));
		icons_bluerounded.add(ManagerMapActivity.this.getResources().getDrawable(
				R.drawable.poi_bank_nor));
		icons_bluervite.add(ManagerMapActivity.this.getResources().getDrawable(
				R.drawable.poi_bank_sel));
		icons_bluerounded.add(ManagerMapActivity.this.getResources().getDrawable(
				R.drawable.poi_hospital_nor));
		icons_bluervite.add(ManagerMapActivity.this.getResources().getDrawable(
				R.drawable.poi_hospital_sel));
		icons_bluerounded.add(ManagerMapActivity.this.getResources().getDrawable(
				R.drawable.poi_shop_nor));
		icons_bluervite.add(ManagerMapActivity.this.getResources().getDrawable(
				R.drawable.poi_shop_sel));
		keysList = Arrays.asList(new String[] {
				"school", "bus", "subway", "house", "bank", "hospital", "shop"
		});
		mapView = (MapView) findViewById(R.id.mapview);
		shopLayout = (RelativeLayout) findViewById(R.id.btn_shop);
		schoolLayout = (RelativeLayout) findViewById(R.id.btn_school);
		busLayout = (RelativeLayout) findViewById(R.id.btn_bus);
		subwayLayout = (RelativeLayout) findViewById(R.id.btn_subway);
		houseLayout = (RelativeLayout) findViewById(R.id.btn_house);
		bankLayout = (RelativeLayout) findViewById(R.id.btn_bank);
		hospitalLayout = (RelativeLayout) findViewById(R.id.btn_hospital);
		
		shopIcon = (ImageView) findViewById(R.id.shop_icon);
		schoolIcon = (ImageView) findViewById(R.id.school_icon);
		busIcon = (ImageView) findViewById(R.id.bus_icon);
		subwayIcon = (ImageView) findViewById(R.id.subway_icon);
		houseIcon = (ImageView) findViewById(R.id.house_icon);
		bankIcon = (ImageView) findViewById(R.id.bank_icon);
		hospitalIcon = (ImageView) findViewById(R.id.hospital_icon);
		
		shopText = (TextView) findViewById(R.id.shop_text);
		schoolText = (TextView) findViewById(R.id.school_text);
		busText = (TextView) findViewById(R.id.bus_text);
		subwayText = (TextView) findViewById(R.id.subway_text);
		houseText = (TextView) findViewById(R.id.house_text);
		bankText = (TextView) findViewById(R.id.bank_text);
		hospitalText = (TextView) findViewById(R.id.hospital_text);
		// Built in keysList order, not in the order the views were looked up.
		iconsList = Arrays.asList(new ImageView[]{schoolIcon,busIcon,subwayIcon,houseIcon,bankIcon,hospitalIcon,shopIcon});
		textsList = Arrays.asList(new TextView[]{schoolText,busText,subwayText,houseText,bankText,hospitalText,shopText});
		
		// All seven category buttons share the same listener instance.
		schoolLayout.setOnClickListener(categoryClickListener);
		busLayout.setOnClickListener(categoryClickListener);
		subwayLayout.setOnClickListener(categoryClickListener);
		houseLayout.setOnClickListener(categoryClickListener);
		bankLayout.setOnClickListener(categoryClickListener);
		hospitalLayout.setOnClickListener(categoryClickListener);
		shopLayout.setOnClickListener(categoryClickListener);
		
		mapView.setBuiltInZoomControls(false);
		mapView.setVisibility(View.VISIBLE);
		mapController = mapView.getController();
		
		// The map starts on the property at zoom 15, the same zoom handleMessage resets to when it
		// shows results.
		mapController.setCenter(houseCenter);
		mapController.setZoom(15);
		Drawable dest = getResources().getDrawable(
				R.drawable.management_mk_house);
		// The house marker is added once here. clearOverlays removes only the POI and route
		// overlays, so this marker stays.
		mapView.getOverlays().add(new DestinationOverlay(this, dest,activity));

		switch (mode) {
		case 1: // modeRoute
			searchRoute(userPoint, startPoint);
			break;
		case 2: // modeBus
			restoreCategoryIcon();
			busIcon.setImageResource(2130839578);
			busText.setTextColor(Color.rgb(0, 136, 231));
			currentCategory = "bus";
			searchPoi("公交", houseCenter);
			break;
		case 3: // modeSubway
			restoreCategoryIcon();
			subwayIcon.setImageResource(2130839593);
			subwayText.setTextColor(Color.rgb(0, 136, 231));
			currentCategory = "subway";
			searchPoi("地铁", houseCenter);
			break;
		case 4: // modeSchool
			restoreCategoryIcon();
			schoolIcon.setImageResource(2130839588);
			schoolText.setTextColor(Color.rgb(0, 136, 231));
			currentCategory = "school";
			searchPoi("学校", houseCenter);
			break;
		default:
			break;
		}

	}
	
	/**
	 * 恢复选中的图标
	 */
	final void restoreCategoryIcon() {
		// The drawable is found by name, "poi_" + currentCategory + "_nor", e.g. "bus" gives
		// R.drawable.poi_bus_nor. With an empty category or a renamed drawable the lookup throws
		// NoSuchFieldException, which is only printed, and no icon or text changes.
		try {
			Field resField = ( R.drawable.class).getField("poi_" + currentCategory + "_nor");
			int resId= resField.getInt(new R.drawable());
			// The icon and text at the category's keysList position go back to the unselected
			// drawable and black text.
			iconsList.get(keysList.indexOf(currentCategory)).setImageResource(resId);
			textsList.get(keysList.indexOf(currentCategory)).setTextColor(Color.BLACK);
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
	 * 在后台线程中查询周边POI
	 */
	protected final void searchPoi(String keyword,GeoPoint point) {
		// Returns at once, because the search runs on a new thread in PoiSearchTask. Unlike
		// searchRoute, this method shows no progress dialog.
		new Thread(new PoiSearchTask(this, keyword, point)).start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
		
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	/**
	 * handleMessage calls this before drawing, so results from successive searches do not pile up.
	 * Either overlay may still be null before its first search, hence the checks.
	 */
	final void clearOverlays() {
		if(poiOverlay!=null)
		poiOverlay.removeFromMap();
		if (routeOverlay != null){			
		routeOverlay.removeFromMap(mapView);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * 开始搜索路径规划方案
	 */
	public final void searchRoute(GeoPoint from, GeoPoint to) {
		// The dialog is shown before the thread starts. It is indeterminate, cancelable by the
		// user, and kept in progressDialog.
		progressDialog = ProgressDialog.show(activity, null, "正在获取线路",true,true);
		Route.FromAndTo fromTo=new Route.FromAndTo(from,to);
		new Thread(new RouteSearchTask(this, fromTo)).start();
	}
	
	    
	    /**
	     * 在楼盘位置显示名称气泡，已显示时则关闭
	     */
	    public final boolean showBusLine() {
	        // Works as a toggle: if the bubble is already showing, the call closes it and still
	        // returns true. It returns false only while mapReady is false.
	        if (!mapReady) {
	            return false;
	        } else if (busLinePopup != null&&busLinePopup.isShowing()){
	        	dismissBusLine();
	        	return true;
	        }
	            if (this.mapView == null) {
	                    throw new UnsupportedOperationException("buslineoverlay must be added to map frist!");
	            } else {
	                    MapView map =this.mapView;
	                    // The bubble content is built in code: a white horizontal row holding the
	                    // property name and an arrow icon.
	                    LinearLayout content = new LinearLayout(activity);
	                    content.setOrientation(LinearLayout.HORIZONTAL);
	                    content.setGravity(Gravity.CENTER_VERTICAL);
	                    content.setBackgroundColor(Color.argb(255, 255, 255, 255));
	                    content.setPadding(8, 8, 8, 8);
	                    TextView title = new TextView(activity);
	                    title.setBackgroundColor(Color.WHITE);
	                    title.setTextColor(Color.BLACK);
	                    title.setText(loupanName);
	                    title.setPadding(3, 0, 15, 3);
	                    content.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
	                    ImageView arrow = new ImageView(activity);
	                    
	                    arrow.setImageResource(R.drawable.uploader_list_top_icon);
	                    arrow.setPadding(0, 5, 0, 8);
	                    content.addView(arrow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
	                    DisplayMetrics dm = new DisplayMetrics();
	                    dm = activity.getApplicationContext().getResources().getDisplayMetrics();
	                    int w = dm.widthPixels;
	                    int h = dm.heightPixels;
	                    // The " 到这里 " label is added only when the screen's pixel count exceeds
	                    // 153600. A 320x480 screen gives exactly 153600 and gets no label, while
	                    // 480x800 gives 384000 and gets it.
	                    if (w * h > 153600) {
	                            TextView br = new TextView(activity);
	                            br.setText(" 到这里 ");
	                            br.setHeight(5);
	                            br.setWidth(1);
	                            content.addView(br);
	                    }

	                    // A tap anywhere in the row goes to MapRecenterClickListener. Each opening
	                    // builds a new MapBubble anchored at houseCenter.
	                    content.setOnClickListener(new MapRecenterClickListener(this));
	                    busLinePopup = new MapBubble(this, map, content, houseCenter);
	                    busLinePopup.show();
	                    return true;
	            }
	    }

	    /**
	     * Hides the bubble if one exists and always clears the reference, so the next showBusLine
	     * builds a fresh bubble.
	     */
	    public final void dismissBusLine() {
	            if (busLinePopup != null) {
	                    busLinePopup.hide();
	            }
	            busLinePopup = null;
	    }
	    
		/**
		 * 周边查询的类别选择
		 */
		private View.OnClickListener categoryClickListener = new MapCategoryClickListener(this);
		
		/**
		 * Matched against keysList. A value that is in no list, such as the initial one, makes
		 * handleMessage use the generic explore marker.
		 */
		String currentCategory = "";

		@Override
		public void handleMessage(Message msg) {
			// what 1000 draws the current poiResult; 1001 only reports a failed search. If
			// onCreate has not yet set mapController, nothing is drawn.
			if (msg.what == 1000) {
				if(mapController==null){
					return;
				}
				try {
					clearOverlays();
					if (poiResult != null) {
						// Only the first page of results is drawn. getPage can throw
						// AMapException, which ends in the network-error toast below.
						List<PoiItem> items = poiResult.getPage(1);
						if (items != null && items.size() > 0) {
							if (mapController != null) {
								mapController.setZoom(15);
								// The view moves to the first result rather than staying on the
								// property.
								mapController.animateTo(items.get(0).getPoint());

								Drawable icon = getResources().getDrawable(R.drawable.management_mk_explore);

								// A category missing from keysList (index -1) keeps the explore
								// marker. A known category takes its unselected drawable from
								// icons_bluerounded.
								int index = keysList.indexOf(currentCategory);
								if(index >=0){

									if(selected){
										icon = icons_bluervite.get(index);
										selected = false;
									}
									icon = icons_bluerounded.get(index);
								}
								poiOverlay = new PoiOverlay(icon,items);
								poiOverlay.addToMap(mapView);
							}
							// Returning here skips the no-result toast. That toast appears only
							// when poiResult was null or its first page was empty.
							return;
						}
					}
					// 无相关结果！
					Toast.makeText(getApplicationContext(), "无相关结果！", Toast.LENGTH_SHORT).show();
				} catch (AMapException e) {
					// 网络连接错误
					Toast.makeText(getApplicationContext(), "网络连接错误！",Toast.LENGTH_SHORT).show();
				}
			} else if(msg.what ==1001){
				Toast.makeText(getApplicationContext(), "搜索失败,请检查网络连接！",Toast.LENGTH_SHORT).show();
			}
		}
}
