/*
 * Shows one realtor's shop: a header with the realtor's photo, name, level icon, company,
 * registration and phone, above two pull-to-refresh house lists for sale and rent that a radio
 * group switches between. onCreate reads the realtor's userId from the intent, shows the loading
 * state and starts loadRealtorInfo. showRealtorInfo then fills the header and wires the sale list.
 * The rent list loads through loadRentList the first time its tab is picked and is wired by
 * setupRentList. Loaders and callbacks are kept in fields, built with this activity, and work
 * through static helpers that take the activity as an argument. loadingView and footerText are
 * shared by both lists: they point at the sale footer until onCheckedChanged retargets them to the
 * selected tab's footer.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.EsfJJRDPWrapper;
import com.selvono.android.social.model.entity.EsfJJRRealtorInfo;
import com.selvono.android.social.model.entity.EsfJJRRelateWrapper;
import com.selvono.android.social.model.entity.EsfRealListRequestParams;
import com.selvono.android.social.model.entity.EsfRealListResponInfo;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.adapter.SecondHandHouseAdapter;
import com.selvono.android.social.ui.base.BaseLoadingActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人店铺详情
 */
public class EsfJJRDPActivity extends BaseLoadingActivity implements
		TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener,
		RadioGroup.OnCheckedChangeListener {

	// 经纪人信息
	TextView nameText, companyText, telText, registerText;
	// 经纪人信息栏
	LinearLayout tabLayout;
	// 经纪人 ID
	int userId;
	/**
	 * Set in showRealtorInfo to one of two icons, chosen by the realtor's experience.
	 */
	ImageView levelIcon;
	private TextView titleView;
	private TextView backView;
	Activity activity;
	/**
	 * Must be non-null before showRealtorInfo runs, which reads every header field from it.
	 */
	EsfJJRRealtorInfo realtorInfo;
	// 切换出租还是出售
	RadioButton saleTab;
	private RadioButton rentTab;
	/**
	 * Set only by onCheckedChanged; onBackPressed reads it to pick the exit animation.
	 */
	private boolean isRentMode; // 是否是出租模式
	private RadioGroup tabGroup;

	// 出租/出售/列表
	PullToRefreshListView salePullView, rentPullView;
	ListView saleListView, rentListView;
	boolean hasMoreSale;
	boolean hasMoreRent;
	boolean saleLoaded;
	boolean rentLoaded;
	// 出售房源适配器
	SecondHandHouseAdapter saleAdapter;
	// 出租房源适配器
	SecondHandHouseAdapter rentAdapter;
	// 出售房源加载器
	private PagedApiTask<EsfJJRRelateWrapper> saleLoader;
	/**
	 * Replaced on each loadRealtorInfo call, including the one from onReload.
	 */
	private PagedApiTask<EsfJJRDPWrapper> realtorLoader;
	// 出租房源加载器
	private PagedApiTask<EsfJJRRelateWrapper> rentLoader;
	// 经纪人信息
	EsfJJRDPWrapper detailWrapper;
	// 经纪人的出售, 出租信息
	EsfJJRRelateWrapper saleWrapper, rentWrapper;
	// 出售房源 页数, 从1开始
	int salePage = 1;
	// 房源请求参数
	private EsfRealListRequestParams rentParams = new EsfRealListRequestParams();
	// 出售房源列表
	List<EsfRealListResponInfo> saleList = new ArrayList<>();
	// 出租房源列表
	List<EsfRealListResponInfo> rentList = new ArrayList<>();
	private String realtorPhone = "";
	private String realtorName = "";
	private String districtName = "";
	private String areaName = "";
	private String priceName = "";
	private String typeName = "";
	private String sortName = "";
	private String keywordText = "";
	// 搜索框清除按钮
	private ImageView searchClearView;

	/**
	 * The default of 1 is replaced in onCreate with the current city's id.
	 */
	int cityId = 1;

	/**
	 * Passed to the photo's displayImage call in showRealtorInfo.
	 */
	ImageDisplayListener displayListener = new ImageDisplayListener();

	// 经纪人头像
	ImageView photoView;

	// 列表底部的加载图标和提示文字
	View loadingView, footerView, rentFooterView;
	TextView footerText;

	/**
	 * Stays null until showRealtorInfo assigns the ImageLoader singleton; displayOptions is built
	 * at the same point.
	 */
	ImageLoader imageLoader;
	private City currentCity;
	DisplayImageOptions displayOptions;
	// 切换到出租时是否需要首次加载
	boolean saleFirstLoad = true;

	// 出租房源加载回调
	Callback<EsfJJRRelateWrapper> relateRentCallback = new HouseRelateDetailCallback(this);
	// 经纪人信息加载回调
	Callback<EsfJJRDPWrapper> realtorCallback = new HouseDetailCallback3(this);
	// 出售房源加载回调
	Callback<EsfJJRRelateWrapper> relateSaleCallback = new RelateAppendCallback(this);
	// 刷新 出租列表
	Callback<EsfJJRRelateWrapper> relateRefreshCallback = new RelateRefreshCallback(this);

	/**
	 * Clears saleFirstLoad. After that, picking the rent tab only redraws the rent footer from
	 * rentList. Until then, every rent-tab selection shows the loading state and starts a new
	 * load.
	 */
	static void disableFirstLoad(EsfJJRDPActivity activity) {
		activity.saleFirstLoad = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// A missing extra gives 0; start always supplies it.
		userId = getIntent().getIntExtra("userId", 0);
		// The layout must be set before any findViewById below, or those lookups return null.
		setContentView(2130903439);
		// getCurrentCity must return a city here, because its id is read at once.
		currentCity = ModelManager.getInstance().getMessageStore().getCurrentCity();
		cityId = currentCity.getId();
		titleView = (TextView) findViewById(2131230767);
		titleView.setText("经纪人店铺");
		backView = (TextView) findViewById(2131230769);
		backView.setOnClickListener(this);
		titleView.setOnClickListener(this);

		tabLayout = (LinearLayout) findViewById(2131233114);
		tabLayout.setOnClickListener(this);
		photoView = (ImageView) findViewById(2131233115);
		nameText = (TextView) findViewById(2131233116);
		levelIcon = (ImageView) findViewById(2131233117);
		companyText = (TextView) findViewById(2131233118);
		registerText = (TextView) findViewById(2131233119);
		telText = (TextView) findViewById(2131233120);
		saleTab = (RadioButton) findViewById(2131233122);
		rentTab = (RadioButton) findViewById(2131233123);
		tabGroup = (RadioGroup) findViewById(2131233121);
		tabGroup.setOnCheckedChangeListener(this);
		rentPullView = (PullToRefreshListView) findViewById(2131233125);
		salePullView = (PullToRefreshListView) findViewById(2131233124);

		// The pull views wrap plain ListViews; header and footer dividers are turned off so the
		// added footer row draws without a separator.
		saleListView = (ListView) salePullView.getRefreshableView();
		saleListView.setHeaderDividersEnabled(false);
		saleListView.setFooterDividersEnabled(false);
		// Only a pull from the top triggers the refresh listener; loading more comes from the
		// last-item listener added in showRealtorInfo.
		salePullView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		salePullView.setOnRefreshListener(new HouseDetailPullDownListener(this));

		rentListView = (ListView) rentPullView.getRefreshableView();
		rentListView.setHeaderDividersEnabled(false);
		rentListView.setFooterDividersEnabled(false);
		// Same setup as the sale list with its own refresh listener; its last-item listener is
		// added in setupRentList.
		rentPullView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		rentPullView.setOnRefreshListener(new HouseDetailRefreshListener(this));

		// Each list has its own footer. loadingView and footerText point at the active tab's
		// footer and are set in onCheckedChanged.
		footerView = getLayoutInflater().inflate(2130903442, null);
		// Both footers come from the same layout; the rent footer starts with its spinner and text
		// hidden, the same as the sale footer below.
		rentFooterView = getLayoutInflater().inflate(2130903442, null);
		rentFooterView.findViewById(2131230741).setVisibility(View.GONE);
		rentFooterView.findViewById(2131230742).setVisibility(View.GONE);

		// Until a tab is checked, loadingView and footerText refer to the sale footer.
		loadingView = footerView.findViewById(2131230741);
		footerText = (TextView) footerView.findViewById(2131230742);
		loadingView.setVisibility(View.GONE);
		footerText.setVisibility(View.GONE);

		initViews();
		// The loading state goes up before the request so it covers the wait for realtorCallback.
		showLoading();
		loadRealtorInfo(activity, realtorCallback);
	}

	// 显示经纪人信息并初始化出售房源列表
	static void showRealtorInfo(EsfJJRDPActivity activity) {
		// The header row is made visible only here, once realtorInfo is available.
		activity.tabLayout.setVisibility(View.VISIBLE);
		String picture = activity.realtorInfo.getPicture();
		ImageView view = activity.photoView;
		activity.imageLoader = ImageLoader.getInstance();
		// The options use one placeholder drawable for the stub, empty-URI and failure cases.
		// RGB_565 takes half the bytes per pixel of ARGB_8888, and caching is on for both disk and
		// memory.
		activity.displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(2130839131).showImageForEmptyUri(2130839131)
				.showImageOnFail(2130839131)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true)
				.cacheInMemory(true).build();
		if (activity.imageLoader != null) {
			activity.imageLoader.displayImage(picture, view,
					activity.displayOptions, activity.displayListener);
		}
		activity.nameText.setText(activity.realtorInfo.getRealtorInfoName());
		// 从业年限超过1年使用另一个等级图标
		if (activity.realtorInfo.getExperience() != null
				&& Integer.valueOf(activity.realtorInfo.getExperience())
						.intValue() > 1) {
			// Experience must be null or a decimal integer string: "3" gives this icon, while
			// null, "0" or "1" fall to the else branch.
			activity.levelIcon.setImageResource(2130838292);
		} else {
			activity.levelIcon.setImageResource(2130838291);
		}
		activity.companyText.setText(activity.realtorInfo.getComPany());
		activity.registerText.setText(activity.realtorInfo.getRegister());
		activity.telText.setText(activity.realtorInfo.getTel());
		// Checking the sale tab goes through onCheckedChanged. That shows the sale list and sets
		// the sale footer from saleList's current size.
		activity.saleTab.setChecked(true);
		// The tab check above fires onCheckedChanged only when the checked state actually changes.
		// The sale adapter is bound to saleList itself, so changes to saleList followed by a
		// notify on saleAdapter show up in the rows.
		activity.saleAdapter = new SecondHandHouseAdapter(activity.activity,
				activity.saleList);
		activity.salePullView.setAdapter(activity.saleAdapter);
		// This is the same footer that loadingView and footerText point at while the sale tab is
		// selected.
		activity.saleListView.addFooterView(activity.footerView);
		// Reaching the last row hands paging to HouseDetailScrollListener; row taps go to
		// onItemClick.
		activity.salePullView.setOnLastItemVisibleListener(new HouseDetailScrollListener(activity));
		activity.salePullView.setOnItemClickListener(activity);
	}

	// 初始化出租房源列表
	static void setupRentList(EsfJJRDPActivity activity) {
		// Mirrors the sale setup for rentList and rentFooterView; rentAdapter is bound to rentList
		// itself.
		activity.rentAdapter = new SecondHandHouseAdapter(activity.activity,
				activity.rentList);
		activity.rentPullView.setAdapter(activity.rentAdapter);
		activity.rentListView.addFooterView(activity.rentFooterView);
		activity.rentPullView.setOnLastItemVisibleListener(new RelateScrollListener(activity));
		activity.rentPullView.setOnItemClickListener(activity);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		View tagView;
		// The list index comes from the row's tag, not from position, in the tapped list's houses.
		// Rows without the tagged view do nothing.
		tagView = view.findViewById(2131231850);
		if (tagView != null) {
			// The tag must be an Integer holding the row's index into its list.
			int tag = (Integer) tagView.getTag();
			// Identity comparison: taps from rentListView index rentList, and taps from any other
			// list index saleList. For example, tag 2 in the rent list opens the house from
			// rentList.get(2).
			int houseId = (parent == rentListView ? rentList : saleList).get(tag).getID();
			EsfRealDetailActivity.startWithHouseId(activity, houseId);
		}
	}

	// 关键字编辑文字栏改变
	@Override
	public void afterTextChanged(Editable s) {
	}

	// 关键字编辑文字栏改变
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	// 关键字编辑文字栏改变
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			searchClearView.setVisibility(View.VISIBLE);
		}
	}

	final void loadRentList(Activity activity,
			Callback<EsfJJRRelateWrapper> callback) {
		// Each call builds a fresh HouseListPageLoader and replaces rentLoader, so refreshRentList
		// reruns the loader from the latest call here.
		rentLoader = new HouseListPageLoader(this, activity, callback, activity);
		rentLoader.execute(new Void[0]);
	}

	public final void refreshRentList(Activity activity,
			Callback<EsfJJRRelateWrapper> callback) {
		// Reuses rentLoader instead of building one, so loadRentList must have run first;
		// rentLoader is null before that.
		rentLoader.executeAsync(activity, callback);
	}

	public final void loadRealtorInfo(Activity activity,
			Callback<EsfJJRDPWrapper> callback) {
		// A fresh loader per call; onCreate and onReload both come through here with
		// realtorCallback.
		realtorLoader = new HouseDetailPageLoader(this, activity, callback,
				activity);
		realtorLoader.execute(new Void[0]);
	}

	public final void loadSaleList(Activity activity,
			Callback<EsfJJRRelateWrapper> callback) {
		// Builds a fresh HouseDetailMoreLoader on every call and replaces saleLoader with it.
		saleLoader = new HouseDetailMoreLoader(this, activity, callback,
				activity);
		saleLoader.execute(new Void[0]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case 2131230769:
			onBackPressed();
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity first. The transition then depends on the tab:
		// sale leaves with PUSH_LEFT_EXIT, rent with PUSH_RIGHT.
		super.onBackPressed();
		if (isRentMode == false) {
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_EXIT);
		} else { // 如果是出租模式,右退出
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
		}

	}

	// 重新加载点击
	public void onReload(View view) {
		// contentLayout comes from the base class. It is hidden so only the loading state shows
		// while loadRealtorInfo repeats the onCreate request.
		contentLayout.setVisibility(View.GONE);
		showLoading();
		loadRealtorInfo(activity, realtorCallback);
	}

	/**
	 * 启动二手房店铺
	 * 
	 * @param activity
	 * @param userId
	 */
	public static void start(Activity activity, int userId) {
		// The extra is read back in onCreate as userId.
		Intent intent = new Intent(activity, EsfJJRDPActivity.class);
		intent.putExtra("userId", userId);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a back press, not auto-repeats, resets the criteria stored by
		// EsfSharedPreUtils; the event still goes to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			EsfSharedPreUtils criterial = EsfSharedPreUtils
					.createEsfCriterial(EsfJJRDPActivity.this);
			criterial.reSetEsfCriteria();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int id = group.getCheckedRadioButtonId();
		Drawable indicator = getResources().getDrawable(2130838301);
		// setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing without
		// explicit bounds, so the indicator gets its minimum size here.
		indicator.setBounds(0, 0, indicator.getMinimumWidth(),
				indicator.getMinimumHeight());
		switch (id) {
		case 2131233123:
			salePullView.setVisibility(View.GONE);
			rentPullView.setVisibility(View.VISIBLE);
			rentTab.setCompoundDrawables(null, null, null, indicator);
			isRentMode = true;
			// From here on, footer updates target the rent footer.
			loadingView = rentFooterView.findViewById(2131230741);
			footerText = (TextView) rentFooterView.findViewById(2131230742);
			saleTab.setCompoundDrawables(null, null, null, null);
			// saleFirstLoad gates the rent list's first load. While it is true, every selection of
			// this tab shows the loading state and calls loadRentList with relateRentCallback.
			if (saleFirstLoad) {
				showLoading();
				loadRentList(activity, relateRentCallback);
			} else {
				// Example, if defaultPageSize() returned 20: 7 rent items show 已加载完成 (all loaded),
				// and exactly 20 show the spinner. 0 items show 暂无房源 (no houses yet). 25 items
				// match no branch and leave the footer as it was.
				if (rentList != null && rentList.size() > 0) {
					if (rentList.size() < UIHelper.defaultPageSize()) {
						loadingView.setVisibility(View.GONE);
						footerText.setVisibility(View.VISIBLE);
						footerText.setText("已加载完成");
					} else if (rentList.size() == UIHelper.defaultPageSize()) {
						loadingView.setVisibility(View.VISIBLE);
						footerText.setVisibility(View.GONE);
					}
				} else {
					loadingView.setVisibility(View.GONE);
					footerText.setVisibility(View.VISIBLE);
					footerText.setText("暂无房源");
				}
			}
			break;
		case 2131233122:
			rentPullView.setVisibility(View.GONE);
			salePullView.setVisibility(View.VISIBLE);
			saleTab.setCompoundDrawables(null, null, null, indicator);
			isRentMode = false;
			// Switches footer updates back to the sale footer.
			loadingView = footerView.findViewById(2131230741);
			footerText = (TextView) footerView.findViewById(2131230742);
			rentTab.setCompoundDrawables(null, null, null, null);
			// Same size rule as the rent branch, but applied on every selection, because this tab
			// has no first-load gate.
			if (saleList != null && saleList.size() > 0) {
				if (saleList.size() < UIHelper.defaultPageSize()) {
					loadingView.setVisibility(View.GONE);
					footerText.setVisibility(View.VISIBLE);
					footerText.setText("已加载完成");
				} else if (saleList.size() == UIHelper.defaultPageSize()) {
					loadingView.setVisibility(View.VISIBLE);
					footerText.setVisibility(View.GONE);
				}
			} else {
				loadingView.setVisibility(View.GONE);
				footerText.setVisibility(View.VISIBLE);
				footerText.setText("暂无房源");
			}
			break;
		}

	}
}
