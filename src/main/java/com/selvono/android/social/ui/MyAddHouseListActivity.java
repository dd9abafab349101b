/*
 * Shows the houses the user added, built on MBaseActivity, which supplies the layout hook, header
 * texts and the loading and content states. onCreate builds the list with a footer holding a
 * loading view and an empty view. It disables pull-to-refresh, attaches a last-item-visible
 * listener and an item click listener, then calls loadHouses. The package-private methods at the
 * end let other code in the package end loading, mark that no more data exists, and show or hide
 * the empty state.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseEx;
import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.HouseListAdapter4;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyAddHouseListActivity extends MBaseActivity {

	HouseListAdapter4 adapter;
	private PullToRefreshListView listView;
	private View footerView;
	/** 列表的底部加载中的图标 */
	View loadingView;
	/** 列表的已经到底了 */
	View emptyView;

	/** 调用资源的引用 */
	private Resources resources;

	/**
	 * The loading and dataLoaded flags track paging; in this class only onLoadFailed clears
	 * loading and only markNoMoreData sets dataLoaded.
	 */
	List<HouseEx> houses = new ArrayList<HouseEx>();
	
	boolean loading = false;
	
	
	boolean dataLoaded = false;
	
	/**
	 * firstLoadListener is used for the first page; refreshListener is declared for later pages
	 * but this class never passes it.
	 */
	Callback<HouseExWrapper> firstLoadListener = new HouseListRefreshCallback(this);

	Callback<HouseExWrapper> refreshListener = new HouseListLoadMoreCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initViews();
		resources = getResources();
		setTexts(null, resources.getString(R.string.mine_add_house_list),null);
		footerView = this.getLayoutInflater()
				.inflate(R.layout.list_item_footer,null);
		loadingView = footerView.findViewById(R.id.loading);
		emptyView = footerView.findViewById(R.id.empty);
		listView = (PullToRefreshListView) findViewById(android.R.id.list);
		ListView list = (ListView) listView.getRefreshableView();
		list.setDividerHeight(0);
		list.setBackgroundColor(Color.parseColor("#FFE8EBEB"));
		list.setDrawingCacheBackgroundColor(getResources().getColor(R.color.list_cache_background));
		// The footer goes onto the inner ListView before loadHouses sets any adapter.
		list.addFooterView(footerView);// 增加脚
		// Pull gestures are off, so more rows can come only through the last-item-visible
		// listener.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView.setOnLastItemVisibleListener(new HouseListLoadMoreListener(this));
		listView.setOnItemClickListener(new HouseItemClickListener(this));
		loadHouses();
	}

	/**
	 * Each call installs a new empty adapter, so reload starts from an empty list until the
	 * request answers. activity is inherited from the base class.
	 */
	private void loadHouses() {
		adapter = new HouseListAdapter4(this);
		listView.setAdapter(adapter);
		ModelManager.getInstance().getMessageStore().loadHouseEx(activity, firstLoadListener);
		showLoading();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_mine_add_house_list;
	}

	protected final boolean onRightButtonClick() {
		// Opens the announce screen with argument 2 and returns false.
		SeeHouseBusinessProcessesAnnounceActivity.launch(activity, 2);
		return false;
	}
	
	@Override
	public final void reload() {
		loadHouses();
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	
	/**
	 * 启动该界面
	 * @param from:来自哪个Activity     
	 */
	public static void start(Activity from) {
		Intent intent = new Intent(from, MyAddHouseListActivity.class);
		from.startActivity(intent);
		UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_LEFT_ENTER);
	}

	/**
	 * Ends the loading state a request started with showLoading.
	 */
	final void hideLoading() {
		showContent();
	}

	final void markNoMoreData() {
		dataLoaded = true;
	}

	final void onLoadFailed() {
		loading = false;
	}

	final void hideEmptyState() {
		emptyView.setVisibility(View.GONE);
	}

	/**
	 * null shows the default empty text.
	 */
	final void setEmptyText(String text) {
		if (text == null) {
			text = getEmptyText();
		}
		// The text is set only when the footer's empty view is a TextView, but the view is made
		// visible either way.
		if (emptyView instanceof TextView) {
			((TextView) emptyView).setText(text);
		}
		emptyView.setVisibility(View.VISIBLE);
	}
}
