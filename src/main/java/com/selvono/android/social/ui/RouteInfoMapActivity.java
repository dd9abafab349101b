/*
 * Shows a map between the current user's stored position and a target place passed in the
 * launching intent, then either plans a route between the two or searches for nearby points of
 * interest of one category. onCreate reads the intent extras, turns degrees into microdegree
 * GeoPoints, builds parallel lists of icons, labels and type names that share one index, wires
 * every tab to a single shared listener, and picks the first action from the "type" extra. Route
 * and POI searches each run on a new thread through helper tasks that are given this activity.
 * handleMessage draws POI results when a message with what 1000 arrives, and calls clearOverlays
 * first to remove earlier drawings. A tappable bubble over the target can be toggled on and off,
 * and dragging a route's end points starts a new route search.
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
import com.amap.mapapi.map.MyLocationOverlay;
import com.amap.mapapi.map.PoiOverlay;
import com.amap.mapapi.map.RouteMessageHandler;
import com.amap.mapapi.map.RouteOverlay;
import com.amap.mapapi.poisearch.PoiPagedResult;
import com.amap.mapapi.route.Route;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.base.BaseMapActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.utils.UIHelper.HMessage;
import com.selvono.android.social.ui.utils.UIHelper.IncomingHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements RouteMessageHandler to receive the route overlay's drag and event callbacks, and
 * HMessage for handleMessage.
 */
