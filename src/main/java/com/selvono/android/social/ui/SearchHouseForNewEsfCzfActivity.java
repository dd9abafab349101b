/*
 * Runs a house search in one of three kinds, chosen by the static searchType that is set from the
 * type extra and mirrored by a radio group. search shows the progress bar and hides the list, then
 * either calls searchHouses with allCallback for ESF, or for CZF and SJ builds a paged request
 * stored in loader and runs it. loadPage later reuses that same loader for further pages with the
 * footer showing progress. A tapped row opens a house detail page for ESF, or a listing detail
 * page for CZF and SJ, using the index stored in the row's tag.
 */
package com.selvono.android.social.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfRealListRequestParams;
import com.selvono.android.social.model.entity.EsfRealListResponInfo;
import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.DebouncedTextWatcher;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.SecondHandHouseAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshListView;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.List;

/**
 * The ESF, CZF and SJ fields below can serve as switch labels because each is a final field with a
 * constant initializer.
 */
public class SearchHouseForNewEsfCzfActivity extends BaseActivity implements OnClickListener, OnItemClickListener {

	HouseApi houseService;

	/**
	 * searchCallback and pageCallback take EsfRealListWrapper responses, while allCallback and
	 * moreCallback take HouseWrapper responses.
	 */
	Callback<EsfRealListWrapper> searchCallback = new SearchHouseEsfCzfResultCallback(this);
	Callback<HouseWrapper> allCallback = new SearchHouseEsfCzfHouseCallback(this);
	Callback<HouseWrapper> moreCallback = new SearchHouseEsfCzfLoadCallback(this);
	
	ClearableEditText searchEditText;
	PullToRefreshListView resultList;
	EditText editText;

	/* local data */

	InputMethodManager inputMethodManager;
	List<House> houses;
	ViewBindingArrayAdapter adapter;
	View footerView, loadingView, emptyView;
	TextView emptyText;
	ProgressBar progressBar;

	boolean refreshing, loadingMore;
	
	private Button backButton;
	private TextView titleText;
	
	/**
	 * Static, so every instance shares one value, and each onCreate overwrites it from the type
	 * extra. The initial 1 applies only until the first instance is created.
	 */
	static int searchType = 1;
	Activity activity;
	int userId;
	
	EsfRealListWrapper wrapper;
	SecondHandHouseAdapter esfAdapter;
	/**
	 * Row source for CZF and SJ taps, indexed by the tag of houseIdTagView_realstatelist; houses
	 * plays the same role for ESF.
	 */
	List<EsfRealListResponInfo> esfItems;
	
	String keyword = "";
	
	EsfRealListRequestParams requestParams = new EsfRealListRequestParams();
	
	private PagedApiTask<EsfRealListWrapper> loader;

	/**
	 * Logs the SearchHouse event, passes the kind as the type extra (1 for ESF, 2 for CZF, 3 for
	 * SJ) and applies the push-left animation after starting the screen.
	 */
	public static void start(Activity activity,int searchType){
		EventStatistics.umengStatistics(EventEnum.SearchHouse);
		Intent intent = new Intent(activity,SearchHouseForNewEsfCzfActivity.class);
		intent.putExtra("type",searchType);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT_ENTER);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		/* setup UI */
		setContentView(R.layout.activity_search_for_new_esf_czf);
		
		this.activity = this;
		// userId holds the id of the message store's current city. onItemClick passes it to the
		// listing detail page.
		this.userId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		
		this.backButton = (Button)findViewById(R.id.title_back_btn);
		this.titleText = (TextView)findViewById(R.id.title_text);

		backButton.setOnClickListener(this);
		titleText.setText("搜索楼盘");
		
		this.footerView = getLayoutInflater().inflate(R.layout.loadmorebar, null);
		this.loadingView = footerView.findViewById(R.id.loadmorebarLoading);
		this.emptyView = footerView.findViewById(R.id.loadmorebarEmpty);
		
		this.typeGroup = (RadioGroup)findViewById(R.id.rg_type);
		this.typeOneRadio = (RadioButton)findViewById(R.id.rb_type_one);
		this.typeTwoRadio = (RadioButton)findViewById(R.id.rb_type_two);
		this.typeThreeRadio = (RadioButton)findViewById(R.id.rb_type_three);
		
		// The listener is registered before the radios are checked at the end of onCreate, so that
		// later check also notifies it.
		this.typeGroup.setOnCheckedChangeListener(new SearchHouseEsfCzfCheckedListener(this));

		this.searchEditText = (ClearableEditText) findViewById(R.id.search);
		this.editText = searchEditText.getEditText();
		this.resultList = (PullToRefreshListView) findViewById(R.id.ptrl_search_houses);
		searchEditText.setBackground(getResources().getDrawable(R.drawable.searchview_bkg_community));
		/* setup logic */

		searchEditText.showVoiceIcon();

		searchEditText.setTextWatcher(new DebouncedTextWatcher(new SearchHouseEsfCzfTextWatcher(this)));

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		progressBar = (ProgressBar)findViewById(R.id.pb_loading);
		emptyText = (TextView)findViewById(R.id.tv_empty);
		
