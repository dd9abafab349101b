/*
 * Shows the detail page of one community: the layout picked by the "isFangjia" extra, a swipeable
 * image strip with indicator dots, a block of attribute fields, two expandable text sections,
 * price and change lines, and in the second layout a list of assessments. onCreate reads the
 * community and a city id, then starts an XQDetailLoader guarded by the loading flag. The static
 * helpers showDetail, initDots, selectDot and resetLoading take the activity as a parameter.
 * showDetail needs detailInfo and community to be set first. initDots and initPageViews need the
 * imageCount and imageAdapter that showDetail sets. The top evaluate button opens
 * HousePingGuActivity for result 10020, and a RESULT_OK answer reloads the assessments.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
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
import com.selvono.android.social.ui.adapter.HouseAssessAdapter;
import com.selvono.android.social.ui.adapter.ImagePagerAdapter3;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.entity.HouseAssessInfo;
import com.selvono.android.social.ui.helper.DescriptionTouchListener;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ActionListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click, scroll, item-click, message and action listener. Only the click,
 * item-click and result paths do work here.
 */
public class EsfRealXQDetailActivity extends BaseLoadingFragmentActivity
implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, UIHelper.HMessage, ActionListener {

	TextView nameView;
	TextView sellPriceView;
	TextView wuyeView;
	TextView esfCountView;
	TextView zuCountView;
	TextView locationView;
	TextView greenRateView;
	TextView completeDateView;
	TextView developerView;
	TextView plotRatioView;
	TextView buildTypeView;
	TextView addressView;
	TextView descToggleView;
	TextView peiTaoToggleView;
	TextView descriptionView;
	TextView peiTaoView;
	HouseAssessAdapter assessAdapter;
	private Button backButton;
	Button evaluateButton;
	TextView headerTitleView;
	TextView changeView;
	/**
	 * Read from the "zoomId" extra on each load. -1 means the extra was absent.
	 */
	private int zoomId;
	EsfRealXQDetailWrapper detailWrapper;
	List<CommunityPrice> prices = new ArrayList<CommunityPrice>();
	List<HouseAssessInfo> assessInfos = new ArrayList<HouseAssessInfo>();
	private String zoneName;
	private TextView titleView;
	private TextView evaluateView;
	ListView assessList;
	/**
	 * One callback instance, created with this activity and handed to every XQDetailLoader started
	 * by loadData.
	 */
	Callback<EsfRealXQDetailWrapper> loadCallback = new XQDetailCallback(this);
	private PagedApiTask<EsfRealXQDetailWrapper> loadTask;
	/**
	 * Despite its name it holds the current or selected city id. It is passed as the first id to
	 * loadHouseAssess.
	 */
	private int communityId = 0;
	CommunityEntity community;
	String[] imageUrls;
	/**
	 * Toggle states for the two expandable texts. They start collapsed (false) and flip on each
	 * click of their toggle when the text is over 100 characters.
	 */
	private boolean peiTaoExpanded;
	private boolean descExpanded;
	
	/**
	 * Guards loadData against starting a second task. It is set true there and cleared only
	 * through resetLoading.
	 */
	boolean loading;
	LayoutInflater inflater;
	Activity activity;
	String description;
	String peiTao;
	String greenRate;
	String plotRatio;
	LinearLayout infoLayout;

	View rootView;
	String listTitle;
	ViewPager imagePager;
	LinearLayout dotLayout;
	RelativeLayout imageLayout;
	List<View> pageViews = new ArrayList<View>();

	List<String> imageList = new ArrayList<String>();
	ImagePagerAdapter3 imageAdapter;
	ImageView[] dots;
	/**
	 * Number of pages and dots to build. It is capped at 8 for comma-separated image lists and
	 * stays 0 when there is no image.
	 */
	int imageCount;
	TextView imageCountView;
	EsfRealXQDetailInfo detailInfo;
	/**
	 * Also decides whether assessments are requested and whether the top evaluate view gets a
	 * click listener.
	 */
	private int mode;// isFangjia，非 0 时显示房价页面

