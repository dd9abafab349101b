/*
 * Lets the user search for a residential community by keyword and hands the choice back to the
 * caller as an activity result. onCreate wires the title bar, the clearable search box with its
 * text watcher, and a paging list whose pull-to-refresh is disabled and which starts hidden, then
 * posts initRunnable so it runs after onCreate returns. Fetching goes through loadTask:
 * startLoading creates and executes it with loadCallback, and fetchCommunities reuses that same
 * task, so it needs startLoading to have run first. A tapped row returns its id and name; the
 * confirm button returns an empty id with the typed text.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfPublishCommunityEntity;
import com.selvono.android.social.model.entity.EsfPublishCommunityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.adapter.PublishCommunityAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据输入关键词加载小区列表
 */
public class EsfPublishXQActivity extends BaseActivity implements
		View.OnClickListener,AdapterView.OnItemClickListener{

	/**
	 * Opens the screen for a result with request code 1000000015, passing the starting keyword
	 * under the same "xqName" key that returnResult later uses for the chosen name.
	 */
	public static void launch(Activity activity,String keyword) {
		Intent intent = new Intent(activity, EsfPublishXQActivity.class);
		intent.putExtra("xqName", keyword);
		activity.startActivityForResult(intent, 1000000015);
	}
	FrameLayout contentFrame;
	private TextView backButton;
	private TextView titleView;
	ClearableEditText searchBox;
	EditText searchInput;
	InputMethodManager inputMethodManager;
	/**
	 * Starts empty rather than null.
	 */
	String searchKeyword = "";
	private Button confirmButton;
	View footerView;
	PullToRefreshListView listView;
	
	View footerLoadingView;

	View footerEmptyView;// 空视图
	boolean hasMore; // 是否可以加载更多

	boolean isLoading; // 正在加载中
	PublishCommunityAdapter adapter;
	//小区列表数据
	List<EsfPublishCommunityEntity> communities = new ArrayList<EsfPublishCommunityEntity>();
	HouseApi session;
	 
	protected EsfPublishCommunityWrapper wrapper;
	/**
	 * Filled in onCreate with the id of the current city from the message store.
	 */
	int currentUserId;
	/**
	 * Created only by startLoading; fetchCommunities dereferences it, so calling that first would
	 * hit null.
	 */
	private PagedApiTask<EsfPublishCommunityWrapper>  loadTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_publish_search);

		// The footer is inflated without a parent and attached to the list below; it holds both
		// the loading indicator and the empty indicator.
		footerView = getLayoutInflater().inflate(R.layout.loading_data_view,
				null);
		footerLoadingView = footerView.findViewById(R.id.loading_indicator);
		footerEmptyView = footerView.findViewById(R.id.empty_indicator);

		titleView = (TextView) findViewById(R.id.fragment_title);
		titleView.setText("小区搜索");

		backButton = (TextView) findViewById(R.id.fragment_back);
		backButton.setOnClickListener(this);
		currentUserId = ModelManager.getInstance().getMessageStore()
				.getCurrentCity().getId();
		contentFrame = (FrameLayout) findViewById(android.R.id.content);
		searchBox = (ClearableEditText) this
				.findViewById(R.id.searchbox);
		searchInput = searchBox.getEditText();
		listView = (PullToRefreshListView) this
				.findViewById(R.id.list_publish_xq);
		searchBox.setButtonListener(this);
		confirmButton = (Button) findViewById(R.id.fragment_right_button);
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setText("确定");
		confirmButton.setOnClickListener(this);

		searchBox.setTextWatcher(new PublishSearchTextWatcher(this));
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		((ListView) listView.getRefreshableView()).addFooterView(footerView);
		// Set to gone right after being attached as a footer, so nothing shows below the list at
		// start.
		footerView.setVisibility(View.GONE);
		// 禁用下拉刷新功能
		listView.setMode(Mode.DISABLED);
		// The list itself also starts hidden.
		listView.setVisibility(View.GONE);
		session = ModelManager.getInstance().getMessageStore();
		listView.setOnLastItemVisibleListener(new PublishXQLoadMoreListener(this)); 
		
		getIntent();
 
		// Posting to a Handler created on this thread defers initRunnable until after onCreate
		// returns; the runnable is a field initializer, so it already exists here.
		new Handler().post(initRunnable);
	}
	
	@Override
	public void onBackPressed() {

		// 隐藏键盘
		inputMethodManager.hideSoftInputFromWindow(
				searchBox.getWindowToken(), 0);

		// The keyboard is hidden first, while the search box still has its window token; the
		// transition is overridden after super, which by default finishes the activity.
		super.onBackPressed();

		overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
	}
	
	
	/**
	 * Puts the chosen id and name into the result with RESULT_OK and leaves through onBackPressed,
	 * so the keyboard is hidden and the same exit animation plays.
	 */
	private void returnResult(String xqId,String xqName){
		Intent intent = new Intent();
		intent.putExtra("xqId", xqId);
		intent.putExtra("xqName", xqName);
		setResult(RESULT_OK, intent);
		onBackPressed();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The index into communities comes from the tag on the row's name view, not from the
		// position argument. Rows without it, such as the footer, are ignored.
		View dragHandle = (View) view.findViewById(R.id.txt_选择小区_名字);
		if (dragHandle != null) {
			position = (Integer) dragHandle.getTag();
			// The tag is unboxed from Integer and used directly as an index into communities.
			EsfPublishCommunityEntity item = communities.get(position);
			returnResult(item.getID(), item.getName());
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.fragment_back:
			onBackPressed();
			break;
		case R.id.fragment_right_button:
			// A name typed by hand is still accepted: the result carries an empty id and the raw
			// text.
			returnResult("", searchInput.getText().toString());
			break;
		}
		
	}
	
	/**
	 * Builds a new fetch task wired to loadCallback and runs it; each call replaces loadTask.
	 */
	final void startLoading() {
		  Callback<EsfPublishCommunityWrapper> callback = loadCallback;
          loadTask = new PublishCommunityFetchTask(this,
                  this, callback, this);
          loadTask.execute(new Void[0]);
	}
	
    
	 /**
	  * Runs the existing loadTask with the given callback instead of the one it was built with.
	  */
	 public final void fetchCommunities(Activity activity,
			   Callback<EsfPublishCommunityWrapper> callback) {
		  loadTask.executeAsync(activity, callback);
	  }
	 
	 Runnable initRunnable = new PublishXQAdapterSetupRunnable(this);
	 
	 /**
	  * Handed to the task that startLoading builds.
	  */
	 Callback<EsfPublishCommunityWrapper> loadCallback = new PublishXQResultCallback(this);
	 
	 Callback<EsfPublishCommunityWrapper> selectCallback = new PublishXQMoreCallback(this);
}
