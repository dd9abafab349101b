/*
 * Shows the detail screen for one property listing, identified by the "LoupanId" intent extra,
 * with a header, an image list, a four-page pager of feeds and consultants, and bottom action
 * buttons. onCreate finds the views, builds the fragments and adapter, registers a broadcast
 * receiver for send-success actions and then calls loadDetail. loadDetail starts
 * HouseDetail3LoadThread and shows the loading state. A handler message with what 1 calls
 * showDetail with the detailWrapper field, and showDetail fills houseDetail. Most branches of
 * onClick read that houseDetail. Helper classes such as the pager listener, callbacks and
 * runnables take this activity and reach its package-visible fields and static helpers.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.entity.HouseDetailWrapper;
import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.util.AppInfo;
import com.selvono.android.social.model.util.CacheManager;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.StringUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.CircleDynamicFragment;
import com.selvono.android.social.ui.fragment.HouseConsultantFragment;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.NoSrollViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HouseDetail3Activity extends BaseLoadingFragmentActivity implements OnClickListener, UIHelper.HMessage {

	int retryCount = 0;

	/**
	 * Feed type codes given to the three CircleDynamicFragment pages, so each page asks for all,
	 * newest or hottest entries of the same listing.
	 */
	private int typeAll = 0;
	private int typeNew = 1;
	private int typeHot = 2;

	/**
	 * Sets up every view and listener before the first load. A missing "LoupanId" extra leaves
	 * loupanId at -1, which loadDetail checks.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_housedetail_main);
		activity = this;
		this.loupanId = getIntent().getIntExtra("LoupanId", -1);
		title = getIntent().getStringExtra("title");
		initViews();
		TextView viewById = (TextView) findViewById(R.id.topbar_title);
		attentionButton = (ImageView) findViewById(R.id.iv_texttitle);
		attentionButton.setVisibility(View.GONE);
		ImageView leftButton = (ImageView) findViewById(R.id.iv_left_icon);
		((TextView) findViewById(R.id.iv_right_text)).setOnClickListener(this);
		attentionButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		viewById.setText("楼盘详情");
		attentionService = ModelManager.getInstance().getGroupStore();
		shareAnchor = findViewById(R.id.tabs_housedetail_base);
		// tabs
		mainTabRadio = (RadioButton) findViewById(R.id.rdobtn_topbar_main);
		discussTabRadio = (RadioButton) findViewById(R.id.rdobtn_topbar_discuss);

        // The discuss tab label comes from a cached JSON DynamicWrapper stored under the listing
        // id joined with Constants.COMMENT. For example, a cached total size of 15 becomes "(15)",
        // which is then formatted into the comment_count template. With no cache, or an empty
        // entry, the plain label is used.
        String comment = CacheManager.get(activity).getAsString(loupanId + Constants.COMMENT);
        if (comment == null || "".equals(comment)) {
            discussTabRadio.setText("讨论");
        } else {
            String template = getResources().getString(R.string.comment_count);
            DynamicWrapper dw = new Gson().fromJson(comment, DynamicWrapper.class);
            int commentCount = dw.getTotalsize();
            comment = "(" + commentCount + ")";
            discussTabRadio.setText(String.format(template, comment));
        }

		mainTabRadio.setOnClickListener(this);
		discussTabRadio.setOnClickListener(this);

		// The right icon reloads the whole detail by running the same loadDetail path as onCreate.
		findViewById(R.id.iv_right_icon).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadDetail();
			}
		});

		// headmenu
		listPanel = findViewById(R.id.rlt_housedetail3_loading);

		// header
		detailContainer = findViewById(R.id.rlt_housedetail3_info);
		mainImage = (ImageView) findViewById(R.id.iv_housedetail3_mainimage);
		nameText = (TextView) findViewById(R.id.txt_housedetail3_houseName);
		priceText = (TextView) findViewById(R.id.txt_housedetail3_houseAverageprice);
		groupCountText = (TextView) findViewById(R.id.txt_housedetail3_numberpeople);
		tabText1 = (TextView) findViewById(R.id.txt_housedetail3_Latest);
		tabText0 = (TextView) findViewById(R.id.txt_housedetail3_question);
		tabText3 = (TextView) findViewById(R.id.txt_housedetail3_media);
		nameText.setText(title);

		addressText = (TextView) findViewById(R.id.txt_housedetail3_address);
		discountText = (TextView) findViewById(R.id.txt_housedetail3_youhui);
		callButtonText = (TextView) findViewById(R.id.txt_housedetail3_phone);
		tabText2 = (TextView) findViewById(R.id.txt_housedetail3_huodong);
		lineText = (TextView) findViewById(R.id.txt_housedetail3_hxb);
		progressLayout = (LinearLayout) findViewById(R.id.footmenu);
		progressLayout.setVisibility(View.GONE);
		tabText1.setOnClickListener(this);
		tabText0.setOnClickListener(this);
		tabText3.setOnClickListener(this);
		addressText.setOnClickListener(this);
		callButtonText.setOnClickListener(this);
		tabText2.setOnClickListener(this);
		lineText.setOnClickListener(this);

		headerLayout = (RelativeLayout) findViewById(R.id.mainLayout);
		// Sizes the main image once, on the first pre-draw, when the header width is known. A 1080
		// px wide header gives a 540 px tall image. The listener removes itself so that later
		// layouts keep that height.
		headerLayout.getViewTreeObserver().addOnPreDrawListener(new OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				int width = headerLayout.getMeasuredWidth();
				mainImage.getLayoutParams().height = width / 2;
				headerLayout.getViewTreeObserver().removeOnPreDrawListener(this);
				return true;
			}
		});

		// header images
		imageListLayout = (LinearLayout) findViewById(R.id.imageItemsLayout);
		imagesContainer = (LinearLayout) findViewById(R.id.imagesContainer);
		// Shared display options for the header image. The same placeholder is used while loading,
		// for an empty URI and on failure, and the decoded bitmap is RGB_565 and cached in memory
		// and on disc.
		imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.trend_default)
				.showImageForEmptyUri(R.drawable.trend_default).showImageOnFail(R.drawable.trend_default)
						.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
						.cacheOnDisc(true).build();

		// tabs
		detailPanel = findViewById(R.id.rlt_detail3_content);
		tabRadio2 = (RadioButton) findViewById(R.id.rdobtn_detail2_topbar3);
        tabRadio3 = (RadioButton) findViewById(R.id.rdobtn_detail2_topbar4);
		tabRadio0 = (RadioButton) findViewById(R.id.rdobtn_detail2_topbar1);
		tabRadio1 = (RadioButton) findViewById(R.id.rdobtn_detail2_topbar2);

		// Keeping four pages offscreen keeps all four fragments alive, so switching tabs does not
		// rebuild their feeds.
		viewPager = (NoSrollViewPager) findViewById(R.id.pages_loupan_detail);
		viewPager.setOffscreenPageLimit(4);

		// Page order is the contract for the rest of the class: 0 all, 1 new, 2 hot, 3
		// consultants. It matches tabRadio0 to tabRadio3 and the indices passed to selectPage and
		// checkTabRadio.
		fragments = new ArrayList<Fragment>();
		allTabFragment = new CircleDynamicFragment(loupanId, typeAll, this);
		newTabFragment = new CircleDynamicFragment(loupanId, typeNew, this);
		hotTabFragment = new CircleDynamicFragment(loupanId, typeHot, this);
		mediaTabFragment = new HouseConsultantFragment(loupanId, this);
		fragments.add(allTabFragment);
		fragments.add(newTabFragment);
		fragments.add(hotTabFragment);
		fragments.add(mediaTabFragment);
		pagerAdapter = new HouseDetail3PagerAdapter(this, getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		// 4 dp is converted to pixels for the current screen, for example 12 px at a density of
		// 3.0.
		int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
				.getDisplayMetrics());
		viewPager.setPageMargin(pageMargin);
		viewPager.setOnPageChangeListener(pageChangeListener);

		tabRadio2.setOnClickListener(this);
		tabRadio0.setOnClickListener(this);
		tabRadio1.setOnClickListener(this);
        tabRadio3.setOnClickListener(this);


		// bottom
        bottomLayout = (RelativeLayout) findViewById(R.id.rlt_bottombtns);
        askButton = (TextView) findViewById(R.id.attention_ask);
		askButton.setOnClickListener(this);
		findViewById(R.id.bt_ask).setOnClickListener(this);
        consultButton = (TextView) findViewById(R.id.lly_houseDetail3_attention);
        dynamicLayout = (RelativeLayout) findViewById(R.id.lly_houseDetail3_publish);
        consultButton.setOnClickListener(this);
        dynamicLayout.setOnClickListener(this);

        // Gives the publish area horizontal padding of one tenth of its own width on each side,
        // worked out once on first pre-draw. A 600 px wide layout gets 60 px left and 60 px right.
        dynamicLayout.getViewTreeObserver().addOnPreDrawListener(new OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = dynamicLayout.getWidth();
                dynamicLayout.setPadding((int) (width * 0.1), 0, width / 10, 0);
                dynamicLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

		// The handler calls back into handleMessage on this activity, which is how the load result
		// reaches the UI.
		handler = new UIHelper.IncomingHandler<UIHelper.HMessage>(this);
        // The four send-success actions are registered with one receiver, messageReceiver, so any
        // of them reaches HouseDetail3SendSuccessReceiver.
        IntentFilter myFilter = new IntentFilter();
        myFilter.addAction("SEND_MESSAGE_SUCCESS");
        myFilter.addAction("send_review_success");
        myFilter.addAction("send_trend_success");
        myFilter.addAction("send_dynamic_success");
        registerReceiver(messageReceiver, myFilter);
		loadDetail();
	}

    /**
     * Only what 1 is handled. It renders whatever is held in detailWrapper at that moment, and
     * other codes are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			showDetail(detailWrapper);
			break;
		}
	}

    /**
     * Starts the screen with a listing id, a type code and a title, then plays the push-left
     * transition. loupanId must be a real id, since -1 is the value loadDetail treats as missing.
     */
    public static void startWithType(Activity context, int loupanId, int iType, String title) {
        Intent intent = new Intent(context, HouseDetail3Activity.class);
        intent.putExtra("LoupanId", loupanId);
        intent.putExtra("iType", iType);
        intent.putExtra("title", title);
        context.startActivity(intent);
        UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
    }

	/**
	 * Same as startWithType, but passes the isToAttenter flag instead of a type code.
	 */
	public static void startWithAttention(Activity context, int loupanId, boolean isToAttenter, String title) {
		Intent intent = new Intent(context, HouseDetail3Activity.class);
		intent.putExtra("isToAttenter", isToAttenter);
		intent.putExtra("title", title);
		intent.putExtra("LoupanId", loupanId);
		context.startActivity(intent);
		UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
	}

	private HouseDetail3PagerAdapter pagerAdapter;
	/**
	 * 全部 最热 最新 视图页
	 */
	private NoSrollViewPager viewPager;
	private ArrayList<Fragment> fragments;
	/**
	 * 全部 讨论 topbar
	 */
	private RadioButton mainTabRadio;
	RadioButton discussTabRadio;
	private ImageView attentionButton;

	/**
	 * Title from the launching intent. It is shown until showDetail replaces it with the loaded
	 * name, and it is passed on to the publish screen.
	 */
	String title;
	HouseApi houseApi;
	/**
	 * Result of the most recent load, read by handleMessage when message 1 arrives.
	 */
	HouseDetailWrapper detailWrapper;
	UIHelper.IncomingHandler<UIHelper.HMessage> handler;
	RelativeLayout headerLayout;
	private View detailContainer;
	View listPanel;
    View detailPanel;
	private TextView nameText;
	private TextView addressText;
	private TextView priceText;
	private TextView groupCountText;
    private TextView discountText;
    private TextView lineText;
    private TextView callButtonText;

	CircleDynamicFragment allTabFragment;
	CircleDynamicFragment newTabFragment;
	CircleDynamicFragment hotTabFragment;
	HouseConsultantFragment mediaTabFragment;

	/** scroll to */
	private TextView tabText0;
	private TextView tabText1;
	private TextView tabText2;
	private TextView tabText3;

	private ImageView mainImage;
	private LinearLayout progressLayout;
	private LinearLayout imagesContainer;
	private LinearLayout imageListLayout;
	private DisplayImageOptions imageOptions;
	RadioButton tabRadio0;
	RadioButton tabRadio1;
	RadioButton tabRadio2;
    RadioButton tabRadio3;

    private TextView askButton;
    private TextView consultButton;
	RelativeLayout dynamicLayout;
    RelativeLayout bottomLayout;

	/**
	 * Listing data from the latest successful showDetail. Most onClick branches dereference it, so
	 * they assume a load has completed.
	 */
	HouseDetail houseDetail;
	HouseDetail3Activity activity;
	int loupanId;
	DynamicService attentionService;
	/**
	 * Phone number shown in the call dialog. It is set on each tap of the call button from the
	 * sale phone, or the fallback hotline.
	 */
	String salePhone;
	/**
	 * 预约看房包含的分机号
	 */
	private String telExtension;
	/**
	 * Set by attentLoupan. While true, the star button ignores taps, so one listing cannot get two
	 * overlapping follow requests.
	 */
	boolean attentionPending;
	int headerWidth;
	private View shareAnchor;
	private MessageDialog dialog;

	/**
	 * Callback objects built once with this activity and handed to the loaders.
	 */
	Callback<DynamicWrapper> dynamicCallback = new DynamicCountCallback(this);
	Callback<HouseDetailWrapper> detailCallback = new HouseDetailCallback(this);

	/**
	 * 发送消息、评论、动态成功时收到的广播
	 */
	BroadcastReceiver messageReceiver = new HouseDetail3SendSuccessReceiver(this);

	OnPageChangeListener pageChangeListener = new HouseDetail3PageChangeListener(this);

	/**
	 * Starts a background load and switches to the loading state. The detail container stays
	 * hidden until showDetail shows it again.
	 */
	final void loadDetail() {
		if (loupanId == -1) {
			finish();
		}
		new HouseDetail3LoadThread(this).start();
		detailContainer.setVisibility(View.GONE);
		showLoading();
	}

	/**
	 * Fills the header from the loaded wrapper. A null wrapper only restores the content view and
	 * leaves the previous data in place.
	 */
	void showDetail(HouseDetailWrapper wrapper) {
		if ((wrapper != null)) {
			hideAll();
			this.houseDetail = wrapper.getResponse();
			detailContainer.setVisibility(View.VISIBLE);
			progressLayout.setVisibility(View.VISIBLE);
			attentionButton.setVisibility(View.VISIBLE);
			updateAttentionIcon(houseDetail.isIsAttention());
			telExtension = houseDetail.getTelExtension();
			// images
			List<HouseDetailItemLoupanImages> imageList = houseDetail.getLoupanHouseImages();

			// The strip of image labels is hidden when the listing has no images. The layout is
			// still cleared, so stale rows from an earlier load do not stay.
			if (imageList.size() == 0) {
				imagesContainer.setVisibility(View.GONE);
			} else {
				imagesContainer.setVisibility(View.VISIBLE);
			}
			imageListLayout.removeAllViews();
			// Each image description becomes a clickable label tagged with its image id. With 3
			// images, dividers show after rows 0 and 1 and are hidden after row 2.
			for (int i = 0; i < imageList.size(); i++) {
				View imageItemContainer = LayoutInflater.from(activity).inflate(R.layout.list_houseimages_item, null);
				TextView imageText = (TextView) imageItemContainer.findViewById(R.id.textview_house_imageid_item);
				View divider = imageItemContainer.findViewById(R.id.house_item_divider);
				HouseDetailItemLoupanImages item = imageList.get(i);
				imageText.setText(UiUtils.valueOrDefault(item.getDescription(), ""));
				imageText.setTag(item.getImageId());
				imageText.setOnClickListener(new HouseDetail3GalleryClickListener(this));
				divider.setVisibility(i == imageList.size() - 1 ? View.GONE : View.VISIBLE);
				imageListLayout.addView(imageItemContainer);
			}

			// header
            SpannableStringBuilder spanPrice = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(houseDetail.getPrice())) {
                Double price = Double.parseDouble(houseDetail.getPrice());
                if (price != 0) {
                    spanPrice.append(((int) Math.rint(price)) + "");
                    if (!TextUtils.isEmpty(houseDetail.getPriceUnit())) {
                        spanPrice.append(" ").append(houseDetail.getPriceUnit());
                    }
                } else {
                    spanPrice.append(getResources().getString(R.string.price_tbd));
                }
            }
            // An empty result is passed to UiUtils.valueOrDefault with the price_tbd text as the
            // default. "平方米" in the unit is then shortened to "m²".
            String question = (UiUtils.valueOrDefault(spanPrice.toString(), getResources().getString(R.string.price_tbd)));
            question = question.replace("平方米", "m²");
            String priceString = question;
            // The price type is prefixed only when the text does not contain "待定".
            if (!priceString.contains("待定")) {
                priceString = houseDetail.getPriceType() + priceString;
            }
			nameText.setText(houseDetail.getLoupanName());
			priceText.setText(priceString);

            String template2 = getResources().getString(R.string.group_number);
			groupCountText.setText(String.format(template2, houseDetail.getGroupCount()));

			// A blank discount hides its text view and makes the discount layout visible.
			String discount = houseDetail.getDiscount();
			if (!UiUtils.isBlank(discount)) {
				discountText.setText(discount);
			} else {
				discountText.setVisibility(View.GONE);
				findViewById(R.id.discountLayout).setVisibility(View.VISIBLE);
			}
			// The first image of the full image list is used as the main picture. Tapping it opens
			// a listener that gets the whole list.
			List<HouseDetailItemLoupanImages> images = houseDetail.getAllLoupanImages();
			if (images != null && images.size() > 0) {
				ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(images.get(0).getImage()), this.mainImage,
						imageOptions);
				this.mainImage.setOnClickListener(new HouseDetail3LoupanImageClickListener(this, images));
			}

			if (!UiUtils.isBlank(houseDetail.getAddress())) {
				this.addressText.setText(houseDetail.getAddress());
			}

			// The latest-news, activity and Q&A preview lines are only made visible when there is
			// content for them. The Q&A line shows the comment of the first entry.
			if (!StringUtils.isEmpty(houseDetail.getLoupanDynamic())) {
				this.tabText1.setVisibility(View.VISIBLE);
				this.tabText1.setText(houseDetail.getLoupanDynamic());
			}

			if (!StringUtils.isEmpty(houseDetail.getHuodong())) {
				this.tabText2.setVisibility(View.VISIBLE);
				this.tabText2.setText(houseDetail.getHuodong());
			}

			List<Dynamic> qList = houseDetail.getWenda();
			if (qList != null && qList.size() > 0) {
				this.tabText0.setVisibility(View.VISIBLE);
				this.tabText0.setText(qList.get(0).getComment());
			}

		} else {
			showContent();
		}
	}

	/**
	 * Checks the top tab that matches "main" or "discuss". Any other name changes nothing.
	 */
	private void selectTabByName(String name) {
		if (name.equals("main")) {
			mainTabRadio.setChecked(true);
		} else if (name.equals("discuss")) {
			discussTabRadio.setChecked(true);
		}
	}

	/**
	 * Builds share text from the name, address and prices and opens the share popup anchored on
	 * the tab bar. Logged-in users also get a JiFenData entry recorded first. Nothing happens
	 * before a detail has loaded.
	 */
	public void onShare() {
		if (houseDetail != null) {
			StringBuffer sb = new StringBuffer();
			sb.append("我在示例App发现了一个不错的楼盘：");
			sb.append(houseDetail.getLoupanName()).append("，所在区域:").append(houseDetail.getAddress()).append(";价格:")
					.append(houseDetail.getPrices());
			String houseName = houseDetail.getLoupanName();

			String link = houseDetail.getShareUrl();
			if (UiUtils.isLoggedIn())
				JiFenData.setJiFenData(7, ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID(), 0, 9);
			UIHelper.showSharePopup(activity, shareAnchor, houseName, sb.toString(), houseDetail.getLoupanImage(),
					link, 0);
		}
	}

	/**
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_EXIT);
	}

	/**
	 * 只勾选与页码对应的标签
	 */
	static void checkTabRadio(HouseDetail3Activity activity, int position) {
		switch (position) {
		case 0:
			activity.tabRadio0.setChecked(true);
			activity.tabRadio1.setChecked(false);
			activity.tabRadio2.setChecked(false);
			activity.tabRadio3.setChecked(false);
			break;
		case 1:
			activity.tabRadio0.setChecked(false);
			activity.tabRadio1.setChecked(true);
			activity.tabRadio2.setChecked(false);
			activity.tabRadio3.setChecked(false);
			break;
		case 2:
			activity.tabRadio0.setChecked(false);
			activity.tabRadio1.setChecked(false);
			activity.tabRadio2.setChecked(true);
			activity.tabRadio3.setChecked(false);
			break;
		case 3:
			activity.tabRadio0.setChecked(false);
			activity.tabRadio1.setChecked(false);
			activity.tabRadio2.setChecked(false);
			activity.tabRadio3.setChecked(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the list panel and hides the detail panel. showListPanel does the reverse.
	 */
	static void hideDetailPanel(HouseDetail3Activity activity) {
		activity.listPanel.setVisibility(View.VISIBLE);
		activity.detailPanel.setVisibility(View.GONE);
	}

	final void showListPanel() {
		detailPanel.setVisibility(View.VISIBLE);
		listPanel.setVisibility(View.GONE);
	}

	/**
	 * The page-change listener is called directly before moving the pager, so the tab state
	 * updates even when the pager would not report a change, as when the current page is chosen
	 * again.
	 */
	private void selectPage(int pageIndex) {
		pageChangeListener.onPageSelected(pageIndex);
		viewPager.setCurrentItem(pageIndex);
	}

	/**
	 * Marks a follow request as pending, shows loading and asks the group store to follow this
	 * listing, with AttentionCallback handling the result. It needs houseDetail to be loaded.
	 */
	final void attentLoupan() {
		attentionPending = true;
		showLoading();
		attentionService.addAttention(this, new AttentionCallback(this), houseDetail.getLoupanId());
		EventStatistics.umengStatistics(EventStatistics.EventEnum.publishAttention);
	}

	final void updateAttentionIcon(boolean attentioned) {
		if (attentioned) {
			this.attentionButton.setImageResource(R.drawable.icon_attention_highlight);
		} else {
			this.attentionButton.setImageResource(R.drawable.icon_attention_nohighlight);
		}
	}

    /**
     * One dispatcher for every clickable view in the screen. Branches that need a user first call
     * UiUtils.redirectIfNotLoggedIn and only go on when it returns false.
     */
    @Override
    public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_right_text:
			onBackPressed();
			break;
		case R.id.rdobtn_topbar_main:
			selectTabByName("main");
			// The short delay posts the tab refresh after the radio check has been handled.
			new Handler().postDelayed(new HouseDetail3RefreshRunnable(this), 10);
			break;
		case R.id.rdobtn_topbar_discuss:
			selectTabByName("discuss");
            new Handler().postDelayed(new HouseDetail3ShowRunnable(this), 10);
			break;
        case R.id.attention_ask:
            if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                // Only users who already follow the listing open the web page. Others get a dialog
                // asking them to follow it first.
                if (houseDetail.isIsAttention()) {
                    WebViewActivity2.start(this, "https://m.app.example/yqs/index.aspx?token=" + AppInfo.getToken() + "&loupanid=" + loupanId, houseDetail);
                } else {
                    AlertDialogBuilder builder = new AlertDialogBuilder(this);
                    builder.setMessage("关注此楼盘（点右上角星星）才能摇哦！");
                    builder.setPositiveButton("取消", new SetAttentionDialogListener(this));
                    builder.setNegativeButton("关注", new HouseDetail3DismissClickListener(this));
                    dialog = builder.create();
                    dialog.show();
                }
            }
            break;
        case R.id.lly_houseDetail3_attention:
            if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                if (houseDetail.getPropertyConsultants() != null && houseDetail.getPropertyConsultants().size() > 0) {
                    // Picks a consultant from Math.random() * 9 + 1, a value in [1, 10), taken
                    // modulo the list size. For example, 7.4 with 3 consultants gives 1.4, which
                    // becomes index 1. A friend request is sent only when that consultant is not
                    // yet a friend.
                    int toIndex = (int) ((Math.random() * 9 + 1) % houseDetail.getPropertyConsultants().size());
                    PropertyConsultant consultant = (PropertyConsultant) houseDetail.getPropertyConsultants().get(toIndex);
                    if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                        EventStatistics.umengStatistics(EventStatistics.EventEnum.WeiLiao);
                        if (!consultant.isFriend())
                            new CaptchaProvider(getApplicationContext()).addFriend(this.activity, new FollowConsultantCallback(this, consultant), consultant.getUserId() + "");
                    }
                } else
                    UiUtils.showToastOnUiThread(activity, "该楼盘暂无置业顾问");
            }
            break;
        case R.id.lly_houseDetail3_publish:// 动态
            if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                DynamicNewestPublishActivity2.start(activity, loupanId, title);
            }
            break;
        case R.id.bt_ask:
            EventStatistics.umengStatistics(EventStatistics.EventEnum.houseDetailCallPhone);
            // With no sale phone, the fixed hotline is used. When an extension exists, ":" and the
            // trimmed extension are appended, so " 123 " becomes ":123".
            String salePhone = houseDetail.getSalePhone();
            if (salePhone == null || "".equals(salePhone)) {
                String referTel = "400-000-0000";
                referTel = referTel + (TextUtils.isEmpty(telExtension) ? "" : (":" + telExtension.trim()));
                this.salePhone = referTel;
            } else {
                this.salePhone = salePhone;
            }

            MessageDialog callDialog = new AlertDialogBuilder(this)
                    .setMessage(getResources().getString(R.string.myphone_message) + this.salePhone)
                    .setPositiveButton(R.string.no, new PhoneDialogCancelListener(this))
                    .setNegativeButton(R.string.phonedialog_one, new CallConsultantListener(this)).create();
            callDialog.setCancelable(true);
            callDialog.setCanceledOnTouchOutside(true);
            callDialog.show();
			break;
		case R.id.iv_left_icon:
			onShare();
			break;
		case R.id.iv_texttitle:
			// Follow toggle. Following users get a confirm dialog to unfollow. Others follow
			// straight away through attentLoupan.
			if (!UiUtils.redirectIfNotLoggedIn(activity) && !attentionPending) {
				if (houseDetail.isIsAttention()) {
					new AlertDialogBuilder(this).setMessage(R.string.alert_notattent).setPositiveButton(R.string.no, new CancelDialogListener(this)).setNegativeButton(R.string.yes, new CancelAttentionDialogListener(this)).create().show();
					EventStatistics.umengStatistics(R.id.iv_texttitle);
				} else {
					attentLoupan();
				}
			}
			break;
		case R.id.rdobtn_detail2_topbar1:
			selectPage(0);
			break;
		case R.id.rdobtn_detail2_topbar2:
			selectPage(1);
			break;
		case R.id.rdobtn_detail2_topbar3:
			selectPage(2);
			break;
        case R.id.rdobtn_detail2_topbar4:
            selectPage(3);
            break;
        case R.id.txt_housedetail3_phone:
            if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                // With no viewing line, registration opens with line id "0" and the current time.
                // With a line the user has already applied for, only a toast is shown. Otherwise
                // the line's own id and departure time are passed.
                if (houseDetail.getKanFangLine() == null) {
                    SeeHouseRegisterActivity.start(activity, 10500, "0", new SimpleDateFormat("yyyyMMdd HHmmss")
                            .format(new Date()), 13, loupanId, new AppointmentSuccessCallback(this));
                } else {
                    if (houseDetail.getKanFangLine().isIsApply()) {
                        UiUtils.showToastOnUiThread(activity, getResources().getString(R.string.line_attentioned));
                    } else {
                        SeeHouseRegisterActivity.start(activity, 10500, houseDetail.getKanFangLine().getLineId(),
                                houseDetail.getKanFangLine().getDepartureTime(), 12, loupanId, new SignUpSuccessCallback(this));
                    }
                }
            }
            break;
        case R.id.txt_housedetail3_hxb:
			NewHouseParamActivity.start(activity, houseDetail);
			break;
		case R.id.txt_housedetail3_address:
            DetailInfoMapActivity.start3(activity, houseDetail.getLoupanName(), houseDetail.getLat(), houseDetail.getLng(), DetailInfoMapActivity.TYPE_NONE);
			break;
        // Each preview line opens the list panel on its feed page (question 0, latest 1, activity
        // 2) and checks the discuss tab.
        case R.id.txt_housedetail3_question:
			showListPanel();
			selectPage(0);
            discussTabRadio.setChecked(true);
			break;
		case R.id.txt_housedetail3_Latest:
			showListPanel();
			selectPage(1);
            discussTabRadio.setChecked(true);
			break;
		case R.id.txt_housedetail3_huodong:
			showListPanel();
			selectPage(2);
            discussTabRadio.setChecked(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Ends the loading state a request started with showLoading.
	 */
	final void hideLoading() {
		// Uses showContent to leave the loading state.
		showContent();
	}
}
