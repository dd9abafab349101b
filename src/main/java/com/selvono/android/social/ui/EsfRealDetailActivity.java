/*
 * Shows one house listing (sale or rental) from the listing id passed in the launch intent.
 * onCreate first fills the screen from a JSON copy cached under the house id, then always starts
 * RealDetailTask, whose result goes to the shared responseCallback. initViews2 binds every view
 * from houseInfo and sets imageCount and dotContainer, so it must run before initDots, selectDot
 * and the pager page views. onClick routes every wired button, and most cases read houseInfo, so a
 * listing must be bound first. A houseTag of 1 switches to rental wording, hides the down payment
 * and unit price, and widens the same-price search.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.EsfRealHouseDetailInfo;
import com.selvono.android.social.model.entity.EsfRealHouseDetailWrapper;
import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.model.util.CacheManager;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.ImagePagerAdapter2;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.helper.DescriptionTouchListener;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.LogI;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ActionListener;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Of the interfaces implemented here, only View.OnClickListener does anything; the scroll,
 * item-click, message and action callbacks below have empty bodies.
 */
public class EsfRealDetailActivity extends BaseLoadingFragmentActivity implements View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener, UIHelper.HMessage, ActionListener {

	private ImageView backButton;
	private TextView titleView, imageCountView;
	private TextView topRightButton;
	private LinearLayout dotContainer;
	private RelativeLayout imageLayout;
	private TextView addressView, addDateView, timeView, tag1View, tag2View,
			tag3View, tag4View, priceView, unitPriceView, downPaymentView,
			roomView, buildAreaView, pointToView, floorView, fitmentView,
			peiTaoView, zoneNameView, zoneLinkView, noteView, noteToggleView,
			address2View, sameZoneButton, samePriceButton, chatButton,
			callButton, priceLabelView,hitsView;

	private ImagePagerAdapter2 imageAdapter;
	private LinearLayout mapLayout, agentLayout;
	private ImageView mapImageView;
	private String[] imageUrlArray;
	/**
	 * Holds every URL from the comma-separated image string and is handed whole to the pager
	 * adapter, while imageCount limits the pages and dots built to at most 8.
	 */
	List<String> imageUrls = new ArrayList<String>();
	/**
	 * Placeholder page views, one per shown image, rebuilt by initPageViews each time listing data
	 * is bound.
	 */
	private List<View> pageViews = new ArrayList<View>();
	/**
	 * Only index 0 is ever read by the tag code, so every visible tag gets the first drawable.
	 */
	int[] tagBackgrounds = new int[] { R.drawable.bg_house_collect_top,
			R.drawable.bg_house_collect, R.drawable.bg_house_collect,
			R.drawable.bg_house_collect };
	private int favoriteId;

	EsfRealHouseDetailInfo houseInfo;
	private PagedApiTask<EsfRealHouseDetailWrapper> loadTask;
	EsfRealHouseDetailWrapper detailWrapper;

	ImageView favoriteButton;
	private LinearLayout shareAnchorLayout;

	/**
	 * One callback instance is reused by every task that startLoading creates.
	 */
	Callback<EsfRealHouseDetailWrapper> responseCallback = new RealDetailCallback2(
			this);

	/**
	 * A value of -1 means the extra was missing, and the activity finishes at once; the id as a
	 * decimal string is also the cache key.
	 */
	int houseId;
	int cityId;
	/**
	 * Defaults to 4 when the extra is absent; 1 selects rental labels, hides the down payment and
	 * unit price, and uses a ±500 same-price range instead of ±50.
	 */
	private int houseTag; // 租、售房标识

	/**
	 * Flipped only by clicks on tv_fd_spread, and only for notes longer than 100 characters.
	 */
	private boolean noteExpanded;

	/**
	 * Set by startLoading before a task is created; while it is true, startLoading and onReLoad do
	 * not create another task.
	 */
	boolean loading;
	private String noteText;
	private String mapText;
	private String agentNickname;
	private String agentIcon;
	/**
	 * Filled by loadAgentInfo; the value "0" makes the chat button open an SMS instead of the
	 * in-app chat.
	 */
	private String agentUserId;
	/** 显示数目 */
	private int imageCount;
	private ViewPager imagePager;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private ImageView[] dotViews;
	private double mapLng, mapLat;
	private LinearLayout imageContainer;
	private LinearLayout detailContainer;
	private String favoriteImageUrl = "";
	String phoneNumber;
	String cachedJson;
	/**
	 * Created in onCreate and shown again when the favorite button is clicked.
	 */
	Dialog loadingDialog;
	private CacheManager cacheUtil;
	Activity activity;
	private String addressText;
	private LinearLayout rootLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		cacheUtil = CacheManager.get(activity);
		
