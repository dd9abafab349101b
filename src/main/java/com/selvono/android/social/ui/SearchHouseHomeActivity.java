/*
 * Runs a home-screen house search with a plain text box and a result list. onCreate finds the
 * views, adds and hides a load-more footer, hides the list, sets the load-more listener and posts
 * keyboardTask. search sends the query through searchHouses to searchCallback, onRefresh repeats
 * it with the box's current text, and a tapped row opens that house's detail page by the index
 * stored in its tag.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.RefreshCallback;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshListView;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.List;

public class SearchHouseHomeActivity extends BaseActivity implements OnClickListener,OnItemClickListener, RefreshCallback {

	/**
	 * Assigned from ModelManager's message store in onCreate, before any search can use it.
	 */
	HouseApi houseService;

	/**
	 * Posted to a new Handler as the last step of onCreate, so it runs after onCreate returns.
	 */
	Runnable keyboardTask = new SearchHouseHomeInitTask(this);
	
	Callback<HouseWrapper> searchCallback = new SearchHouseHomeResultCallback(this);

	Callback<HouseWrapper> pageCallback = new SearchHouseHomeLoadCallback(this);
	
	FrameLayout contentFrame;
	/**
	 * A plain EditText with no text watcher installed here.
	 */
	EditText searchEditText;
	PullToRefreshListView resultList;
	Button searchButton;

	ImageView backImage;
	
	/* local data */


	List<House> houses;
	/**
	 * houses is read by onItemClick through the Integer tag of positon_text_view, so its order
	 * must match the indices the rows were tagged with.
	 */
	ViewBindingArrayAdapter adapter;
	View footerView, loadingView, emptyView;

	boolean refreshing, loadingMore;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* setup UI */
		setContentView(R.layout.activity_search_house_home);

		// The footer is inflated without a parent, then attached to the list and hidden below.
		footerView = getLayoutInflater().inflate(R.layout.loadmorebar, null);
		loadingView = footerView.findViewById(R.id.loadmorebarLoading);
		emptyView = footerView.findViewById(R.id.loadmorebarEmpty);

		contentFrame = (FrameLayout) findViewById(android.R.id.content);

		searchEditText = (EditText) findViewById(R.id.searchInput);
		resultList = (PullToRefreshListView) findViewById(R.id.searchResultList);
		// This button's only click handler is onClick, which treats it as going back.
		searchButton = (Button)findViewById(R.id.searchActionButton);
		backImage = (ImageView)findViewById(R.id.board_back);
		
		/* setup logic */

		
		searchButton.setOnClickListener(this);

		((ListView) resultList.getRefreshableView()).addFooterView(footerView);
		// The footer, the list and pull-to-refresh all start off until results are handled.
		footerView.setVisibility(View.GONE);
		resultList.setMode(Mode.DISABLED);
		resultList.setVisibility(View.GONE);

		houseService = ModelManager.getInstance().getMessageStore();

		resultList.setOnLastItemVisibleListener(new SearchHouseHomeLoadMoreListener(this));

		new Handler().post(keyboardTask);
	}

	@Override
	public void onBackPressed() {
		((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
		super.onBackPressed();
		
		// Called after super so these animations are used for the exit.
		overridePendingTransition(R.anim.push_righttoleft_enter, R.anim.push_righttoleft_exit);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The search action button and the back image both leave the screen; other ids are
		// ignored.
		case R.id.searchActionButton:
		case R.id.board_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}
	
	
	final void search(String query) {
		// Every argument other than the query is 0 or null; the response goes to searchCallback.
		houseService.searchHouses(this, searchCallback, 0, query, 0, 0, 0, 0, null, null);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// A row without positon_text_view is ignored.
		View houseView = view.findViewById(R.id.positon_text_view);
		if( houseView != null ) {
			// The tag must be an Integer that is a valid index into houses.
			int idx = (Integer)houseView.getTag();
			House house = houses.get(idx);
			// Font tags are stripped from the house name before it is passed to the detail page.
			HouseDetail3Activity.startWithAttention(this, house.getLoupanId(), false, AppUtils2.stripFontTags(house.getLoupanName()));
		}
	}

	/**
	 * Pulling the result list down runs the search again for the text in the box.
	 */
	@Override
	public void onRefresh() {
		search(searchEditText.getText().toString());
	}
}
