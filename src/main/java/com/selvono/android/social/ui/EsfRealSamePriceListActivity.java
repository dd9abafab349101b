/*
 * Shows house entries in a pull-to-refresh list, with the filter bar of its layout hidden.
 * onCreate reads the launch extras (house tag, city, direct flag), sets the title, wires
 * pull-from-start refresh, shows the loading state and starts the first load. startLoad builds a
 * SamePriceListLoader and runs it. loadNextPage reuses that task, so it only works after startLoad
 * has run at least once. Tapping a row opens the detail screen for that house with this screen's
 * city and tag.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfRealListRequestParams;
import com.selvono.android.social.model.entity.EsfRealListResponInfo;
import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.adapter.SecondHandHouseAdapter;
import com.selvono.android.social.ui.base.BaseLoadingActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.List;

public class EsfRealSamePriceListActivity extends BaseLoadingActivity
		implements TextWatcher,OnClickListener,OnItemClickListener {
	Activity activity;
	
	PullToRefreshListView refreshListView;
	ListView listView;
	Resources resources;

	List<EsfRealListResponInfo> houseList;
	EsfRealListWrapper listWrapper;

	SecondHandHouseAdapter listAdapter;
	View footerView;
	View footerProgress;
	View footerEmpty;
	boolean hasMore;
	boolean isLoading;

	/**
	 * From the house_tag extra, 4 when absent; 1 selects the first title in onCreate, any other
	 * value the second.
	 */
	int houseTag;
	/**
	 * From the cityId extra, falling back to the id of the message store's current city.
	 */
	int cityId;

	private TextView searchInput;
	private ImageView clearIcon;
	
	private LinearLayout filterLayout;
	
	EsfRealListRequestParams requestParams = new EsfRealListRequestParams();

	/**
	 * onCreate's first load is passed nextPageCallback, not this one.
	 */
	Callback<EsfRealListWrapper> firstPageCallback = new SamePriceListCallback(this);

	Callback<EsfRealListWrapper> nextPageCallback = new SamePriceLoadCallback(this);
	/**
	 * Null until startLoad runs; each startLoad replaces it, and loadNextPage calls into whichever
	 * task is current.
	 */
	private PagedApiTask<EsfRealListWrapper> loadTask;
	private TextView backButton;
	private TextView titleView;
	
	private String areaName;
	private String priceName;
	private String areaSizeName;
	private String areaCode;
	private String minPrice;
	private String maxPrice;
	private String minArea;
	private String maxArea;
	/**
	 * From the IsDirect extra, false when absent; it only picks the exit animation in
	 * onBackPressed.
	 */
	private boolean isDirect;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		isDirect = getIntent().getBooleanExtra("IsDirect", false);
		setContentView(R.layout.act_esf_real_samedist_list);
		houseTag = getIntent().getIntExtra("house_tag", 4);
		// The current city is always looked up, even when a cityId extra is present, because it
		// serves as the default for that read.
		int cityCode = ModelManager.getInstance().getMessageStore().getCurrentCity()
				.getId();

		cityId = getIntent().getIntExtra("cityId", cityCode);
		
		titleView = (TextView) findViewById(R.id.text_title);
		backButton = (TextView) findViewById(R.id.text_back);
		backButton.setOnClickListener(this);
		if (houseTag == 1) {
			titleView.setText("租房");
		} else {
			titleView.setText("二手房");
		}
		filterLayout = (LinearLayout) findViewById(R.id.searchTopLayout);
		// This layout is shared with the XQ list screen, and both hide the same top filter bar.
		filterLayout.setVisibility(View.GONE);
		
		refreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		listView = (ListView) refreshListView.getRefreshableView();
		refreshListView.setMode(Mode.PULL_FROM_START);
		refreshListView.setOnRefreshListener(new SamePriceRefreshListener2(this));
		initViews();
		showLoading();
		// The loading state is shown before the loader starts, so the screen never sits empty
		// while the first request runs.
		startLoad(activity, nextPageCallback);
	}

	// Sets up the adapter, the loading footer and the list listeners
	void initListView() {
		resources = getResources();
		footerView = getLayoutInflater().inflate(R.layout.list_footer, null);
		footerProgress = footerView.findViewById(R.id.footer_progress);
		footerEmpty = footerView.findViewById(R.id.footer_empty);
		listAdapter = new SecondHandHouseAdapter(activity, houseList);
		refreshListView.setAdapter(listAdapter);
		listView.addFooterView(footerView);
		refreshListView.setOnLastItemVisibleListener(new SamePriceLoadMoreListener2(this));
		refreshListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		 
		View viewlayout = view.findViewById(R.id.houseIdTagView_realstatelist);
		if (viewlayout != null) {
			// The row tag, not the click position, indexes houseList. Rows without the view
			// SecondHandHouseAdapter tags are ignored.
			int pos = (Integer) viewlayout.getTag();
			int houseId = houseList.get(pos).getID();
			EsfRealDetailActivity.startWithCityAndTag(activity, houseId, cityId,
					houseTag);
		}

	}

	@Override
	public void onClick(View v) {
		int m = v.getId();
		switch (m) {
		case R.id.text_back:
			this.onBackPressed();
			break;
		case R.id.searchCancel:
			// Clearing the input and hiding the icon happen together; onTextChanged can only show
			// the icon again.
			searchInput.setText("");
			clearIcon.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// A direct launch exits with PUSH_RIGHT; every other launch exits with PUSH_LEFT_EXIT.
		if (!isDirect) {
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_EXIT);
		} else {
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
		}
		
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		
		
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		 
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The icon is only ever shown here, on non-empty text; hiding it is left to the
		// searchCancel click.
		if (s.length() > 0) {
			clearIcon.setVisibility(View.VISIBLE);
		}

	}

	public static void start(Activity activity, String name,int areaCode,
			int priceCode, int cityId, int houseTag) {
		// Slides the list in from the left; the IsDirect extra is not set here, so onBackPressed
		// takes the PUSH_LEFT_EXIT branch for screens opened this way.
		Intent intent = new Intent(activity, EsfRealSamePriceListActivity.class);
		intent.putExtra("area", name);
		intent.putExtra("minPrice", areaCode);
		intent.putExtra("maxPrice", priceCode);
		intent.putExtra("cityId", cityId);
		intent.putExtra("house_tag", houseTag);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only this result code carries the filter choice: the names and range bounds are copied
		// into fields, no reload starts here, and any other code is ignored.
		switch (resultCode) {
		case 1000000006:
			areaName = data.getStringExtra("areaName");
			priceName = data.getStringExtra("priceName");
			areaSizeName = data.getStringExtra("mjName");
			
			areaCode = data.getStringExtra("areaCode");
			minPrice = data.getStringExtra("minPrice");
			maxPrice = data.getStringExtra("maxPrice");
			minArea = data.getStringExtra("minArea");
			maxArea = data.getStringExtra("maxArea");
			 
			break;
		default:
			break;
		}

	}

	public final void startLoad(Activity activity, Callback<EsfRealListWrapper > callback) {
		// A new loader bound to this screen and the given callback replaces the previous task on
		// every call.
		this.loadTask = new SamePriceListLoader(this, activity, callback, activity);
		this.loadTask.execute(new Void[0]);
	}

	public final void loadNextPage(Activity activity, Callback<EsfRealListWrapper> callback) {
		// Sends the next request through the task built by the last startLoad, with the callback
		// given here.
		this.loadTask.executeAsync(activity, callback);
	}
	
}
