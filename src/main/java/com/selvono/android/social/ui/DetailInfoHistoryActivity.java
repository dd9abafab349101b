/*
 * A list of recently browsed houses from the model store, shown in a pull-to-refresh list with a
 * footer holding loading and empty views. loadHistory asks for the first page through
 * loadCallback, and loadMoreHistory asks for the next page through loadMoreCallback. The list
 * starts hidden. onCreate wires the refresh, last-item-visible and item-click listeners, each
 * built with this activity. A click on the content view reloads only once the inherited isLoaded
 * flag is set. The static start method opens this screen with a push-left animation.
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
import com.selvono.android.social.model.entity.HouseRecentlyBrowse;
import com.selvono.android.social.model.entity.HouseRecentlyBrowseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.HouseListAdapter5;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

public class DetailInfoHistoryActivity extends BaseLoadingFragmentActivity implements View.OnClickListener {

    // ===========================================================
    // Fields
    // ===========================================================

	PullToRefreshListView listView;

	HouseListAdapter5 historyAdapter;

	TextView backButton;
	TextView titleView;

    View footerView;
    
    View loadingView;
    View emptyView;
    
    /**
     * Starts empty and never null, so code reading it before the first load sees no entries.
     */
    ArrayList<HouseRecentlyBrowse> historyList=new ArrayList<HouseRecentlyBrowse>();
    
	/**
	 * Package-visible flags for refresh, load-more and remaining pages.
	 */
	boolean isRefreshing;
	boolean isLoadingMore;
	boolean hasMore;
	
    private Callback<HouseRecentlyBrowseWrapper> loadCallback = new DetailInfoHistoryRefreshCallback(this);

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// A shared layout is reused, and the title is switched to the history text below.
		this.setContentView(R.layout.activity_subscribe);
		 this.initViews();
		
		 backButton= (TextView) this.findViewById(R.id.back_button);
		 titleView= (TextView) this.findViewById(R.id.header_title);
		 titleView.setText(R.string.text_my_history);
		 backButton.setOnClickListener(this);

		footerView=this.getLayoutInflater().inflate(R.layout.layout_list_footer, null);
		// The footer gets a white background before it is added to the list.
		footerView.setBackgroundColor(Color.WHITE);
		loadingView=footerView.findViewById(R.id.loading_image);
		emptyView=footerView.findViewById(R.id.loading_empty);

		listView = (PullToRefreshListView) findViewById(android.R.id.list);
		historyAdapter = new HouseListAdapter5(this);
		listView.setAdapter(historyAdapter);
		// Stores the root content view. Its id is the one the first case in onClick matches.
		this.contentView=this.findViewById(android.R.id.content);


		ListView lv = (ListView) listView.getRefreshableView();
		// The list stays hidden until data arrives; the second call below sets the same state
		// again.
		listView.setVisibility(View.GONE);
		lv.addFooterView(footerView);
		listView.setOnRefreshListener(new DetailInfoHistoryLoadMoreListener(this));
		listView.setOnLastItemVisibleListener(new DetailInfoHistoryScrollListener(this));
		listView.setOnItemClickListener(new DetailInfoHistoryItemClickListener(this));
		listView.setVisibility(View.GONE);

		loadHistory();
    }
	
	
	/**
	 * The first page comes from loadRecentlyBrowsed; later pages come from loadRecentlyBrowsedNextPage.
	 */
	final void loadHistory() {
		ModelManager.getInstance().getMessageStore().loadRecentlyBrowsed(this, loadCallback );
	}
	
	final void loadMoreHistory() {
		ModelManager.getInstance().getMessageStore().loadRecentlyBrowsedNextPage(this, this.loadMoreCallback);
	}

    /**
     * Created with the instance, so it already exists before any load-more request can use it.
     */
    Callback<HouseRecentlyBrowseWrapper> loadMoreCallback
	= new DetailInfoHistoryNextPageCallback(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case android.R.id.content:
			// A reload is started only after a previous load has finished, and the loading state
			// is shown again.
			if (isLoaded) {
				loadHistory();
				showLoading();
			}
			break;
		case R.id.back_button:
			this.onBackPressed();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Starts the screen from the given activity and applies the push-left transition on top of the
	 * default one.
	 */
	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, DetailInfoHistoryActivity.class));
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
	
}
