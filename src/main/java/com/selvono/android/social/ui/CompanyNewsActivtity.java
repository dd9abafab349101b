/*
 * Shows a paged list of news items for the type in the "Typeid" extra, with a header view above
 * the rows. onCreate binds the views and listeners, adds the header and calls refresh, which
 * restarts from page 1, while loadMore asks for the next page. Both pass the "dataSource" extra
 * through to the photo store, and their results go to separate callback classes.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.base.BaseLoadingActivity;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.List;

/**
 * 显示资讯列表。
 */
public class CompanyNewsActivtity extends BaseLoadingActivity {
	PullToRefreshListView listView;
	
	BaseAdapter newsAdapter;
	DisplayImageOptions imageOptions;
	List newsList;
	private int page;
	boolean isLoading;
	TextView titleText;
	
	// 以下变量由headerLayout初始化
	View headerLayout;
	View tabOne;
	View tabTwo;

	// 以下变量由 headerView 初始化
	private View headerView;
	ImageView avatarView;
	ImageView coverView;
	TextView summaryText;
	private String typeId;
	/**
	 * Starts true, so loadMore requests nothing until other code clears it.
	 */
	boolean noMoreData = true;
	TextView titleBar;
	private TextView backText;
	private ImageView backIcon;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_news);
		// A missing extra gives -1, which is sent as the string "-1".
		typeId = String.valueOf(getIntent().getIntExtra("Typeid", -1));
		headerLayout = LayoutInflater.from(this).inflate(R.layout.part_company_news_header, null);
		tabOne = headerLayout.findViewById(R.id.btn_tab_one);
		tabTwo = headerLayout.findViewById(R.id.btn_tab_two);
		initViews();
		
		
		// 初始化 headerView 的内容
		showLoading();
		headerView = LayoutInflater.from(this).inflate(R.layout.part_company_news, null);
		avatarView = (ImageView) headerView.findViewById(R.id.iv_avatar);
		coverView = (ImageView) headerView.findViewById(R.id.iv_cover);
		titleText = (TextView) headerView.findViewById(2131233330);
		summaryText = (TextView) headerView.findViewById(R.id.tv_summary);
		titleBar = (TextView) findViewById(R.id.tv_title);
		backText = (TextView) findViewById(R.id.btn_back);
		// The btn_done view serves as a back icon and gets the same listener as btn_back.
		backIcon = (ImageView) findViewById(R.id.btn_done);
		backText.setOnClickListener(clickListener);
		backIcon.setOnClickListener(clickListener);
		backIcon.setImageResource(R.drawable.btn_new_back);
		
		listView = (PullToRefreshListView) findViewById(R.id.lv_news);
		listView.setRefreshListener(new CompanyNewsRefreshListener(this));
		listView.setReloadListener(new CompanyNewsReloadListener(this));
		listView.setItemClickListener(new CompanyNewsItemClickListener(this));
		imageOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc(true).build();
	    ((ListView)listView.getListView()).addHeaderView(headerView);
		refresh();
	}
	
	/**
	 * Field initialisers run before onCreate, so this listener already exists when the back views
	 * are bound.
	 */
	private View.OnClickListener clickListener = new CompanyNewsBackClickListener(this);

	/** 
	 * onLoadMore.
	 */
	protected final void loadMore() {
		if (!noMoreData) {
			ModelManager.getInstance().getPhotoStore()
					.getInformationRs(this, new CompanyNewsDataCallback(this), typeId, getIntent().getStringExtra("dataSource"), ++page);
		}
	}

	/** 
	 * onRefresh.
	 */
	protected final void refresh() {
		// isLoading blocks overlapping refreshes. This method sets it but never clears it, so
		// another refresh runs only after other code resets it.
		if (isLoading) {
			return;
		}
		isLoading = true;
		page = 1;
		ModelManager.getInstance().getPhotoStore()
				.getInformationRs(this, new CompanyNewsListCallback(this), typeId, getIntent().getStringExtra("dataSource"), page);
	}


}
