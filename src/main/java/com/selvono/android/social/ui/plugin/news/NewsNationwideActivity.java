/*
 * Lists nationwide news items, fetched page by page through the photo store's channel query, in a
 * white pull-to-refresh list. onCreate styles the list, attaches refresh, end-of-list and
 * item-click listeners, shows a wait dialog and asks for page 1. The callbacks take this activity
 * and work on its shared fields: entities, adapter, footer views and flags. loadNextPage uses
 * page, loadingMore and endReached to decide whether another request may go out.
 */
package com.selvono.android.social.ui.plugin.news;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.List;

/**
 * 全国新闻资讯
 */
public class NewsNationwideActivity extends BaseActivity {

	private View rootView;
	private TextView backButton;
	private TextView titleView;
	
	/**
	 * 加载更多时保存，用于显示加载
	 */
	View footerView;
	
	View footerProgress;
	View footerLabel;
	
	View emptyView;
	
	/**
	 * 等待对话框
	 */
	ProgressDialog waitDialog;
	
	/**
	 * 第一页是否加载完毕
	 */
	boolean initialized;
	
	/**
	 * 列表视图
	 */
	PullToRefreshListView listView;
	
	List<InformationEntity> entities;
	NewsListAdapter adapter;
	
	/**
	 * 是否正在加载更多
	 */
	boolean loadingMore;
	
	/**
	 * 是否已经没有更多了
	 */
	boolean endReached;
	
	/**
	 * 刷新的页码
	 */
	int page = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_channel_list_ac);
		rootView = findViewById(android.R.id.content);
		rootView.setBackgroundColor(Color.WHITE);
		backButton = (TextView) findViewById(R.id.mainTitle_left);
		titleView = (TextView) findViewById(R.id.mainTitle_title);
		listView = (PullToRefreshListView) findViewById(R.id.pullRefresh_list);
		listView.setBackgroundColor(Color.WHITE);
		// The list inside the pull-to-refresh wrapper is styled on its own, because setting the
		// wrapper's background does not reach it.
		ListView list = (ListView) listView.getRefreshableView();
		list.setBackgroundColor(Color.WHITE);
		list.setDivider(getResources().getDrawable(R.drawable.devide_line));
		// The divider is one density-independent pixel, converted to pixels for the current
		// screen.
		list.setDividerHeight(UIHelper.dip2px(getApplicationContext(), 1));

		
		backButton.setOnClickListener(new NationwideBackClickListener(this));
		
		listView.setOnRefreshListener(new NationwideRefreshListener(this));
		listView.setOnLastItemVisibleListener(new NationwideRetryListener(this));
		listView.setOnItemClickListener(new NationwideItemClickListener(this));
		
		// The footer is kept in fields so the paging callbacks can show progress or a label.
		footerView = LayoutInflater.from(this).inflate(R.layout.layout_list_footer, null);
		footerProgress = footerView.findViewById(R.id.listFooter_progress);
		footerLabel = footerView.findViewById(R.id.listFooter_label);
		
		titleView.setText("全国新闻资讯");
		
		// The wait dialog is shown before page 1 is requested.
		waitDialog = UIHelper.show4Wait(this, 2, 
				"正在加载，请稍候...", true, null);
		loadFirstPage();
	}

	/**
	 * This always asks for page 1 and leaves the page field alone, so after a refresh the page
	 * field can still hold a higher number.
	 */
	final void loadFirstPage() {
		ModelManager.getInstance().getPhotoStore().getInformationByChannel(this, 
				new NationwideFirstPageCallback(this), 1);
	}
	
	/**
	 * Requests are skipped once the end is marked or while one is marked in progress.
	 */
	final void loadNextPage() {
		if(!endReached && !loadingMore) {
			// The flag is set before the request, so reaching the end of the list again does not
			// send a second request while it stays true; page is pre-incremented, so the first
			// call asks for page 2.
			loadingMore = true;
			ModelManager.getInstance().getPhotoStore().getInformationByChannel(this, 
					new NationwideNextPageCallback(this), ++page);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
}
