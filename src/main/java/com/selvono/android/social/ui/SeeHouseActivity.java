/*
 * Shows house viewings for the current city in a pull-to-refresh list. loadHouses builds a
 * SeeHouseAdapter over the shared houses list, asks the requester from ModelManager for a page
 * with dataCallback and shows the loading state. SeeHouseScrollListener is told when the last item
 * becomes visible. The package-private flags and refreshCallback are reachable by that listener
 * and by the callbacks built with this activity. Returning with request code 10 either reloads the
 * list or shows a deletion message.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.model.entity.SeeHouse;
import com.selvono.android.social.model.entity.SeeHouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.SeeHouseRequester;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.SeeHouseAdapter;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SeeHouseActivity extends MBaseActivity {

	private PullToRefreshListView listView;

	SeeHouseRequester dataProvider;

	SeeHouseAdapter adapter;

	private View footerView;

	View footerLeftView, footerRightView;

	private Resources resources;

	/**
	 * One list lives as long as the activity, and each adapter built in loadHouses wraps this same
	 * instance.
	 */
	List<SeeHouse> houses = new ArrayList<SeeHouse>();

	// 上拉刷新数据
	boolean isRefreshing = false;

	boolean isLoadingDone = false;

	private Callback<SeeHouseWrapper> dataCallback = new SeeHouseCallback(this);

	/**
	 * 加载更多回调(刷新列表)
	 */
	Callback<SeeHouseWrapper> refreshCallback = new SeeHouseLoadMoreCallback2(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		resources = getResources();

		// 显示标题
		showTitleBar(true);

		setTexts(null, resources.getString(R.string.reservation_lookhouse),
				resources.getString(R.string.hint_call_kefu));

		// 设置左上角按钮图形
		headerImage.setVisibility(View.VISIBLE);

		// Inflated with no parent, so it has no layout params until the list adds it.
		footerView = getLayoutInflater().inflate(R.layout.layout_see_house_list_footer, null);
		footerLeftView = footerView.findViewById(R.id.left_view);
		footerRightView = footerView.findViewById(R.id.right_view);

		// 初始化数据和结构
		listView = (PullToRefreshListView) findViewById(android.R.id.list);

		dataProvider = ModelManager.getInstance().getAtStore();

		// 设置listview
		ListView actualListView = listView.getRefreshableView();
		actualListView.setDividerHeight(0);
		// Parsed as ARGB, so #FFE8EBEB is fully opaque.
		actualListView.setBackgroundColor(Color.parseColor("#FFE8EBEB"));
		actualListView.setDrawingCacheBackgroundColor(getResources().getColor(
				R.color.main_theme2));
		// The footer is added here, before loadHouses calls setAdapter. Older ListView versions
		// throw if a footer is added after an adapter is set.
		actualListView.addFooterView(footerView);

		// 如果滚动到底时不再刷新
		listView.setMode(PullToRefreshBase.Mode.DISABLED);

		// 加载更多
		listView.setOnLastItemVisibleListener(new SeeHouseScrollListener(this));

		loadHouses();

	}

	void setLoadingDone() {
		isLoadingDone = true;
	}

	private void loadHouses() {
		// Each call replaces the adapter, so reload and onActivityResult rebuild the list from
		// scratch over the same backing list.
		adapter = new SeeHouseAdapter(this, houses);
		listView.setAdapter(adapter);

		// A current city must be set, since a null from getCurrentCity() throws
		// NullPointerException here.
		int cityId = ModelManager.getInstance().getMessageStore().getCurrentCity()
				.getId();
		// The response goes to dataCallback, and showLoading runs right after the request is sent.
		dataProvider.requestSeeHouseListPage(this, dataCallback, cityId);

		// 显示Loading
		showLoading();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	public static void launch(Activity activity) {
		Intent intent = new Intent(activity, SeeHouseActivity.class);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_default_list;
	}

	@Override
	protected final boolean isLoadingEnabled() {
		SeeHouseBusinessProcessesAnnounceActivity.launch(activity, 2);
		return false;
	}

	@Override
	public final void reload() {
		loadHouses();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For request code 10, RESULT_OK reloads the list and RESULT_CANCELED shows the delete
		// message. Other result codes do nothing, and super is called for every request.
		if (requestCode == 10) {
			if (resultCode == Activity.RESULT_OK) {
				loadHouses();
			} else if (resultCode == Activity.RESULT_CANCELED) {
				UiUtils.showToastResId(activity, R.string.see_house_delete);
			}
		} else if (requestCode == 10
				&& resultCode == Activity.RESULT_OK) {
			loadHouses();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onShare(View view) {
		String iconUrl = "";
		String text = "";

		// Only a logged-in user triggers the JiFenData call; a guest goes straight to the share
		// popup.
		if (UiUtils.isLoggedIn()) {
			JiFenData.setJiFenData(7,
					ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID(), 0, 11);
		}

		UIHelper.showSharePopup(activity, findViewById(R.id.sharePopWindow), text,
				iconUrl, null, "http://portal.example/union/ggl/tuangou.htm", 0);

		// The base share handling runs after the popup has been opened.
		super.onShare(view);
	}

}