	/**
	 * Package-private static hook that clears the loading guard so the next loadData call can
	 * start a new task.
	 */
	static void resetLoading(EsfRealXQDetailActivity target) {
		target.loading = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = this;
		// A missing extra gives 0, which selects the plain detail layout.
		mode = getIntent().getIntExtra("isFangjia", 0);
		inflater = LayoutInflater.from(activity);
		if (mode != 0) {
			rootView = inflater.inflate(R.layout.activity_esf_real_xqdetail2, null);
		} else {
			rootView = inflater.inflate(R.layout.activity_esf_real_xqdetail, null);
		}

		// The content view must be set before initViews and the findViewById lookups below, or
		// they find nothing.
		setContentView(rootView);
		initViews();
		showLoading();

		// Stored before any use, because showDetail, requestAssess, onItemClick and both evaluate
		// clicks read it.
		community = (CommunityEntity)getIntent().getSerializableExtra("CommunityEntity");

		// 点击我要评估
		evaluateView = (TextView)findViewById(R.id.evaluate_btn_top);
		// 评估均价
		headerTitleView = (TextView)findViewById(R.id.activity_esf_real_xqdetail_index_header_title);
		assessList = (ListView)findViewById(R.id.activity_esf_real_xqdetail_index_comment_listView);
		assessList.setOnItemClickListener(this);

		// Uses the current city's id. If that lookup throws for any reason, it falls back to the
		// selected city's id.
		try {
			communityId = ModelManager.getInstance().getMessageStore().getCurrentCity()
			.getId();
		} catch (Exception e) {
			communityId = ModelManager.getInstance().getMessageStore().getSelectedCity()
			.getId();
		}

		titleView = (TextView)findViewById(R.id.title_center_text);
		zoneName = this.getIntent().getStringExtra("zoneName");
		titleView.setText(zoneName);

		backButton = (Button)findViewById(R.id.head_left_back_button);
		backButton.setOnClickListener(this);

		loadData(getIntent());

		// Only the second layout loads assessments and wires the top evaluate view. In the other
		// mode evaluateView gets no listener.
		if (mode != 0) {
			requestAssess();
			evaluateView.setOnClickListener(this);
		}
	}

	/**
	 * 加载小区数据
	 * @param intent
	 */
	private void loadData(Intent intent) {
		// Re-read on every call, so onReLoad picks up the same id from the launching intent.
		zoomId = intent.getIntExtra("zoomId", -1);

		if (zoomId == -1) {
			finish();
		}

		// A second call while a task is still running does nothing until resetLoading clears the
		// flag.
		if (!loading) {
			loading = true;
			loadTask = new XQDetailLoader(this,
					activity,
					loadCallback, zoomId);

			loadTask.execute(new Void[0]);
		}
	}

