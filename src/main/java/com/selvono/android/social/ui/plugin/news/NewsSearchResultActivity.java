/*
 * Shows paged news results for a keyword passed in through the intent. launch puts the keyword in
 * the "keyword" extra, onCreate reads it for the title and asks the photo store for page 1, and a
 * scroll listener drives loadNextPage. The callbacks take this activity and work on its entities,
 * adapter, footer, page and flags.
 */
package com.selvono.android.social.ui.plugin.news;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public class NewsSearchResultActivity extends BaseActivity {

	private View rootView;
	private TextView backButton;
	private TextView titleView;
	
	ListView listView;
	
	List<InformationEntity> entities;
	NewsListAdapter adapter;
	
	/**
	 * 当前页码
	 */
	int page = 1;
	
	/**
	 * 加载更多时保存，用于显示加载
	 */
	View footerView;
	
	View headerView;
	
	View footerProgress;
	View footerLabel;
	
	/**
	 * 等待对话框
	 */
	ProgressDialog waitDialog;
	
	/**
	 * 是否正在加载更多
	 */
	boolean loadingMore;
	
	/**
	 * 是否已经没有更多了
	 */
	boolean endReached;
	
	/**
	 * 搜索词
	 */
	String keyword;
	
	int totalCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_channel_search_result_ac);
		rootView = findViewById(android.R.id.content);
		rootView.setBackgroundColor(Color.WHITE);
		backButton = (TextView) findViewById(R.id.mainTitle_left);
		titleView = (TextView) findViewById(R.id.mainTitle_title);
		listView = (ListView) findViewById(R.id.pullRefresh_list);
		listView.setBackgroundColor(Color.WHITE);
		listView.setDivider(getResources().getDrawable(R.drawable.devide_line));
		listView.setDividerHeight(UIHelper.dip2px(getApplicationContext(), 1));
		
		backButton.setOnClickListener(new SearchResultBackClickListener(this));
		listView.setOnScrollListener(new SearchResultScrollListener(this));
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
		
		headerView = LayoutInflater.from(this).inflate(R.layout.layout_search_news_header, null);
		// The header floats over the content only when the content root is a FrameLayout;
		// otherwise it is not shown at all.
		if(rootView instanceof FrameLayout) {
			((FrameLayout) rootView).addView(headerView);
		}
		
		// The footer views are kept so the paging callbacks can switch between progress and label.
		footerView = LayoutInflater.from(this).inflate(R.layout.layout_list_footer, null);
		footerProgress = footerView.findViewById(R.id.listFooter_progress);
		footerLabel = footerView.findViewById(R.id.listFooter_label);
		
		//搜索结果标题设置
		keyword = getIntent().getStringExtra("keyword");
		// The keyword comes from the extra that launch sets; without it, string concatenation puts
		// "null" in the title.
		titleView.setText("\"" + keyword + "\"的搜索结果");
		
		//等待对话框设置
		waitDialog = UIHelper.show4Wait(this, 2, 
				"正在加载，请稍候...", true, null);

		//加载数据
		ModelManager.getInstance().getPhotoStore().getInformationByKeyword(this, 
				new SearchResultFirstPageCallback(this), keyword, 1);
	}

	/**
	 * Page starts at 1 for the first request, so the pre-increment makes the first call here ask
	 * for page 2.
	 */
	final void loadNextPage() {
		// The loadingMore flag is set before sending, so scroll events that arrive while it stays
		// true send nothing more; endReached stops paging altogether.
		if(!endReached && !loadingMore) {
			loadingMore = true;
			ModelManager.getInstance().getPhotoStore().getInformationByKeyword(this, 
					new SearchResultNextPageCallback(this), keyword, ++page);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
	
	/**
	 * 打开搜索结果
	 * @param activity 从activity打开
	 * @param keyword 搜索词
	 */
	public static void launch(Activity activity, String keyword) {
		// The keyword travels under the "keyword" key, which onCreate reads back.
		Intent intent = new Intent(activity, NewsSearchResultActivity.class);
		intent.putExtra("keyword", keyword);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
	
}
