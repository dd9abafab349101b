/*
 * Lists realtors for the current city in a pull-to-refresh list with a clearable search box above
 * it, and opens a realtor's shop when a row is tapped. onCreate builds the footer and wires the
 * pull-down and last-row listeners. It then shows the loading state and calls fetchList with
 * loadCallback. fetchList creates a new HouseSearchLoader each time, while refreshList reruns that
 * same loader with another callback, so it depends on an earlier fetch. The callbacks and
 * refreshTask are field initializers built with this activity, so they exist before onCreate uses
 * them. entries holds the rows that onItemClick indexes.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfJJRListEntity;
import com.selvono.android.social.model.entity.EsfJJRListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.adapter.AgentListAdapter;
import com.selvono.android.social.ui.base.BaseLoadingActivity;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class EsfJJRListActivity extends BaseLoadingActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	// 输入框
	EditText searchInput;
	// 带清空按钮的搜索框
	ClearableEditText searchEdit;
	// 顶部按钮
	private Button submitButton;
	// 输入法管理器
	InputMethodManager inputManager;
	// listView 下拉刷新
	PullToRefreshListView listPullView;
	// 经纪人列表
	private ListView listView;
	// 列表适配器
	AgentListAdapter listAdapter;
	// listView 的底部加载更多
	View footerView, emptyView, footerText;
	// 是否还有更多
	boolean hasMore;
	// 是否正在加载更多
	boolean loadingMore;
	// 当前城市 id
	int userId;
	// 当前activity 对象
	Activity hostActivity;

	/**
	 * Clears firstLoad, which starts out true for each new activity instance.
	 */
	static void clearFirstLoad(EsfJJRListActivity activity) {
		activity.firstLoad = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903441);
		hostActivity = this;

		// The footer layout's two children are kept as emptyView and footerText; the footer itself
		// starts hidden below.
		footerView = getLayoutInflater().inflate(2130903636, null);
		emptyView = footerView.findViewById(2131230741);
		footerText = footerView.findViewById(2131230742);
		titleView = (TextView) findViewById(2131230767);
		titleView.setText("经纪人");
		backView = (TextView) findViewById(2131230769);
		backView.setOnClickListener(this);
		userId = ModelManager.getInstance().getMessageStore()
				.getCurrentCity().getId();
		countText = (TextView) findViewById(2131233135);
		searchEdit = (ClearableEditText) findViewById(2131231080);
		searchInput = searchEdit.getEditText();
		listPullView = (PullToRefreshListView) findViewById(2131231111);

		searchEdit.setButtonListener(this);
		submitButton = (Button) findViewById(2131230783);
		submitButton.setVisibility(View.GONE);
		searchEdit.setTextWatcher(new SearchTextWatcher(this));
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		listView = (ListView) listPullView.getRefreshableView();
		// The footer is added before any adapter is set, then hidden until something makes it
		// visible.
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		listPullView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// Two listeners are attached: one for pull-down and one for the last row coming into view.
		listPullView.setOnRefreshListener(new HouseListPullDownListener(this));
		listPullView.setOnLastItemVisibleListener(new HouseListScrollListener(this));
		listPullView.setOnItemClickListener(this);

		initViews();
		showLoading();
		// showLoading comes before fetchList so the loading state covers the first request, whose
		// result goes to loadCallback.
		fetchList(hostActivity, loadCallback);
	}

	// 在主线程中执行刷新任务
	static void postRefresh(EsfJJRListActivity activity) {
		activity.getIntent();
		// The Handler is created on the calling thread, so this must be called from a thread with
		// a Looper; refreshTask then runs later on that thread's message loop.
		new Handler().post(activity.refreshTask);
	}

	@Override
	public void onBackPressed() {
		// The keyboard is hidden through the search box's window token before the activity
		// finishes.
		inputManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		super.onBackPressed();
		// Called after super.onBackPressed so the given enter and exit animations replace the
		// default transition for this finish.
		overridePendingTransition(2130968585, 2130968586);
	}
	// 经纪人列表项选中
	private EsfJJRListEntity selectedEntry;
	// 经纪人列表项 id
	private int realtorId;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131230769:
			onBackPressed();
			break;
		}
	}

	// 列表数据包装
	protected EsfJJRListWrapper listWrapper;
	// 页面标题
	private TextView titleView, backView;
	// 列表数据加载器
	private PagedApiTask<EsfJJRListWrapper> listLoader;
	// 搜索关键字
	String keyword = "";
	// 是否第一次加载数据
	boolean firstLoad = true;

	// 列表数据
	List<EsfJJRListEntity> entries = new ArrayList<EsfJJRListEntity>();
	// 个数标题
	TextView countText;

	// 刷新列表的任务
	Runnable refreshTask = new HouseListAdapterSetup(this);

	// 第一页数据加载 UI 更新器
	Callback<EsfJJRListWrapper> loadCallback = new HouseListFirstPageCallback(this);

	Callback<EsfJJRListWrapper> refreshCallback = new HouseListNextPageCallback(this);

	/**
	 * 加载列表数据
	 */
	final void loadList() {
		// Restarts loading with loadCallback, the same callback onCreate uses.
		fetchList(this, loadCallback);
	}

	public final void fetchList(Activity activity,
			Callback<EsfJJRListWrapper> callback) {
		// A new loader per call; refreshList reuses whichever one was made last.
		listLoader = new HouseSearchLoader(this, activity, callback, activity);
		listLoader.execute(new Void[0]);
	}

	public final void refreshList(Activity activity,
			Callback<EsfJJRListWrapper> callback) {
		// Needs listLoader from an earlier fetchList; it is null before that.
		listLoader.executeAsync(activity, callback);

	}

	/**
	 * 点击列表
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		View tagView = view.findViewById(2131233127);
		// Rows carry their index into entries as an Integer tag on this view, and rows without the
		// view do nothing. For example, tag 3 opens the shop of the realtor in entries.get(3).
		if (tagView != null) {
			int tag = (Integer) tagView.getTag();
			selectedEntry = entries.get(tag);
			realtorId = selectedEntry.getRealtorID();
			EsfJJRDPActivity.start(hostActivity, realtorId);
		}
	}

	private void callPhone(String mobile) {
		MessageDialog dialog = new AlertDialogBuilder(hostActivity)
				.setMessage(mobile)
				.setPositiveButton(R.string.cancel,
						new CancelDialogListener3(this))
				.setNegativeButton(R.string.dialog_call_sure,
						new CallPhoneDialogListener2(this, mobile)).create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

}
