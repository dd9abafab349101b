/*
 * Shows one detail record chosen by the int extra "zoomId", with the "zoneName" extra as the
 * header title. onCreate shows the loading state, and loadDetail starts a RealDetailProvider task
 * that reports to loadCallback. showDetail then reads detailInfo into the views, sets up the image
 * pager and hides the expand toggles for short or missing text. buildImageViews and buildDots rely
 * on imageCount, pagerAdapter and dotsContainer, which showDetail sets, so they belong after it.
 * onClick expands or collapses the long description and "peiTao" texts by swapping a length
 * filter.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.EsfRealXQDetailInfo;
import com.selvono.android.social.model.entity.EsfRealXQDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.adapter.ImagePagerAdapter3;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.helper.DescriptionTouchListener;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ActionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CzfRealXQDetailActivity extends BaseLoadingFragmentActivity
		implements View.OnClickListener, AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, UIHelper.HMessage, ActionListener {

	// ===========================================================
	// Fields
	// ===========================================================
	Activity hostActivity;
	LayoutInflater inflater;
	LinearLayout dotsContainer;
	private LinearLayout loadingContainer;
	LinearLayout detailContainer;
	RelativeLayout imageLayout;

	ViewPager imagePager;
	List<View> pageViews = new ArrayList<View>();
	List<String> imageUrls = new ArrayList<String>();
	ImagePagerAdapter3 pagerAdapter;

	TextView imageCountView;
	TextView nameView;
	TextView addressView;
	TextView developerView;
	TextView wuyeCompanyView;
	TextView zuHouseCountView;
	TextView esfHouseCountView;
	TextView completeDateView;
	TextView buildTypeView;
	TextView rongJiView;
	TextView descriptionView;
	TextView descriptionToggleView;
	TextView addressDetailView;
	TextView peiTaoView;
	TextView lvHuaView;
	private TextView backButton;
	private TextView zoneNameView;
	TextView peiTaoToggleView;
	View rootView;

	/**
	 * False means descriptionView is capped at 100 characters by a LengthFilter; onClick flips it
	 * each time the toggle is tapped on a description longer than 100 characters. peiTaoExpanded
	 * works the same way for peiTaoView.
	 */
	private boolean descriptionExpanded;
	private boolean peiTaoExpanded;

	/**
	 * Set to true in loadDetail before a task starts; while it is true, loadDetail and onReLoad
	 * start no further task.
	 */
	boolean loading;

	private PagedApiTask<EsfRealXQDetailWrapper> loadTask;
	EsfRealXQDetailWrapper detailWrapper;

	/**
	 * Comes from the "zoomId" extra; -1 marks a missing extra and closes the screen.
	 */
	private int zoomId;
	private String zoneName;

	/**
	 * showDetail dereferences this without a check, so it must be set before showDetail runs.
	 */
	EsfRealXQDetailInfo detailInfo;

	String description;
	String peiTao;
	String lvHua;
	String rongJi;

	String[] imageUrlArray;
	/**
	 * Number of pager pages and dots to build. It is 0 until showDetail finds an image, 1 for a
	 * single URL, and capped at 8 for a comma list.
	 */
	int imageCount;
	/**
	 * Holds one dot per page at indexes 0 to imageCount-1, filled by buildDots and read by
	 * selectDot.
	 */
	ImageView[] dotViews;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			onBackPressed();
			break;
		case R.id.description_toggle:
			// The toggle does nothing unless the text is over 100 characters. Expanding raises the
			// LengthFilter to the full length, and collapsing sets it back to 100. The text is set
			// again after each swap because TextView applies filters in setText. For a
			// 250-character description, collapsed shows the first 100 characters and expanded
			// shows all 250.
			int count = this.description.length();
			if (count > 100) {
				if (!this.descriptionExpanded) {
					descriptionView
							.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
									count) });
					descriptionView.setText(description);
					Drawable drawableUp = this.getResources().getDrawable(
							R.drawable.ic_arrow_up);
					// setCompoundDrawables draws nothing for a drawable without bounds, so bounds
					// are set from its minimum size first.
					drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(),
							drawableUp.getMinimumHeight());
					descriptionToggleView.setCompoundDrawables(null, null,
							drawableUp, null);
					// The label and the up arrow switch to the collapse state, matching
					// descriptionExpanded becoming true.
					descriptionToggleView.setText("收起");
					this.descriptionExpanded = true;
				} else {
					descriptionView
							.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
									100) });
					descriptionView.setText(description);
					Drawable drawableDown = this.getResources().getDrawable(
							R.drawable.ic_arrow_down);
					drawableDown.setBounds(0, 0,
							drawableDown.getMinimumWidth(),
							drawableDown.getMinimumHeight());
					descriptionToggleView.setCompoundDrawables(null, null,
							drawableDown, null);
					descriptionToggleView.setText("展开");
					this.descriptionExpanded = false;
				}
			}
			break;
		case R.id.peitao_toggle:
			// Same expand and collapse steps as the description case, applied to peiTao,
			// peiTaoView and peiTaoToggleView.
			int peitao_count = this.peiTao.length();
			if (peitao_count > 100) {
				if (!this.peiTaoExpanded) {
					peiTaoView
							.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
									peitao_count) });
					peiTaoView.setText(peiTao);
					Drawable drawableUp = this.getResources().getDrawable(
							R.drawable.ic_arrow_up);
					drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(),
							drawableUp.getMinimumHeight());
					peiTaoToggleView.setCompoundDrawables(null, null,
							drawableUp, null);
					peiTaoToggleView.setText("收起");
					this.peiTaoExpanded = true;
				} else {
					peiTaoView
							.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
									100) });
					peiTaoView.setText(peiTao);
					Drawable drawableDown = this.getResources().getDrawable(
							R.drawable.ic_arrow_down);
					drawableDown.setBounds(0, 0,
							drawableDown.getMinimumWidth(),
							drawableDown.getMinimumHeight());
					peiTaoToggleView.setCompoundDrawables(null, null,
							drawableDown, null);
					peiTaoToggleView.setText("展开");
					this.peiTaoExpanded = false;
				}
			}
			break;

		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public final void onActionSelected(int position, int action) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View parentView,
			int position, long id) {
	}

	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		hostActivity = this;

		inflater = LayoutInflater.from(this);
		rootView = inflater.inflate(R.layout.activity_hsf_xq_detail, null);
		loadingContainer = (LinearLayout) this
				.findViewById(R.id.loading_container);
		// rootView is kept so that showDetail can look up its views inside it.
		setContentView(rootView);
		this.initViews();
		this.showLoading();
		zoneNameView = (TextView) this.findViewById(R.id.header_title);
		// The header shows the "zoneName" extra as passed in.
		zoneName = getIntent().getStringExtra("zoneName");
		zoneNameView.setText(zoneName);
		backButton = (TextView) this.findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		// Loading starts only after the views exist and the loading state is visible.
		loadDetail(getIntent());

	}

	private void loadDetail(Intent intent) {
		// An intent without "zoomId" yields the default -1, so the activity finishes and no task
		// is started.
		zoomId = intent.getIntExtra("zoomId", -1);
		if (zoomId == -1) {
			finish();
			return;
		}
		if (!loading) {
			loading = true;
			// The task is given loadCallback, the route by which its result reaches this activity.
			loadTask = new RealDetailProvider(this, hostActivity,loadCallback, zoomId);
			loadTask.execute(new Void[0]);
		}
	}
	
	/**
	 * Hides the inherited contentLayout, shows loading again and repeats loadDetail with the same
	 * intent. While loading is still true, no new task is started.
	 */
	public void onReLoad(View view){
		this.contentLayout.setVisibility(View.GONE);
		this.showLoading();
		loadDetail(getIntent());
	}

	/**
	 * Built when the instance is created, so it already exists when onCreate calls loadDetail.
	 */
	Callback<EsfRealXQDetailWrapper> loadCallback = new RealDetailCallback(this);

	/**
	 * Called only once detailInfo is set. It looks up every detail view, fills it from detailInfo
	 * and attaches the click and touch listeners.
	 */
	void showDetail() {
		detailContainer = (LinearLayout) this.findViewById(R.id.detail_container);
		detailContainer.setVisibility(View.VISIBLE);
		imageLayout = (RelativeLayout) this.findViewById(R.id.image_layout);
		dotsContainer = (LinearLayout) imageLayout.findViewById(R.id.image_dots);
		imageCountView = (TextView) imageLayout.findViewById(R.id.image_count);
		String image = detailInfo.getImage();
		// A comma means several URLs. For "a,b,c" the count view shows 3 and imageCount is 3. For
		// ten URLs the view shows 10, but imageCount drops to 8, so only 8 pages and dots get
		// built while imageUrls keeps all ten.
		if (image != null && image.contains(",")) {
			imageUrlArray = image.split(",");
			imageUrls = Arrays.asList(imageUrlArray);
			imageCount = imageUrlArray.length;
			imageCountView.setText("" + imageCount);
			// the pager shows at most 8 images
			imageCount = imageCount > 8 ? 8 : imageCount;
		} else if (!"".equals(image) && image != null) {
			imageUrls.add(image);
			imageCount = 1;
			imageCountView.setText("1");
		} else {
			imageLayout.setVisibility(View.GONE);
		}
		imagePager = (ViewPager) imageLayout.findViewById(R.id.image_pager);
		// pageViews is still empty here and is filled later by buildImageViews.
		pagerAdapter = new ImagePagerAdapter3(hostActivity, pageViews, imageUrls);
		imagePager.setAdapter(pagerAdapter);
		imagePager.setOnPageChangeListener(new CzfRealXQPageChangeListener(this));
		nameView = (TextView) this.findViewById(R.id.xq_name);
		nameView.setText(detailInfo.getName());
		esfHouseCountView = (TextView) rootView.findViewById(R.id.esf_count);
		esfHouseCountView.setText(detailInfo.getEsfHouse() + "套");
		zuHouseCountView = (TextView) rootView.findViewById(R.id.zu_count);
		zuHouseCountView.setText(detailInfo.getZuHouse() + "套");
		addressView = (TextView) rootView.findViewById(R.id.xq_address);
		addressView.setText("" + detailInfo.getAddress());
		buildTypeView = (TextView) rootView.findViewById(R.id.build_type);
		buildTypeView.setText(detailInfo.getBuildType());
		completeDateView = (TextView) rootView.findViewById(R.id.complete_date);
		completeDateView.setText(detailInfo.getCompleteDate());
		wuyeCompanyView = (TextView) rootView.findViewById(R.id.wuye_company);
		wuyeCompanyView.setText(detailInfo.getWuyeCompany());
		developerView = (TextView) rootView.findViewById(R.id.developer);
		developerView.setText(detailInfo.getKaiFaShang());
		lvHuaView = (TextView) rootView.findViewById(R.id.lvhua);
		lvHua = detailInfo.getLvHua();
		// Every '%' is removed and one is appended, so "35%" and "35" both display as "35%". A
		// null value from detailInfo would throw here; the same applies to rongJi below.
		lvHua = lvHua.endsWith("%") ? lvHua.replace("%", "") : lvHua;
		lvHuaView.setText(lvHua + "%");
		rongJiView = (TextView) rootView.findViewById(R.id.rongji);
		rongJi = detailInfo.getRongJi();
		rongJi = rongJi.endsWith("%") ? rongJi.replace("%", "") : rongJi;
		rongJiView.setText(rongJi + "%");
		descriptionView = (TextView) rootView.findViewById(R.id.description);
		description = detailInfo.getDescription();
		descriptionView.setText(description);
		descriptionToggleView = (TextView) rootView.findViewById(R.id.description_toggle);
		descriptionToggleView.setOnClickListener(this);
		// The touch listener gets the same text and views as the toggle, so both act on
		// descriptionView.
		descriptionView.setOnTouchListener(new DescriptionTouchListener(hostActivity,
				description, descriptionView, descriptionToggleView));
		peiTaoView = (TextView) rootView.findViewById(R.id.peitao);
		peiTao = detailInfo.getPeiTao();
		peiTaoView.setText(peiTao);
		peiTaoToggleView = (TextView) rootView.findViewById(R.id.peitao_toggle);
		peiTaoToggleView.setOnClickListener(this);
		// The toggle stays visible only for text longer than 100 characters. Null or empty text
		// shows the placeholder and hides the toggle.
		if (!"".equals(description) && description != null) {
			if (description.length() <= 100) {
				descriptionToggleView.setVisibility(View.GONE);
			}
		} else {
			descriptionView.setText("暂无");
			descriptionToggleView.setVisibility(View.GONE);
		}
		if (!"".equals(peiTao) && peiTao != null) {
			if (peiTao.length() <= 100) {
				peiTaoToggleView.setVisibility(View.GONE);
			}
		} else {
			peiTaoView.setText("暂无");
			peiTaoToggleView.setVisibility(View.GONE);
		}
		// The listener gets the original peiTao value, even when the view is showing the
		// placeholder.
		peiTaoView.setOnTouchListener(new DescriptionTouchListener(hostActivity,
				peiTao, peiTaoView, peiTaoToggleView));
		addressDetailView = (TextView) rootView.findViewById(R.id.address_detail);
		addressDetailView.setText(detailInfo.getAddress());
	}

	/**
	 * A position past the last dot wraps by modulo: with 3 dots, position 5 selects dot 2. The
	 * catch block prints any exception and swallows it, for example when dotViews has not been
	 * built yet or imageCount is 0.
	 */
	void selectDot(int position) {
		try {
			if (position > imageCount - 1){
				position = position%imageCount;
			}
			for (int i = 0; i < imageCount; i++) {
				if (i == position) {
					dotViews[i].setImageResource(R.drawable.dot2);
				} else {
					dotViews[i].setImageResource(R.drawable.dot1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears pageViews and adds one placeholder ImageView per page. Each view gets a click
	 * listener that carries its page index. It needs pagerAdapter from showDetail.
	 */
	public final void buildImageViews() {
		try {
			pageViews.clear();

			// for pagerViews
			for (int i = 0; i < imageCount; i++) {
				ImageView iv = new ImageView(hostActivity);
				iv.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				iv.setImageDrawable(hostActivity.getResources().getDrawable(
						R.drawable.default_item_pic));
				iv.setScaleType(ImageView.ScaleType.CENTER);
				iv.setClickable(true);
				iv.setFocusable(true);

				// set OnClickListener for every ImageView
				try {
					iv.setOnClickListener(new CzfRealXQImageClickListener(this,i));
				} catch (Exception e) {
					e.printStackTrace();
				}

				pageViews.add(iv);
				// The adapter is told about each added page, so the pager's count tracks pageViews
				// as the list grows.
				pagerAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the dot row from scratch with one dot per page, tagged with its index. The first
	 * dot is marked as selected only when at least one page exists.
	 */
	void buildDots() {
		try {
			dotsContainer.removeAllViews();
			dotViews = new ImageView[imageCount];
			for (int i = 0; i < imageCount; i++) {
				ImageView dot = new ImageView(this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Layout margins are in pixels, so this gap does not scale with screen density.
				params.leftMargin = 5;
				dot.setImageDrawable(this.getResources().getDrawable(
						R.drawable.dot1));
				dot.setLayoutParams(params);
				dotsContainer.addView(dot);
				dot.setTag(i);
				dotViews[i] = dot;
			}
			if (imageCount > 0) {
				selectDot(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
