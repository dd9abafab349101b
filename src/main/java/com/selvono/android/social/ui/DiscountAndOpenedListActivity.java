/*
 * Shows either discounted or hot houses, chosen by the bDiscountType extra, in a pull-to-refresh
 * list with a header and a loading footer. loadData calls getDiscountHouses or getHotHouses for
 * the first page into loadCallback, and loadMoreData calls getOpenHouses or getRecommendHouses
 * into moreCallback. In discount mode a title button flips the root layout with
 * FlipAnimationRunner. openMap copies items into DiscountMapActivity's static discountItems list
 * and replaces this screen with the map.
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
import com.selvono.android.social.model.entity.HouseDiscountAndOpen;
import com.selvono.android.social.model.entity.HouseDiscountAndOpenWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.HouseExListAdapter;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.overlay.FlipAnimationRunner;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

public class DiscountAndOpenedListActivity extends BaseLoadingFragmentActivity
		implements View.OnClickListener {

	// 列表项目适配器
	HouseExListAdapter adapter;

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

	Callback<HouseDiscountAndOpenWrapper> loadCallback = new DiscountOpenedDataListener(
			this);
	Callback<HouseDiscountAndOpenWrapper> moreCallback = new DiscountOpenedMoreDataListener(
			this);

	TextView backButton;
	TextView rotateButton;
	public RelativeLayout rootLayout;
	FlipAnimationRunner rotator;
	String tabTag;

	/**
	 * The list openMap turns into map items.
	 */
	ArrayList<HouseDiscountAndOpen> items = new ArrayList<HouseDiscountAndOpen>();

	int currentPage;
	private boolean isDiscountType = true;
	/**
	 * @Description:第一次启动该Activity时的调用
	 * 
	 **/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 内容
		setContentView(R.layout.activity_discounts_or_opened);

		// Defaults to the discount list when the extra is missing.
		isDiscountType = getIntent().getBooleanExtra("bDiscountType", true);
		// 初始化
		initViews();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			tabTag = bundle.getString("second");

			System.out.println("tag =" + tabTag);
			// Only the exact string "Second" under the key "second" creates a flip runner with
			// argument 2 at startup.
			if (tabTag != null && tabTag.equals("Second")) {
				rotator = new FlipAnimationRunner(this, 2);
			}
		}

		rootLayout = (RelativeLayout) this.findViewById(R.id.rlSecond);
		backButton = (TextView) findViewById(R.id.tvTitleBackground);
		titleView = (TextView) findViewById(R.id.tvTitle);
		rotateButton = (TextView) findViewById(R.id.tvTitleRotateButton);

		// The title and the rotate button both follow the mode; the rotate button is hidden for
		// the hot list.
		int title = isDiscountType ? R.string.tab_1 :R.string.tab_2;
		titleView.setText(title);

		rotateButton.setText(this.getResources().getString(
				R.string.common_map_style));
		rotateButton.setVisibility(isDiscountType ? View.VISIBLE : View.GONE);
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
		// The header goes into the inner ListView before the adapter is set; the footer is added
		// after.
		lv.addHeaderView(headerView);

		// 创建适配器
		adapter = new HouseExListAdapter(this);
		listView.setAdapter(adapter);

		contentView = (View) findViewById(android.R.id.content);

		listView.setVisibility(View.GONE);

		lv.addFooterView(footerView);

		// 设置下拉刷新监听
		listView.setOnRefreshListener(new DiscountOpenedRefreshListener(this));

		// 设置上拉加载更多监听
		listView.setOnLastItemVisibleListener(new DiscountOpenedLoadMoreListener(this));

		// 列表点击事件
		listView.setOnItemClickListener(new DiscountOpenedItemClickListener(this));

		listView.setVisibility(View.GONE);

		listView.setOnScrollListener(new DiscountOpenedScrollListener(this));

		loadData();
	}

	final void loadData() {
		// Each mode has its own first-page query; both report to loadCallback.
		if (isDiscountType) {
			ModelManager.getInstance().getMessageStore().getDiscountHouses(this, loadCallback);
		} else {
			ModelManager.getInstance().getMessageStore().getHotHouses(this, loadCallback);
		}
	}

	final void loadMoreData() {
		if (isDiscountType) {
			// In discount mode, more pages come from the open-houses query; otherwise they come
			// from the recommended-houses query.
			ModelManager.getInstance().getMessageStore().getOpenHouses(this, moreCallback);
		} else {
			ModelManager.getInstance().getMessageStore().getRecommendHouses(this, moreCallback);
		}
	}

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
	 * The boolean becomes the bDiscountType extra that onCreate reads.
	 */
	public static void start(Activity activity,boolean bDiscountType) {
		Intent intent = new Intent(activity, DiscountAndOpenedListActivity.class);
		intent.putExtra("bDiscountType", bDiscountType);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
	}

	/**
	 * Rebuilds the static DiscountMapActivity.discountItems from items, one BaseMapItemData per
	 * house, with the location icon as marker. The list is static and keeps entries from earlier
	 * calls, so it is cleared first. The map opens with the tab_1 title and this activity
	 * finishes.
	 */
	public final void openMap() {
		Intent intent = new Intent();
		intent.setClass(this, DiscountMapActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("front", "First");
		intent.putExtras(bundle);
		DiscountMapActivity.discountItems.clear();
		for (int i = 0; i < items.size(); i++) {
			BaseMapItemData mapData = new BaseMapItemData();
			mapData.strTitle = items.get(i).getLoupanName();
			mapData.douLatitude = items.get(i).getLat();
			mapData.douLongtitude = items.get(i).getLng();
			mapData.strContent = items.get(i).getNotes();
			mapData.strAddress = items.get(i).getAddress();
			mapData.markerDrawable = this.getResources().getDrawable(R.drawable.bd_icon_location);
			mapData.strImagePath = items.get(i).getLoupanImage();

			// A loupan id that Integer.valueOf cannot parse, such as "abc" or null, leaves
			// LoupanId at its default, and the item is still added.
			try {
				mapData.LoupanId = Integer.valueOf(items.get(i).getLoupanId());
			} catch (Exception e) {
				// 楼盘ID无法解析时忽略
			}
			DiscountMapActivity.discountItems.add(mapData);
		}

		intent.putExtra("title", this.getResources().getString(R.string.tab_1));
		startActivity(intent);
		finish();
	}

	public void onRotate(View view) {
		// Each press makes a new runner with argument 1 and flips rootLayout by -90 degrees.
		rotator = new FlipAnimationRunner(this, 1);
		rotator.flip(rootLayout, -90f);
	}
}