		setContentView(R.layout.esf_real_detail_activity);
		// Built here so the favorite button can reuse the same dialog later.
		loadingDialog = LoadingDialog.showWithMessage(this, "提交中...");

		rootLayout = (LinearLayout) findViewById(R.id.idll_root_esf_real_detail_avt);
		
		// Without a house id there is nothing to load, so the activity finishes and returns before
		// any lookup uses the id.
		houseId = getIntent().getIntExtra("houseId", -1);
		if (houseId == -1) {
			finish();
			return;
		}
		
		houseTag = getIntent().getIntExtra("house_tag", 4);
		// When a cityId extra is present, the current city's id is only the fallback for
		// getIntExtra; otherwise the current city is used directly.
		if (getIntent().hasExtra("cityId")) {
			int cityCode = ModelManager.getInstance().getMessageStore().getCurrentCity()
					.getId();
			cityId = getIntent().getIntExtra("cityId", cityCode);
		} else {
			cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		}

		initViews();
		showLoading();
		titleView = (TextView) findViewById(R.id.tv_content_title);
		titleView.setText("房源详情");
		
		topRightButton = (TextView) findViewById(R.id.tv_content_other);
		topRightButton.setOnClickListener(this);
		
		backButton = (ImageView) findViewById(R.id.btn_content_return);
		favoriteButton = (ImageView) findViewById(R.id.btn_content_favorite);
		backButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		shareAnchorLayout = (LinearLayout) findViewById(R.id.idll_root_esf_real_detail_avt);
		
		// The favorite button stays hidden and the back button (which onClick treats as share)
		// stays unclickable until initViews2 has a houseInfo; initViews2 turns both back on.
		favoriteButton.setVisibility(View.INVISIBLE);
		backButton.setClickable(false);
		
		// A non-empty cached JSON for this house is parsed and shown at once, with its ID
		// overwritten by houseId. Binding runs in the order initViews2, then initDots (it needs
		// imageCount and dotContainer), then agent info. Any exception along the way falls back to
		// hideAll.
		cachedJson=cacheUtil.getAsString(houseId+"");
		if(cachedJson!=null&&!"".equals(cachedJson)){
			houseInfo = new Gson().fromJson(cachedJson,
					EsfRealHouseDetailWrapper.class).getResponse();
			houseInfo.setID(houseId);
			try {
				initViews2();
				hideAll();
				initDots();
				loadAgentInfo();
			} catch (Exception e) {
				hideAll();
			}
		}
		