	/**
	 * 显示小区详情
	 */
	static void showDetail(EsfRealXQDetailActivity target) {
		// Fills the detail views from target.detailInfo and target.community, so both must be set
		// before the call. Views are looked up by resource id, partly in the activity and partly
		// under rootView or imageLayout.
		target.infoLayout = (LinearLayout)target.findViewById(2131231749);
		target.infoLayout.setVisibility(View.VISIBLE);
		target.imageLayout = (RelativeLayout)target.rootView.findViewById(2131231750);
		target.dotLayout = (LinearLayout)target.imageLayout.findViewById(2131231890);
		target.imageCountView = (TextView)target.imageLayout.findViewById(2131231892);
		target.sellPriceView = (TextView)target.findViewById(2131231912);
		target.changeView = (TextView)target.findViewById(2131231913);
		target.evaluateButton = (Button)target.findViewById(R.id.evaluate_btn_bottom);
		target.evaluateButton.setOnClickListener(target);
		target.evaluateButton.setText("\u6211\u8981\u8bc4\u4f30");
		// INVISIBLE keeps the button's space in the layout while hiding it.
		target.evaluateButton.setVisibility(View.INVISIBLE);

		// 图片地址以逗号分隔
		String image = target.detailInfo.getImage();
		// A comma-separated value is split into URLs. For example, 10 URLs show "10" in the count
		// view, but imageCount is cut to 8, so only 8 pages and dots are built. imageList becomes
		// a fixed-size list backed by the array.
		if (image != null && image.contains(",")) {
			target.imageUrls = image.split(",");
			target.imageList = Arrays.asList(target.imageUrls);
			target.imageCount = target.imageUrls.length;
			target.imageCountView.setText("" + target.imageCount);
			// 最多显示 8 张
			target.imageCount = target.imageCount > 8 ? 8 : target.imageCount;
		} else if (!"".equals(image) && image != null) {
			target.imageList.add(image);
			target.imageCount = 1;
			target.imageCountView.setText("1");
		} else {
			target.imageLayout.setVisibility(View.GONE);
		}
		target.imagePager = (ViewPager)target.imageLayout.findViewById(2131231889);
		// The adapter gets pageViews, which is still empty here and is filled later by
		// initPageViews, plus the URL list.
		target.imageAdapter = new ImagePagerAdapter3(target.activity, target.pageViews, target.imageList);
		target.imagePager.setAdapter(target.imageAdapter);
		target.imagePager.setOnPageChangeListener(new XQDetailPageChangeListener(target));

		target.nameView = (TextView)target.rootView.findViewById(2131231751);
		target.nameView.setText(target.detailInfo.getName());
		target.esfCountView = (TextView)target.rootView.findViewById(2131231896);
		target.esfCountView.setText(target.detailInfo.getEsfHouse() + "\u5957");
		target.zuCountView = (TextView)target.rootView.findViewById(2131231897);
		target.zuCountView.setText(target.detailInfo.getZuHouse() + "\u5957");
		target.locationView = (TextView)target.rootView.findViewById(2131231898);
		target.locationView.setText("" + target.detailInfo.getAddress());
		target.buildTypeView = (TextView)target.rootView.findViewById(2131231899);
		target.buildTypeView.setText(target.detailInfo.getBuildType());
		target.completeDateView = (TextView)target.rootView.findViewById(2131231900);
		target.completeDateView.setText(target.detailInfo.getCompleteDate());
		target.wuyeView = (TextView)target.rootView.findViewById(2131231901);
		target.wuyeView.setText(target.detailInfo.getWuyeCompany());
		target.developerView = (TextView)target.rootView.findViewById(2131231902);
		target.developerView.setText(target.detailInfo.getKaiFaShang());

		// 绿化率，统一以 % 结尾
		target.greenRateView = (TextView)target.rootView.findViewById(2131231903);
		target.greenRate = target.detailInfo.getLvHua();
		if (target.greenRate != null) {
			// Strips every "%" only when the value ends with one, then appends a single "%". So
			// "35%" becomes "35" and then "35%", and "35" also shows as "35%". A null value leaves
			// the view untouched.
			target.greenRate = target.greenRate.endsWith("%") ? target.greenRate.replace("%", "") : target.greenRate;
			target.greenRateView.setText(target.greenRate + "%");
		}
		// 容积率，去掉 %
		target.plotRatioView = (TextView)target.rootView.findViewById(2131231904);
		target.plotRatio = target.detailInfo.getRongJi();
		if (target.plotRatio != null) {
			// Same stripping, but nothing is appended: "2.5%" shows as "2.5".
			target.plotRatio = target.plotRatio.endsWith("%") ? target.plotRatio.replace("%", "") : target.plotRatio;
			target.plotRatioView.setText(target.plotRatio);
		}

		target.descriptionView = (TextView)target.rootView.findViewById(2131231905);
		target.description = target.detailInfo.getDescription();
		target.descriptionView.setText(target.description);
		target.descToggleView = (TextView)target.rootView.findViewById(R.id.activity_esf_real_xqdetail_index_content4_text1ll_btn);
		target.descToggleView.setOnClickListener(target);
		// The touch listener receives the full text and both the text view and its toggle view.
		target.descriptionView.setOnTouchListener(new DescriptionTouchListener(target.activity, target.description,
				target.descriptionView, target.descToggleView));

		target.peiTaoView = (TextView)target.rootView.findViewById(2131231769);
		target.peiTao = target.detailInfo.getPeiTao();
		target.peiTaoView.setText(target.peiTao);
		target.peiTaoToggleView = (TextView)target.rootView.findViewById(R.id.activity_esf_real_xqdetail_index_content5_text1ll_btn);
		target.peiTaoToggleView.setOnClickListener(target);

		// 不超过 100 字时不显示展开按钮，为空时显示“暂无”
		if (!"".equals(target.description) && target.description != null) {
			if (target.description.length() <= 100) {
				target.descToggleView.setVisibility(View.GONE);
			}
		} else {
			target.descriptionView.setText("\u6682\u65e0");
			target.descToggleView.setVisibility(View.GONE);
		}
		if (!"".equals(target.peiTao) && target.peiTao != null) {
			if (target.peiTao.length() <= 100) {
				target.peiTaoToggleView.setVisibility(View.GONE);
			}
		} else {
			target.peiTaoView.setText("\u6682\u65e0");
			target.peiTaoToggleView.setVisibility(View.GONE);
		}
		// Registered after the checks above, with the original peiTao value, which may be null,
		// rather than the placeholder.
		target.peiTaoView.setOnTouchListener(new DescriptionTouchListener(target.activity, target.peiTao,
				target.peiTaoView, target.peiTaoToggleView));

		target.addressView = (TextView)target.rootView.findViewById(2131231776);
		target.addressView.setText(target.detailInfo.getAddress());

		// The community's sell price is rendered in red through Html.fromHtml and followed by a
		// unit suffix.
		String priceHtml = "<font color='red'>" + target.community.getSellPrice() + "</font>\u5143/\u5e73";
		target.sellPriceView.setText(Html.fromHtml(priceHtml));
		double change = target.community.getChange();
		// Picks one of two characters by the sign of the change, or an empty string for zero. For
		// example, -3.5 takes the first and 2.0 the second.
		String arrow = change < 0 ? "\u2193" : (change > 0 ? "\u2191" : "");
		String changeHtml = "\u540c\u6bd4\u53bb\u5e74     <font color='red'>" + change + "%</font>" + arrow;
		target.changeView.setText(Html.fromHtml(changeHtml));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_left_back_button:
			onBackPressed();
			break;
		// 点击我要评估
		case R.id.evaluate_btn_bottom: {
			Intent intent = new Intent(EsfRealXQDetailActivity.this, HousePingGuActivity.class);
			intent.putExtra("CommunityEntity", community);
			intent.putExtra("esfRealXQDetailInfo", detailInfo);
			startActivity(intent);
			break;
		}
		// Same screen, but started for result 10020 so that onActivityResult can refresh the
		// assessments.
		case R.id.evaluate_btn_top: {
			Intent intent = new Intent(EsfRealXQDetailActivity.this, HousePingGuActivity.class);
			intent.putExtra("CommunityEntity", community);
			intent.putExtra("esfRealXQDetailInfo", detailInfo);
			startActivityForResult(intent, 10020);
			break;
		}

		// 查看更多，显示更多
		case R.id.activity_esf_real_xqdetail_index_content4_text1ll_btn:

			// 收起时最多显示的字数

			int rows = 100;
			int realRow = description.length();

			// 如果字数超过 100 就截取
			if (realRow > rows) {

				// 如果没有展开的话
				if (descExpanded == false) {
					// TextView applies its filters when text is set, so the filter is widened to
					// the full length and the text is set again to show it untruncated.
					descriptionView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(realRow)});
					descriptionView.setText(description);
					// 展开后显示收起箭头
					Drawable upDrawable = getResources()
					.getDrawable(R.drawable.esfsreal_xqdetail_expand_none_goods);
					// setCompoundDrawables draws with the bounds it is given, so the bounds must
					// be set first or the arrow does not appear.
					upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(),
							upDrawable.getMinimumHeight());
					descToggleView.setCompoundDrawables(null, null, upDrawable,
							null);
					descToggleView.setText("\u6536\u8d77");
					descExpanded = true;
				} else {
					// Collapsing sets a 100-character filter and re-sets the text, which truncates
					// it to its first 100 characters.
					descriptionView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(rows)});
					descriptionView.setText(description);
					// 收起后显示展开箭头
					Drawable upDrawable = getResources()
					.getDrawable(R.drawable.esfs_6_expand_down);
					upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(),
							upDrawable.getMinimumHeight());
					descToggleView.setCompoundDrawables(null, null, upDrawable,
							null);
					descToggleView.setText("\u5c55\u5f00");
					descExpanded = false;
				}
			}

			break;

		// 配套
		case R.id.activity_esf_real_xqdetail_index_content5_text1ll_btn:
			// Same expand and collapse logic for the peiTao text, using its own peiTaoExpanded
			// flag.
			int realRow1 = peiTao.length();

			// 如果字数超过 100 就截取
			if (realRow1 > 100) {
				int rowNum = 100;
				// 如果没有展开的话
				if (peiTaoExpanded == false) {
					peiTaoView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(realRow1)});
					peiTaoView.setText(peiTao);

					// 展开后显示收起箭头
					Drawable upDrawable = getResources()
					.getDrawable(R.drawable.esfsreal_xqdetail_expand_none_goods);
					upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(),
							upDrawable.getMinimumHeight());
					peiTaoToggleView.setCompoundDrawables(null, null, upDrawable, null);
					peiTaoToggleView.setText("\u6536\u8d77");
					peiTaoExpanded = true;
				} else {
					peiTaoView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(rowNum)});
					peiTaoView.setText(peiTao);

					// 收起后显示展开箭头
					Drawable upDrawable = getResources()
					.getDrawable(R.drawable.esfs_6_expand_down);
					upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(),
							upDrawable.getMinimumHeight());
					peiTaoToggleView.setCompoundDrawables(null, null, upDrawable, null);
					peiTaoToggleView.setText("\u5c55\u5f00");
					peiTaoExpanded = false;
				}

			}

			break;

		default:
			break;
		}

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only the top evaluate button uses request code 10020. A successful result reloads the
		// assessment list.
		if(requestCode==10020 && resultCode == Activity.RESULT_OK) {
			requestAssess();
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Static entry point that lets package helpers move the highlighted dot.
	 */
	static void selectDot(EsfRealXQDetailActivity target, int index) {
		target.updateDots(index);
	}

	/**
	 * 更新指示点
	 * @param index 选中的页面
	 */
	private void updateDots(int index) {
		try {
			// Positions past the last page wrap around: index 10 with imageCount 8 highlights dot
			// 2.
			if (index > imageCount - 1) {
				index = index % imageCount;
			}
			for (int i = 0; i < imageCount; i++) {
				if (i == index) {
					dots[i].setImageResource(R.drawable.esf_realxiangqingscrollview_plot_down);
				} else {
					dots[i].setImageResource(R.drawable.esf_realxiangqingscrollview_plot_up);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化页面
	 */
	public final void initPageViews() {
		try {
			// Cleared first so that calling it again does not duplicate pages.
			pageViews.clear();
			// 初始化引导图片列表
			for (int i = 0; i < imageCount; i++) {

				// Each page starts as a centered loading placeholder that is clickable and
				// focusable.
				ImageView img = new ImageView(activity);
				LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				img.setLayoutParams(mParams);
				img.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.image_loading));
				img.setScaleType(ImageView.ScaleType.CENTER);
				img.setClickable(true);
				img.setFocusable(true);
				try {
					// Each listener carries its page index i.
					img.setOnClickListener(new XQDetailGalleryClickListener(this, i));
				} catch (Exception e) {
					e.printStackTrace();
				}

				pageViews.add(img);
				// Runs after every add. imageAdapter must already exist from showDetail, or the
				// exception is printed and page building stops.
				imageAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 初始化指示点
	 */
	static void initDots(EsfRealXQDetailActivity target) {
		try {
			// Rebuilds the dots from scratch, one per page, with a 5 px left margin each.
			target.dotLayout.removeAllViews();
			target.dots = new ImageView[target.imageCount];
			for (int i = 0; i < target.imageCount; i++) {
				ImageView dot = new ImageView(target);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.leftMargin = 5;
				dot.setImageDrawable(target.getResources().getDrawable(
						R.drawable.esf_realxiangqingscrollview_plot_up));
				dot.setLayoutParams(params);
				target.dotLayout.addView(dot);
				// The tag stores each dot's page index.
				dot.setTag(Integer.valueOf(i));
				target.dots[i] = dot;
			}
			// The first dot is highlighted only when there is at least one page.
			if (target.imageCount > 0) {
				target.updateDots(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void handleMessage(Message msg) {
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// Every row opens the full assessment list for this community, whatever position was
		// tapped.
		HouseAssessListActivity.start(this, community.getID(), listTitle);

	}

	@Override
	public final void onActionSelected(final int itemId, final int groupId) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * 重新加载的数据
	 *@param v
	 */
	public void onReLoad(View v) {
		// Hides the content, shows the loading state and retries. The retry does nothing while
		// loading is still true.
		contentLayout.setVisibility(View.GONE);
		showLoading();
		loadData(getIntent());

	}

	private void requestAssess() {
		HouseAssessCallback callback = new HouseAssessCallback(this);
		Date date = new Date();
		// The current time, formatted as "yyyy-MM-dd HH:mm:ss", is sent along with the request.
		String departDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);

		// Arguments are the city id, the community id, the timestamp and the default page size,
		// with a new HouseAssessCallback bound to this activity.
		ModelManager.getInstance().getMessageStore()
		.loadHouseAssess(activity, callback, communityId, community.getID(),
				departDate, UIHelper.defaultPageSize());
	}

	// 设置listview的高度
	public static void setListViewHeight(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();

		// Sums the measured height of every item plus one divider between each pair. For example,
		// 3 items of 60 px with 2 px dividers give 180 + 2 * 2 = 184. A null adapter leaves the
		// list untouched.
		int totalHeight = 0;
		if(listAdapter != null) {
			for(int i = 0, len = listAdapter.getCount(); i < len; i++) {
				// listAdapter.getCount()返回数据项的数目
				// listAdapterAdapter.getView(i,null,listView)得到每一个listView的item
				View listItem = listAdapter.getView(i, null, listView);
				// 计算子项view的宽高
				listItem.measure(0, 0);
				// 统计所有子项的总高度
				totalHeight += listItem.getMeasuredHeight();
			}
			// listView.getDividerHeight()获取子项间分隔符占用的高度
			// lyarams.height这时候就是总高度；
			ViewGroup.LayoutParams lyarams = listView.getLayoutParams();
			lyarams.height = totalHeight + listView.getDividerHeight()
			* (listAdapter.getCount() - 1);
			// The cast requires the list's layout params to be margin params. All four margins are
			// then set to 10 px.
			ViewGroup.MarginLayoutParams mm = (ViewGroup.MarginLayoutParams)lyarams;
			mm.setMargins(10, 10, 10, 10);
			// 设置listView的高度
			listView.setLayoutParams(lyarams);
		}

	}

}
