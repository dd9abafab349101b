/*
 * Lists houses under the 精装楼盘 keyword through the house search API. loadData starts searchHouses
 * with that keyword, and loadMoreData asks the same service for the next page; results go to
 * houseLoadCallback and houseMoreCallback. The layout, header, footer and listeners follow the
 * discount list, each with its own listener class, and the rotate button always shows. openMap
 * copies items into DiscountMapActivity.discountItems and replaces this screen with the map.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.BaseMapItemData;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseDiscountAndOpenWrapper;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.ui.adapter.HouseListAdapter;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.overlay.FlipAnimationRunner;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

public class DiscountAndOpenedListActivity2 extends
		BaseLoadingFragmentActivity implements View.OnClickListener {

	// 列表项目适配器
	HouseListAdapter adapter;

	boolean isLoading;

	boolean hasMore;
	boolean hasHeader;
	View loadingView;
	View endView;
	View footerView;
	View headerView;
	LinearLayout titleContainer;
	LinearLayout headerContainer;
	TextView headerTitle;
	TextView headerCount;

	TextView titleView;

	PullToRefreshListView listView;

	Callback<HouseDiscountAndOpenWrapper> loadCallback = new Discount2FirstPageListener(
			this);
	Callback<HouseDiscountAndOpenWrapper> moreCallback = new Discount2SecondPageListener(
			this);

	TextView backButton;
	TextView rotateButton;
	public RelativeLayout rootLayout;
	FlipAnimationRunner rotator;
	String tabTag;

	ArrayList<House> items = new ArrayList<House>();

	int currentPage;
	Activity activity;

	/**
	 * Set in onCreate from the message store before loadData runs; searchHousesNextPage continues
	 * the search started through this same object.
	 */
	private HouseApi houseService;
	/**
	 * @Description:第一次启动该Activity时的调用
	 * 
	 **/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;

		// 内容
		setContentView(R.layout.activity_discounts_or_opened);

		// 初始化
		initViews();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			tabTag = bundle.getString("second");

			System.out.println("tag =" + tabTag);
			if (tabTag != null && tabTag.equals("Second")) {
				rotator = new FlipAnimationRunner(this, 2);
			}
		}

		// This must be assigned before the loadData call at the end of onCreate.
		houseService = ModelManager.getInstance().getMessageStore();
		rootLayout = (RelativeLayout) this.findViewById(R.id.rlSecond);
		backButton = (TextView) findViewById(R.id.tvTitleBackground);
		titleView = (TextView) findViewById(R.id.tvTitle);
		rotateButton = (TextView) findViewById(R.id.tvTitleRotateButton);

		titleView.setText("精装楼盘");
		rotateButton.setText(this.getResources().getString(
				R.string.common_map_style));
		rotateButton.setOnClickListener(this);

		backButton.setOnClickListener(this);

		headerCount = (TextView) findViewById(R.id.tvHeaderCount);
		titleContainer = (LinearLayout) findViewById(R.id.llTitleContainer);

		LayoutInflater mInflater = getLayoutInflater();
		headerView = mInflater.inflate(R.layout.list_item_header, null);
		headerTitle = (TextView) headerView.findViewById(R.id.tvHeaderTitle);
		headerContainer = (LinearLayout) headerView
				.findViewById(R.id.llHeaderTitleContainer);

		footerView = this.getLayoutInflater().inflate(
				R.layout.list_item_loading, null);
		footerView.setBackgroundColor(Color.WHITE);
		loadingView = footerView.findViewById(R.id.loading);
		endView = footerView.findViewById(R.id.ending);

		listView = (PullToRefreshListView) findViewById(android.R.id.list);

		ListView lv = (ListView) listView.getRefreshableView();
		lv.addHeaderView(headerView);

		// 创建适配器
		adapter = new HouseListAdapter(this);
		listView.setAdapter(adapter);

		contentView = (View) findViewById(android.R.id.content);

		listView.setVisibility(View.GONE);

		lv.addFooterView(footerView);

		// 设置下拉刷新监听
		listView.setOnRefreshListener(new Discount2RefreshListener(this));

		// 设置上拉加载更多监听
		listView.setOnLastItemVisibleListener(new Discount2LoadMoreListener(this));

		// 列表点击事件
		listView.setOnItemClickListener(new Discount2ItemClickListener(this));

		listView.setVisibility(View.GONE);

		listView.setOnScrollListener(new Discount2ScrollListener(this));

		loadData();
	}

	final void loadData() {
		// Only the last argument carries a value; the other filter arguments are zero or empty.
		houseService.searchHouses(activity, houseLoadCallback, 0, "", 0, 0, 0,
				0, "", "精装楼盘");
	}

	final void loadMoreData() {
		// Continues the search that loadData started on houseService.
		houseService.searchHousesNextPage(activity, houseMoreCallback);
	}

	/**
	 * Field initialisers run at construction, so both callbacks exist before onCreate calls
	 * loadData.
	 */
	private Callback<HouseWrapper> houseLoadCallback = new Discount2RefreshDataListener(
			this);
	private Callback<HouseWrapper> houseMoreCallback = new Discount2MoreDataListener(
			this);

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case android.R.id.content:
				if (isLoaded) {
					loadData();
					showLoading();
				}
				break;
			case R.id.tvTitleRotateButton:
				onRotate(view);
				break;
			case R.id.tvTitleBackground:
				onBackPressed();
				break;
			default:
				break;
		}

	}

	/**
	 * No extras are added, so getExtras is null in onCreate and no flip runner is made at startup.
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent(activity,
				DiscountAndOpenedListActivity2.class);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
	}

	/**
	 * The map of the loaded houses, in place of this list, as DiscountAndOpenedListActivity.openMap.
	 */
	public final void openMap() {
		Intent intent = new Intent(this, DiscountMapActivity.class);
		intent.putExtra("front", "First");
		// Cleared because the list is static; without this, houses from an earlier list would stay
		// on the map.
		DiscountMapActivity.discountItems.clear();
		for (House house : items) {
			BaseMapItemData mapData = new BaseMapItemData();
			mapData.strTitle = house.getLoupanName();
			mapData.douLatitude = house.getLat();
			mapData.douLongtitude = house.getLng();
			mapData.strContent = house.getNotes();
			mapData.strAddress = house.getAddress();
			mapData.markerDrawable = getResources().getDrawable(R.drawable.bd_icon_location);
			mapData.strImagePath = house.getLoupanImage();
			// The id is copied directly, with no parsing step.
			mapData.LoupanId = house.getLoupanId();
			DiscountMapActivity.discountItems.add(mapData);
		}
		intent.putExtra("title", "精装楼盘");
		startActivity(intent);
		finish();
	}

	public void onRotate(View view) {
		// Each press makes a new runner with argument 1 and flips rootLayout by -90 degrees.
		rotator = new FlipAnimationRunner(this, 1);
		rotator.flip(rootLayout, -90f);
	}
}