		((ListView) resultList.getRefreshableView()).addFooterView(footerView);
		// Pull-to-refresh stays off. Unlike the other widgets, the list and footer are left
		// visible here, and search hides the list when it starts.
		resultList.setMode(Mode.DISABLED);
		resultList.setOnItemClickListener(this);

		houseService = ModelManager.getInstance().getMessageStore();

		// Reaching the last visible item is the only load-more trigger set up here.
		resultList.setOnLastItemVisibleListener(new SearchHouseEsfCzfLoadMoreListener(this));

		UiUtils.hideKeyboard(this);
		
		// the requested type becomes the current search type
		searchType = getIntent().getIntExtra("type", 0);
		// Types 1, 2 and 3 check the first, second and third radio. A missing extra gives 0, which
		// checks none and matches no case in search or onItemClick.
		if (searchType==ESF) {
			typeOneRadio.setChecked(true);
		}else if (searchType==CZF) {
			typeTwoRadio.setChecked(true);
		}else if (searchType==SJ) {
			typeThreeRadio.setChecked(true);
		}
		
	}

	@Override
	public void onBackPressed() {
		inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
		super.onBackPressed();
		
		overridePendingTransition(R.anim.push_righttoleft_enter, R.anim.push_righttoleft_exit);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the title back button leaves the screen.
		case R.id.title_back_btn:
			onBackPressed();
			break;
		case R.id.searchActionButton:
			// The search action button only clears the search box's animation.
			searchEditText.clearAnimation();
			break;
		default:
			break;
		}
	}
	private RadioGroup typeGroup;
	
	RadioButton typeOneRadio;
	RadioButton typeTwoRadio;
	RadioButton typeThreeRadio;
	
	private final int ESF = 1;
	private final int CZF = 2;
	private final int SJ = 3;

	final void search(String query) {
		// Every search starts by showing the progress bar and hiding both the empty text and the
		// list.
		progressBar.setVisibility(View.VISIBLE);
		emptyText.setVisibility(View.GONE);
		resultList.setVisibility(View.GONE);
		
		// For example, searchType 2 (CZF) sends request type 4 and 3 (SJ) sends 1; onItemClick
		// passes the same 4 and 1 to the detail page. Any other value sends no request.
		switch (searchType) {
		case ESF:
			houseService.searchHouses(this, allCallback, 0, query, 0, 0, 0, 0, null, null);
			break;
		case CZF:
			executeRequest(activity, pageCallback, 4, query);
			break;
		case SJ:
			executeRequest(activity, pageCallback, 1, query);
			break;
		default:
			break;
		}
	}
	
	private void executeRequest(Activity activity,Callback<EsfRealListWrapper> callback, int type, String query) {
		
		// A new request replaces loader on every CZF or SJ search, so later pages follow the
		// latest query; the activity is passed twice.
		loader = new SearchHouseEsfCzfRequest(this, activity, callback,query, type,activity);
		// AppUtils2 starts the new task; loadPage later calls executeAsync on the same object.
		AppUtils2.executeAsyncTask(loader);
	}
	
	/**
	 * loader is only set by executeRequest, so this must follow a CZF or SJ search, otherwise
	 * loader is still null.
	 */
	public final void loadPage(Activity activity, Callback<EsfRealListWrapper> moreCallback){
		// Inside the footer, the loading view is shown and the empty view hidden, and the footer
		// itself is made visible for the duration of the page load.
		loadingView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		footerView.setVisibility(View.VISIBLE);
		
		loader.executeAsync(activity, moreCallback);
	}
	
	/**
	 * Field initializers run when the instance is built, so this is already set when search first
	 * passes it to executeRequest, even though it appears after that method.
	 */
	private Callback<EsfRealListWrapper> pageCallback = new SearchHouseEsfCzfListCallback(this);

	@SuppressLint("CutPasteId")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (searchType) {
		case ESF:
			View houseView = view.findViewById(R.id.positon_text_view);
			if( houseView != null ) {
				// The tag must be an Integer index into houses; a row without positon_text_view is
				// skipped.
				int idx = (Integer)houseView.getTag();
				House house = houses.get(idx);
				HouseDetail3Activity.startWithAttention(this, house.getLoupanId(), false, AppUtils2.stripFontTags(house.getLoupanName()));
		
			}
			break;
		case CZF:
			View esfView = view.findViewById(R.id.houseIdTagView_realstatelist);
			if (esfView != null) {
				// Both CZF and SJ rows are looked up in esfItems through the same tag view; only
				// the last number passed to the detail page differs.
				int idx = (Integer)esfView.getTag();
				EsfRealListResponInfo esfresp = esfItems.get(idx);
				
				EsfRealDetailActivity.startWithCityAndTag(activity,esfresp.getID(),userId, 4);
			}
			break;
		case SJ:
			View view2 = view.findViewById(R.id.houseIdTagView_realstatelist);
			if (view2 != null) {
				int idx = (Integer)view2.getTag();
				EsfRealListResponInfo esfresp = esfItems.get(idx);
				
				EsfRealDetailActivity.startWithCityAndTag(activity,esfresp.getID(),userId, 1);
			}
			
			break;
		default:
			break;
		}
	}

}
