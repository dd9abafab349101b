/*
 * Lets the user pick a circle from two lists. On the left are the districts passed in by the
 * launching intent. On the right is the house list of the selected district. showDistrict requests
 * page 1 when a district has no houses yet; otherwise it shows the houses it already holds and
 * sets the load-more footer from the page size. loadHouses works out the next page from the house
 * count, sends the request, and is guarded by noMore and loadingMore. finishLoadingMore clears
 * loadingMore, so later pages can load. searchHouses sends a search-history request and then a
 * district-name search for the selected district. The shared state is districts, selectedPosition,
 * noMore and loadingMore.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CircleDistrictEntity;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class CircleSelectActivity extends BaseActivity {
	
	private ListView districtListView;
	
	ListView houseListView;
	
	View searchButton;
	
	View searchBar;
	
	private Button confirmButton;
	
	EditText searchEdit;
	
	private TextView backButton;
	
	private TextView titleView;
	
	View headerView;
	
	View footerView;
	
	View emptyView;
	
	/**
	 * 加载更多View
	 */
	View loadingView;
	
	/**
	 * 加载更多View已经不存在更多数据
	 */
	View noMoreView;
	
	DelayedFlag loadingHelper;
	
	List<CircleDistrictEntity> districts;
	
	DistrictListAdapter districtAdapter;
	
	HouseListAdapter houseAdapter;
	
	/**
	 * Index into districts of the district on show. showDistrict sets it and searchHouses reads
	 * it.
	 */
	int selectedPosition;
	
	/**
	 * 是否在加载更多数据
	 */
	boolean loadingMore;
	
	/**
	 * Set by showDistrict from the size of the cached house list. loadHouses sends no request
	 * while it is true.
	 */
	boolean noMore;
	
	int currentPage;
	
	/**
	 * Read from the doAttention extra and false when that extra is missing. start never sets it.
	 */
	boolean attentionMode;
	
	boolean isSearching;
	
	/**
	 * 跳转到选择圈子页面
	 * @param activity 活动
	 * @param data 数据
	 */
	public static void start(Activity activity, ArrayList<CircleDistrictEntity> data, int position) {
		// The extra keys Datas and Position must match the keys onCreate reads back.
		Intent intent = new Intent(activity, CircleSelectActivity.class);
		// The list travels as a Serializable extra and is read back with getSerializableExtra, so
		// its entries must be serializable.
		intent.putExtra("Datas", data);
		intent.putExtra("Position", position);
		activity.startActivity(intent);
		
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
	
	View.OnClickListener clickListener = new SelectToolbarClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_select);
		
		// Defaults to false when the launching intent carries no doAttention extra.
		this.attentionMode = this.getIntent().getBooleanExtra("doAttention", false);
		
		districtListView = (ListView) this.findViewById(R.id.lv_districts);
		houseListView = (ListView) this.findViewById(R.id.lv_houses);
		backButton = (TextView) this.findViewById(R.id.btn_back);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		searchButton = this.findViewById(R.id.btn_search);
		searchBar = this.findViewById(R.id.group_search);
		confirmButton = (Button) this.findViewById(R.id.btn_ok);
		searchEdit = (EditText) this.findViewById(R.id.editor);
		
		titleView.setText("选择圈子");
		
		// A fresh DelayedFlag is made for each creation of this activity.
		this.loadingHelper = new DelayedFlag();
		
		backButton.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		
		searchEdit.setOnKeyListener(new SearchKeyListener(this));
		
		// 创建列表底部和头部
		footerView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.loading_more, null);
		headerView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.circle_hint, null);
		emptyView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.nearby_empty, null);
		loadingView = footerView.findViewById(R.id.loading);
		noMoreView = footerView.findViewById(R.id.footer);

		Intent intent = this.getIntent();
		// The caller must supply Datas and a Position inside its range. Otherwise the lookup on
		// the next line fails.
		districts = (List<CircleDistrictEntity>) intent.getSerializableExtra("Datas");
		selectedPosition = intent.getIntExtra("Position", 0);
		
		// Marks the starting district checked before the adapter is built from the same list.
		districts.get(this.selectedPosition).setChecked(true);
		
		// 显示地址列表
		districtAdapter = new DistrictListAdapter(this, districts);
		districtListView.setAdapter(districtAdapter);

		// Taps on the districts and on the houses go to separate listeners, each built with this
		// activity.
		districtListView.setOnItemClickListener(new DistrictItemClickListener(this));
		
		houseListView.setOnItemClickListener(new HouseItemClickListener(this));
		houseListView.setOnScrollListener(new SelectScrollListener(this));
		
		// 显示默认地址的楼盘列表信息
		showDistrict(selectedPosition);
		
	}

	/**
	 * Clears the in-flight flag, so the next loadHouses call can send a request.
	 */
	void finishLoadingMore() {
		loadingMore = false;
	}
	
	protected final void searchHouses(String keyword){
		// Hands the keyword to getSearchHistory with a callback built on this activity, before the
		// district search itself is sent.
		ModelManager.getInstance().getGroupStore().getSearchHistory(new EmptyCallback(this), keyword);
		
		//then search it
		int districtPosition = this.selectedPosition;
		CircleDistrictEntity district = this.districts.get(districtPosition);
		ModelManager.getInstance().getGroupStore().getDistrictsByName(this,
				new SearchResultCallback(this, districtPosition), 
				district.getDistrictId(), keyword);
	}
	
	/**
	 * 显示地区信息（选择地区并将其楼盘列表刷新）
	 * @param position
	 */
	protected final void showDistrict(int position) {
		// The position must index districts, and selectedPosition follows it even when the houses
		// still have to be fetched.
		CircleDistrictEntity district = districts.get(position);
		this.selectedPosition = position;

		// A null or empty house list triggers a request for page 1. The house list view is left
		// unchanged until that callback runs.
		if (district.getLoupanList() == null
				|| district.getLoupanList().size() == 0) {
			ModelManager.getInstance().getGroupStore()
					.getCircleDistricts(this, new HousesLoadCallback(this, position, district),
							district.getDistrictId(), 1);
		} else {
			List<CircleHouseEntity> houses = district.getLoupanList();
			// Removing the footer and header views first stops repeated calls from stacking copies
			// of them. The header is not added back in this branch.
			houseListView.removeFooterView(this.footerView);
			houseListView.removeFooterView(this.emptyView);
			houseListView.removeHeaderView(this.headerView);

			// Only whole full pages suggest more may follow. With a page size of 20, 20 houses show
			// the loading footer, while 13 houses set noMore.
			if (houses.size() % UIHelper.defaultPageSize() == 0) { 
				//如果当前页数据等于默认页大小，那么就显示加载更多
				houseListView.addFooterView(this.footerView);
				noMore = false;
			} else {
				noMore = true;
			}

			// With no more pages, the footer shows its no-more view in place of the loading
			// spinner.
			if (noMore) {
				this.loadingView.setVisibility(View.GONE);
				this.noMoreView.setVisibility(View.VISIBLE);
			} else {
				this.loadingView.setVisibility(View.VISIBLE);
				this.noMoreView.setVisibility(View.GONE);
			}

			// A new adapter is built over the district's own house list each time a district is
			// shown.
			houseAdapter = new HouseListAdapter(this, houses);
			houseListView.setAdapter(houseAdapter);
		}
		
	}
	
	protected final void loadHouses(int districtIndex) {

		// Only one append request may be in flight, and none is sent after the last page.
		if (noMore || loadingMore) {
			return;
		}

		loadingMore = true;

		CircleDistrictEntity district = districts.get(districtIndex);
		// A district whose houses were never loaded resets the flag and sends nothing.
		if (district.getLoupanList() == null) {
			loadingMore = false;
			return;
		}
		// Integer division gives the next page. With a page size of 20, both 40 and 45 cached
		// houses ask for page 3.
		int currentPage = district.getLoupanList().size()
				/ UIHelper.defaultPageSize() + 1; 

		// The append callback gets the index and the district, so new houses land on the district
		// that asked for them.
		ModelManager.getInstance().getGroupStore()
				.getCircleDistricts(this, new HousesAppendCallback(this, districtIndex, district),
						district.getDistrictId(), currentPage);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back plays push-right, the reverse of the push-left that start uses.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
}
