/*
 * Shows one home tab: a pull-to-refresh list whose header stacks a category grid pager and a
 * rotating advertisement pager. Its content is chosen by a 1-based typeId taken from the
 * arguments. onActivityCreated builds the header views, fills the list from MainActivity's per-tab
 * cache or calls loadFirstPage, and requests advertisements unless MainActivity already holds
 * them. loadFirstPage and loadNextPage choose a store request by typeId and pass a callback that
 * writes back into the package-visible fields items, listAdapter, hasMore and loading. Ad rotation
 * runs through adHandler, which forwards its messages to AdvertisementHandler.
 */
package com.selvono.android.social.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.entity.SeeHouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.adapter.AdvertisementPagerAdapter;
import com.selvono.android.social.ui.adapter.DynamicActionListener;
import com.selvono.android.social.ui.adapter.DynamicListAdapter2;
import com.selvono.android.social.ui.entity.AdvertisementEntity;
import com.selvono.android.social.ui.plugin.news.NewsListAdapter;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.CategoryPager;
import com.selvono.android.social.ui.widget.HouseMenuAdapter;
import com.selvono.android.social.ui.widget.MyViewPager;
import com.selvono.android.social.ui.widget.PullToRefreshAdapterViewBase;
import com.selvono.android.social.ui.widget.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeTabFragment extends Fragment implements View.OnTouchListener {

	/**
	 * Tab ids compared against typeId. They are 1-based because newInstance adds one to the
	 * caller's index.
	 */
	private static int typeFour = 4;

	private static int typeFive = 5;

	static int typeTwo = 2;

	private static int typeThree = 3;

	private static int typeOne = 1;

	/**
	 * Holds only the adapter of the last grid page that showOperateMenu2 built.
	 */
	private HouseMenuAdapter gridAdapter;

	private View headerView;

	private View footerView;

	private View categoryView;

	/**
	 * Set in onActivityCreated. The callbacks use it for adapters and toasts, so no request may
	 * start before then.
	 */
	FragmentActivity activity;

	private LinearLayout headerContainer;

	/** 滚动广告 */
	private LinearLayout adContainer;

	private LinearLayout adDotContainer;

	private View adLayout;

	private View adEmptyView;

	/**
	 * A MyViewPager created in onActivityCreated and added to adContainer, not inflated from a
	 * layout.
	 */
	ViewPager adViewPager;

	/** 滚动类别 */
	private CategoryPager categoryPager;

	private ViewPagerAdapter gridPagerAdapter;

	private LinearLayout categoryContainer;

	private LinearLayout categoryDotContainer;

	private View categoryDivider;

	/** 自定义类别图片 */
	private ArrayList<Integer> iconIds = new ArrayList<Integer>();

	/** 自定义类别标题 */
	private ArrayList<String> iconNames = new ArrayList<String>();

	/** 协助翻页圆点 */
	ArrayList<ImageView> adDots;

	/** 协助翻页圆点 */
	ArrayList<ImageView> categoryDots;

	/**
	 * Replaced by showAdvertisements. AdvertisementHandler reads its size and each ad's duration.
	 */
	List<AdvertisementEntity> advertisements = new ArrayList<AdvertisementEntity>();

	/** 广告索引 */
	int adIndex;

	private List<View> gridViews = new ArrayList<View>();

	/** 广告 */
	private AdvertisementPagerAdapter advertisementAdapter;

	PullToRefreshAdapterViewBase<ListView> listView;

	/**
	 * Number of category icons per grid page; showOperateMenu2 splits the icon list into pages of
	 * this size.
	 */
	private final int columnCount = 4;

	private final int spanCount = 1;

	/**
	 * Written by every callback from the page length and read by loadNextPage, which requests a
	 * page only while this is false.
	 */
	boolean hasMore = true;

	/**
	 * Set by loadFirstPage and cleared by the first-page callbacks on both success and failure, so
	 * only one first-page request runs at a time.
	 */
	boolean loading;

	/**
	 * Page size sent with the tag-paged requests of types one and five. Type four sends
	 * UIHelper.defaultPageSize() instead.
	 */
	private int pageSize = 5;

	int offset = 0;

	/**
	 * Chosen in onActivityCreated or by the first-page callbacks. Load-more callbacks either pass
	 * items to a DynamicListAdapter2 or call notifyDataSetChanged.
	 */
	BaseAdapter listAdapter;

	/**
	 * Raw list shared with the adapter and MainActivity.pagesCache. First-page callbacks replace
	 * it, and load-more callbacks append to it.
	 */
	List items;

	private boolean headerAdded;

	/**
	 * 1-based tab id read from the arguments. Callbacks subtract one from it to index
	 * MainActivity.pageLoaded and pagesCache.
	 */
	int typeId;

	/**
	 * Footers switched by the load-more callbacks: the empty footer after a page of exactly the
	 * default size, the more footer otherwise.
	 */
	View emptyFooterView;

	View moreFooterView;

	private DisplayImageOptions imageOptions;

	private View rootView;

	/**
	 * Last page requested. loadFirstPage resets it to 1, and loadNextPage pre-increments it before
	 * each request, so a failed request still advances it.
	 */
	private int page;

	private int categoryId;
	
	
	/**
	 * Stores typeId plus one under "TypeId", so newInstance(1) yields tab 2, which gets the second
	 * layout and the dynamics list.
	 */
	public static HomeTabFragment newInstance(int typeId) {

		HomeTabFragment fragment = new HomeTabFragment();
		Bundle args = new Bundle();
		args.putInt("TypeId", typeId + 1);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Read here only to choose the layout; the field itself is set in onActivityCreated.
		int typeId = getArguments().getInt("TypeId", 0);

		// Inflated without a parent so that onActivityCreated can attach them to the list as
		// footer and header.
		footerView = inflater.inflate(R.layout.item_footer, null);
		categoryView = inflater.inflate(R.layout.home_category, null);
		headerAdded = false;
		headerView = inflater.inflate(R.layout.home_ad, null);

		if (typeId != typeTwo) {
			return inflater.inflate(R.layout.fragment_home_tab, container,
					false);
		} else {
			return inflater.inflate(R.layout.fragment_home_tab_second,
					container, false);
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		typeId = getArguments().getInt("TypeId", 0);

		// Created before showAdvertisements can run, since that method and AdvertisementHandler
		// both post through it.
		adHandler = new UIHelper.IncomingHandler<UIHelper.HMessage>(handler);

		activity = getActivity();

		rootView = getView();

		footerView.findViewById(R.id.house_news_txt).setOnClickListener(
				new HouseNewsClickListener(this));

		listView = (PullToRefreshAdapterViewBase<ListView>) rootView
				.findViewById(R.id.name_list_view);
		listView.setOnRefreshListener(new ListViewRefreshListener(this));
		// Before API 19, ListView accepts footers only when they are added before setAdapter,
		// which is called further down.
		listView.getRefreshableView().addFooterView(footerView);

		listView.setOnLoadMoreListener(new LoadMoreListener(this));
		listView.setOnItemClickListener(new FeedItemClickListener(this));
		// Touches on the ad header and on the category view both reach onTouch, which decides
		// whether the ad pager keeps the gesture.
		headerView.setOnTouchListener(this);

		adViewPager = new MyViewPager(activity);
		adContainer = (LinearLayout) headerView
				.findViewById(R.id.ad_pagers_container);
		// The ad pager spans the full screen width and one sixth of the screen height, for example
		// 300 px on an 1800 px tall screen.
		adViewPager.setLayoutParams(new ViewGroup.LayoutParams(UiUtils
				.getScreenWidth(activity), UiUtils.getScreenHeight(activity)
				* (1) / 6));
		adContainer.addView(adViewPager);

		adDotContainer = (LinearLayout) headerView
				.findViewById(R.id.ads_dot_container);
		adEmptyView = headerView.findViewById(R.id.ad_empty);
		adLayout = headerView.findViewById(R.id.ad_layout);

		headerContainer = (LinearLayout) categoryView
				.findViewById(R.id.header_layout);
		categoryPager = new CategoryPager(activity);
		categoryView.setOnTouchListener(this);
		categoryContainer = (LinearLayout) categoryView
				.findViewById(R.id.category_pagers_container);
		categoryDotContainer = (LinearLayout) categoryView
				.findViewById(R.id.category_dot_container);
		categoryDivider = categoryView.findViewById(R.id.category_row_divider);
		categoryDivider.setVisibility(View.VISIBLE);
		categoryDotContainer.setVisibility(View.VISIBLE);

		// Builds gridPagerAdapter and the dots. It must run before categoryPager.setAdapter below,
		// which reads that field.
		showOperateMenu2();

		categoryPager.setAdapter(gridPagerAdapter);
		categoryPager.setMode(1);

		categoryContainer.addView(categoryPager);
		// The ad header is nested inside the category view, so a single list header carries both.
		headerContainer.addView(headerView);

		// onCreateView resets headerAdded, so the category header is added once per created view.
		if (!headerAdded) {
				listView.getRefreshableView().addHeaderView(categoryView);
			headerAdded = true;
		}

		imageOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc().build();

	      // Reuses the list that MainActivity cached for this tab at index typeId minus one; for
	      // example, tab 3 reads slot 2.
	      items = MainActivity.pagesCache[typeId - 1];
	      String typeTag = "---------" + typeId + "++++++";

		String typeTag2 = "---------" + typeId + "++++++";
		// With no cache, only the dynamics tab gets an adapter here. For types one, three and
		// five, the first-page callbacks install a NewsListAdapter when the data arrives.
		if (items == null) {
		    if (this.typeId == typeTwo) {
		        listAdapter =  new DynamicListAdapter2(activity, null, null, adapterListener);
		    }
            listView.setAdapter(listAdapter);
            loadFirstPage();
        } else if (typeId == typeFour) {
            listAdapter =  new NewsListAdapter(activity, items, false);
            listView.setAdapter(listAdapter);
        } else if (typeId == typeTwo) {
            listAdapter = new DynamicListAdapter2(activity, items, null, adapterListener);
            listView.setAdapter(listAdapter);
        } else {
            listAdapter =  new NewsListAdapter(activity, items, false); 
            listView.setAdapter(listAdapter);
        }

		// Advertisements already held in MainActivity are shown directly. Otherwise they are
		// requested for the current city id, passed as a string.
		if (MainActivity.searchHouseResults == null) {
			final CaptchaProvider provider = new CaptchaProvider(activity
					.getApplicationContext());
			provider.getAdvertisements(activity, new AdvertisementLoadCallback(this), ""
					+ ModelManager.getInstance().getMessageStore().getCurrentCity().getId());
		} else {
			showAdvertisements(MainActivity.searchHouseResults);
		}

	}

	/**
	 * 设置菜单选项
	 */
	final void showOperateMenu2() {
		// Clears the pages and lists first, so repeated calls do not stack extra grid pages.
		gridViews.clear();
		categoryId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		iconIds.clear();
		iconIds.add(R.drawable.home_new_house_bg);
		iconIds.add(R.drawable.home_second_house_bg);
		iconIds.add(R.drawable.home_rent_house_bg);
		// City ids 4 and 8 get a fourth icon and name. Both lists must stay the same length,
		// because each page reads them by the same positions.
		if (4 == categoryId || 8 == categoryId) {

			iconIds.add(R.drawable.home_see_house_bg);
		}

		iconNames.clear();
		iconNames.add("新房");
		iconNames.add("二手房");
		iconNames.add("租房");
		if (4 == categoryId || 8 == categoryId) {

			iconNames.add("看房团");
		}

		// Both lists have the same length here, so row equals size / columnCount. Three icons give
		// row 0 and mob 3, which makes one partial page; four icons give row 1 and mob 0, which
		// makes one full page.
		int row = 0;
		if (iconNames.size() > iconIds.size()) {
			row = iconNames.size();
		} else {
			row = iconIds.size() / columnCount;
		}

		int mob = iconIds.size() % columnCount;

		for (int i = 0; i < row; i++) {
			GridView gridView = new GridView(activity);
			gridView.setNumColumns(columnCount);
			gridView.setSelector(new ColorDrawable(0));

			gridView.setNumColumns(columnCount);
			gridView.setVerticalScrollBarEnabled(false);

			List<Integer> gridIcon = new ArrayList<Integer>();
			List<String> gridText = new ArrayList<String>();
			// Copies positions from i*columnCount up to columnCount; with row 1 this covers
			// positions 0 to 3.
			for (int j = i * columnCount; j < columnCount; j++) {
				gridIcon.add(iconIds.get(j));
				gridText.add(iconNames.get(j));

			}
			gridAdapter = new HouseMenuAdapter(activity, gridText);
			gridView.setAdapter(gridAdapter);
			gridViews.add(gridView);
		}
		// Icons beyond the full pages form one last page; with three icons that page holds
		// positions 0 to 2.
		if (mob > 0) {
			GridView gridView = new GridView(activity);
			gridView.setNumColumns(columnCount);
			gridView.setSelector(new ColorDrawable(0));

			gridView.setNumColumns(columnCount);
			gridView.setVerticalScrollBarEnabled(false);

			List<Integer> gridIcon = new ArrayList<Integer>();
			List<String> gridText = new ArrayList<String>();
			for (int i = row * columnCount; i < row * columnCount + mob; i++) {
				gridIcon.add(iconIds.get(i));
				gridText.add(iconNames.get(i));
			}
			gridAdapter = new HouseMenuAdapter(activity, gridText);
			gridView.setAdapter(gridAdapter);
			gridViews.add(gridView);
		}

		// An empty page list returns before the dots and the pager adapter are touched.
		if (gridViews == null || gridViews.size() == 0) {
			return;
		} else {
			// 动态生成小圆点的View数组
			categoryDotContainer.removeAllViews();
			categoryDots = new ArrayList<ImageView>();
			for (int j = 0; j < gridViews.size(); j++) {
				// Dots are created only with two or more pages; a single page leaves categoryDots
				// empty.
				if (gridViews.size() > 1) {
					ImageView imageView1 = new ImageView(activity);
					imageView1.setMaxHeight(4);
					imageView1.setMaxWidth(4);
					if (j == 0) {
						// 默认选中第一张图片
						imageView1
								.setBackgroundResource(R.drawable.dot_selected);
					} else {
						imageView1
								.setBackgroundResource(R.drawable.dot_unselected);
					}
					categoryDots.add(imageView1);
					categoryDotContainer.addView(imageView1);
				}
			}

			gridPagerAdapter = new ViewPagerAdapter(activity, gridViews);
			categoryPager.setOnPageChangeListener(new DotPageChangeListener(
					this));
			categoryPager.setAdapter(gridPagerAdapter);
		}
	}

	/**
	 * 广告栏
	 */
	private UIHelper.HMessage handler = new AdvertisementHandler(this);

	UIHelper.IncomingHandler<UIHelper.HMessage> adHandler;

	/**
	 * 广告列表数据
	 * 
	 * @param advertisementList 显示广告列表数据
	 */
	void showAdvertisements(
			List<AdvertisementEntity> advertisementList) {
		// With no ads, the whole ad area is hidden, and any earlier list and pending rotation are
		// left as they were.
		if (advertisementList == null || advertisementList.size() == 0) {
			adLayout.setVisibility(View.GONE);
			return;
		}
		advertisements = advertisementList;

		// 动态生成小圆点的View数组
		adDotContainer.removeAllViews();
		adDots = new ArrayList<ImageView>();
		adLayout.setVisibility(View.VISIBLE);
		for (int j = 0; j < advertisementList.size(); j++) {
			// Same dot rule as the category pager: one dot per ad, and only when there are at
			// least two ads.
			if (advertisementList.size() > 1) {
				ImageView imageView1 = new ImageView(activity);
				imageView1.setMaxHeight(4);
				imageView1.setMaxWidth(4);
				if (j == 0) {
					// 默认选中第一张图片
					imageView1.setBackgroundResource(R.drawable.dot_selected);
				} else {
					imageView1.setBackgroundResource(R.drawable.dot_unselected);
				}
				adDots.add(imageView1);
				adDotContainer.addView(imageView1);
			}
		}

		advertisementAdapter = new AdvertisementPagerAdapter(activity,	advertisementList);
		adViewPager.setAdapter(advertisementAdapter);
		adViewPager.setOnPageChangeListener(new AdPageChangeListener2(this));
		// Drops any pending rotation message before resetting adIndex, so a second call does not
		// run two rotation chains at once.
		adHandler.removeMessages(0);
		adIndex = 0;
		if (advertisementList.size() > 1) {
			// The first delay is the first ad's duration times 1000 ms; AdvertisementHandler
			// schedules every later turn.
			adHandler.sendEmptyMessageDelayed(0, this.advertisements.get(adIndex).getDurationTime() * 1000);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// A touch on the ad header stops parent views from intercepting, so horizontal swipes
		// reach the ad pager. Any other view allows interception again.
		if (v == headerView) {
			adViewPager.requestDisallowInterceptTouchEvent(true);
		} else {
			adViewPager.requestDisallowInterceptTouchEvent(false);
		}

		// Returning false lets the touched view handle the event as usual.
		return false;
	}

	/**
	 * 加载第一页
	 */
	final void loadFirstPage() {
		// The loading guard drops a second first-page request while one is still pending.
		if (!loading) {
			loading = true;
			this.page = 1;
			// Type four searches with -1 and the default page size, and type two pages dynamics.
			// Type one asks by tag "1", type five pages by tag "2" with pageSize, and type three
			// pages general information.
			if (typeId == typeFour) {
				ModelManager.getInstance().getPhotoStore().searchInformation(activity, new InitialLoadCallback(HomeTabFragment.this), -1, page, UIHelper.defaultPageSize(), null);
			} else if (typeId == typeTwo) {
				ModelManager.getInstance().getGroupStore().getNewestDynamicsBefore(activity, new DynamicNewestCallback(HomeTabFragment.this), this.page);
			} else if (typeId == typeOne) {
				ModelManager.getInstance().getPhotoStore().getInformationByTag(activity, new NewsRefreshCallback(HomeTabFragment.this), "1", this.page);
			} else if (typeId == typeFive) {
				ModelManager.getInstance().getPhotoStore().getInformationByTagPage(activity, new PagedInformationCallback(HomeTabFragment.this),
								"2", this.page, this.pageSize);
			} else if (typeId == typeThree) {
				ModelManager.getInstance().getPhotoStore().getInformationPage(activity, new InformationCallback(this), this.page);
			}
		}
	}

	/**
	 * 加载更多
	 */
	final void loadNextPage() {
		// Requests run only while hasMore is false. There is no loading guard here, so overlapping
		// calls each advance page.
		if (!hasMore) {
			if (this.typeId == typeFour) {
				ModelManager.getInstance().getPhotoStore().searchInformation(activity, new InformationLoadMoreCallback(HomeTabFragment.this), -1, ++this.page, UIHelper.defaultPageSize(), null);
			} else if (typeId == typeTwo) {
				ModelManager.getInstance().getGroupStore().getNewestDynamicsBefore(activity, new DynamicLoadMoreCallback(HomeTabFragment.this), ++this.page);
			} else if (typeId == typeFive) {
				ModelManager.getInstance().getPhotoStore().getInformationByTagPage(activity, new PagedInformationLoadMoreCallback(HomeTabFragment.this),
								"2", ++this.page, this.pageSize);
			} else if (typeId == typeOne) {
				// Type one pages by tag "1" through getInformationByTagPage, while its first page
				// came from getInformationByTag.
				ModelManager.getInstance().getPhotoStore().getInformationByTagPage(activity, new NewsPageLoadCallback(HomeTabFragment.this), "1", ++this.page, this.pageSize);
			} else if (typeId == typeThree) {
				ModelManager.getInstance().getPhotoStore().getInformationPage(activity, new NewsPageLoadCallbackSecond(this), ++this.page);
			}
		}
	}

	/**
	 * The dynamic entry that showOperateMenu acts on; it must be set before that call, since its
	 * admin flag is read.
	 */
	DynamicNewest dynamicNewest;

	protected final void showOperateMenu() {
		// An action sheet already registered under "operate" is reused instead of building a new
		// one.
		ContactActionSheet actionSheet = (ContactActionSheet) activity.getSupportFragmentManager().findFragmentByTag("operate");
		if (actionSheet == null) {
			// Entry id 0 is always offered; ids 1 and 2 are added only when the current dynamic
			// reports isIsAdmin.
			List<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("id", "0");
			item.put("name", getResources().getString(R.string.list_operate_item_attention_and_cancel));
			HashMap<String, String> edit = new HashMap<String, String>();
			edit.put("id", "1");
			edit.put("name", getResources().getString(R.string.list_operate_item_edit));
			HashMap<String, String> handle = new HashMap<String, String>();
			handle.put("id", "2");
			handle.put("name", getResources().getString(R.string.list_operate_item_handle));
			items.add(item);
			if (dynamicNewest.isIsAdmin()) {
				items.add(edit);
			}
			if (dynamicNewest.isIsAdmin()) {
				items.add(handle);
			}
			actionSheet = ContactActionSheet.newInstance(activity, items,
					new DynamicActionClickListener(this));
		}
		// Flushing pending transactions makes isAdded reflect a show that was just committed, so a
		// quick second call does not show the sheet twice.
		activity.getSupportFragmentManager().executePendingTransactions();
		if (!actionSheet.isAdded()) {
			actionSheet.show(activity.getSupportFragmentManager(), "operate");
		}
	}

	/**
	 * 查看看房团请求回调
	 */
	private Callback<SeeHouseWrapper> seeHouseCallback =  new SeeHouseCountCallback(HomeTabFragment.this);

	/**
	 * 动态列表的操作回调
	 */
	DynamicActionListener adapterListener =  new FeedItemActionListener(HomeTabFragment.this);

}
