/*
 * Builds the owner circle home screen: a house list whose header holds an ad pager with its dots,
 * a count and a banner button. onCreate puts the header in place, attaches an adapter that starts
 * with null data, creates an empty houseList, and then sends requests for ads, for circle houses
 * and, when the user is logged in, for house recommendations. The listeners and callbacks are
 * same-package classes built with this activity, so they can use its package-visible fields, such
 * as houseList, houseAdapter and adsPager. The static start method is how other screens open it,
 * with a push-left transition.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CircleAdsEntity;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.LinkedList;
import java.util.List;

public class CircleHomeActivity extends BaseFragmentActivity {


	private TextView backButton;
	
	private TextView addButton;
	
	private TextView titleView;
	
	private ListView listView;
	
	private View headerView;
	
	MyViewPager adsPager;
	
	LinearLayout pageIndicator;
	
	View headerButton;
	
	TextView countText;
	
	TextView bottomText;

	View emptyView;
	
	/**
	 * Created in onCreate, before any request is sent, so it exists by the time any of those calls
	 * returns.
	 */
	LinkedList<CircleHouseEntity> houseList;
	
	List<CircleAdsEntity> adsList;
	
	CircleHouseAdapter houseAdapter;
	
	/**
	 * Shared by the add button, the back button and the banner arrow in the header.
	 */
	View.OnClickListener clickListener = new CircleHomeClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_list);
		
		backButton = (TextView) findViewById(R.id.btn_back);
		addButton = (TextView) findViewById(R.id.btn_right);
		titleView = (TextView) findViewById(R.id.tv_title);
		listView = (ListView) findViewById(android.R.id.list);
		emptyView = findViewById(android.R.id.empty);
		
		titleView.setText("业主圈");
		addButton.setText("添加");
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		

		// The item listener is built with this activity, so it can look up the tapped row through
		// the adapter fields here.
		listView.setOnItemClickListener(new CircleHomeItemClickListener(this));
		
		// The header is inflated with no parent, so its layout comes from its own root. It sits in
		// the list as the first row above the houses.
		headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.circle_ads, null);
		// The header is added before setAdapter. Older Android releases reject addHeaderView once
		// an adapter is set.
		listView.addHeaderView(headerView);
		adsPager = (MyViewPager) headerView.findViewById(R.id.pager_ads);
		pageIndicator = (LinearLayout) headerView.findViewById(R.id.ll_dots_container);
		headerButton = headerView.findViewById(R.id.view_banner_arrow);
		countText = (TextView) headerView.findViewById(R.id.tv_count);
		bottomText = (TextView) headerView.findViewById(R.id.tv_bottom);
		
		// Starts with null data, so the list shows only the header until a callback supplies
		// houses.
		houseAdapter = new CircleHouseAdapter(this, null);
		listView.setAdapter(houseAdapter);

		headerButton.setOnClickListener(clickListener);
		
		houseList = new LinkedList<CircleHouseEntity>();
		// 广告条
		ModelManager.getInstance().getGroupStore().getCircleAds(this, new CircleHomeAdsCallback(this));

		// House recommendations are requested only for a logged-in user. The ads request above and
		// the circle houses request below are sent either way.
		if(UiUtils.isLoggedIn())
			ModelManager.getInstance().getGroupStore().getHouseRecommendations(this, new CircleHomeHouseCallback(this));
		
		ModelManager.getInstance().getGroupStore().getCircleHouses(this, new CircleHomeRecommendCallback(this));

	}

	// 创建广告页指示点，第一个为选中状态
	void initPageIndicator(int count) {
		// Same dot building as the discovery screen: 5dp padding, tags page0 and onward, and only
		// the first dot focused.
		int padding = UIHelper.dip2px(getApplicationContext(), 5.0F);
		for (int x = 0; x < count; x++) {
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			ImageView dot = new ImageView(this);
			dot.setPadding(padding, padding, padding, padding);
			dot.setTag("page" + x);
			if (x == 0) {
				dot.setImageResource(R.drawable.dot_focused);
			} else {
				dot.setImageResource(R.drawable.dot_normal);
			}
			dot.setLayoutParams(params);
			pageIndicator.addView(dot);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back plays push-right, the reverse of the push-left that start uses when it opens this
		// screen.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
	//跳转到业主圈首页
	public static void start(Activity activity){
		// Starts this screen from any activity and then plays the push-left switch animation on
		// the caller.
		activity.startActivity(new Intent(activity, CircleHomeActivity.class));
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
}