public class RouteInfoMapActivity extends BaseMapActivity implements
		RouteMessageHandler, HMessage {
	private TextView titleText;
	Activity activity;
	/**
	 * Decimal degrees taken from the intent; both are 0 when the extra is missing.
	 */
	double latitude;
	double longitude;
	String houseName = "";
	MapView mapView = null;
	/**
	 * Nothing in this class assigns poiResult, which is package-visible, so it must hold a result
	 * before a 1000 message arrives; otherwise handleMessage only shows the no-result toast.
	 */
	PoiPagedResult poiResult;
	List<Route> routes;
	RouteOverlay routeOverlay;
	private MyLocationOverlay myLocationOverlay;
	private RelativeLayout schoolLayout, busLayout, subwayLayout, houseLayout, bankLayout, hospitalLayout, shopLayout, routeBar;
	private MapController mapController;
	private PoiOverlay poiOverlay;
	ImageView schoolIcon, busIcon, subwayIcon, houseIcon, bankIcon, hospitalIcon, shopIcon;
	private ImageView routeBarIcon;
	TextView schoolText, busText, subwayText, houseText, bankText, hospitalText, shopText;
	private TextView routeBarText;
	ProgressDialog progressDialog = null;
	/**
	 * Starts true and nothing in this class changes it.
	 */
	private boolean busLineEnabled = true;
	private MapBubbleView busLineOverlay = null;
	/**
	 * Filled in onCreate in the same order as poiTypes, poiIcons and poiLabels (0 school through 6
	 * shop), so poiTypes.indexOf(poiType) selects the matching entry in each list; for example
	 * "subway" gives 2.
	 */
	private List<Drawable> normalIcons = new ArrayList<Drawable>();
	private List<Drawable> selectedIcons = new ArrayList<Drawable>();
	/**
	 * Read and cleared only in handleMessage.
	 */
	private boolean useSelectedIcon = false;
	private List<ImageView> poiIcons;
	private List<TextView> poiLabels;
	private List<String> poiTypes;
	String poiType = "";
	/**
	 * Set from the "type" extra in onCreate, which gives -1 when the extra is missing; the switch
	 * there uses the literals 1 to 4, the same numbers as MODE_ROUTE through MODE_SCHOOL.
	 */
	private int routeType = 1;
	public static int MODE_NONE = 0;
	public static int MODE_ROUTE = 1;
	public static int MODE_BUS = 2;
	public static int MODE_SUBWAY = 3;
	public static int MODE_SCHOOL = 4;
	IncomingHandler<RouteInfoMapActivity> messageHandler;
	/**
	 * startPoint and endPoint are the ends of the current route request and are replaced after a
	 * drag in onDragEnd, while targetPoint keeps the place from the intent for the POI searches
	 * and the bubble.
	 */
	GeoPoint startPoint = null;
	GeoPoint endPoint = null;
	GeoPoint targetPoint;
	int searchCount = 0;
	Handler routeHandler = new RouteResultHandler2(this);

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	/**
	 * A single listener instance serves all eight tab layouts, including the route bar; field
	 * initializers run before onCreate, so it is non-null by the time it is attached.
	 */
	private View.OnClickListener tabClickListener= new RouteModeClickListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = this;
		setContentView(R.layout.activity_map);
		Intent intent = getIntent();
		// Missing extras give a null name, coordinates of 0 and type -1; with -1 no switch case
		// matches, so the map shows only the markers.
		houseName = intent.getStringExtra("houseName");
		latitude = intent.getDoubleExtra("latitude", 0);
		longitude = intent.getDoubleExtra("longitude", 0);
		routeType = intent.getIntExtra("type", -1);
		
		// GeoPoint takes integer microdegrees, so each value is multiplied by 1E6 and truncated;
		// for example 31.2304 becomes 31230400.
		endPoint = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
		targetPoint = endPoint;
		// The start point comes from the current user's stored coordinates, so getCurrentUser must
		// return a user here.
		double userLat = ModelManager.getInstance().getAlbumStore().getCurrentUser().getLat();
		double userLng = ModelManager.getInstance().getAlbumStore().getCurrentUser().getLng();

		startPoint = new GeoPoint((int) (userLat * 1E6),
				(int) (userLng * 1E6));

		messageHandler = new IncomingHandler<RouteInfoMapActivity>(this);
		
		// Each normal/selected pair is added in poiTypes order; moving a pair would break the
		// index-based lookup in handleMessage.
		normalIcons.add(getResources().getDrawable(R.drawable.poi_school));
		selectedIcons.add(getResources().getDrawable(R.drawable.poi_school_sel));

		normalIcons.add(getResources().getDrawable(R.drawable.poi_bus));
		selectedIcons.add(getResources().getDrawable(R.drawable.poi_bus_sel));

		normalIcons.add(getResources().getDrawable(R.drawable.poi_subway));
		selectedIcons.add(getResources().getDrawable(R.drawable.poi_subway_sel));

		normalIcons.add(getResources().getDrawable(R.drawable.poi_house));
		selectedIcons.add(getResources().getDrawable(R.drawable.poi_house_sel));

		normalIcons.add(getResources().getDrawable(R.drawable.poi_bank));
		selectedIcons.add(getResources().getDrawable(R.drawable.poi_bank_sel));

		normalIcons.add(getResources().getDrawable(R.drawable.poi_hospital));
		selectedIcons.add(getResources().getDrawable(R.drawable.poi_hospital_sel));

		normalIcons.add(getResources().getDrawable(R.drawable.poi_shop));
		selectedIcons.add(getResources().getDrawable(R.drawable.poi_shop_sel));
		
		poiTypes = Arrays.asList("school", "bus", "subway", "house", "bank", "hospital", "shop");

		mapView = (MapView) findViewById(R.id.amap_view);
		titleText = (TextView) findViewById(R.id.info_title);
		titleText.setText(houseName);
		
		myLocationOverlay = new MyLocationOverlay(this, mapView);
		mapView.getOverlays().add(myLocationOverlay);
		shopLayout = (RelativeLayout)this.findViewById(R.id.subpoi_pannel_shop);
		schoolLayout = (RelativeLayout)findViewById(R.id.subpoi_pannel_school);
		busLayout = (RelativeLayout)findViewById(R.id.subpoi_pannel_bus);
		subwayLayout = (RelativeLayout)findViewById(R.id.subpoi_pannel_subway);
		houseLayout = (RelativeLayout)findViewById(R.id.subpoi_pannel_house);
		bankLayout = (RelativeLayout)findViewById(R.id.subpoi_pannel_bank);
		hospitalLayout = (RelativeLayout)findViewById(R.id.subpoi_pannel_hospital);
		routeBar = (RelativeLayout)findViewById(R.id.subpoi_pannel_route);
	
		shopIcon = (ImageView)findViewById(R.id.subpoi_pannel_shop_icon);
		schoolIcon = (ImageView)findViewById(R.id.subpoi_pannel_school_icon);
		busIcon = (ImageView)findViewById(R.id.subpoi_pannel_bus_icon);
		subwayIcon = (ImageView)findViewById(R.id.subpoi_pannel_subway_icon);
		houseIcon = (ImageView)findViewById(R.id.subpoi_pannel_house_icon);
		bankIcon = (ImageView)findViewById(R.id.subpoi_pannel_bank_icon);
		hospitalIcon = (ImageView)findViewById(R.id.subpoi_pannel_hospital_icon);
		routeBarIcon = (ImageView)findViewById(R.id.subpoi_pannel_route_icon);
		
		shopText = (TextView)findViewById(R.id.subpoi_pannel_shop_text);
		schoolText = (TextView)findViewById(R.id.subpoi_pannel_school_text);
		busText = (TextView)findViewById(R.id.subpoi_pannel_bus_text);			
		subwayText = (TextView)findViewById(R.id.subpoi_pannel_subway_text);
		houseText = (TextView)findViewById(R.id.subpoi_pannel_house_text);
		bankText = (TextView)findViewById(R.id.subpoi_pannel_bank_text);
		hospitalText = (TextView)findViewById(R.id.subpoi_pannel_hospital_text);
		routeBarText = (TextView)findViewById(R.id.subpoi_pannel_route_text);
		
		// Arrays.asList gives fixed-size lists in the same order as poiTypes, so showPoiIcon can
		// index them with poiTypes.indexOf.
		poiIcons = Arrays.asList(schoolIcon, busIcon, subwayIcon, houseIcon, bankIcon, hospitalIcon, shopIcon);
		poiLabels = Arrays.asList(schoolText, busText, subwayText, houseText, bankText, hospitalText, shopText);
		
		schoolLayout.setOnClickListener(tabClickListener);
		busLayout.setOnClickListener(tabClickListener);
		subwayLayout.setOnClickListener(tabClickListener);
		houseLayout.setOnClickListener(tabClickListener);
		bankLayout.setOnClickListener(tabClickListener);
		hospitalLayout.setOnClickListener(tabClickListener);
		shopLayout.setOnClickListener(tabClickListener);
		routeBar.setOnClickListener(tabClickListener);
	
		mapView.setBuiltInZoomControls(false);
		mapView.setVisibility(View.VISIBLE);
		mapController = mapView.getController();
		// The map opens centred on the user's position, not on the target, at zoom 15.
		mapController.setCenter(startPoint);
		mapController.setZoom(15);

		Drawable destMarker = getResources().getDrawable(R.drawable.icon_location_marker);
		// Two marker overlays are added: the target labelled with houseName and the start point
		// with a fixed label.
		TitledItemOverlay destOverlay = new TitledItemOverlay(this, destMarker, activity, targetPoint, houseName);
		mapView.getOverlays().add(destOverlay);

		Drawable myMarker = getResources().getDrawable(R.drawable.icon_mylocation_marker);
		TitledItemOverlay sourceOverlay = new TitledItemOverlay(this, myMarker, activity, startPoint, "我的位置");
		mapView.getOverlays().add(sourceOverlay);
		
		findViewById(R.id.ig_navigation).setOnClickListener(new RouteBackListener(this));
		
		// Type 1 plans a route from startPoint to endPoint. Types 2 to 4 highlight one tab, set
		// poiType and run a keyword search around targetPoint.
		switch(routeType){
			case 1:
				searchRoute(startPoint, endPoint);
				break;
			case 2:
				showPoiIcon();
				busIcon.setImageResource(2130839578);
				busText.setTextColor(Color.rgb(0, 136, 231));
				poiType = "bus";
				searchPoi("公交", targetPoint);
				break;
			case 3:
				showPoiIcon();
				subwayIcon.setImageResource(2130839593);
				subwayText.setTextColor(Color.rgb(0, 136, 231));
				poiType = "subway";
				searchPoi("地铁", targetPoint);
				break;
			case 4:
				showPoiIcon();
				schoolIcon.setImageResource(2130839588);
				schoolText.setTextColor(Color.rgb(0, 136, 231));
				poiType = "school";
				searchPoi("学校", targetPoint);
				break;
		}
	}

	/**
	 * Its public void (View) signature matches a layout onClick handler; it recentres on
	 * startPoint, which differs from the user's stored position after a route drag.
	 */
	public void mapNav(View view) {
		mapController.setCenter(startPoint);
		getResources().getDrawable(R.drawable.icon_mylocation_marker);
	}

	/**
	 * Builds the name "poi_<type>_sel" from poiType (for example "bank" gives poi_bank_sel) and
	 * reads that static field from R.drawable by reflection; the instance passed to getInt is
	 * ignored for a static field. The resource goes on the icon at poiTypes.indexOf(poiType), and
	 * that tab's label turns black. Lookup exceptions are printed and leave the tab unchanged. If
	 * poiType is not in poiTypes, indexOf returns -1 and get(-1) throws an
	 * IndexOutOfBoundsException, which none of the catch blocks here handles.
	 */
	final void showPoiIcon(){
		int selectedIconId;
		try {
			// looks up the selected icon resource by the current POI type
			String desiredIconName = "poi_" + poiType + "_sel";
			Field iconField = R.drawable.class.getField(desiredIconName);
			selectedIconId = iconField.getInt(new R.drawable());
			int iconIndex = poiTypes.indexOf(poiType);
			poiIcons.get(iconIndex).setImageResource(selectedIconId);
			iconIndex = poiTypes.indexOf(poiType);
			poiLabels.get(iconIndex).setTextColor(Color.BLACK);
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
	 * Every call starts its own thread running PoiSearchTask2 with the keyword and centre, so the
	 * caller returns at once; unlike searchRoute, no progress dialog is shown.
	 */
	protected final void searchPoi(String q, GeoPoint targetPoint) {
		Thread searchThread = new Thread(new PoiSearchTask2(this, q, targetPoint));
		searchThread.start();
	}
	
	/**
	 * The null checks cover the first search, when no overlay exists yet; the fields keep their
	 * references after removal.
	 */
	final void clearOverlays() {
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

	/**
	 * Shows an indeterminate, cancelable progress dialog, kept in the package-visible
	 * progressDialog field, then starts a new thread that runs RouteCalculateTask on the from/to
	 * pair. onCreate and onDragEnd both call it, and each call opens a new dialog.
	 */
	public final void searchRoute(GeoPoint from, GeoPoint to) {
		progressDialog = ProgressDialog.show(activity, null, "正在获取线路", true, true);
		Route.FromAndTo ft = new Route.FromAndTo(from, to);
		Thread routeSearchThread = new Thread(new RouteCalculateTask(this, ft));

		routeSearchThread.start();
	}

	/**
	 * Always puts type 1, so a screen opened this way starts in route mode; the slide animation is
	 * applied after startActivity.
	 */
	public static void launch(Activity activity, String houseName,
			double latitude, double longitude) {
		Intent intent = new Intent(activity, RouteInfoMapActivity.class);
		intent.putExtra("houseName", houseName);
		intent.putExtra("latitude", latitude);
		intent.putExtra("longitude", longitude);
		intent.putExtra("type", 1);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	/**
	 * Returns true when it hid or built the bubble, and false only when busLineEnabled is false. A
	 * showing bubble is hidden; otherwise a white horizontal container holding the place name and
	 * a mark icon is built over targetPoint, and a tap on it goes to RouteSearchClickListener. If
	 * mapView is null, it throws instead of returning.
	 */
	public final boolean toggleBusLine() {
		boolean consumed = false;
		if (!busLineEnabled) {
			return consumed;
		}
		if (busLineOverlay != null && busLineOverlay.isShowing()) {
			hideBusLine();
			consumed = true;
		} else {
			if (mapView != null) {
				
				MapView mapview = mapView;
				LinearLayout infoContainer = new LinearLayout(activity);
				infoContainer.setOrientation(LinearLayout.HORIZONTAL);
				infoContainer.setGravity(Gravity.CENTER_VERTICAL);
				infoContainer.setBackgroundColor(Color.argb(255, 255, 255, 255));
				infoContainer.setPadding(8, 8, 8, 8);
				
				TextView infoText = new TextView(activity);
				infoText.setBackgroundColor(Color.WHITE);
				infoText.setTextColor(Color.BLACK);
				infoText.setText(houseName);
				infoText.setPadding(3, 0, 15, 3);
				infoContainer.addView(infoText,	new LinearLayout.LayoutParams(	LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				
				ImageView iconView = new ImageView(activity);
				iconView.setImageResource(R.drawable.location_mark);
				iconView.setPadding(0, 5, 0, 8);
				infoContainer.addView(iconView, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));

				DisplayMetrics dm = new DisplayMetrics();
				dm = activity.getApplicationContext().getResources().getDisplayMetrics();
				int screenX = dm.widthPixels;
				int screenY = dm.heightPixels;
				// The extra label is added only when the screen area in pixels exceeds 480*320 =
				// 153600; for example 800x480 = 384000 adds it, while exactly 480x320 does not.
				if ((screenX * screenY) > 480 * 320) {
					TextView textView = new TextView(activity);
					textView.setText(" 到这里 ");
					textView.setHeight(5);
					textView.setWidth(1);
					infoContainer.addView(textView);
				}
				infoContainer.setOnClickListener(new RouteSearchClickListener(this));
				
				busLineOverlay = new MapBubbleView(this, mapview, infoContainer,
						targetPoint);
				busLineOverlay.show();
				consumed = true;

			} else {
				throw new UnsupportedOperationException(
						"buslineoverlay must be added to map frist!");
			}
		}
		return consumed;
	}

	/**
	 * The reference is always cleared, so the next toggleBusLine builds a fresh bubble.
	 */
	public final void hideBusLine() {
		if (busLineOverlay != null) {
			busLineOverlay.hide();
		}
		busLineOverlay = null;
	}

	/**
	 * Handles only what 1000, which draws results, and 1001, which shows the search-failed toast;
	 * other codes are ignored. Nothing happens while mapController is still null. A 1000 message
	 * clears old overlays, reads page 1, and for a non-empty page zooms to 15 and animates to the
	 * first item. The overlay uses a default drawable when poiType is not in poiTypes (for example
	 * the initial empty string); otherwise it ends up with the normalIcons entry, and
	 * useSelectedIcon is reset to false. A null or empty page shows the no-result toast, and an
	 * AMapException from getPage shows the network-error toast.
	 */
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1000) {
			if (mapController != null) {
				try {
					clearOverlays();
					if (poiResult != null) {
						List<PoiItem> poiItems = poiResult.getPage(1);
						if (poiItems != null && poiItems.size() > 0) {
							if (mapController != null) {
								mapController.setZoom(15);
								mapController.animateTo(poiItems.get(0)
										.getPoint());
								Drawable normalIcon = getResources().getDrawable(2130838011);
								int iconIndex = this.poiTypes.indexOf(this.poiType);
								if (iconIndex >= 0) {
									if (useSelectedIcon) {
										normalIcon = this.selectedIcons.get(iconIndex);
										useSelectedIcon = false;
									}
									
									normalIcon = this.normalIcons.get(iconIndex);;
								}
								poiOverlay = new PoiOverlay(normalIcon, poiItems);
								poiOverlay.addToMap(mapView);
							}

						} else {
							Toast.makeText(getApplicationContext(), "无相关结果！", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(getApplicationContext(), "无相关结果！", Toast.LENGTH_SHORT).show();
					}
				} catch (AMapException e) {
					Toast.makeText(getApplicationContext(), "网络连接错误！", Toast.LENGTH_SHORT).show();
				}
			}
		} else if (msg.what == 1001){
			Toast.makeText(getApplicationContext(), "搜索失败,请检查网络连接！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The drag-begin, drag and route-event callbacks do nothing, and onRouteEvent returns false.
	 */
	@Override
	public void onDrag(MapView mapView, RouteOverlay routeOverlay, int dragType, GeoPoint orgGeoPoint) {}

	@Override
	public void onDragBegin(MapView mapView, RouteOverlay routeOverlay, int dragType, GeoPoint orgGeoPoint) {}

	@Override
	public boolean onRouteEvent(MapView mapView, RouteOverlay routeOverlay,
			int rtType, int evType) {
		return false;
	}

	/**
	 * Takes the new ends from the dragged overlay passed in, stores them and runs a new route
	 * search. If that throws, the catch blocks restore an overlay and copy the ends back from the
	 * routeOverlay field, so startPoint and endPoint match what is drawn again.
	 */
	@Override
	public void onDragEnd(MapView mapView, RouteOverlay routeOverlay,
			int dragType, GeoPoint orgGeoPoint) {
		try {
			startPoint = routeOverlay.getStartPos();
			endPoint = routeOverlay.getEndPos();
			searchRoute(startPoint, endPoint);
		} catch (IllegalArgumentException e) {
			this.routeOverlay.restoreOverlay(this.mapView);
			this.saveRoutePoints(this.routeOverlay);
		} catch (Exception e) {
			routeOverlay.restoreOverlay(this.mapView);
			this.saveRoutePoints(this.routeOverlay);
		}
	}

	/**
	 * Copies both end points from the given overlay into startPoint and endPoint.
	 */
	private void saveRoutePoints(RouteOverlay routeOverlay) {
		startPoint = routeOverlay.getStartPos();
		endPoint = routeOverlay.getEndPos();
	}
}
