/*
 * A house search screen with a clearable input box and a results list whose pull modes are
 * disabled; the list and its footer stay hidden at first. The city comes from the current city in
 * the model store unless a "cityId" extra overrides it, and "house_tag" sets houseTag. After
 * onCreate, a posted runnable starts the first search. startSearch builds a task tied to
 * searchCallback, and executeSearch reruns that same task with any callback, so it needs
 * startSearch to have run first. Tapping a result opens the detail screen with its ID, the city
 * and the tag.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfRealListRequestParams;
import com.selvono.android.social.model.entity.EsfRealListResponInfo;
import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.List;

public class CzfSearchHouseActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

	// ===========================================================
	// Fields
	// ===========================================================
	EsfRealListRequestParams requestParams=new EsfRealListRequestParams();
	
	FrameLayout rootFrame;
	
	protected EsfRealListWrapper listWrapper;

	/**
	 * Starts empty and not null, so code reading it before any typing sees "".
	 */
	String keyword="";
	
	ImageView backButtonImage;
	ClearableEditText searchInput;

	private Button searchButton;
	EditText searchEditText;
	PullToRefreshListView resultList;

	ViewBindingArrayAdapter resultAdapter;

	HouseApi houseModel;
	InputMethodManager inputMethodManager;
	
	View footerView;
	
	View loadingView;
	View emptyView;
	
	/**
	 * Rows are matched to entries here by the index stored in each row's tag, so the list must
	 * hold the entries that the adapter tagged.
	 */
	List<EsfRealListResponInfo> houseList;

	boolean isLoading;
	boolean hasMore;

	int cityId;
	int houseTag;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search_hsf_group);
		footerView=this.getLayoutInflater().inflate(R.layout.layout_list_footer, null);
		loadingView=footerView.findViewById(R.id.loading_image);
		emptyView=footerView.findViewById(R.id.loading_empty);

		// The current city is read first, and an extra can override it. An intent carrying
		// cityId=5 searches city 5; without the extra the stored current city is used.
		this.cityId=ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		if (this.getIntent().hasExtra("cityId")) {
			this.cityId = this.getIntent().getIntExtra("cityId", this.cityId);
		}
		
		// Without the extra, houseTag keeps its default of 0.
		if (this.getIntent().hasExtra("house_tag")) {
			houseTag = this.getIntent().getIntExtra("house_tag", 0);
		}

		rootFrame = (FrameLayout)this.findViewById(android.R.id.content);
		backButtonImage = (ImageView) findViewById(R.id.header_search_back);
		searchInput = (ClearableEditText) findViewById(R.id.search_key_search);
		searchEditText = searchInput.getEditText();
		resultList = (PullToRefreshListView) findViewById(R.id.search_people_list);
		
		searchInput.setButtonListener(this);

		searchButton = (Button) findViewById(R.id.search_people_search);
		searchButton.setOnClickListener(this);
		searchInput.setTextWatcher((new CzfSearchHouseTextWatcher(this)));
		// "input_method" is the same name as Context.INPUT_METHOD_SERVICE.
		inputMethodManager = (android.view.inputmethod.InputMethodManager) getSystemService("input_method");
		
		((ListView) resultList.getRefreshableView()).addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		resultList.setMode(PullToRefreshBase.Mode.DISABLED);
		resultList.setVisibility(View.GONE);

		
		this.houseModel = ModelManager.getInstance().getMessageStore();
		resultList.setOnLastItemVisibleListener(new CzfSearchHouseLoadMoreListener(this));
		resultList.setOnItemClickListener(this);

		this.getIntent();

		// A Handler made here posts to the main thread's queue, so searchRunnable runs after
		// onCreate has returned.
		Handler handler = new Handler();
		handler.post(this.searchRunnable);
	}

	
	
	
	@Override
    public void onBackPressed() {
		// The soft keyboard is hidden before leaving so it does not stay open over the previous
		// screen.
		inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
		
		super.onBackPressed();
        
		// Called after super.onBackPressed so that the slide animation replaces the default close
		// transition.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}




	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Both the search button and the back image fall through to onBackPressed, so either one
		// closes the screen.
		case R.id.search_people_search:
		case R.id.header_search_back://点击返回按钮
			onBackPressed();
			break;
		default:
			break;
		}
	}
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		View r=view.findViewById(R.id.houseIdTagView_realstatelist);
		if(r!=null){
			// The tag SecondHandHouseAdapter puts on houseIdTagView_realstatelist is an index into houseList. Rows without that view are
			// ignored.
			int index=(Integer)r.getTag();
			EsfRealDetailActivity.startWithCityAndTag(this,houseList.get(index).getID(),this.cityId,this.houseTag);	
		}
	}
	
	// ===========================================================
	// Methods
	// ===========================================================

	final void startSearch() {
		Callback<EsfRealListWrapper> callback=
		this.searchCallback;
		this.searchTask=new CzfSearchHouseListTask(this,this,callback,this);
		this.searchTask.execute(new Void[0]);
	}

	private PagedApiTask<EsfRealListWrapper> searchTask;

	/**
	 * Runs the task kept in searchTask with the given callback, so startSearch must have created
	 * it first.
	 */
	public final void executeSearch(Activity activity,
			Callback<EsfRealListWrapper> callback) {
		this.searchTask.executeAsync(activity, callback);
	}
	
	Runnable searchRunnable=new CzfSearchHouseInitRunnable(this);

	/**
	 * The first-page and next-page results arrive through separate callback objects.
	 */
	Callback<EsfRealListWrapper> searchCallback = new CzfSearchHouseFirstPageCallback(this);
	Callback<EsfRealListWrapper> loadMoreCallback = new CzfSearchHouseNextPageCallback(this);

}
