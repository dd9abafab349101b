/*
 * Runs a city-scoped house search whose result taps either open one of four house pages chosen by
 * the entertype extra, or return the House to the caller when doSelected is set. onCreate reads
 * both extras, finds the views, hides the list and its load-more footer, installs a debounced
 * watcher on the search box, registers this activity for list item clicks and posts keyboardTask.
 * search sends the query through searchHousesByCity to searchCallback, and onRefresh repeats
 * search with the text currently in the box.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.RefreshCallback;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.entity.IsFromManage;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.DebouncedTextWatcher;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshListView;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.List;

public class SearchHouseActivity2 extends BaseActivity implements OnClickListener, OnItemClickListener, RefreshCallback {

	/**
	 * Assigned from ModelManager's message store in onCreate; search and onRefresh rely on it
	 * being set.
	 */
	HouseApi houseService;

	boolean selectMode;

	/**
	 * Posted to a new Handler as the last step of onCreate, so it runs after onCreate returns.
	 */
	Runnable keyboardTask = new SearchHouseInitTask2(this);

	Callback<HouseWrapper> searchCallback = new SearchHouseActivity2ResultCallback(this);

	Callback<HouseWrapper> pageCallback = new SearchHouseActivity2LoadCallback(this);
	
	FrameLayout contentFrame;
	PullToRefreshListView resultList;
	ClearableEditText searchEditText;
	ImageView backImage;
	EditText editText;

	/* local data */

	InputMethodManager inputMethodManager;
	/**
	 * onItemClick looks up entries by the Integer tag of a row view, so the order here must match
	 * the indices used to tag the rows.
	 */
	List<House> houses;
	ViewBindingArrayAdapter adapter;
	View footerView, loadingView, emptyView,progressView;

	boolean refreshing, loadingMore;
	
	private Activity activity;
	
	/**
	 * Read from the entertype extra, default 0. Only 1 to 4 lead anywhere when a result is tapped
	 * outside select mode.
	 */
	private int entryType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/* setup UI */
		setContentView(R.layout.activity_search_house);
		
		activity = this;

		entryType = getIntent().getIntExtra("entertype", 0);
		
		// The footer is inflated without a parent and added to the list below; loadingView and
		// emptyView are taken from inside it.
		footerView = getLayoutInflater().inflate(R.layout.loadmorebar, null);
		loadingView = footerView.findViewById(R.id.loadmorebarLoading);
		emptyView = footerView.findViewById(R.id.loadmorebarEmpty);
		progressView = findViewById(R.id.progress);

		contentFrame = (FrameLayout) findViewById(android.R.id.content);
		backImage = (ImageView)findViewById(R.id.board_back);

		searchEditText = (ClearableEditText) findViewById(R.id.search);
		editText = searchEditText.getEditText();
		resultList = (PullToRefreshListView) findViewById(R.id.searchResultList);
		
		/* setup logic */

		searchEditText.setButtonListener(this);

		searchEditText.showVoiceIcon();		

		searchEditText.setTextWatcher(new DebouncedTextWatcher(new SearchHouseActivity2TextWatcher(this)));

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		((ListView) resultList.getRefreshableView()).addFooterView(footerView);
		// The list, its footer and pull-to-refresh all start off, so at first only the search box
		// is shown.
		footerView.setVisibility(View.GONE);
		resultList.setMode(Mode.DISABLED);
		resultList.setVisibility(View.GONE);

		houseService = ModelManager.getInstance().getMessageStore();

		resultList.setOnLastItemVisibleListener(new SearchHouseActivity2LoadMoreListener(this));
		// Without this registration, taps on result rows would not reach onItemClick.
		resultList.setOnItemClickListener(this);

		// A missing doSelected extra gives false, meaning taps open pages rather than return a
		// House.
		selectMode = getIntent().getBooleanExtra("doSelected", false);

		new Handler().post(keyboardTask);
	}

	@Override
	public void onBackPressed() {
		// Hide the keyboard while the window token is still valid.
		inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
		super.onBackPressed();
		
		overridePendingTransition(R.anim.push_righttoleft_enter, R.anim.push_righttoleft_exit);
	}

	@Override
	public void onClick(View v) {
		// Clicks from the search box's buttons come here too, because this activity is its button
		// listener; both listed ids leave the screen.
		switch (v.getId()) {
		case R.id.searchActionButton:
		case R.id.board_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	final void search(String query) {
		// Only the query and 0 are passed; the response is delivered to searchCallback.
		houseService.searchHousesByCity(this,searchCallback, query, 0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tag on this view holds the row's index into houses. A row without the view, for
		// example one with a different layout, is ignored.
		View houseView = view.findViewById(R.id.happyUseDetail_detailinfo_tv_name);
		if (houseView != null) {
			int idx = (Integer) houseView.getTag();
			House house = houses.get(idx);

			if (!selectMode) {
				int loupanid = house.getLoupanId();
				// Font tags are removed from the name; only case 4 uses the name.
				String loupanname = AppUtils2.stripFontTags(house.getLoupanName());
				// For example, entertype 3 starts DynamicNewestListActivity with the house id
				// under loupanId. Entertype 0, the default, or any value above 4 matches no case,
				// so the tap does nothing.
				switch(entryType){
				case 1:
					ManageDetailActivity.launch(activity, loupanid);
					break;
				case 2:
					//图库
					IsFromManage.isfrom = true;
					// The static IsFromManage.isfrom flag is set before this screen starts, and
					// nothing here sets it back to false.
					HouseImageListActivity2.start(activity, loupanid);
					break;
				case 3:
					//动态
					Intent intent = new Intent(activity, DynamicNewestListActivity.class);
					intent.putExtra("loupanId", loupanid);
					startActivity(intent);
					break;
				case 4:
					//问答
					AskHouseListActivity.start(activity, loupanid,loupanname);
					break;
				}
				
			} else {
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
				// In select mode the keyboard is hidden first, then the House goes back under the
				// key house with RESULT_OK and the activity finishes.
				Intent intent = new Intent();
				intent.putExtra("house", house);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// This only passes the call to the base class.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Pulling the result list down runs the search again for the text in the box.
	 */
	@Override
	public void onRefresh() {
		search(editText.getText().toString());
	}
}
