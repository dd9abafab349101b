/*
 * Runs a house search screen with a clearable search box and a result list. onCreate finds the
 * views, attaches a load-more footer and hides it along with the list, reads the selection flag
 * and posts keyboardTask. A debounced watcher is installed on the box. search sends the query
 * through the house API to searchCallback. A tapped result opens that house's detail page or, in
 * select mode, is handed back to the caller as the activity result.
 */
package com.selvono.android.social.ui;

import android.annotation.SuppressLint;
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
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.DebouncedTextWatcher;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshListView;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.List;

public class SearchHouseActivity extends BaseActivity implements OnClickListener, OnItemClickListener {

	/**
	 * Taken from ModelManager's message store in onCreate and null until then, so search can only
	 * work after onCreate has run.
	 */
	HouseApi houseService;

	/**
	 * Set from the doSelected extra of the starting Intent. When true, a tapped result is returned
	 * to the caller instead of opening its detail page.
	 */
	boolean selectMode;

	/**
	 * Posted to a new Handler at the end of onCreate, so it runs on a later pass of the main
	 * message loop, after onCreate has returned.
	 */
	@SuppressLint("NewApi")
	Runnable keyboardTask = new SearchHouseInitTask(this);

	Callback<HouseWrapper> searchCallback = new HouseSearchCallback(this);

	Callback<HouseWrapper> moreCallback = new SearchHouseResultCallback(this);
	
	FrameLayout contentFrame;
	PullToRefreshListView resultList;
	ClearableEditText searchEditText;
	ImageView backImage;
	EditText editText;

	/* local data */

	InputMethodManager inputMethodManager;
	/**
	 * onItemClick indexes this list with the Integer stored in a row view's tag, so it must stay
	 * in the same order as the indices the rows were tagged with.
	 */
	List<House> houses;
	ViewBindingArrayAdapter adapter;
	View footerView, loadingView, emptyView,progressView;

	boolean refreshing, loadingMore;
	
	private Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/* setup UI */
		setContentView(R.layout.activity_search_house);
		
		activity = this;

		// The footer is inflated without a parent and added to the list further down. loadingView
		// and emptyView are found inside it, while progressView comes from the activity layout.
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

		searchEditText.setTextWatcher(new DebouncedTextWatcher(new SearchHouseTextWatcher(this)));

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		((ListView) resultList.getRefreshableView()).addFooterView(footerView);
		// The footer, the list and pull-to-refresh all start switched off, so at first only the
		// search box shows.
		footerView.setVisibility(View.GONE);
		resultList.setMode(Mode.DISABLED);
		resultList.setVisibility(View.GONE);

		houseService = ModelManager.getInstance().getMessageStore();

		resultList.setOnLastItemVisibleListener(new SearchHouseLoadMoreListener(this));

		// A missing extra gives false, which means normal browsing.
		selectMode = getIntent().getBooleanExtra("doSelected", false);

		new Handler().post(keyboardTask);

		// This runs now, during onCreate, while the posted keyboardTask runs only afterwards, so
		// anything that task does with the keyboard takes effect last.
		UiUtils.hideKeyboard(this);
	}

	@Override
	public void onBackPressed() {
		// The keyboard is dismissed before super.onBackPressed finishes the activity, while the
		// search box still has a window token to pass.
		inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
		super.onBackPressed();
		
		// Called after super so that this pair of animations is used for the exit transition.
		overridePendingTransition(R.anim.push_righttoleft_enter, R.anim.push_righttoleft_exit);
	}

	@Override
	public void onClick(View v) {
		// This activity is also the search box's button listener, so those clicks arrive here. The
		// search action button and the back image both leave the screen; any other id is ignored.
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
		// Every argument other than the query is 0 or null, and the response goes to
		// searchCallback, not moreCallback.
		houseService.searchHouses(this, searchCallback, 0, query, 0, 0, 0, 0, null, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row's positon_text_view carries the index into houses as its tag. A row without that
		// view is ignored.
		View houseView = view.findViewById(R.id.positon_text_view);
		if (houseView != null) {
			// The cast requires the tag to be an Integer that is a valid index into houses.
			int idx = (Integer) houseView.getTag();
			House house = houses.get(idx);

			if (!selectMode) {
				// Font tags are stripped from the house name before it is passed on.
				HouseDetail3Activity.startWithAttention(this, house.getLoupanId(), false, AppUtils2.stripFontTags(house.getLoupanName()));
			} else {
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
				// In select mode the House is put in the result Intent under the key house, with
				// RESULT_OK, after the keyboard is hidden.
				Intent intent = new Intent();
				intent.putExtra("house", house);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// This only defers to the base class; no request code is handled here.
		super.onActivityResult(requestCode, resultCode, intent);
	}

}
