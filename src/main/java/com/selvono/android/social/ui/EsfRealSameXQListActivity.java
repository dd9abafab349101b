/*
 * Shows house entries in a pull-to-refresh list that reuses the same-district list layout with its
 * filter bar hidden. It is launched by startWithZoom, which passes a zoom id, city and house tag,
 * or by startWithKeyWord, which passes only a keyword. onCreate reads those extras, titles the
 * screen by tag, wires pull-from-start refresh and starts the first load. startLoad builds an
 * XQListLoader and loadNextPage reuses it, so paging depends on startLoad having run first.
 * Tapping a row opens that house's detail screen with this screen's city and tag.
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
import android.widget.Button;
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

public class EsfRealSameXQListActivity extends BaseLoadingActivity implements TextWatcher,
		OnClickListener,OnItemClickListener {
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
	 * From the house_tag extra, 4 when absent; 1 selects the first title, any other value the
	 * second.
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
	 * Not the callback the first load uses; onCreate starts with nextPageCallback.
	 */
	Callback<EsfRealListWrapper> firstPageCallback = new XQListLoadMoreCallback(this);

	Callback<EsfRealListWrapper> nextPageCallback = new XQListRefreshCallback(this);
	/**
	 * Null until startLoad runs, and replaced on each later startLoad.
	 */
	private PagedApiTask<EsfRealListWrapper> loadTask;
	private Button backButton;
	private TextView titleView;
	
	/**
	 * From the zoomId extra; 0 when the screen was started without one, as through
	 * startWithKeyWord.
	 */
	int zoomId;
	private boolean isDirect;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		
		setContentView(R.layout.act_esf_real_samedist_list);
		zoomId = getIntent().getIntExtra("zoomId", 0);
		int cityCode = ModelManager.getInstance().getMessageStore().getCurrentCity()
				.getId();

		cityId = getIntent().getIntExtra("cityId", cityCode);
		
		houseTag = getIntent().getIntExtra("house_tag", 4);

		titleView = (TextView) findViewById(R.id.text_title);
		backButton = (Button) findViewById(R.id.text_back);
		backButton.setOnClickListener(this);
		if (houseTag == 1) {
			titleView.setText("租房");
		} else {
			titleView.setText("二手房");
		}
		filterLayout = (LinearLayout) findViewById(R.id.searchTopLayout);
		filterLayout.setVisibility(View.GONE);
		
		refreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		listView = (ListView) refreshListView.getRefreshableView();
		refreshListView.setMode(Mode.PULL_FROM_START);
		refreshListView.setOnRefreshListener(new XQListRefreshListener(this));
		initViews();
		showLoading();
        // Loading is shown first, then the first request starts with nextPageCallback.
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
		refreshListView.setOnLastItemVisibleListener(new XQListLoadMoreListener(this));
		refreshListView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		 
		View viewlayout = view.findViewById(R.id.houseIdTagView_realstatelist);
		if (viewlayout != null) {
			// houseList is indexed by the tag SecondHandHouseAdapter stores on that view. Rows
			// lacking it do nothing on click.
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
		// When isDirect is false the screen exits with PUSH_LEFT_EXIT, otherwise with PUSH_RIGHT.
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
		// Only non-empty text shows the icon; it is hidden again only by the searchCancel click.
		if (s.length() > 0) {
			clearIcon.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Puts only keyWord, so onCreate falls back to zoom id 0, the current city and house tag 4.
	 */
	public static void startWithKeyWord(Activity activity,String keyWord) {
		Intent intent = new Intent(activity, EsfRealSameXQListActivity.class);
		intent.putExtra("keyWord", keyWord);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	/**
	 * Every value onCreate reads except isDirect is passed here, and the screen slides in from the
	 * left.
	 */
	public static void startWithZoom(Activity activity, int zoom,int cityId, int houseTag) {
		Intent intent = new Intent(activity, EsfRealSameXQListActivity.class);
		intent.putExtra("zoomId", zoom);
		intent.putExtra("cityId", cityId);
		intent.putExtra("house_tag", houseTag);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);

	}
	
	public final void startLoad(Activity activity, Callback<EsfRealListWrapper > callback) {
		// Each call swaps in a fresh loader bound to this screen and the given callback.
		this.loadTask = new XQListLoader(this,activity, callback, activity);
		this.loadTask.execute(new Void[0]);
    }
   public final void loadNextPage(Activity activity, Callback<EsfRealListWrapper > callback) {
	 // Reuses the task from the latest startLoad with the callback given here.
	 this.loadTask.executeAsync(activity, callback); 
    }
}
