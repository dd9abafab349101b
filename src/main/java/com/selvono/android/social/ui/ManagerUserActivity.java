/*
 * Shows the customer list titled 客户管理 in a pull-to-refresh list backed by KfsUserAdapter over
 * userList. onCreate builds the views and starts a load through the message store; reload shows
 * the loading state and loads again. Both callbacks and the load-more listener are built with this
 * activity. refreshList pushes userList into the adapter.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.KfsUserAdapter;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.KfsUserWraper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ManagerUserActivity extends MBaseActivity {
	/**
	 * 标题
	 */
	private TextView titleView;

	private PullToRefreshListView listView;

	KfsUserAdapter userAdapter;

	private View footerView;

	View footerProgress;

	View footerEmptyView;

	List<KfsUserWraper> userList = new ArrayList<KfsUserWraper>();

	/**
	 * Both callbacks receive this activity. loadUsers passes loadMoreCallback, the one built from
	 * ManageUserRefreshCallback, so that class handles each load.
	 */
	Callback<KfsUserWraper> refreshCallback = new ManageUserLoadCallback(this);
	
	Callback<KfsUserWraper> loadMoreCallback = new ManageUserRefreshCallback(this);

	@Override
	protected final int getLayoutId() {
		return R.layout.manager_users_xmlayout;
	}
	
	boolean hasMoreData;

	boolean isRefreshing;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText("客户管理");
		initViews();
		
		footerView = this.getLayoutInflater().inflate(R.layout.fragment_common_footer, null);
		footerProgress = footerView.findViewById(R.id.progress);
		footerEmptyView = footerView.findViewById(R.id.ll_list_empty);
		listView = (PullToRefreshListView)findViewById(R.id.lst_listview);
		// The adapter gets userList itself, and refreshList later hands over the same list again
		// before notifying.
		userAdapter = new KfsUserAdapter(activity,userList);
		listView.setListAdapter(userAdapter);
		listView.setOnLoadMoreListener(new ManageUserLoadMoreListener(this));
		loadUsers();
	}
	
	@Override
	public void onClick(View v) {
		
	}

	@Override
	public final void reload() {
		showLoading();
		loadUsers();
	}

	

	private void loadUsers() {
		showLoading();
		ModelManager.getInstance().getMessageStore().loadKfsUsers(activity, loadMoreCallback, "");
	}

	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}
	
	/**
	 * notifyDataSetChanged makes the list redraw; without it, items added to userList would not
	 * appear.
	 */
	final void refreshList() {
		userAdapter.setItems(userList);
		userAdapter.notifyDataSetChanged();
	}
}
