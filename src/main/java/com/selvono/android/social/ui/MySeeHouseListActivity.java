/*
 * Shows the user's registered house-viewing tours in a list that loads by page instead of by pull.
 * Pull modes are disabled, and reaching the last row asks for more through
 * SeeHouseLoadMoreListener. loadHouses starts over with a fresh adapter on the shared seeHouses
 * list and requests the first page into refreshCallback; onCreate and reload both run it. The
 * footer views, flags and helpers such as setEmptyText and markNoMoreData are package-visible, so
 * classes built with this activity can reach them.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.SeeHouse;
import com.selvono.android.social.model.entity.SeeHouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.SeeHouseAdapter;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我报名的看房团（KanFang/MyKanFangLine）。列表底部放加载中和已到底两个提示。
 */
public class MySeeHouseListActivity extends MBaseActivity {

	SeeHouseAdapter adapter;
	private PullToRefreshListView listView;
	private View footerView;
	/** 列表的底部加载中的图标 */
	View loadingView;
	/** 列表的已经到底了 */
	View emptyView;

	List<SeeHouse> seeHouses = new ArrayList<SeeHouse>();

	boolean loading = false;

	boolean dataLoaded = false;

	/**
	 * Both callbacks are created once, by the field initializers, so every request reuses the same
	 * instance.
	 */
	Callback<SeeHouseWrapper> refreshCallback = new SeeHouseRefreshCallback(this);

	Callback<SeeHouseWrapper> loadMoreCallback = new SeeHouseLoadMoreCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		setTexts(null, getResources().getString(R.string.reservation_lookhouse), null);
		// The footer is inflated with no parent because the list attaches it below.
		footerView = getLayoutInflater().inflate(R.layout.list_item_footer, null);
		loadingView = footerView.findViewById(R.id.loading);
		emptyView = footerView.findViewById(R.id.empty);
		listView = (PullToRefreshListView) findViewById(android.R.id.list);
		ListView list = (ListView) listView.getRefreshableView();
		list.setDividerHeight(0);
		list.setBackgroundColor(Color.parseColor("#FFE8EBEB"));
		// The footer is added before loadHouses calls setAdapter, which older ListView versions
		// require for a footer to show.
		list.addFooterView(footerView);
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView.setOnLastItemVisibleListener(new SeeHouseLoadMoreListener(this));
		loadHouses();
	}

	private void loadHouses() {
		// Cleared so that after a reload the list can page past the end again.
		dataLoaded = false;
		// seeHouses is not cleared here, so the new adapter starts from whatever rows it already
		// holds.
		adapter = new SeeHouseAdapter(this, seeHouses);
		listView.setAdapter(adapter);
		ModelManager.getInstance().getAtStore().requestSeeHouseRefresh(this, refreshCallback);
		showLoading();
	}

	final void hideLoading() {
		showContent();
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
		// The empty view may not be a TextView; in that case only its visibility changes.
		if (emptyView instanceof TextView) {
			((TextView) emptyView).setText(text);
		}
		emptyView.setVisibility(View.VISIBLE);
	}

	final void markNoMoreData() {
		dataLoaded = true;
	}

	final void onLoadFailed() {
		showContent();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_kanfangtuan;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	public final void reload() {
		// The base screen's reload runs the same fresh start as onCreate.
		loadHouses();
	}

	public static void start(Activity from) {
		Intent intent = new Intent(from, MySeeHouseListActivity.class);
		from.startActivity(intent);
		// The push-left transition follows startActivity so that it applies to this switch;
		// onBackPressed plays push-right on the way out.
		UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_LEFT_ENTER);
	}
}
