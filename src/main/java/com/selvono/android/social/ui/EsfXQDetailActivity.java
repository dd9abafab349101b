/*
 * Shows a community detail screen, starting two loads in onCreate. handleIntent runs
 * XQDetailLoadTask with the zoomId extra, and its result goes to detailCallback. requestAssess
 * loads the community's assessment records into the list under the header. showDetailInfo fills
 * the views from detailInfo, which must be set first. It also sets imageCount and creates
 * pagerAdapter, which buildImageViews, initDots and highlightDot then share together with
 * pageViews and dotViews. The description and facilities texts toggle between a 100-character view
 * and their full length.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CommunityEntity;
import com.selvono.android.social.model.entity.CommunityPrice;
import com.selvono.android.social.model.entity.EsfRealXQDetailInfo;
import com.selvono.android.social.model.entity.EsfRealXQDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.HouseAssessAdapter;
import com.selvono.android.social.ui.adapter.ImagePagerAdapter3;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.HouseAssessInfo;
import com.selvono.android.social.ui.entity.HouseAssessWrapper;
import com.selvono.android.social.ui.listener.TextTouchListener;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ActionListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 二手房小区详情
 */
public class EsfXQDetailActivity extends BaseLoadingFragmentActivity implements View.OnClickListener
		, ActionListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, UIHelper.HMessage {

	Activity hostActivity;
	View rootView;
	LayoutInflater inflater;
	LinearLayout infoContainer;
	private TextView titleText;
	private Button backButton;

	/**
	 * One page indicator per gallery image. initDots creates the array, so it stays null until
	 * then.
	 */
	ImageView[] dotViews;
	/**
	 * The number of gallery pages and dots, at most 8. It stays 0 when the detail has no image.
	 */
	int imageCount;
	LinearLayout dotContainer;
	String[] imageUrls;
	/**
	 * Placeholder image views shared with pagerAdapter; buildImageViews clears and refills this
	 * list.
	 */
	List<View> pageViews = new ArrayList<View>();
	List<String> imageList = new ArrayList<String>();//展示的集合大图
	List<HouseAssessInfo> assessList =new ArrayList<HouseAssessInfo>();//评估的集合
	List<CommunityPrice> priceList=new ArrayList<CommunityPrice>();

	ListView listView;

	// 二手房、出租套数
	TextView esfCountView;
	TextView rentCountView;

	private TextView headerTitleView;
	TextView priceView;
	TextView areaView;

	// 小区详情
	TextView plotRatioView;
	TextView greenRatioView;
	TextView buildTypeView;
	TextView completeDateView;
	TextView propertyCompanyView;
	TextView developerView;
	TextView descriptionView;
	TextView locationView;
	TextView addressView;
	TextView peiTaoView;
	TextView peiTaoToggleView;
	TextView descToggleView;
	TextView communityNameView;
	String plotRatio;
	String greenRatio;
	String description;
	String peiTao;
	private boolean peiTaoExpanded;
	private boolean descExpanded;

	// Data
	CommunityEntity community;

	/**
	 * Holds getMinDate from the assessment response and is later passed to
	 * HouseAssessListActivity.
	 */
	private String zoneCode;
	EsfRealXQDetailWrapper detailWrapper;
	EsfRealXQDetailInfo detailInfo;
	private int cityId;
	private String zoneName;

	private PagedApiTask<EsfRealXQDetailWrapper> loadTask;
	/**
	 * Set to true when a detail load starts; handleIntent starts no new task while it is true.
	 */
	boolean loading;

	Callback<EsfRealXQDetailWrapper> detailCallback = new XQDetailCallback2(this);
	private TextView headerView;
	/**
	 * The community id from the intent; -1 means it was missing.
	 */
	private int zoomId;

	/**
	 * ImageViewPager
	 */
	RelativeLayout galleryLayout;
	ViewPager imagePager;
	TextView pageCountView;
	ImagePagerAdapter3 pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hostActivity = this;

		inflater = LayoutInflater.from(hostActivity);

		// The inflated root is kept because most later view lookups go through rootView.
		rootView = inflater.inflate(R.layout.activity_xq_detail_esf,null);
		setContentView(rootView);

		// The community entity must be present, because requestAssess and onItemClick read its ID;
		// start() always puts one in the intent.
		community = (CommunityEntity) getIntent().getSerializableExtra(
				"CommunityEntity");

		headerTitleView =(TextView) findViewById(R.id.community_name);

		headerView = (TextView) findViewById(R.id.house_assess_header);
		listView = (ListView) findViewById(R.id.house_gu_list);
		listView.setOnItemClickListener(this);

		// The current city's id is sent with the assessment request.
		cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();

		initViews();

		titleText = (TextView) findViewById(R.id.widget_title_text);
		zoneName = getIntent().getStringExtra("zoneName");
		titleText.setText(zoneName);

		// init actions
		backButton = (Button) findViewById(R.id.widget_title_exit);
		backButton.setOnClickListener(this);

		// finish() inside handleIntent does not return from onCreate, so requestAssess is still
		// called when zoomId is missing.
		handleIntent(getIntent());
		requestAssess();
	}

	/** The community's assessments under its header; a tapped one opens the whole list. */
	private void requestAssess() {
		// The request carries the current local time, formatted as year-month-day
		// hours:minutes:seconds.
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		ModelManager.getInstance().getMessageStore().loadHouseAssess(this, new Callback<HouseAssessWrapper>() {
			@Override
			public void onSucceed(HouseAssessWrapper result) {
				// A result with no response object leaves the header and the list unchanged.
				if (result.getResponse() != null) {
					assessList = result.getResponse().getData();
					// This value is kept for the assessment list screen that onItemClick opens.
					zoneCode = result.getResponse().getMinDate();
					headerView.setText("小区评估记录(" + assessList.size() + ")条");
					listView.setAdapter(new HouseAssessAdapter(hostActivity, assessList));
				}
			}

			@Override
			public void onFail(String message) {
				// The failure message is shown on the UI thread, since the callback may run on
				// another thread.
				UiUtils.showToastOnUiThread(hostActivity, message);
			}
		}, cityId, community.getID(), now, UIHelper.defaultPageSize());
	}

	private void handleIntent(Intent intent) {
		// A missing zoomId extra yields -1, and the screen closes without loading anything.
		this.zoomId = intent.getIntExtra("zoomId", -1);
		if (this.zoomId == -1) {
			finish();
			return;
		}

		// This guard stops a second load from starting while one is marked as running.
		if (!loading) {
			loading = true;
			loadTask = new XQDetailLoadTask(this, hostActivity, detailCallback,
					zoomId);
			loadTask.execute(new Void[0]);
			showLoading();
		}
	}

	/**
	 * 把加载到的小区信息填充到界面
	 */
	void showDetailInfo() {
		// detailInfo must already hold the loaded detail, because it is read without a null check
		// below.
		infoContainer = (LinearLayout) findViewById(R.id.esf_xq_info_container);
		infoContainer.setVisibility(View.VISIBLE);

		galleryLayout = (RelativeLayout) rootView.findViewById(R.id.community_detail_gallery);
		dotContainer = (LinearLayout) galleryLayout.findViewById(R.id.plot_dot_container);
		pageCountView = (TextView) galleryLayout.findViewById(R.id.plot_gallery_count);

		priceView = (TextView) findViewById(R.id.esf_xq_price);
		areaView = (TextView) findViewById(R.id.esf_xq_area);

		// 图片地址以逗号分隔，最多显示 8 张
		String image = detailInfo.getImage();
		// A comma-separated value is split into URLs. For example, "a.jpg,b.jpg,c.jpg" gives 3
		// URLs, and the counter shows 3.
		if (image != null && image.contains(",")) {
			imageUrls = image.split(",");
			imageList = Arrays.asList(imageUrls);
			imageCount = imageUrls.length;
			pageCountView.setText("" + imageCount);
			// The counter keeps the full total, but only 8 pages and dots are built. With 10 URLs
			// the counter shows 10 and imageCount becomes 8.
			imageCount = imageCount > 8 ? 8 : imageCount;
		} else if (!"".equals(image) && image != null) {
			imageList.add(image);
			imageCount = 1;
			pageCountView.setText("1");
		} else {
			// With no image the gallery is hidden and imageCount stays 0, so no dots or pages are
			// built.
			galleryLayout.setVisibility(View.GONE);
		}

		imagePager = (ViewPager) galleryLayout.findViewById(R.id.image_pager);
		// The adapter shares pageViews, which buildImageViews fills afterwards, together with the
		// URL list.
		pagerAdapter = new ImagePagerAdapter3(hostActivity, pageViews, imageList);
		imagePager.setAdapter(pagerAdapter);
		imagePager.setOnPageChangeListener(new XQDetailPageChangeListener2(this));

		communityNameView = (TextView) rootView.findViewById(R.id.esf_xq_name);
		communityNameView.setText(detailInfo.getName());
		esfCountView = (TextView) rootView.findViewById(R.id.esf_xq_esf_count);
		esfCountView.setText(detailInfo.getEsfHouse() + "套");
		rentCountView = (TextView) rootView.findViewById(R.id.esf_xq_rent_count);
		rentCountView.setText(detailInfo.getZuHouse() + "套");
		addressView = (TextView) rootView.findViewById(R.id.esf_xq_address);
		addressView.setText("" + detailInfo.getAddress());
		buildTypeView = (TextView) rootView.findViewById(R.id.esf_xq_type);
		buildTypeView.setText(detailInfo.getBuildType());
		completeDateView = (TextView) rootView.findViewById(R.id.esf_xq_time);
		completeDateView.setText(detailInfo.getCompleteDate());
		propertyCompanyView = (TextView) rootView.findViewById(R.id.esf_xq_manage);
		propertyCompanyView.setText(detailInfo.getWuyeCompany());
		developerView = (TextView) rootView.findViewById(R.id.esf_xq_develper);
		developerView.setText(detailInfo.getKaiFaShang());

		greenRatioView = (TextView) rootView.findViewById(R.id.esf_xq_green_rate);
		// A trailing percent sign is stripped and then added back, so "35%" and "35" both show as
		// "35%". The replace removes every "%" in the value, not only the last one.
		greenRatio = detailInfo.getLvHua();
		if (greenRatio != null) {
			greenRatio = greenRatio.endsWith("%") ? greenRatio.replace("%", "") : greenRatio;
			greenRatioView.setText(greenRatio + "%");
		}

		plotRatioView = (TextView) rootView.findViewById(R.id.esf_xq_plot_rate);
		// The plot ratio gets the same percent handling as the green ratio.
		plotRatio = detailInfo.getRongJi();
		if (plotRatio != null) {
			plotRatio = plotRatio.endsWith("%") ? plotRatio.replace("%", "") : plotRatio;
			plotRatioView.setText(plotRatio + "%");
		}

		descriptionView = (TextView) rootView.findViewById(R.id.esf_xq_desc);
		description = detailInfo.getDescription();
		descriptionView.setText(description);
		descToggleView = (TextView) rootView.findViewById(R.id.esf_xq_desc_toggle);
		descToggleView.setOnClickListener(this);
		// The touch listener gets the full text and the toggle view for this description.
		descriptionView.setOnTouchListener(new TextTouchListener(hostActivity, description, descriptionView,
				descToggleView));

		peiTaoView = (TextView) rootView.findViewById(R.id.esf_xq_peitao);
		peiTao = detailInfo.getPeiTao();
		peiTaoView.setText(peiTao);
		peiTaoToggleView = (TextView) rootView.findViewById(R.id.esf_xq_peitao_toggle);
		peiTaoToggleView.setOnClickListener(this);
		// The estimate button gets its listener only here, so it can act only after detailInfo has
		// been loaded.
		rootView.findViewById(R.id.xq_btn_house_estimate).setOnClickListener(this);

		// 文字不超过 100 字时不需要展开按钮
		if (!"".equals(description) && description != null) {
			if (description.length() <= 100) {
				descToggleView.setVisibility(View.GONE);
			}
		} else {
			descriptionView.setText("暂无");
			descToggleView.setVisibility(View.GONE);
		}
		if (!"".equals(peiTao) && peiTao != null) {
			if (peiTao.length() <= 100) {
				peiTaoToggleView.setVisibility(View.GONE);
			}
		} else {
			peiTaoView.setText("暂无");
			peiTaoToggleView.setVisibility(View.GONE);
		}
		peiTaoView.setOnTouchListener(new TextTouchListener(hostActivity, peiTao, peiTaoView,
				peiTaoToggleView));

		locationView = (TextView) rootView.findViewById(R.id.esf_xq_list_ytd);
		locationView.setText(detailInfo.getAddress());
	}

	void highlightDot(int position) {
		try {
			// Positions past the last page wrap around: with 3 images, position 5 becomes 5 % 3 =
			// 2.
			if (position > imageCount - 1) {
				position = position % imageCount;
			}

			for (int i = 0; i < imageCount; i++) {
				if (i == position)
					dotViews[i].setImageResource(R.drawable.page_indicator_focused);
				else
					dotViews[i]
							.setImageResource(R.drawable.page_indicator_unfocused);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void buildImageViews() {
		try {
			// Clearing first lets repeated calls rebuild the list without duplicates.
			pageViews.clear();
			for (int i = 0; i < imageCount; i++) {
				ImageView imageView = new ImageView(hostActivity);
				imageView.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				imageView.setImageDrawable(hostActivity.getResources()
						.getDrawable(R.drawable.unit_image_default));
				imageView.setScaleType(ImageView.ScaleType.CENTER);

				imageView.setClickable(true);
				imageView.setFocusable(true);
				try {

					// Each page's listener keeps its own index i, so a tap can tell which image
					// was chosen.
					imageView.setOnClickListener(new XQGalleryClickListener(this,
							i));
				} catch (Exception e) {
					e.printStackTrace();
				}

				pageViews.add(imageView);
				pagerAdapter.notifyDataSetChanged();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void initDots() {
		try {
			// Old dots are removed first, so calling this again does not stack a second row.
			dotContainer.removeAllViews();
			dotViews = new ImageView[imageCount];
			for (int i = 0; i < imageCount; i++) {
				ImageView dotView = new ImageView(this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// The 5 here is in pixels, because layout params take raw pixel values.
				params.leftMargin = 5;
				dotView.setImageDrawable(getResources().getDrawable(R.drawable.page_indicator_unfocused));
				dotView.setLayoutParams(params);
				dotContainer.addView(dotView);
				dotView.setTag(Integer.valueOf(i));
				dotViews[i] = dotView;
			}
			// The first dot is highlighted only when there is at least one image.
			if (imageCount > 0) {
				highlightDot(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * zoneName becomes the title. zoomId is required, since handleIntent closes the screen without
	 * it; it is also the id of the screen's community, whose assessments it lists.
	 */
	public static void start(Activity activity, int zoomId, String zoneName) {
		Intent intent = new Intent(activity, EsfXQDetailActivity.class);
		intent.putExtra("zoomId", zoomId);
		CommunityEntity community = new CommunityEntity();
		community.setID(zoomId);
		community.setCommunityName(zoneName);
		intent.putExtra("CommunityEntity", community);
		intent.putExtra("zoneName", zoneName);// 用于显示在标题栏
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public final void onActionSelected(int region, int index) {

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Any row opens the full assessment list. It passes the community id and the zoneCode
		// value saved by requestAssess.
		HouseAssessListActivity.start(EsfXQDetailActivity.this,
				community.getID(), zoneCode);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.widget_title_exit:
			onBackPressed();
			break;
		case R.id.esf_xq_desc_toggle:
			// Text of 100 characters or fewer cannot be toggled. Longer text switches between a
			// 100-character limit and its full length.
			int length = description.length();
			if (length > 100) {
				if (!descExpanded) {
					// The length filter is raised to the full length and the text is set again, so
					// that the whole description is shown.
					descriptionView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							length) });
					descriptionView.setText(description);

					// setCompoundDrawables uses the drawable's own bounds, so they are set to its
					// minimum size first or the icon would not appear.
					Drawable img = getResources().getDrawable(R.drawable.common_arrow_up);
					img.setBounds(0, 0, img.getMinimumWidth(),
							img.getMinimumHeight());
					descToggleView.setCompoundDrawables(null, null, img, null);
					descToggleView.setText("收起");
					descExpanded = true;
				} else {
					descriptionView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							100) });
					descriptionView.setText(description);
					Drawable img = getResources().getDrawable(R.drawable.common_arrow_down);
					img.setBounds(0, 0, img.getMinimumWidth(),
							img.getMinimumHeight());

					descToggleView.setCompoundDrawables(null, null, img, null);
					descToggleView.setText("展开");
					descExpanded = false;
				}

			}
			break;
		case R.id.esf_xq_peitao_toggle:
			int pLength = peiTao.length();
			if (pLength > 100) {
				if (!peiTaoExpanded) {
					peiTaoView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							pLength) });
					peiTaoView.setText(peiTao);

					Drawable img = getResources().getDrawable(R.drawable.common_arrow_up);
					img.setBounds(0, 0, img.getMinimumWidth(),img.getMinimumHeight());
					peiTaoToggleView.setCompoundDrawables(null, null, img, null);
					peiTaoToggleView.setText("收起");
					peiTaoExpanded = true;
				} else {
					peiTaoView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							100) });
					peiTaoView.setText(peiTao);

					Drawable img = getResources().getDrawable(R.drawable.common_arrow_down);
					img.setBounds(0, 0, img.getMinimumWidth(),img.getMinimumHeight());
					peiTaoToggleView.setCompoundDrawables(null, null, img, null);
					peiTaoToggleView.setText("展开");
					peiTaoExpanded = false;
				}

			}
			break;
		case R.id.xq_btn_house_estimate:
			Intent intent = new Intent(EsfXQDetailActivity.this,
					HousePingGuActivity.class);
			// Address and sell price are copied from the loaded detail into the community entity
			// before it is passed on, together with detailInfo itself.
			community.setAddress(detailInfo.getAddress());
			community.setSellPrice(detailInfo.getSellPrice());
			intent.putExtra("CommunityEntity", community);
			intent.putExtra("esfRealXQDetailInfo", detailInfo);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	public void onReLoad(View reLoadView) {
		// Reloading reuses handleIntent, which starts a new task only while loading is false.
		contentLayout.setVisibility(View.GONE);
		showLoading();
		handleIntent(getIntent());
	}
}
