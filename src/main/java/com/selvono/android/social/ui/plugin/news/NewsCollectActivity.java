/*
 * Shows the user's collected items in a pull-to-refresh list with an edit mode that shows delete
 * buttons on each item. onCreate wires the title bar, delete bar, list listeners and adapter,
 * shows a wait dialog and requests page one. loadFirstPage and loadNextPage send paged requests
 * through the photo store, with callbacks that take this activity and work on its shared fields.
 * The editing flag makes onBackPressed leave edit mode before the activity can close.
 */
package com.selvono.android.social.ui.plugin.news;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CollectionListEntity;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.List;

public class NewsCollectActivity extends BaseActivity {

	private TextView backButton;
	private TextView titleView;
	PullToRefreshListView listView;
	TextView editButton;
	
	View footerView;
	View footerProgress;
	View footerLabel;
	List<CollectionListEntity> entities;
	
	CollectionListAdapter adapter;
	private int page;
	
	/**
	 * 是否正在刷新第一页数据
	 */
	boolean loading;
	
	/**
	 * 是否没有更多了
	 */
	boolean hasMore = true;
	
	/**
	 * 编辑栏
	 */
	View deleteBar;
	
	/**
	 * 底栏
	 */
	View bottomBar;
	
	DelayedFlag animator;
	
	/**
	 * 是否正在编辑
	 */
	boolean editing;
	
	/**
	 * 等待对话框
	 */
	ProgressDialog waitDialog;
	
	/**
	 * Starts this screen from the given activity, then applies the push-from-bottom enter
	 * animation, which pairs with the exit animation in onBackPressed.
	 */
	public static void launch(Activity activity) {
		Intent intent = new Intent(activity, NewsCollectActivity.class);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_pull_refresh_ac);
		backButton = (TextView) findViewById(R.id.mainTitle_left);
		editButton = (TextView) findViewById(R.id.mainTitle_right);
		titleView = (TextView) findViewById(R.id.mainTitle_title);
		titleView.setText("我的收藏");
		editButton.setText("编辑");
		bottomBar = findViewById(R.id.deleteBar_bottomBar);
		deleteBar = findViewById(R.id.deleteBar);
		// Created here so onBackPressed can call it when leaving edit mode.
		animator = new DelayedFlag();
		
		listView = (PullToRefreshListView) findViewById(R.id.pullRefresh_list);
		
		backButton.setOnClickListener(new BackClickListener(this));
		editButton.setVisibility(View.VISIBLE);
		editButton.setOnClickListener(new EditToggleClickListener(this));
		deleteBar.setOnClickListener(new DeleteClickListener(this));
		
		// The footer is inflated with no parent; its progress and label views are kept so other
		// code can switch between them.
		footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_list_footer, null);
		footerProgress = footerView.findViewById(R.id.listFooter_progress);
		footerLabel = footerView.findViewById(R.id.listFooter_label);
		listView.setOnRefreshListener(new CollectLoadMoreListener(this));
		listView.setOnLastItemVisibleListener(new CollectRefreshListener(this));
		listView.setOnItemClickListener(new CollectItemClickListener(this));
		// At this point entities has not been assigned in this method.
		adapter = new CollectionListAdapter(this, entities);
		listView.setAdapter(adapter);
		
		// The dialog is shown before the first request is sent.
		waitDialog = UIHelper.show4Wait(this, 2, 
				"正在加载，请稍候...", true, null);
		loadFirstPage();
	}
	
	/**
	 * The loading flag guards against a second first-page request. It is set here, and this method
	 * does not clear it.
	 */
	final void loadFirstPage() {
		if(!loading) {
			loading = true;
			// Page is reset to 1, so a later loadNextPage asks for page 2 because of the
			// pre-increment.
			page = 1;
			ModelManager.getInstance().getPhotoStore().getCollectionList(this, 
					new CollectionLoadCallback(this), 
					page, UIHelper.defaultPageSize(), 2);
		}
	}
	
	final void loadNextPage() {
		if(!editing && !hasMore) {
			ModelManager.getInstance().getPhotoStore().getCollectionList(this, 
					new CollectionMoreCallback(this), 
					++page, UIHelper.defaultPageSize(), 2);
		}
	}
	
	@Override
	public void onBackPressed() {
		// In edit mode, Back only leaves editing: it hides every item's delete button, refreshes
		// the adapter, hides the delete bar and restores the button text.
		if(editing) {
			//取消编辑
			if(entities!=null && entities.size()!=0) {
				// Only a non-empty list is touched; editing is cleared and the text restored even
				// when the list is empty.
				for(CollectionListEntity entitiy: entities) {
					entitiy.setIsShowDeleteBtn(false);
				}
				adapter.setItems(entities);
				deleteBar.setVisibility(View.GONE);
			}
			editing = false;
			editButton.setText("编辑");
			// The DelayedFlag is started with 300 as its argument each time edit mode ends.
			animator.startPendingDelayed(300);
		} else {
			// Outside edit mode, Back closes the screen normally and then applies the
			// push-to-bottom exit animation.
			super.onBackPressed();
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_BOTTOM_EXIT);
		}
	}
	
}
