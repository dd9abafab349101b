/*
 * Lists houses near a given price in a pull-to-refresh list with a loading footer. The price comes
 * from the EXTRA_PRICE extra and goes to getHousesNearby for the first load, whose results arrive
 * at loadCallback. Loading more calls getFeaturedHouses into moreCallback, without the price.
 * Refresh, reaching the last item and item clicks are handled by separate listener classes that
 * receive this activity.
 */
package com.selvono.android.social.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseEx;
import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.HouseListAdapter5;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

/**
 * @ClassName: DetailInfoSamePriceLoupanActivity
 * @Description:显示详情页相同价格楼盘
 * 
 */
public class DetailInfoSamePriceLoupanActivity extends BaseLoadingFragmentActivity implements View.OnClickListener{

	// 列表项目适配器
	HouseListAdapter5 adapter;

	boolean isLoading;
	ArrayList<HouseEx> houses;
	boolean hasMore;
	boolean hasHeader;
	View loadingView;
	View endView;
	View footerView;

	TextView titleView;

	PullToRefreshListView listView;
	
	/**
	 * Stays -1 when the Intent has no price extra, and that -1 is passed on to the nearby search.
	 */
	private double price = -1;
	
	/**
	 * One callback handles the first load and the other handles later pages.
	 */
	Callback<HouseExWrapper> loadCallback = new DetailInfoSamePriceLoupanCallback(this);
	Callback<HouseExWrapper> moreCallback = new SamePriceLoupanDataListener(this);

	static public String EXTRA_PRICE = "price";
	TextView backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 内容
		setContentView(R.layout.activity_discounts);
		
		price = this.getIntent().getDoubleExtra(EXTRA_PRICE, -1);

		// 初始化
		initViews();
		
		backButton = (TextView) findViewById(R.id.tvTitleBackground);
		titleView = (TextView) findViewById(R.id.tvTitle);
		titleView.setText(R.string.detail_info_near_same_price);
		
		backButton.setOnClickListener(this);

		footerView = this.getLayoutInflater().inflate(
				R.layout.list_item_loading, null);
		footerView.setBackgroundColor(Color.WHITE);
		// The footer holds two children, one for "loading" and one for "end of list".
		loadingView = footerView.findViewById(R.id.loading);
		endView = footerView.findViewById(R.id.ending);

		listView = (PullToRefreshListView) findViewById(android.R.id.list);

		// 创建适配器
		adapter = new HouseListAdapter5(this);
		listView.setAdapter(adapter);

		contentView = (View) findViewById(android.R.id.content);

		ListView lv = (ListView) listView.getRefreshableView();

		// The list stays hidden until data has loaded.
		listView.setVisibility(View.GONE);

		lv.addFooterView(footerView);

		// 设置下拉刷新监听
		listView.setOnRefreshListener(new SamePriceRefreshListener(this));

		// 设置上拉加载更多监听
		listView.setOnLastItemVisibleListener(new SamePriceLoadMoreListener(this));

		// 列表点击事件
		listView.setOnItemClickListener(new SamePriceItemClickListener(this));

		listView.setVisibility(View.GONE);

		loadHouses();
	}

	final void loadHouses() {
		// The first page is filtered by price.
		ModelManager.getInstance().getGroupStore().getHousesNearby(this, loadCallback, price);
	}

	final void loadMoreHouses() {
		// Later pages come from the featured-houses query, which takes no price.
		ModelManager.getInstance().getGroupStore().getFeaturedHouses(this, moreCallback);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case android.R.id.content:
			// A tap on the content area reloads only after an earlier load has finished (isLoaded,
			// from the base class), and then shows the loading state.
			if (isLoaded) {
				loadHouses();
				showLoading();
			}
			break;
		case R.id.tvTitleBackground:
			onBackPressed();
			break;
		default:
			break;
		}
	}
}