		getIntent();
		// The network load starts whether or not the cache was used, so fresh data can replace the
		// cached view.
		startLoading();
	}

	private void startLoading() {
		// Guards against a second concurrent RealDetailTask for the same house.
		if (!loading) {
			loading = true;

			loadTask = new RealDetailTask(this,activity, responseCallback, houseId);

			loadTask.execute(new Void[0]);
		}
	}


	/**
	 * Requires houseInfo to be non-null. It fills every field view, builds the image pager, and
	 * re-enables the favorite and back buttons; any missing field it dereferences throws to the
	 * caller.
	 */
	final void initViews2() {
		imageLoader = ImageLoader.getInstance();
		
		// Loading, empty-URI and failure all show the same drawable. RGB_565 uses 2 bytes per
		// pixel, half of ARGB_8888, and images are cached both in memory and on disc.
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.img_loading_fail) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.img_loading_fail) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.img_loading_fail) // 设置图片加载或解码过程中发生错误显示的图片
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
				.build();
		
		imageContainer=(LinearLayout) findViewById(R.id.gv_container);
		imageContainer.setVisibility(View.VISIBLE);
		
		detailContainer=(LinearLayout) findViewById(R.id.fd_detail_container);
		detailContainer.setVisibility(View.VISIBLE);
		
		imageLayout=(RelativeLayout) findViewById(R.id.rl_image);
		dotContainer = (LinearLayout) imageLayout.findViewById(R.id.dot);
		imageCountView=(TextView) imageLayout.findViewById(R.id.tv_detail_imagecount);
		
		String imageUrl=houseInfo.getImage();
		// For example, 11 comma-separated URLs show "共11张" but only build 8 pages and dots. A
		// trailing comma such as "a," still takes this branch and yields a single URL.
		if (imageUrl != null && imageUrl.contains(",")) {
			imageUrlArray = imageUrl.split(",");
			imageUrls = Arrays.asList(imageUrlArray);
			imageCount=imageUrlArray.length;
			imageCountView.setText("共" + imageCount + "张");
			//若图片超过8张则只显示前8张
			imageCount=imageCount>8?8:imageCount;
		} else if ("".equals(imageUrl) || imageUrl == null) {
			
			// With no image, imageCount keeps its previous value (0 on the first bind), so no
			// pages or dots are built.
			imageLayout.setVisibility(View.GONE);
			
		} else {
			// A single URL without a comma is appended to the initial ArrayList rather than
			// replacing it.
			imageUrls.add(imageUrl);
			imageCount=1;
			imageCountView.setText("共1张");
		}
		
		// Must run after imageCount is final for this bind, because it builds exactly that many
		// pages.
		initPageViews();
		
		imagePager = (ViewPager) imageLayout.findViewById(R.id.vp_detail_image);
		imageAdapter = new ImagePagerAdapter2(activity, pageViews, imageUrls);
		imagePager.setAdapter(imageAdapter);
		imagePager.setOnPageChangeListener(new PageChangeListener(this));
		
		
		addressView=(TextView) findViewById(R.id.tv_fd_address);
		addressView.setText(houseInfo.getAddress1());
		addDateView=(TextView) findViewById(R.id.tv_fd_adddate);
		addDateView.setText(houseInfo.getAddDate());
		addDateView.setVisibility(View.GONE);
		timeView=(TextView) findViewById(R.id.tv_fd_time);
		// Replaces the 'T' separator of the diff time with a space before UIHelper formats it; a
		// null diff time throws here.
		String dataString=houseInfo.getDiffTime().replaceAll("T", " ");
		timeView.setText(UIHelper.dateToEsfformat(dataString)+"");
		hitsView=(TextView) findViewById(R.id.tv_fd_hits);
		hitsView.setText(houseInfo.getHits()+"人");
		tag1View=(TextView) findViewById(R.id.tv_fd_tag1);
		tag2View=(TextView) findViewById(R.id.tv_fd_tag2);
		tag3View=(TextView) findViewById(R.id.tv_fd_tag3);
		tag4View=(TextView) findViewById(R.id.tv_fd_tag4);
		String tese = houseInfo.getTeSe();
		
		if (tese != null && tese.contains(",")) {
			String[] toseItem = tese.split(",");
			
			// The whole tese string's length, commas included, decides how many tags fit: two
			// parts need at most 23 characters, three at most 24, four at most 25. For example,
			// "abc,defg" is 8 characters, so both tags show.
			switch (toseItem.length) {
			// Reached only when the string has a comma but splits into one part, e.g. "abc,"
			// (split drops trailing empty parts).
			case 1:// 一个标签
				tag1View.setText(toseItem[0]);
				tag1View.setBackgroundResource(tagBackgrounds[0]);
				tag2View.setVisibility(View.GONE);
				tag3View.setVisibility(View.GONE);
				tag4View.setVisibility(View.GONE);
				break;
			case 2:// 两个标签
				// 先判断总长度
				if (tese.length() > 23) {
					tag1View.setText(toseItem[0]);
					tag1View.setBackgroundResource(tagBackgrounds[0]);
					tag2View.setVisibility(View.GONE);
				} else {
					tag1View.setText(toseItem[0]);
					tag2View.setText(toseItem[1]);
					tag1View.setBackgroundResource(tagBackgrounds[0]);
					tag2View.setBackgroundResource(tagBackgrounds[0]);
				}
				tag3View.setVisibility(View.GONE);
				tag4View.setVisibility(View.GONE);
				break;
			case 3:// 三个标签
				if (tese.length() > 24) {
					tag1View.setText(toseItem[0]);
					tag2View.setText(toseItem[1]);
					tag1View.setBackgroundResource(tagBackgrounds[0]);
					tag2View.setBackgroundResource(tagBackgrounds[0]);
					tag3View.setVisibility(View.GONE);
				} else {
					tag1View.setText(toseItem[0]);
					tag2View.setText(toseItem[1]);
					tag3View.setText(toseItem[2]);
					tag1View.setBackgroundResource(tagBackgrounds[0]);
					tag2View.setBackgroundResource(tagBackgrounds[0]);
					tag3View.setBackgroundResource(tagBackgrounds[0]);
				}
				tag4View.setVisibility(View.GONE);
				break;
			case 4:// 四个标签
				if (tese.length() > 25) {
					// Over 25 characters, four tags fall back to three when the first three texts
					// total 24 characters or fewer, and to two otherwise.
					int textLength = toseItem[0].length() + toseItem[1].length()
							+ toseItem[2].length();
					if (textLength > 24) {
						tag1View.setText(toseItem[0]);
						tag2View.setText(toseItem[1]);
						tag1View.setBackgroundResource(tagBackgrounds[0]);
						tag2View.setBackgroundResource(tagBackgrounds[0]);
						tag3View.setVisibility(View.GONE);
						tag4View.setVisibility(View.GONE);
					} else {
						tag1View.setText(toseItem[0]);
						tag2View.setText(toseItem[1]);
						tag3View.setText(toseItem[2]);
						tag1View.setBackgroundResource(tagBackgrounds[0]);
						tag2View.setBackgroundResource(tagBackgrounds[0]);
						tag3View.setBackgroundResource(tagBackgrounds[0]);
						tag4View.setVisibility(View.GONE);
					}
				} else {
					tag1View.setText(toseItem[0]);
					tag2View.setText(toseItem[1]);
					tag3View.setText(toseItem[2]);
					tag4View.setText(toseItem[3]);
					tag1View.setBackgroundResource(tagBackgrounds[0]);
					tag2View.setBackgroundResource(tagBackgrounds[0]);
					tag3View.setBackgroundResource(tagBackgrounds[0]);
					tag4View.setBackgroundResource(tagBackgrounds[0]);
				}
				break;
			// Five or more parts leave all four tag views as the layout defines them.
			default:
				break;
			}
		} else if (("").equals(tese) || tese == null) {
			tag1View.setVisibility(View.GONE);
			tag2View.setVisibility(View.GONE);
			tag3View.setVisibility(View.GONE);
			tag4View.setVisibility(View.GONE);
		} else {
			tag1View.setText(tese);
			tag1View.setBackgroundResource(tagBackgrounds[0]);
			tag2View.setVisibility(View.GONE);
			tag3View.setVisibility(View.GONE);
			tag4View.setVisibility(View.GONE);
		}
		
		
		priceView=(TextView) findViewById(R.id.tv_fd_price);
		SpannableStringBuilder priceStringBuilder = new SpannableStringBuilder();
		// The price is trimmed by its first decimal digit: 85.0 gives "85.0", whose digit after
		// the point is '0', so it shows "85". 85.5 shows "85.5", and 85.05 also becomes "85"
		// because only the first decimal is checked.
		String priceText=houseInfo.getPrice()+"";
		String typePrice="";
		
		if(priceText.indexOf(String.valueOf('.'))!= -1){
			int index=priceText.indexOf(String.valueOf('.'));
			if(index==(priceText.length()-1)){
				priceText.substring(0, index);
			}else if(index<priceText.length()){
				String newPrice=priceText.substring(0, index+2);
				char ponit=newPrice.charAt(index+1);
				if(ponit=='0'){
					typePrice= ((int)houseInfo.getPrice())+"";
				}else{
					typePrice=houseInfo.getPrice()+"";
				}
			}
		}else{
			typePrice=houseInfo.getPrice()+"";
		}
		
		String priceUnit=houseInfo.getPriceUnit();
		
		unitPriceView=(TextView) findViewById(R.id.tv_fd_unitprice);
		// Unit price is truncated to an int before the "元/平米" suffix, e.g. 12345.9 shows
		// "12345元/平米".
		unitPriceView.setText((int)houseInfo.getUnitPrice()+"元/平米");
		
		priceStringBuilder.append(typePrice);
		int priceLen=typePrice.length();
		// The number part, spans [0, priceLen), is bold and 1.5 times the size; the unit appended
		// after it gets 0.9 times over [priceLen, priceLen+unitLen).
		priceStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, priceLen,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		priceStringBuilder.setSpan(new RelativeSizeSpan(1.5f), 0, priceLen,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		priceStringBuilder.append(priceUnit);
		int unitLen=priceUnit.length();
		priceStringBuilder.setSpan(new RelativeSizeSpan(0.9f), priceLen,priceLen+unitLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		priceView.setText(priceStringBuilder);
		
		//首付
		downPaymentView=(TextView) findViewById(R.id.tv_fd_downpayment);
		SpannableStringBuilder downPaymentBuilder=new SpannableStringBuilder();
		// Down payment is truncated to an int and styled the same way as the price, reusing the
		// price's unit string.
		String downPaymentText=((int)houseInfo.getShouFu())+"";
		
		//如果是出租类型就隐藏 首付及单价
		if (houseTag == 1) {
			downPaymentView.setVisibility(View.INVISIBLE);
			unitPriceView.setVisibility(View.INVISIBLE);
			findViewById(R.id.tv_fd_shoufu).setVisibility(View.INVISIBLE);
			findViewById(R.id.tv_fd_unitprice_label).setVisibility(View.INVISIBLE);
		}

	
		downPaymentBuilder.append(downPaymentText);
		int downPaymentLen=downPaymentText.length();
		downPaymentBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, downPaymentLen,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		downPaymentBuilder.setSpan(new RelativeSizeSpan(1.5f), 0, downPaymentLen,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		downPaymentBuilder.append(priceUnit);
		int downPaymentUnitLen=priceUnit.length();
		downPaymentBuilder.setSpan(new RelativeSizeSpan(0.9f), downPaymentLen,downPaymentLen+downPaymentUnitLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		downPaymentView.setText(downPaymentBuilder);
		
		roomView=(TextView) findViewById(R.id.tv_fd_room);
		int room=houseInfo.getRoom();
		int hall=houseInfo.getHall();
		int toilet=houseInfo.getToilet();
		
		// Room, hall and toilet counts are joined, e.g. 3, 2, 1 gives "3室2厅1卫".
		roomView.setText(room+"室"+hall+"厅"+toilet+"卫");
		
		buildAreaView=(TextView) findViewById(R.id.tv_fd_buildarea);
		buildAreaView.setText(((int)houseInfo.getBuildArea())+"平米");
		
		pointToView=(TextView) findViewById(R.id.tv_fd_pointto);
		pointToView.setText(houseInfo.getPointTo());
		
		floorView=(TextView) findViewById(R.id.tv_fd_floor);
		// Shows the current floor over the top floor, e.g. "5/18".
		floorView.setText(houseInfo.getCurFloor()+"/"+houseInfo.getMaxFloor());
		
		fitmentView=(TextView) findViewById(R.id.tv_fd_fitment);
		fitmentView.setText(houseInfo.getFitmentStauts());
		
		peiTaoView=(TextView) findViewById(R.id.tv_fd_peitao);
		peiTaoView.setText(houseInfo.getPeiTao());
		
		zoneNameView=(TextView) findViewById(R.id.tv_fd_zonename);
		zoneNameView.setText(houseInfo.getZoneName());
		zoneLinkView=(TextView) findViewById(R.id.tv_fd_zonelink);
		zoneLinkView.setOnClickListener(this);
		
		
		noteView=(TextView) findViewById(R.id.tv_fd_note);
		noteText=houseInfo.getNote();
		noteView.setText(noteText);
		
		noteToggleView=(TextView) findViewById(R.id.tv_fd_spread);
		noteToggleView.setOnClickListener(this);
		// An empty or null note shows "暂无" without a toggle. Notes of 100 characters or fewer also
		// lose the toggle; longer notes keep it for onClick's expand and collapse.
		if ("".equals(noteText) || noteText == null) {
			noteView.setText("暂无");
			noteToggleView.setVisibility(View.GONE);
		} else if (noteText.length() > 100) {// 如果字数大于100收起来，否则不收
		} else {
			noteToggleView.setVisibility(View.GONE);
		}
		// The touch listener gets the full note text and both views, so it works on the same text
		// the toggle uses.
		noteView.setOnTouchListener(new DescriptionTouchListener(activity, noteText, noteView, noteToggleView));
		
		
		mapLayout=(LinearLayout) findViewById(R.id.ll_fd_map);
		mapLayout.setOnClickListener(this);
		
		address2View=(TextView) findViewById(R.id.tv_fd_address2);
		address2View.setText("地址 : "+houseInfo.getAddress2());
		
		mapImageView=(ImageView) findViewById(R.id.iv_fd_map);
		mapText = houseInfo.getMap();
		// The map string is "latitude,longitude": index 0 (kept in mapLng) is the latitude and
		// index 1 (mapLat) the longitude, as both map calls take them. Fewer than two parts hides
		// the map image.
		String[] latlng = mapText == null ? new String[0] : mapText.split(",");
		
		// A map string with fewer than two comma parts hides the image. A non-numeric part makes
		// Double.valueOf throw NumberFormatException out of this method.
		if ("".equals(mapText) || mapText == null || latlng.length < 2) {
			mapImageView.setVisibility(View.GONE);
		} else {
			mapLng = Double.valueOf(latlng[0]);
			mapLat = Double.valueOf(latlng[1]);
			LogI.e("test", UIHelper.obtainMapPath(mapLat, mapLng));
			// Equal parts, such as "0,0", are treated as having no location, so the map image is
			// hidden and gets no click listener.
			if (mapLng != mapLat) {
				String mapImageUrl = UIHelper.obtainMapPath(mapLat, mapLng);
				if (imageLoader != null) {
					imageLoader.displayImage(mapImageUrl, mapImageView,
							imageOptions);
				}
				mapImageView.setOnClickListener(this);
			} else {
				mapImageView.setVisibility(View.GONE);
			}
			
		}
		
		priceLabelView=(TextView) findViewById(R.id.tv_fd_startgenpri);
		
		sameZoneButton=(TextView) findViewById(R.id.tv_fd_samezone);
		sameZoneButton.setOnClickListener(this);
		samePriceButton=(TextView) findViewById(R.id.tv_fd_sameprice);

		// Button and label text follow houseTag: 1 uses the rental wording and "租金:", and anything
		// else uses the second-hand wording and "售价:".
		if (houseTag == 1) {
			sameZoneButton
					.setText(houseInfo.getZoneName() +"其他租房");
			samePriceButton.setText(houseInfo.getAreas()+ "同价位租房");
			priceLabelView.setText("租金:");
		} else {
			sameZoneButton.setText(houseInfo.getZoneName() + "其他二手房");
			samePriceButton.setText(houseInfo.getAreas() + "同价位二手房");
			priceLabelView.setText("售价:");
		}
		samePriceButton.setOnClickListener(this);
		
		
		agentLayout=(LinearLayout) findViewById(R.id.ll_fd_agent);
		// The same number feeds the SMS target, the call dialog and the share text.
		phoneNumber = houseInfo.getTEl();
		
		
		chatButton=(TextView) findViewById(R.id.tv_zx);
		chatButton.setOnClickListener(this);
		callButton=(TextView) findViewById(R.id.tv_jl);
		callButton.setOnClickListener(this);
		favoriteButton.setVisibility(View.VISIBLE);
		
		// The favorite icon reflects the server flag; onClick's favorite case branches on the same
		// flag.
		if (houseInfo.getIsFavoriteHouse() == 1) {
			 favoriteButton.setImageResource(R.drawable.icon_favorite);
		} else {
			favoriteButton.setImageResource(R.drawable.btn_house_favourite);
		}
		
		backButton.setClickable(true);
		
		// A zone id of 0 makes the map image and zone link INVISIBLE, overriding the map
		// visibility chosen above.
		if (houseInfo.getZoneID() == 0) {
			mapImageView.setVisibility(View.INVISIBLE);
			zoneLinkView.setVisibility(View.INVISIBLE);
		}
		
	}

	/**
	 * Clears pageViews first, so a rebind after the network load does not double the pages. It
	 * then adds imageCount placeholder images, each clickable with a GalleryClickListener that
	 * carries its own index.
	 */
	private void initPageViews() {
		try {
			pageViews.clear();
			int indexA = 0;
			while (indexA < imageCount) {
				ImageView img = new ImageView(activity);
				img.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				img.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.img_page_placeholder));
				img.setScaleType(ImageView.ScaleType.CENTER);

				img.setClickable(true);
				img.setFocusable(true);
				

				try {
					img.setOnClickListener(new GalleryClickListener(this,indexA));
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				pageViews.add(img);
				indexA++;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * A position past the last dot wraps modulo imageCount; with 8 images, position 10 selects dot
	 * 2. The chosen dot gets indicator_default and all others get indicator. Any exception is
	 * printed and swallowed.
	 */
	final void selectDot(int position) {

		try {
			if(position>(imageCount-1)){
				position=position%imageCount;
			}
			int indexA = 0;
			while (indexA < imageCount) {
				if (indexA == position) {
					dotViews[indexA]
							.setImageResource(R.drawable.browser_icon_indicator_default);
				} else {
					dotViews[indexA]
							.setImageResource(R.drawable.browser_icon_indicator);
				}
				indexA++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Replaces all dots with imageCount new ones (each tagged with its index, 5px left margin) and
	 * selects the first. It must follow initViews2, which sets both imageCount and dotContainer.
	 */
	final void initDots() {
		// 加入图片的时候同时生成点
		try {
			dotContainer.removeAllViews();
			dotViews = new ImageView[imageCount];
			int indexA = 0;
			while (indexA < imageCount) {
				ImageView img = new ImageView(this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.leftMargin = 5;
				img.setImageDrawable(getResources().getDrawable(
						R.drawable.browser_icon_indicator));
				img.setLayoutParams(params);
				dotContainer.addView(img);

				img.setTag(indexA);
				dotViews[indexA] = img;

				indexA++;
			}
			if (imageCount > 0) {
				selectDot(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes no cityId or house_tag, so onCreate uses the current city and tag 4.
	 */
	public static void startWithHouseId(Activity activity, int houseId) {
		Intent intent = new Intent(activity, EsfRealDetailActivity.class);
		intent.putExtra("houseId", houseId);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	/**
	 * Passes all three extras; houseTag 1 opens the rental layout.
	 */
	public static void startWithCityAndTag(Activity activity, int houseId,
			int cityId, int houseTag) {
		Intent intent = new Intent(activity, EsfRealDetailActivity.class);
		intent.putExtra("houseId", houseId);
		intent.putExtra("cityId", cityId);
		intent.putExtra("house_tag", houseTag);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	/**
	 * These interface callbacks are deliberately empty; scrolling, item clicks, handler messages
	 * and action selections do nothing here.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public final void onActionSelected(int positiveAction, int negativeAction) {

	}

	/**
	 * Each case except tv_content_other dereferences houseInfo directly, which the hidden and
	 * unclickable buttons in onCreate guard until a listing is bound.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_content_return:
			// The share thumbnail is the first image URL, or null when there is none.
			String smallListImageUrls = houseInfo.getImage();
			if (smallListImageUrls != null
					&& smallListImageUrls.contains(",")) {

				imageUrlArray = smallListImageUrls.split(",");
				imageUrls = Arrays.asList(imageUrlArray);
				 smallListImageUrls = imageUrls.get(0);

			} else if (("").equals(smallListImageUrls)
					|| smallListImageUrls == null) {
				imageLayout.setVisibility(View.GONE);
				smallListImageUrls = null;
			} else {
				if (!imageUrls.contains(smallListImageUrls)) {
					imageUrls.add(smallListImageUrls);
				}
				smallListImageUrls = imageUrls.get(0);
				imageCountView.setText("共1张");
			}
			
			// The shared link is built only from houseId.
			String detailInfoUrl = "http://m.listings.example/esf/esf_pdetailv3.aspx?houseinfo=true&id="
					+ houseId;
			StringBuffer buffer=new StringBuffer();
			// Share text joins the current city name and area, then the contact name and phone
			// number.
			buffer.append("区域:").append(ModelManager.getInstance().getMessageStore().getCurrentCity().getName())
			.append(houseInfo.getAreas());
			buffer.append("   联系人:").append(houseInfo.getPublicUserName())
			.append("   手机:").append(phoneNumber);
			String shareTitle = houseInfo.getAddress1();
			// Logged-in users are recorded through JiFenData with the fixed arguments as they
			// stand, before the share popup opens.
			if (UiUtils.isLoggedIn()) {
				JiFenData.setJiFenData(7, ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID(), houseId, 12);
			}
			UIHelper.send2HandPopup(activity,
					shareAnchorLayout, houseInfo.getID(), shareTitle, buffer.toString(),
					smallListImageUrls, detailInfoUrl, 0);
			break;
		// A listing already marked favorite just goes back; otherwise the launch intent is
		// returned with RESULT_OK before finishing.
		case R.id.tv_content_other:
			if (houseInfo != null) {
				if(houseInfo.getIsFavoriteHouse()==1){
					onBackPressed();
				}else{
					Intent data = getIntent();
					data.getIntExtra("position", -1);
					setResult(RESULT_OK, data);
					finish();
				}
			}else{
				onBackPressed();
			}
			break;
		case R.id.tv_zx:
			
			if (!UiUtils.redirectIfNotLoggedIn(activity)) {
				// Only runs once the login check passes. An agent id of "0" opens an SMS to
				// phoneNumber with a preset body; any other id opens chat with a summary of zone,
				// rooms and price.
				if (agentUserId.equals("0")) {
					// 跳转到短信
					Uri smsToUri = Uri.parse("smsto:" + phoneNumber);
					Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
					mIntent.putExtra("sms_body", "我想咨询相关房源信息，请尽快与我联系！【安居网友】");
					startActivity(mIntent);
				} else {
					ChatCommunicationActivity.startChatWithMessage(
							activity,
							agentUserId,
							agentNickname,
							agentIcon,
							true,
							"正在关注" + houseInfo.getZoneName() + " "
									+ houseInfo.getRoom() + "室"
									+ houseInfo.getHall() + "厅"
									+ houseInfo.getToilet() + "卫 "
									+ houseInfo.getPrice() + houseInfo.getPriceUnit());
				}
			}
			break;
		case R.id.tv_jl:
			callPhone(v);
			break;
		case R.id.btn_content_favorite:
			// The loading dialog is shown before either request starts.
			loadingDialog.show();
			if (houseInfo.getIsFavoriteHouse() == 1) {
				// Removal uses the favorite id stored on houseInfo, not houseId.
				favoriteId=houseInfo.getFavoriteID();
				ModelManager.getInstance().getPhotoStore().getInformationStat(activity, new FavoriteRemoveCallback(this), favoriteId);
			} else {
				String imageUrl = houseInfo.getImage();
				if (imageUrl != null && imageUrl.contains(",")) {

					imageUrlArray = imageUrl.split(",");
					imageUrls = Arrays.asList(imageUrlArray);
					favoriteImageUrl = imageUrls.get(0);

				} else if (("").equals(imageUrl) || imageUrl == null) {
					imageLayout.setVisibility(View.GONE);
				} else {
					if (!imageUrls.contains(imageUrl)) {
						imageUrls.add(imageUrl);
					}
					favoriteImageUrl = imageUrls.get(0);
					imageCountView.setText("共1张");
				}
				// Adding stores the first image URL, the address, the current time string,
				// houseId, cityId and the constant 3 under the current user's id parsed as an int.
				addressText = houseInfo.getAddress1();
				ModelManager.getInstance().getPhotoStore()
						.addCollection(this,new FavoriteAddCallback(this),
								Integer.valueOf(ModelManager.getInstance().getAlbumStore().getCurrentUser()
														.getUserID()).intValue(), favoriteImageUrl,
								addressText, UIHelper.getStringTime(),
								houseId, cityId, 3);

			}
			break;
		case R.id.tv_fd_zonelink:
			EsfXQDetailActivity.start(activity, houseInfo.getZoneID(), houseInfo
					.getZoneName());
			break;
		case R.id.iv_fd_map:
			DetailInfoMapActivity.start3(activity,
					houseInfo.getZoneName(), mapLng, mapLat,
					DetailInfoMapActivity.TYPE_NONE);
			break;
		// Only notes over 100 characters react. Expanding sets the LengthFilter to the full length
		// with the down icon; collapsing restores the 100-character filter with the right icon.
		// Text is re-set after each filter change so the filter applies.
		case R.id.tv_fd_spread:

			noteView.setText(noteText);
			int datalen = noteText.length();

			if (datalen > 100) {
				if (!noteExpanded) {
					noteView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							datalen) });
					noteView.setText(noteText);
					Drawable rightimg = getResources().getDrawable(
							R.drawable.icon_fd_down);
					rightimg.setBounds(0, 0, rightimg.getMinimumWidth(),
							rightimg.getMinimumHeight());
					noteToggleView.setCompoundDrawables(null, null, rightimg, null);
					noteExpanded = true;
					
				} else {
					noteView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
							100) });
					noteView.setText(noteText);
					Drawable rightimg = getResources().getDrawable(
							R.drawable.icon_fd_right);
					rightimg.setBounds(0, 0, rightimg.getMinimumWidth(),
							rightimg.getMinimumHeight());
					noteToggleView.setCompoundDrawables(null, null, rightimg, null);
					noteExpanded = false;
				}
				
			}
			
			
			break;
		case R.id.tv_fd_samezone:
			EsfRealSameXQListActivity.startWithZoom(activity,
					houseInfo.getZoneID(), cityId, houseTag);
			break;
		case R.id.tv_fd_sameprice:
			// 判断租售类型
			if (houseTag == 1) {
				EsfRealSamePriceListActivity.start(activity,
						houseInfo.getAreasCode(),(int)houseInfo.getPrice()-500,(int)houseInfo.getPrice()+500,cityId,houseTag);
				break;
			}else{
				EsfRealSamePriceListActivity.start(activity,
						houseInfo.getAreasCode(),(int)houseInfo.getPrice()-50,(int)houseInfo.getPrice()+50,cityId,houseTag);
				break;
			}
			
		default:
			break;
		}

	}
	
	public void callPhone(View v) {		
		EventStatistics.umengStatistics(EventStatistics.EventEnum.EsfCallPhone);
		// Records the statistics event, then shows the number in a cancelable dialog whose two
		// buttons get the dismiss and call listeners.
		final AlertDialogBuilder dlgBuilder = new AlertDialogBuilder(this);
		dlgBuilder.setMessage(phoneNumber);
		dlgBuilder.setPositiveButton(R.string.call_dialog_ok, new DetailDialogDismissListener(this));
		dlgBuilder.setNegativeButton(R.string.call_dialog_call, new CallPhoneClickListener(this));
		MessageDialog dlg = dlgBuilder.create();
		dlg.setCancelable(true);
		dlg.setCanceledOnTouchOutside(true);
		dlg.show();
	}
	
	/**
	 * Requires houseInfo with a non-null agent user. onCreate's cached path calls it last, so a
	 * failure here still reaches its hideAll fallback.
	 */
	final void loadAgentInfo() {
		agentIcon = houseInfo.getLbAgentUser().getLbIcon();
		agentNickname = houseInfo.getLbAgentUser().getLbUserNickName();
		agentUserId = houseInfo.getLbAgentUser().getLbUserId();
	}

	/**
	 * Hides the content, shows loading and restarts the request; startLoading does nothing while
	 * loading is still true.
	 */
	public void onReLoad(View v) {
		contentLayout.setVisibility(View.GONE);
		showLoading();
		getIntent();
		startLoading();
	}

}
