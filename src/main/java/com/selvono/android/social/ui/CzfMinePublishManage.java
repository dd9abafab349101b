/*
 * Runs a screen that lists the user's own published listings in up to three pull-to-refresh tabs
 * (sale, rent, online), with a bottom action menu for the tapped row. onCreate reads the login
 * maps from the intent, wires the views and then clicks the rent or sale tab in code. onClick
 * switches tabs: it either starts a new paged load task with that tab's callback while the tab's
 * NeedsLoad flag is set, or rebuilds the shared footer from the cached list size and copies that
 * list into visibleEntities. The static mark and init helpers take the activity as an argument, so
 * the separate callback and listener classes can clear a load flag or attach a tab's adapter,
 * footer and listeners. onItemClick indexes visibleEntities, so that list must match the tab on
 * screen.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.EsfHouseDeleteWrapper;
import com.selvono.android.social.model.entity.EsfMinePublishEntity;
import com.selvono.android.social.model.entity.EsfMinePublishRequestParam;
import com.selvono.android.social.model.entity.EsfMinePublishWrapper;
import com.selvono.android.social.model.entity.EsfPubMagQuoQiWrapper;
import com.selvono.android.social.model.entity.EsfPubMagRefWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.adapter.MinePublishAdapter;
import com.selvono.android.social.ui.base.BaseLoadingActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

public class CzfMinePublishManage extends BaseLoadingActivity implements
		TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Read from the "login" extra in onCreate.
	 */
	private int esfStatus;
	private int hasEsfTruePower;
	/**
	 * Exactly "1" opens the rent tab on start and makes the online-tab bulk action send "1"; its
	 * numeric value is also passed on when republishing.
	 */
	protected String trueHouseFlag;
	/**
	 * Set to this in onCreate; passed to every task, adapter and detail or publish start call.
	 */
	Activity activity;
	private City currentCity;
	/**
	 * View id of the last selected tab, 0 until onCreate clicks one. The top-bar button and
	 * onItemClick branch on it.
	 */
	int currentTab;
	private Animation slideInAnim, slideOutAnim;
	private String endDate;
	private String phone;
	protected boolean sellMode;
	protected boolean rentMode;

	PullToRefreshListView saleRefresh, rentRefresh, onlineRefresh;
	ListView saleListView, rentListView, onlineListView;
	MinePublishAdapter saleAdapter, rentAdapter;
	protected MinePublishAdapter onlineAdapter;
	/**
	 * Because one footer serves all three lists, each tab switch rewrites its spinner and hint
	 * text for the list being shown.
	 */
	View footerView, loadingProgress; // footerView 三个Tab页共用一个
	TextView footerText;
	boolean pendingClick, dataReady, loadingMore;

	private TextView saleTab, rentTab, onlineTab;

	private PagedApiTask<EsfMinePublishWrapper> saleTask, rentTask, onlineTask;
	protected EsfMinePublishWrapper esfWrapper;
	EsfMinePublishWrapper rentWrapper, saleWrapper;

	private PagedApiTask<EsfHouseDeleteWrapper> deleteTask;

	private int pageNumber = 1;

	private String filterRegion = "", filterPrice = "",
			filterArea = "", filterRoomType = "", filterBuildType = "",
			filterFloor = "", filterDecoration = "", filterSort = "";

	/**
	 * visibleEntities is a shallow clone of the shown tab's list, taken when the tab is selected
	 * with data already loaded; onItemClick looks rows up in it.
	 */
	ArrayList<EsfMinePublishEntity> rentEntities = new ArrayList<EsfMinePublishEntity>(), visibleEntities = new ArrayList<EsfMinePublishEntity>(), saleEntities = new ArrayList<EsfMinePublishEntity>();
	EsfMinePublishRequestParam requestParam = new EsfMinePublishRequestParam();
	private ImageDisplayListener helper = new ImageDisplayListener();
	/**
	 * Overwritten from the current city in onCreate; the tab bar stays visible only when it equals
	 * 4.
	 */
	int cityId = 1;

	private PagedApiTask<EsfPubMagRefWrapper> refTask;
	protected EsfPubMagRefWrapper refWrapper;

	private PagedApiTask<EsfPubMagQuoQiWrapper> quoQiTask;
	protected EsfPubMagQuoQiWrapper quoQiWrapper;
	protected EsfHouseDeleteWrapper deleteWrapper;

	private Button backButton, refreshButton, detailButton, publishButton,
			deleteButton, closeButton;
	private TextView titleView;
	private ImageView clearButton;
	private RelativeLayout headerLayout;
	private LinearLayout tabBar;

	private boolean isReversed;

	int selectedId; // 当前选中的房源ID

	LinearLayout actionMenu;

	/**
	 * From the "login" extra; 0 or 2 hides the tab bar, and each adapter receives it.
	 */
	int initializeModel;
	private Drawable tabIcon;

	private FrameLayout contentFrame;

	/**
	 * Cleared by the mark helpers; while a flag is true, selecting its tab starts a fresh load and
	 * leaves visibleEntities as it was.
	 */
	boolean rentNeedsLoad = true, saleNeedsLoad = true,
			onlineNeedsLoad = true; // 在租 出售 在线三个列表是否需要从服务器加载;
	boolean refreshing;

	protected ArrayList<EsfMinePublishEntity> onlineEntities = new ArrayList<EsfMinePublishEntity>();
	boolean openRentTab = false;

	/**
	 * Both maps are replaced in onCreate by the "login" and "login2" extras. A missing extra or a
	 * missing Integer key throws a NullPointerException during unboxing.
	 */
	private HashMap<String,Integer> loginParams = new HashMap<String,Integer>();
	private HashMap<String,String> loginParams2 = new HashMap<String, String>();

	/**
	 * Each callback is built once with this activity and reused on every load. The tab handlers
	 * pass onlineCallback, saleCallback and rentCallback to their tab's load.
	 */
	private Callback<EsfHouseDeleteWrapper> deleteCallback = new CzfMinePublishDeleteCallback(this);
	 Callback<EsfMinePublishWrapper> onlineCallback = new MinePublishListCallback(this);
	 Callback<EsfMinePublishWrapper> saleCallback = new MinePublishRentCallback(this);
	 Callback<EsfMinePublishWrapper> rentCallback = new MinePublishOtherCallback(this);
	 Callback<EsfMinePublishWrapper> refreshCallback = new MinePublishAppendCallback(this);
	private Callback<EsfPubMagRefWrapper> refCallback = new RefreshMessageCallback(this);
	private Callback<EsfPubMagQuoQiWrapper> quoQiCallback = new ShelfCountCallback(this);
	Callback<EsfMinePublishWrapper> onlineRefreshCallback = new MinePublishMoreCallback(this);
	Callback<EsfMinePublishWrapper> saleRefreshCallback = new MinePublishRentMoreCallback(this);

	/**
	 * Once this runs, selecting the rent tab reuses rentEntities instead of loading again.
	 */
	static void markRentLoaded(CzfMinePublishManage manage) {
		manage.rentNeedsLoad = false;
	}

	static void markSaleLoaded(CzfMinePublishManage manage) {
		manage.saleNeedsLoad = false;
	}

	static void markOnlineLoaded(CzfMinePublishManage manage) {
		manage.onlineNeedsLoad = false;
	}
	
	/**
	 * The tab click comes last because the tab handler uses the refresh button, footer, lists, tab
	 * icon and load helpers set up before it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		activity = this;
		setContentView(R.layout.activity_esf_mine_house_publish_manage);

		Intent intent = getIntent();
		// Unchecked casts; the extras must be present, or the unboxing below fails.
		loginParams = (HashMap<String, Integer>) intent.getSerializableExtra("login");
		loginParams2 = (HashMap<String, String>) intent.getSerializableExtra("login2");
		initializeModel = loginParams.get("initializeModel");
		esfStatus = loginParams.get("esfStatus");
		hasEsfTruePower = loginParams.get("hasEsfTruePower");
		endDate = loginParams2.get("zsfyEndDate");
		phone = loginParams2.get("phone");
		trueHouseFlag = intent.getStringExtra("isTrueHouse");

		currentCity = ModelManager.getInstance().getMessageStore()
				.getCurrentCity();
		cityId = currentCity.getId();

		titleView = (TextView) this.findViewById(R.id.top_view_text);
		titleView.setText("我的租房");

		backButton = (Button) this.findViewById(R.id.top_view_back);
		backButton.setOnClickListener(this);

		refreshButton = (Button) findViewById(R.id.top_view_share); // 重用share
																	// button
		refreshButton.setOnClickListener(this);
		refreshButton.setVisibility(View.VISIBLE);
		refreshButton.setText("一键刷新");
		headerLayout = (RelativeLayout) findViewById(R.id.real_houser_head);

		// Inflated without a parent; the single instance becomes the footer of all three lists
		// through the init helpers.
		footerView = getLayoutInflater().inflate(
				R.layout.listview_footer_2layout_demo, null);
		loadingProgress = footerView
				.findViewById(R.id.esf_listview_footer_progressbar);
		footerText = (TextView) footerView
				.findViewById(R.id.esf_listview_footer_hinttext);

		// Both footer parts stay hidden until a tab's state decides which to show.
		loadingProgress.setVisibility(View.GONE);
		footerText.setVisibility(View.GONE);

		initViews();

		showLoading();

		contentFrame = (FrameLayout) findViewById(R.id.content);
		contentFrame.setVisibility(View.VISIBLE);

		headerLayout.setClickable(false);

		saleTab = (TextView) findViewById(R.id.real_houser_publish_saletab);
		rentTab = (TextView) findViewById(R.id.real_houser_publish_renttab);
		saleTab.setOnClickListener(this);
		rentTab.setOnClickListener(this);

		onlineTab = (TextView) findViewById(R.id.real_houser_publish_onlinetab);
		onlineTab.setOnClickListener(this);

		tabBar = (LinearLayout) findViewById(R.id.real_houser_tabbar);

		rentRefresh = (PullToRefreshListView) findViewById(R.id.real_houser_publish_refresh_rent);
		saleRefresh = (PullToRefreshListView) findViewById(R.id.real_houser_publish_refresh_sale);
		onlineRefresh = (PullToRefreshListView) findViewById(R.id.real_houser_publish_refresh_online);

		// Each list pulls only from the top and has its own refresh listener; loading more at the
		// bottom is wired later by the init helpers.
		onlineListView = onlineRefresh.getRefreshableView();
		onlineListView.setHeaderDividersEnabled(false);
		onlineListView.setFooterDividersEnabled(false);
		onlineRefresh.setMode(Mode.PULL_FROM_START);
		onlineRefresh.setOnRefreshListener(new CzfMinePublishReloadListener(this));

		rentListView = rentRefresh.getRefreshableView(); // 上下拉刷新的ListView
		rentListView.setHeaderDividersEnabled(false);
		rentListView.setFooterDividersEnabled(false);
		rentRefresh.setMode(Mode.PULL_FROM_START);
		rentRefresh.setOnRefreshListener(new CzfMinePublishRentPageListener(this));

		saleListView = saleRefresh.getRefreshableView();
		saleListView.setHeaderDividersEnabled(false);
		saleListView.setFooterDividersEnabled(false);
		saleRefresh.setMode(Mode.PULL_FROM_START);
		saleRefresh.setOnRefreshListener(new CzfMinePublishSalePageListener(this));

		// setCompoundDrawables draws the drawable at its current bounds, so the bounds must be set
		// before the tab labels use it.
		tabIcon = getResources().getDrawable(R.drawable.img_tag);
		tabIcon.setBounds(0, 0, tabIcon.getMinimumWidth(),
				tabIcon.getMinimumHeight());

		// The two checks act on their own, so the bar shows only when initializeModel is neither 0
		// nor 2 and the city id is 4.
		if (initializeModel == 2
				|| initializeModel == 0)
			tabBar.setVisibility(View.GONE);

		if (cityId!=4) {
			tabBar.setVisibility(View.GONE);
		}
		
		actionMenu = (LinearLayout) findViewById(R.id.action_menu);

		slideInAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_in_from_bottom);
		slideOutAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_out_to_bottom);
		// Only the close button plays the slide-out; the other menu actions hide the menu at once.
		slideOutAnim.setAnimationListener(new SlideOutListener(this));

		detailButton = (Button) findViewById(R.id.action_menu_property_detail);
		publishButton = (Button) findViewById(R.id.action_menu_republish);
		deleteButton = (Button) findViewById(R.id.action_menu_delete);
		closeButton = (Button) findViewById(R.id.action_menu_close);

		detailButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		// performClick runs onClick synchronously, so the first tab's load starts here. A null
		// flag or any text other than "1" selects the sale tab.
		if ("1".equals(trueHouseFlag)){
			// 初始化选择“在租”
			rentTab.performClick(); 
			openRentTab = true;
		}else{
			saleTab.performClick(); // 默认选中出售
		}
		
	}

	/**
	 * Builds the rent adapter over rentEntities, adds the shared footer and routes bottom-reached
	 * and row clicks; the sale and online helpers below repeat this for their own lists.
	 */
	static void initRentList(CzfMinePublishManage manage) {
		manage.rentAdapter = new MinePublishAdapter(manage.activity, manage.rentEntities, manage.initializeModel);
		manage.rentRefresh.setAdapter(manage.rentAdapter);
		manage.rentListView.addFooterView(manage.footerView);
		manage.rentRefresh.setOnLastItemVisibleListener(new CzfMinePublishRentLoadMoreListener(manage));
		manage.rentRefresh.setOnItemClickListener(manage);
	}

	static void initSaleList(CzfMinePublishManage manage) {
		manage.saleAdapter = new MinePublishAdapter(manage.activity, manage.saleEntities, manage.initializeModel);
		manage.saleRefresh.setAdapter(manage.saleAdapter);
		manage.saleListView.addFooterView(manage.footerView);
		manage.saleRefresh.setOnLastItemVisibleListener(new CzfMinePublishSaleLoadMoreListener(manage));
		manage.saleRefresh.setOnItemClickListener(manage);
	}

	static void initOnlineList(CzfMinePublishManage manage) {
		manage.onlineAdapter = new MinePublishAdapter(manage.activity, manage.onlineEntities, manage.initializeModel);
		manage.onlineRefresh.setAdapter(manage.onlineAdapter);
		manage.onlineListView.addFooterView(manage.footerView);
		manage.onlineRefresh.setOnLastItemVisibleListener(new CzfMinePublishOnlineLoadMoreListener(manage));
		manage.onlineRefresh.setOnItemClickListener(manage);
	}

	/**
	 * Only shows the clear button; nothing in this method hides it when the text becomes empty.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row index comes from the tag on the title child (MinePublishAdapter sets it), not
		// from the position argument. Rows without that child are ignored.
		View v = view.findViewById(R.id.txt_房源列表_标题);
		if (v != null) {
			int pos = (Integer) v.getTag();
			// Example: tag 2 on the sale tab selects the third entity of the clone made when that
			// tab was last shown.
			selectedId = visibleEntities.get(pos).getID();

			// Only the sale and rent tabs open the action menu; a tap on the online tab records
			// selectedId and nothing else.
			switch (currentTab) {
			case R.id.real_houser_publish_saletab:
			case R.id.real_houser_publish_renttab:
				actionMenu.setVisibility(View.VISIBLE);
				actionMenu.startAnimation(slideInAnim);

				break;
			case R.id.real_houser_publish_onlinetab:
				break;
			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The reset runs only on the first key-down of a press, not on auto-repeats, and the event
		// still reaches super, so normal back handling follows.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			EsfSharedPreUtils.createEsfCriterial(this).reSetEsfCriteria(); // 回退
																			// 删除筛选程
																			// sharedpreference
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each call builds and starts a new task, replacing the previous reference; attachSaleCallback
	 * needs this to have run first, or saleTask is null.
	 */
	final void loadSale(Activity activity,
			Callback<EsfMinePublishWrapper> callback) {
		saleTask = new MinePublishTopListLoader(this, activity, callback, activity);
		saleTask.execute(new Void[0]);
	}

	/**
	 * Hands a new activity and callback to the already-built sale task instead of starting a new
	 * one.
	 */
	public final void attachSaleCallback(Activity activity,
			Callback<EsfMinePublishWrapper> callback) {
		saleTask.executeAsync(activity, callback);
	}

	public final void loadRent(Activity activity,
			Callback<EsfMinePublishWrapper> callback) {
		rentTask = new MinePublishTrueHouseLoader(this, activity, callback, activity);
		rentTask.execute(new Void[0]);
	}

	public final void attachRentCallback(Activity activity,
			Callback<EsfMinePublishWrapper> callback) {
		rentTask.executeAsync(activity, callback);
	}

	public final void loadOnline(Activity activity,
			Callback<EsfMinePublishWrapper> callback) {
		onlineTask = new MinePublishHouseDataLoader(this, activity, callback, activity);
		onlineTask.execute(new Void[0]);
	}

	public final void attachOnlineCallback(Activity activity,
			Callback<EsfMinePublishWrapper> callback) {
		onlineTask.executeAsync(activity, callback);
	}

	/**
	 * One handler covers the action menu buttons, the top bar and the three tabs.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_menu_property_detail:
			actionMenu.setVisibility(View.GONE);
			EsfRealDetailActivity.startWithCityAndTag(activity, selectedId, cityId, 1);
				
			break;

		case R.id.action_menu_republish:
			actionMenu.setVisibility(View.GONE);
			// A numeric trueHouseFlag is passed on as is; null or any other text is passed as 0,
			// matching the sale tab that onCreate opens for it.
			EsfRealPublishActivity.start(activity,
					parseTrueHouseFlag(trueHouseFlag), selectedId,
					1);
			break;

		case R.id.action_menu_delete:
			actionMenu.setVisibility(View.GONE);
			// A new delete task each time, with the result going to deleteCallback.
			deleteTask = new MinePublishCityLoader(this, activity, deleteCallback,activity);
			deleteTask.execute(new Void[0]);
			break;

		case R.id.action_menu_close:
			actionMenu.startAnimation(slideOutAnim);

			break;

		case R.id.top_view_back:
			onBackPressed();
			break;

		// Sale tab sends refresh type "0" and rent sends "1". Any other tab, including currentTab
		// 0, runs the shelf request with "1" when trueHouseFlag is "1" and "0" otherwise.
		case R.id.top_view_share:
			if (currentTab == R.id.real_houser_publish_saletab) {
				loadRefs(activity, refCallback, "0");
			}else if(currentTab == R.id.real_houser_publish_renttab){
				loadRefs(activity, refCallback, "1");
			}else{
				if ("1".equals(trueHouseFlag)) {
					loadQuoQi(activity, quoQiCallback, "1");
				}else{
					loadQuoQi(activity, quoQiCallback, "0");					
				}
				break;
			}
			break;
		case R.id.real_houser_publish_saletab: {
			currentTab = R.id.real_houser_publish_saletab;
			refreshButton.setText("一键刷新");
			// contentLayout belongs to the base class and is hidden so the selected list shows.
			contentLayout.setVisibility(View.GONE);
			saleRefresh.setVisibility(View.VISIBLE);
			rentRefresh.setVisibility(View.GONE);
			onlineRefresh.setVisibility(View.GONE);
			saleTab.setCompoundDrawables(null, null, null, tabIcon);
			rentTab.setCompoundDrawables(null, null, null, null);
			onlineTab.setCompoundDrawables(null, null, null, null);
			if (saleNeedsLoad) {
				showLoading();
				loadSale(activity, saleCallback);
			} else {
				// Footer rules, for example if defaultPageSize() were 20: 12 items shows the done
				// text, exactly 20 shows the spinner, 0 shows the empty text, and 25 leaves the
				// footer as it was.
				if (saleEntities != null && saleEntities.size() > 0
						&& saleEntities.size() < UIHelper.defaultPageSize()) {
					loadingProgress.setVisibility(View.GONE);
					footerText.setVisibility(View.VISIBLE);
					footerText.setText("已加载完成");
				} else if (saleEntities != null && saleEntities.size() != 0) {
					if (saleEntities.size() == UIHelper.defaultPageSize()) {
						loadingProgress.setVisibility(View.VISIBLE);
						footerText.setVisibility(View.GONE);
					}
				} else {
					loadingProgress.setVisibility(View.GONE);
					footerText.setVisibility(View.VISIBLE);
					footerText.setText("暂无房源");
				}

				// Shallow clone, so later changes to saleEntities do not reach visibleEntities
				// until the tab is selected again.
				if (saleEntities != null) {
					visibleEntities = (ArrayList<EsfMinePublishEntity>) saleEntities
							.clone();
				}
			}
		}
			break;
		case R.id.real_houser_publish_renttab: {
			refreshButton.setText("一键刷新");
			currentTab = R.id.real_houser_publish_renttab;
			contentLayout.setVisibility(View.GONE);
			rentRefresh.setVisibility(View.VISIBLE);
			saleRefresh.setVisibility(View.GONE);
			onlineRefresh.setVisibility(View.GONE);
			rentTab.setCompoundDrawables(null, null, null, tabIcon);
			saleTab.setCompoundDrawables(null, null, null, null);
			onlineTab.setCompoundDrawables(null, null, null, null);

			if (rentNeedsLoad) {
				showLoading();
				loadRent(activity, rentCallback);
			} else {
				if (rentEntities != null && rentEntities.size() > 0
						&& rentEntities.size() < UIHelper.defaultPageSize()) {
					loadingProgress.setVisibility(View.GONE);
					footerText.setVisibility(View.VISIBLE);
					footerText.setText("已加载完成");
				} else if (rentEntities != null && rentEntities.size() != 0) {
					if (rentEntities.size() == UIHelper.defaultPageSize()) {
						loadingProgress.setVisibility(View.VISIBLE);
						footerText.setVisibility(View.GONE);
					}
				} else {
					loadingProgress.setVisibility(View.GONE);
					footerText.setVisibility(View.VISIBLE);
					footerText.setText("暂无房源");
				}

				if (rentEntities != null) {
					visibleEntities = (ArrayList<EsfMinePublishEntity>) rentEntities
							.clone();
				}
			}
		}
			break;

		case R.id.real_houser_publish_onlinetab: {
			refreshButton.setText("全部上架");
			currentTab = R.id.real_houser_publish_onlinetab;
			contentLayout.setVisibility(View.GONE);
			onlineRefresh.setVisibility(View.VISIBLE);
			saleRefresh.setVisibility(View.GONE);
			rentRefresh.setVisibility(View.GONE);

			onlineTab.setCompoundDrawables(null, null, null, tabIcon);
			saleTab.setCompoundDrawables(null, null, null, null);
			rentTab.setCompoundDrawables(null, null, null, null);
			if (onlineNeedsLoad) {
				showLoading();
				loadOnline(activity, onlineCallback);
			} else {
				// Here the done-text bound is defaultSelectedCount(), while the spinner check
				// below uses defaultPageSize().
				if (onlineEntities != null && onlineEntities.size() > 0
						&& onlineEntities.size() < UIHelper
						.defaultSelectedCount()) {
					loadingProgress.setVisibility(View.GONE);
					footerText.setVisibility(View.VISIBLE);
					footerText.setText("已加载完成");
				} else if (onlineEntities != null && onlineEntities.size() != 0) {
					if (onlineEntities.size() == UIHelper.defaultPageSize()) {
						loadingProgress.setVisibility(View.VISIBLE);
						footerText.setVisibility(View.GONE);
					}
				} else {
					loadingProgress.setVisibility(View.GONE);
					footerText.setVisibility(View.VISIBLE);
					footerText.setText("暂无房源");
				}

				if (onlineEntities != null) {
					visibleEntities = (ArrayList<EsfMinePublishEntity>) onlineEntities
							.clone();
				}
			}
		}
			break;

		default:
			break;
		}
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
	 * "1" gives 1 while null or "abc" gives 0.
	 */
	private static int parseTrueHouseFlag(String flag) {
		try {
			return Integer.parseInt(flag);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * houseType is "0" from the sale tab and "1" from the rent tab.
	 */
	private void loadRefs(Activity activity,
			Callback<EsfPubMagRefWrapper> callback,String houseType) {
		refTask = new MinePublishIdsLoader(this, activity, callback, activity, houseType);

		refTask.execute(new Void[0]);
	}

	/**
	 * houseType follows trueHouseFlag: "1" for "1", "0" otherwise.
	 */
	private void loadQuoQi(Activity activity,
			Callback<EsfPubMagQuoQiWrapper> callback,String houseType) {
		quoQiTask = new MinePublishStatusLoader(this, activity, callback, activity, houseType);

		quoQiTask.execute(new Void[0]);
	}

	/**
	 * super runs first, then the exit transition is applied. isReversed is never assigned in this
	 * class, so PUSH_LEFT_EXIT is the one used.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		if (!isReversed) {
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_EXIT);
		} else {
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
		}
	}
}
