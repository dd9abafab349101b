/*
 * Shows houses found around a location in a pull-to-refresh list that has a header row and a
 * load-more footer. Coordinates and target are read from the launching intent, with -1 as the
 * default for each coordinate. loadTrends asks the group store by location through loadCallback,
 * and loadMoreTrends asks for more rows through moreCallback. Refresh, last-item, item-click and
 * scroll events are handled by helper classes that receive this activity. On the first visit,
 * tracked in shared preferences, a guidance overlay fades in over the list.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseEx;
import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.HouseListAdapter5;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

public class NearbyTrends2Activity extends BaseLoadingFragmentActivity implements
		OnClickListener {
	TextView titleView, rightTitleView, headerText, emptyText;

	PullToRefreshListView listView;

	View footerView, loadingView, errorView3, guidanceView, headerView;

	ArrayList<HouseEx> houses;

	HouseListAdapter5 adapter;

	Callback<HouseExWrapper> loadCallback, moreCallback;

	boolean loadingMore, hasMore, refreshing;
	private int target;
	/**
	 * Both default to -1 when the intent carries no value, and launch always sends -1.0 for each.
	 */
	private double lng = -1, lat = -1;

	boolean showGuidance = false;

	private Activity activity;

	private Animation guideInAnimation;
	Animation guideOutAnimation;

	LinearLayout headerContainer, emptyContainer, guidanceLayer;

	/**
	 * The data list and both callbacks are built in the constructor, before onCreate, so they
	 * already exist when creation starts the first request; each callback holds this activity.
	 */
	public NearbyTrends2Activity() {
		houses = new ArrayList<HouseEx>();

		loadCallback = new NearbyTrendsRefreshCallback(this);
		moreCallback = new NearbyTrendsLoadMoreCallback(this);
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_nearby_trends);

		activity = this;
		lng = getIntent().getDoubleExtra("lng", -1);
		lat = getIntent().getDoubleExtra("lat", -1);
		// target defaults to 1, the same value that launch sends.
		target = getIntent().getIntExtra("target", 1);

		initViews();

		titleView = (TextView) findViewById(R.id.tv_title);
		rightTitleView = (TextView) findViewById(R.id.tv_title_btn);

		rightTitleView.setText(R.string.app_public);

		titleView.setOnClickListener(this);

		emptyText = (TextView) findViewById(R.id.tv_empty_nearby_trends);
		emptyContainer = (LinearLayout) findViewById(R.id.ll_empty_error_container);

		headerView = getLayoutInflater().inflate(R.layout.components_nearby_trends_header, null);
		headerText = (TextView) headerView.findViewById(R.id.tv_nearby_trends_header);
		headerContainer = (LinearLayout) headerView.findViewById(R.id.ll_nearby_trends_header_container);

		footerView = getLayoutInflater().inflate(R.layout.components_load_more, null);
		footerView.setBackgroundColor(Color.WHITE);
		loadingView = footerView.findViewById(R.id.load_more_loading);
		errorView3 = footerView.findViewById(R.id.tv_load_more_empty);

		listView = (PullToRefreshListView) findViewById(android.R.id.list);
		ListView list = (ListView) listView.getRefreshableView();

		// The header becomes position 0 of the inner ListView, ahead of the adapter's items.
		list.addHeaderView(headerView);

		adapter = new HouseListAdapter5(this);
		listView.setAdapter(adapter);

		// contentView is the window's content root; onClick treats a click on android.R.id.content
		// as a retry.
		contentView = findViewById(android.R.id.content);
		// The list starts out hidden.
		listView.setVisibility(View.GONE);

		list.addFooterView(footerView);
		listView.setOnRefreshListener(new NearbyTrendsRefreshListener(this));
		listView.setOnLastItemVisibleListener(new NearbyTrendsLoadMoreListener(this));
		listView.setOnItemClickListener(new NearbyTrendsItemClickListener(this));
		listView.setVisibility(View.GONE);
		listView.setOnScrollListener(new NearbyTrendsScrollListener(this));

		// The first request is sent before the guidance check, so data loads whether or not the
		// overlay appears.
		loadTrends();

		// Defaults to true, so the overlay shows until the nearHouse flag has been saved as false
		// further down.
		showGuidance = getSharedPreferences("guidancePage", Context.MODE_PRIVATE).getBoolean("nearHouse", true);

		if (showGuidance) {
			guidanceLayer = (LinearLayout) findViewById(R.id.ll_nearby_trends_guidance_container);
			guideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_in);
			guideOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_out);
			// Only the fade-out animation gets a listener; the fade-in simply plays on the
			// inflated view.
			guideOutAnimation.setAnimationListener(new GuidanceAnimationListener(this));

			guidanceLayer.setVisibility(View.VISIBLE);
			guidanceView = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.components_nearby_trends_guidance, null);
			((TextView) guidanceView.findViewById(R.id.tv_nearby_trends_guidance_text1))
					.setText(R.string.app_nearby_trends_guidance_text1);
			((TextView) guidanceView.findViewById(R.id.tv_nearby_trends_guidance_text2))
					.setText(R.string.app_nearby_trends_guidance_text2);
			((Button) guidanceView.findViewById(R.id.btn_nearby_trends_guidance_createNew))
					.setOnClickListener(new NearbyTrendsFabClickListener(this));
			// A tap anywhere on the overlay layer goes to NearbyTrendsBackToTopClickListener,
			// while the create button inside it has its own listener.
			guidanceLayer.setOnClickListener(new NearbyTrendsBackToTopClickListener(this));

			guidanceView.startAnimation(guideInAnimation);

			guidanceLayer.addView(guidanceView);

			// 保存引导状态
			SharedPreferences.Editor editor = getSharedPreferences("guidancePage", Context.MODE_PRIVATE).edit();
			// The flag is written right after the overlay is shown, with commit, which writes
			// synchronously, so the overlay appears at most once until these preferences are
			// cleared, even if the user leaves at once.
			editor.putBoolean("nearHouse", false);
			editor.commit();
		}
	}

	final void loadTrends() {
		// 查找附近话题
		ModelManager.getInstance().getGroupStore()
				.getHousesByLocation(this, loadCallback, lat, lng);
	}

	/**
	 * Requests more rows through getHouseDetail without passing the coordinates; the results go to
	 * moreCallback.
	 */
	final void loadMoreTrends() {
		ModelManager.getInstance().getGroupStore()
				.getHouseDetail(this, moreCallback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case android.R.id.content:
			// 点击错误，重新加载
			if (isLoaded) {
				loadTrends();
				showLoading();
			}
			break;
		// 后退按钮
		case R.id.tv_title:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * Starts this screen with both coordinates set to -1.0 and target 1, then plays the PUSH_LEFT
	 * transition.
	 */
	public static void launch(Activity from) {
		Intent it = new Intent(from, NearbyTrends2Activity.class);
		it.putExtra("lat", -1.0);
		it.putExtra("lng", -1.0);
		it.putExtra("target", 1);
		from.startActivity(it);

		UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onBackPressed() {
		// Finishes directly, without the switch animation that launch uses.
		finish();
	}
}
