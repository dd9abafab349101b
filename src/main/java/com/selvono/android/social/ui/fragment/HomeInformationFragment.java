/*
 * Home feed screen: a pull-to-refresh list of information items whose header holds an
 * auto-rotating advertisement pager and a paged category grid. onCreateView registers a
 * "CHANGE_CITY" receiver and inflates the footer, header and ad views; onActivityCreated wires
 * them up, adds the header once and starts the first loads. Network results come back through
 * small callback classes that write into the package-visible fields here (informations, loading,
 * hasMore, advertisements, adCurrentIndex). Ad rotation runs on adHandler, which
 * showAdvertisements and the ad page listener re-arm.
 */
package com.selvono.android.social.ui.fragment;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.SeeHouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.adapter.AdvertisementPagerAdapter;
import com.selvono.android.social.ui.adapter.NewsListAdapter;
import com.selvono.android.social.ui.entity.AdvertisementEntity;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.CategoryPager;
import com.selvono.android.social.ui.widget.HouseMenuAdapter;
import com.selvono.android.social.ui.widget.MyViewPager;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;
import com.selvono.android.social.ui.widget.StringListAdapter;
import com.selvono.android.social.ui.widget.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页社区
 * 
 */
public final class HomeInformationFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

	FragmentActivity activity;
	private View titleBarView;
	private LinearLayout headerLayout;
	private View contentTopView;
	private LinearLayout gridPagerLayout;
	private LinearLayout gridDotsLayout;
	private ImageView headerImageView;
	private View adContainerView;
	private View headerView;
	private View gridContainer;
	private GridView cityGridView;
	PullToRefreshListView informationList;
	private CategoryPager gridPager;
	private ViewPagerAdapter gridPagerAdapter;
	/**
	 * Set by the long-click listener to the pressed item's id and sent with the requests that
	 * onClick makes.
	 */
	String selectedInformationId = "";
	View rootView;
	private View footerView;
	ViewPager adPager;
	/**
	 * Holds one dot per ad, but stays empty when there is only one ad.
	 */
	ArrayList<ImageView> adDots;
	ArrayList<ImageView> gridPageDots;
	private LinearLayout adPagerLayout;
	private LinearLayout adDotsLayout;
	/**
	 * Copied from the current city each time setupCategoryGrid runs.
	 */
	int cityId;
	
	/**
	 * The index of the shown ad. The switch handler increments it and reduces it modulo the ad
	 * count, so its value can exceed the list size.
	 */
	int adCurrentIndex;
	private TextView cityNameText;
	/**
	 * Stays at 1 here. Callbacks use pageIndex - 1 as the slot in MainActivity.pageLoaded and
	 * pagesCache, so it must be at least 1.
	 */
	int pageIndex = 1;
	
	/**
	 * Starts empty and is replaced only by a non-empty response in showAdvertisements.
	 */
	List<AdvertisementEntity> advertisements = new ArrayList<AdvertisementEntity>();
	private ArrayList<String> categoryNames = new ArrayList<String>();
	private ArrayList<String> menuNames = new ArrayList<String>();
	private List<View> gridPages = new ArrayList<View>();
	private HouseMenuAdapter categoryGridAdapter;
	private GridView gridView;
	City currentCity;
	/**
	 * Set by loadInformation and loadMoreInformation and cleared by the refresh and more
	 * callbacks. It keeps onActivityCreated and refreshData from starting a second first-page
	 * load.
	 */
	boolean loading;
	/**
	 * Written by the load callbacks from a page-size comparison and mirrored into
	 * MainActivity.pageLoaded.
	 */
	boolean hasMore = true; 
	View moreHintView;
	View noMoreView;
	/**
	 * Reset to 1 for a fresh load and incremented before each load-more request.
	 */
	private int pageNumber = 1;
	private int pageSize = UIHelper.defaultPageSize();
	/**
	 * Null until the first load callback replaces it. The more callback appends to it, so it must
	 * be set by then.
	 */
	List informations;
	private View adContainer;
	private DisplayImageOptions imageOptions;
	NewsListAdapter informationAdapter;
	private boolean headerAdded;
	private AdvertisementPagerAdapter adPagerAdapter;
	private FragmentRefreshReceiver cityChangeReceiver;
	private View serviceEntryView;
	/**
	 * Together with gridColumnCount this gives 8 * 2 = 16 category names per grid page.
	 */
	private final int gridMaxItems = 8;
	private final int gridColumnCount = 2;
	
	/**
	 * Created with the fragment. adHandler only wraps it in onActivityCreated, so nothing may post
	 * ad messages before that.
	 */
	private UIHelper.HMessage adMessageHandler = new AdvertisementSwitchHandler(this);
	UIHelper.IncomingHandler<UIHelper.HMessage> adHandler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		IntentFilter filter = new IntentFilter("CHANGE_CITY");
		// The receiver is registered only while the field is null, so recreated views reuse one
		// registration; onDestroy unregisters it.
		if (cityChangeReceiver == null) {
			cityChangeReceiver = new FragmentRefreshReceiver(this);
			getActivity().registerReceiver(cityChangeReceiver, filter);
		}
		headerAdded = false;
		
		// These three views are inflated without a parent and attached to the list later, in
		// onActivityCreated.
		footerView = inflater.inflate(R.layout.list_item_footer, null);
		headerView = inflater.inflate(R.layout.home_page_header, null);
		adContainerView = inflater.inflate(R.layout.advertisement_header, null);
		return inflater.inflate(R.layout.main_home_information, container, false);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// This uses the activity captured in onActivityCreated.
		activity.unregisterReceiver(cityChangeReceiver);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// A new user-info thread starts on every resume.
		Thread thread = new UserInfoLoadThread(this);
		thread.start();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		// This must come before showAdvertisements further down, which removes and posts messages
		// on adHandler.
		adHandler = new UIHelper.IncomingHandler<UIHelper.HMessage>(adMessageHandler);
		rootView = getView();
		
		cityNameText = (TextView)rootView.findViewById(R.id.current_city_name);
		cityNameText.setOnClickListener(gridClickListener);

		titleBarView = rootView.findViewById(R.id.title_bar);
		titleBarView.setOnClickListener(gridClickListener);
		
		moreHintView = footerView.findViewById(R.id.more_hint_text);
		noMoreView = footerView.findViewById(R.id.no_more_text_view);

		informationList = (PullToRefreshListView) rootView.findViewById(R.id.information_list);
		// informations may still be null here; the load callbacks later pass the real list through
		// setItems.
		informationAdapter = new NewsListAdapter(activity, informations);
		
		informationList.setAdapter(informationAdapter);
		informationList.setMode(PullToRefreshBase.Mode.BOTH);
		((ListView)informationList.getRefreshableView()).addFooterView(footerView);
		
		informationList.getFooterLayout().setPullLabel("向上拉动可以刷新");
		informationList.setOnRefreshListener(new PullRefreshListener(this));
		informationList.setOnLastItemVisibleListener(new EmptyRefreshListener(this));
		
		informationList.setOnItemClickListener(new NewsItemClickListener(this));
		((ListView)informationList.getRefreshableView()).setOnItemLongClickListener(new InformationLongClickListener(this));
		
		adContainerView.setOnTouchListener(this);
		adPager = new MyViewPager(activity);
		adPagerLayout = (LinearLayout)adContainerView.findViewById(R.id.pager_container);
		// The ad pager's height is 21/64 of the screen width: a 1080 px width gives 22680 / 64 =
		// 354 px after integer division.
		adPager.setLayoutParams(new ViewGroup.LayoutParams(UiUtils.getScreenWidth(activity), UiUtils.getScreenWidth(activity)*21/64));
		adPagerLayout.addView(adPager);
		
		adDotsLayout = (LinearLayout)adContainerView.findViewById(R.id.ad_dots);
		headerImageView = (ImageView)adContainerView.findViewById(R.id.header_image);
		adCommentText = (TextView)adContainerView.findViewById(R.id.ad_comment);
		serviceEntryView = adContainerView.findViewById(R.id.service_entry_layout);
		adContainer = (View)adContainerView.findViewById(R.id.ad_container);

		headerLayout = (LinearLayout)headerView.findViewById(R.id.grid_container);
		gridPager = new CategoryPager(activity);
		headerView.setOnTouchListener(this);
		
		gridPagerLayout = (LinearLayout)headerView.findViewById(R.id.grid_pager_container);
		gridDotsLayout = (LinearLayout)headerView.findViewById(R.id.grid_dots);
		contentTopView = (View)headerView.findViewById(R.id.content_top);
		
		contentTopView.setVisibility(View.VISIBLE);
		gridDotsLayout.setVisibility(View.VISIBLE);
		
		// Builds gridPages and gridPagerAdapter, so it must run before the adapter is set on the
		// next lines. It also sets the adapter itself.
		setupCategoryGrid();
		
		gridPager.setAdapter(gridPagerAdapter);
		gridPager.setMode(2);
		gridPagerLayout.addView(gridPager);
		
		// These names fill the city grid, which is hidden (GONE) just below.
		menuNames.add("业主圈");
		menuNames.add("看房团");
		
		menuNames.add("附近楼盘");
		menuNames.add("附近购房者");
		
		menuNames.add("贷款计算器");
		menuNames.add("扫一扫");

		gridContainer = headerView.findViewById(R.id.city_grid_container);
		cityGridView = (GridView) gridContainer.findViewById(R.id.city_grid);
		
		cityGridView.setAdapter(new StringListAdapter(activity, menuNames));
		gridContainer.setVisibility(View.GONE);
		
		headerLayout.addView(adContainerView);
		headerLayout.setOnTouchListener(this);
		
		// The flag is reset with each new view, so each list receives the header at most once.
		if (!headerAdded) {
			((ListView)informationList.getRefreshableView()).addHeaderView(headerView);
			headerAdded = true;
		}
		imageOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc(true).build();

		// Skips the first-page load if one is still running.
		if(!loading) {
			loadInformation();
		}
		
		// Ads cached by AdvertisementCallback are reused and only fetched when nothing is cached
		// yet.
		if (MainActivity.searchHouseResults == null) {
			loadAdvertisements();
		} else {
			showAdvertisements(MainActivity.searchHouseResults);
		}
	}

	/**
	 * Ids 0 and 1 are the ids given to the two action sheet cells in InformationLongClickListener.
	 * Each sends selectedInformationId with its own type code (1 or -100), and RetryCallback
	 * handles the result.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 0:
			sendType = 1;
			ModelManager.getInstance().getPhotoStore().getInformationByType(activity, entityCallback, selectedInformationId, sendType);
			break;
		case 1:
			sendType = -100;
			ModelManager.getInstance().getPhotoStore().getInformationByType(activity, entityCallback, selectedInformationId, sendType);
			break;
		default:
			break;
		}
	}
	

	private int sendType;
	
	private Callback<EntityWrapper> entityCallback = new RetryCallback(this);
	

	TextView adCommentText;
	@SuppressLint("HandlerLeak")
	public Handler titleHandler = new CityNameHandler(this);

	/**
	 * Ads always reload. The feed reloads only when no load is running, with the list first put
	 * into its refresh state.
	 */
	public final void refreshData() {
		loadAdvertisements();
		if(!loading) {
			informationList.prepareRefresh();
			loadInformation();
		}
	}
	
	/**
	 * The current city must be non-null. Its numeric id is sent as a string, built by
	 * concatenation.
	 */
	final void loadAdvertisements() {
		new CaptchaProvider(activity.getApplicationContext()).getAdvertisements(activity, new AdvertisementCallback(this), ModelManager.getInstance().getMessageStore().getCurrentCity().getId() + "");
	}
	

	/**
	 * Rebuilds every grid page on each call; it also runs after ads arrive. With the 8 names below
	 * and 16 per page, gridPageCount is 0 and remind is 8, so only the remainder branch runs and
	 * builds one page of 8.
	 */
	final void setupCategoryGrid() {
		gridPages.clear();
		cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		
		categoryNames.clear();
		
		categoryNames.add("新房");
		categoryNames.add("二手房");

		categoryNames.add("租房");
		categoryNames.add("装修");

		categoryNames.add("查房价");
		categoryNames.add("我要卖房");

		categoryNames.add("我要出租");
		categoryNames.add("更多");

		
		// Full pages of 16 names each come first, and any leftover names form one last page.
		int gridPageCount = categoryNames.size() / (gridMaxItems * gridColumnCount);
		int remind = categoryNames.size() % (gridMaxItems * gridColumnCount);
		
		for (int i = 0; i < gridPageCount; i++) {
			gridView = new GridView(activity);
			gridView.setNumColumns(4);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			gridView.setNumColumns(4);
			gridView.setVerticalScrollBarEnabled(false);
			
			List<String> categoryName = new ArrayList<String>();
			for (int j = (i) * (gridMaxItems * gridColumnCount); j < (gridMaxItems * gridColumnCount); j++) {
				categoryName.add(categoryNames.get(j));
			}
			
			categoryGridAdapter = new HouseMenuAdapter(activity, categoryName);
			gridView.setAdapter(categoryGridAdapter);
			gridPages.add(gridView);
		}

		// The leftover page takes names from gridPageCount * 16 up to that point plus remind.
		if (remind > 0) {
			GridView gridView = new GridView(activity);
			gridView.setNumColumns(4);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			gridView.setNumColumns(4);
			gridView.setVerticalScrollBarEnabled(false);
			
			List<String> categoryName = new ArrayList<String>();
			for (int i = (gridPageCount) * (gridMaxItems * gridColumnCount); i < (gridPageCount) * (gridMaxItems * gridColumnCount) + remind ; i++) {
				categoryName.add(categoryNames.get(i));
			}
			
			categoryGridAdapter = new HouseMenuAdapter(activity, categoryName);
			gridView.setAdapter(categoryGridAdapter);
			gridPages.add(gridView);
			
		}
		// On this early return the previous dots and adapter stay in place.
		if (gridPages == null || gridPages.size() == 0) {
			return;
		}

		gridDotsLayout.removeAllViews();
		gridPageDots = new ArrayList<ImageView>();
		for (int i = 0; i < gridPages.size(); i++) {
			// Dots are drawn only when there are two or more pages; otherwise gridPageDots stays
			// empty.
			if (!(gridPages.size() > 1)) {
				continue;
			}
			ImageView dotView = new ImageView(activity);
			dotView.setMaxHeight(4);
			dotView.setMaxWidth(4);

			if (i == 0) {
				dotView.setBackgroundResource(R.drawable.dotbright);
			} else {
				dotView.setBackgroundResource(R.drawable.dotdark);
			}

			gridPageDots.add(dotView);
			gridDotsLayout.addView(dotView);

		}
		gridPagerAdapter = new ViewPagerAdapter(activity, gridPages);
		gridPager.setOnPageChangeListener(new GridPageChangeListener(this));

		gridPager.setAdapter(gridPagerAdapter);
	}
	
	/**
	 * A null or empty response hides the ad area and keeps the previous advertisements list.
	 */
	final void showAdvertisements(List<AdvertisementEntity> response) {
		if (response == null || response.size() == 0) {
			adContainer.setVisibility(View.GONE);
			return;
		}
		this.advertisements = response;
		
		adDotsLayout.removeAllViews();
		adDots = new ArrayList<ImageView>();

		adContainer.setVisibility(View.VISIBLE);
		// The caption starts with the first ad, matching page 0 after the adapter is set.
		if (!TextUtils.isEmpty(advertisements.get(0).getComment())) {
			adCommentText.setText(advertisements.get(0).getComment());
		} else {
			adCommentText.setText("");
		}
		
		for (int i = 0; i < response.size(); i++) {
			// As with the grid, a single ad gets no dots.
			if (!(response.size() > 1)) {
				continue;
			}
			ImageView dotView = new ImageView(activity);
			dotView.setMaxHeight(4);
			dotView.setMaxWidth(4);

			if (i == 0) {
				dotView.setBackgroundResource(R.drawable.dotbright);
			} else {
				dotView.setBackgroundResource(R.drawable.dotdark);
			}

			adDots.add(dotView);
			adDotsLayout.addView(dotView);
		}
		
		adPagerAdapter = new AdvertisementPagerAdapter<AdvertisementEntity>(activity, response);
		adPager.setAdapter(adPagerAdapter);
		
		adPager.setOnPageChangeListener(new AdPageChangeListener(this));
		
		// Clears any pending switch and restarts at page 0. Only with two or more ads is the first
		// switch scheduled, after ad 0's duration in seconds times 1000.
		adHandler.removeMessages(0);
		adCurrentIndex = 0;
		if (response.size() > 1) {
			adHandler.sendEmptyMessageDelayed(0, advertisements.get(adCurrentIndex).getDurationTime() * 1000);
		}
	}


	private View.OnClickListener gridClickListener = new HeaderClickListener(this);
	
	private Callback<SeeHouseWrapper> seeHouseCallback = new SeeHouseCallback(this);
	private int seeHouseType = 0;
	/**
	 * Always returns false so the touched view still handles the event. Matching ids stop the ad
	 * pager's parents from intercepting, and any other id lets them intercept again.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.layout.advertisement_header:
		case R.id.grid_container:
			// Disallow parents to intercept touch events.
			adPager.requestDisallowInterceptTouchEvent(true);
			break;

		default:
			// Allow parents to intercept touch events.
			adPager.requestDisallowInterceptTouchEvent(false);
			break;
		}
		
		return false;
	}


	/**
	 * Requests the first page for category "1". getInformationWithNext receives both a refresh
	 * callback and a load callback.
	 */
	final void loadInformation() {
		loading = true;
		pageNumber = 1;
		ModelManager.getInstance().getPhotoStore().getInformationWithNext(activity, new InformationRefreshCallback(this), new InformationLoadCallback(this),
				"1", pageNumber, pageSize);
	}

	/**
	 * pageNumber grows before the request, so page 2 is the first page asked for by this method.
	 * Only the more callback is passed.
	 */
	final void loadMoreInformation() {
		loading = true;
		pageNumber++;
		ModelManager.getInstance().getPhotoStore().getInformationWithNext(activity, new MoreInformationCallback(this), null, "1", pageNumber, pageSize);

	}
}
