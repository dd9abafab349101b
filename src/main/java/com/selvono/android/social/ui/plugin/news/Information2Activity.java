/*
 * Shows one news item in a two-page ViewPager. Page 0 is a ListView whose header holds the title,
 * source, WebView body, vote buttons, keywords and related news, with comments below it. Page 1 is
 * a full comment list. The entity comes from an intent extra, or is fetched by an id taken from an
 * extra or the data URI. Comments load a page at a time through CaptchaProvider, and the bottom
 * bar opens an input panel for text, an image and a location. Listener and callback objects are
 * built with the activity and reach its state through package-level fields and static helpers,
 * while a broadcast receiver registered for the activity's lifetime turns incoming item messages
 * into dialogs.
 */
package com.selvono.android.social.ui.plugin.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CommentListEntity;
import com.selvono.android.social.model.entity.InformationMessage;
import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.LaunchActivity;
import com.selvono.android.social.ui.MapChoiceAddressActivity;
import com.selvono.android.social.ui.adapter.CommentListAdapter2;
import com.selvono.android.social.ui.adapter.ViewPagerAdapter;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.CollectUtils;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.FrameLayoutDetectsSoftKeyboard;

import java.util.ArrayList;

/**
 * Suppresses the lint warning raised by the two addJavascriptInterface calls made in onCreate.
 */
@SuppressLint("JavascriptInterface")
public class Information2Activity extends MBaseActivity {

	/**
	 * Provider for the first comment page and for reloads through getCommnetListInfo;
	 * loadMoreComments and the send paths build their own CaptchaProvider instances instead.
	 */
	private CaptchaProvider informationProvider;

	/**
	 * Id of the shown item, taken from the entity, the InformationId extra or the data URI path;
	 * onCreate also passes it to NotificationManager.cancel as the notification id.
	 */
	private int informationId;
	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, or
	 * unregisterReceiver throws for a receiver that was never registered.
	 */
	private Information2Activity.GetInformationRecevicer receiver;

	/**
	 * Null when the activity was started with only an id, which is the case for every start helper
	 * in this class, until a fetch fills it.
	 */
	InformationEntity information;

	/**
	 * True only when the isPush extra is set, which startFromPush does; onBackPressed reads it.
	 */
	private boolean fromPush;

	ViewPager viewPager;
	private ViewPagerAdapter pageAdapter;

	/**
	 * Index 0 is the news page and index 1 the comment page; setCurrentItem(1), the comment tab
	 * toggle and the intent_str jump all depend on this order.
	 */
	private ArrayList<View> pageViews;
	/**
	 * Read by showInformation: when comments arrived before the entity, it fills the news page's
	 * list from newsComments there.
	 */
	boolean commentListLoaded;
	boolean newsInfoLoaded;

	ListView infoListView;
	View commentFooterView;
	CommentListAdapter2 newsCommentAdapter;
	/**
	 * Backs infoListView on page 0, while latestComments backs commentListView on page 1;
	 * postComment prepends each new comment to both lists.
	 */
	ArrayList<CommentListEntity> newsComments;

	/**
	 * One-based index of the last comment page requested; loadMoreComments pre-increments it, so
	 * its first call asks for page 2, and getCommnetListInfo resets it to 1.
	 */
	private int pageIndex = 1;
	private int pageSize = UIHelper.defaultPageSize();

	TextView newsTitleTextView;
	TextView newsSourceTextView;
	TextView pubTimeTextView;
	TextView commentCountTextView;
	TextView clickCountView;
	WebView webView;
	View commentListFooter;
	LinearLayout relatedNewsLayout;
	LinearLayout keywordLayout;
	TextView loupanNameView;
	ImageView favoriteIcon;

	View supportButton;
	ImageView supportIcon;
	TextView supportCountView;

	View opposeButton;
	ImageView opposeIcon;
	TextView opposeCountView;

	ListView commentListView;

	View emptyCommentView;
	private View commentLoadingView;
	ArrayList<CommentListEntity> latestComments;
	CommentListAdapter2 latestCommentAdapter;

	private Button inputToggleButton;
	View inputBarView;
	View inputBarLeftView;
	View inputBarRightView;

	private View inputPanelView;
	EditText commentEditText;
	Button sendButton;
	CheckBox syncShareCheckBox;
	private ImageView cameraButton;
	private ImageView galleryButton;

	View sourceRowView;
	ImageView dataSourceImageView;
	TextView dataSourceNameView;
	View commentSourceRowView;
	TextView commentCountView;
	TextView sourceUrlView;

	private ImageView imagePreviewView;

	ProgressBar commentProgressBar;

	boolean loadEnabled = true;
	boolean loadingMore = true;
	boolean noMoreData;

	private TextView commentTabCountView;
	private TextView commentTabTextView;
	private ImageView commentTabIcon;
	private ImageView commentTabBadgeIcon;
	private View commentTabView;
	private View inputPanel;
	private View commentBarView;

	TextView titleView;
	TextView sourceView;
	TextView pubTimeView;
	TextView latestCommentTitleView;
	FrameLayoutDetectsSoftKeyboard keyboardLayout;
	private TextView locationView;
	private ImageView removeImageButton;

	/**
	 * Stay -1 until a place is picked through the 10802 request; they are sent with every
	 * published comment and copied into postComment's local entity as they are.
	 */
	private double latitude = -1;
	private double longitude = -1;
	private String locationName;
	/**
	 * Set by updateShareData; the share popup falls back to the entity title while it is null.
	 */
	private String shareTitle;
	View relatedNewsContainer;
	/**
	 * Read from the ImagePaths extra; when present, it is handed to the imagelistner bridge in
	 * onCreate.
	 */
	private ArrayList<String> imagePaths;
	DisplayImageOptions imageOptions;
	private ProgressBar progressBar3;
	View replyPanelView;
	View replyBarView;

	/**
	 * Static helper that drops the attached image path from outside the instance.
	 */
	static void clearPendingImagePath(Information2Activity activity) {
		activity.pendingImagePath = null;
	}

	/**
	 * Static helper that reopens the send guard that onClick sets before publishing a comment.
	 */
	static void resetCommentSending(Information2Activity activity) {
		activity.commentSending = false;
	}

	/**
	 * Answers the base class hook with false.
	 */
	@Override
	protected final boolean isLoadingEnabled() {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.information2_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		initViews();

		fromPush = getIntent().getBooleanExtra("isPush", false);
		// getExtras() returns null when the intent has no extras, and the cast can fail; either
		// exception is swallowed so both fields stay null and the fetch-by-id branch runs.
		try{
			information = (InformationEntity) getIntent().getExtras().getSerializable("Information");
			imagePaths = (ArrayList<String>) getIntent().getExtras().getSerializable("ImagePaths");
		}catch(Exception e) {

		}
		
		showAllViews();
		setTexts(null, "资讯", null);
		// The header image reflects the collected flag; without an entity it starts as not
		// collected.
		if(information != null && information.isIsCollection()){
			setHeaderImage(R.drawable.technology_collected);
		}else{
			setHeaderImage(R.drawable.technology_no_collect);
		}
		actionButton.setOnClickListener(this);
		headerImage.setOnClickListener(this);
		// RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, which halves bitmap
		// memory; decoded images are scaled exactly to the target view and cached on disc.
		imageOptions = new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.EXACTLY)
		.cacheOnDisc()
		.build();

		informationProvider = new CaptchaProvider(this.getApplicationContext());
		pageViews = new ArrayList<View>();

		progressBar3 = (ProgressBar) findViewById(R.id.progressBar3);
		// Visible from the start; the same bar is handed to NewsWebViewClient below.
		progressBar3.setVisibility(View.VISIBLE);

		commentTabCountView = (TextView) findViewById(R.id.commentTabCountView);
		commentTabTextView = (TextView) findViewById(R.id.commentTabTextView);
		commentTabIcon = (ImageView) findViewById(R.id.commentTabIcon);
		commentTabBadgeIcon = (ImageView) findViewById(R.id.commentTabBadgeIcon);
		commentTabView =findViewById(R.id.commentTabView);

		inputToggleButton = (Button) findViewById(R.id.inputToggleButton);
		inputPanel = (View) findViewById(R.id.inputPanel);
		commentBarView = findViewById(R.id.commentBarView);

		keyboardLayout= (FrameLayoutDetectsSoftKeyboard) findViewById(R.id.keyboardLayout1);
		commentEditText = (EditText) findViewById(R.id.commentEditText);
		sendButton = (Button) findViewById(R.id.sendButton);
		syncShareCheckBox= (CheckBox) findViewById(R.id.syncShareCheckBox3);
		cameraButton = (ImageView) findViewById(R.id.cameraButton2);
		galleryButton = (ImageView) findViewById(R.id.photoGalleryButton2);

		imagePreviewLayout = findViewById(2131231390);
		imagePreviewView = (ImageView) findViewById(R.id.ImagePreview);
		removeImageButton = (ImageView) findViewById(R.id.RemoveImage);
		locationView = (TextView) findViewById(R.id.locationView);
		removeImageButton.setOnClickListener(this);
		locationView.setOnClickListener(this);
		commentEditText.setOnClickListener(this);
		// The sync-share checkbox gets its own FavoriteClickListener rather than the activity's
		// onClick.
		syncShareCheckBox.setOnClickListener(new FavoriteClickListener(this));
		// Adds 10 dp to the checkbox's left padding; at density 2.0 that is 20 px on top of its
		// existing padding.
		int dip2px=UIHelper.dip2px(getApplicationContext(), 10.0F);
		syncShareCheckBox.setPadding(syncShareCheckBox.getPaddingLeft()+dip2px,syncShareCheckBox.getPaddingTop(),syncShareCheckBox.getPaddingRight(),syncShareCheckBox.getPaddingBottom());
		cameraButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);



		viewPager = (ViewPager) findViewById(R.id.news_detail_viewpager);


		// Page 0: a list whose header is the information_page2 layout inflated next, with comment
		// rows following it.
		View newsInfoView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.news_detail, null);

		pageViews.add(newsInfoView);

		infoListView = (ListView) newsInfoView.findViewById(R.id.commentsPageNewsDetailView);
		commentFooterView = newsInfoView.findViewById(R.id.commentFooterViewPageNewsDetailView);

		View newsTitleView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.information_page2, null);
		newsTitleTextView = (TextView) newsTitleView.findViewById(R.id.newsTitleTextPagePage);
		sourceRowView = newsTitleView.findViewById(R.id.sourceRow1);
		clickCountView = (TextView) newsTitleView.findViewById(R.id.commentCountView);
		dataSourceImageView = (ImageView) newsTitleView.findViewById(R.id.source_img);
		dataSourceNameView = (TextView) newsTitleView.findViewById(R.id.source_name);
		newsSourceTextView = (TextView) newsTitleView.findViewById(R.id.newsSourceTextViewPageNewsDetailView);
		pubTimeTextView = (TextView) newsTitleView.findViewById(R.id.pubTimeTextPageNewsDetailView);
		commentCountTextView = (TextView) newsTitleView.findViewById(R.id.commentCountTextPageNewsDetailView);
		webView = (WebView) newsTitleView.findViewById(R.id.webView);
		sourceUrlView = (TextView) newsTitleView.findViewById(R.id.sourceUrlView);
		relatedNewsLayout = (LinearLayout) newsTitleView.findViewById(R.id.relatedNewsLayout);
		keywordLayout = (LinearLayout) newsTitleView.findViewById(R.id.keywordLayout);
		relatedNewsContainer = newsTitleView.findViewById(R.id.containerLinearLayoutPagePage);
		commentListFooter = newsTitleView.findViewById(R.id.commentListFooterView);
		loupanNameView = (TextView) newsTitleView.findViewById(R.id.loupanNameTextView);

		supportButton = newsTitleView.findViewById(R.id.supportButton);
		supportIcon = (ImageView) newsTitleView.findViewById(R.id.supportIcon);
		opposeButton = newsTitleView.findViewById(R.id.opposeButton);
		opposeIcon = (ImageView) newsTitleView.findViewById(R.id.opposeIcon);
		supportCountView = (TextView) newsTitleView.findViewById(R.id.supportCountTextView);
		opposeCountView = (TextView) newsTitleView.findViewById(R.id.opposeCountTextView);
		commentSourceRowView = newsTitleView.findViewById(R.id.sourceRow2);
		favoriteIcon = (ImageView) newsTitleView.findViewById(R.id.favorite);

		// JavaScript and DOM storage are on, a wide viewport with overview mode fits the page to
		// the screen width, form data and passwords are not saved, and network images stay blocked
		// until setBlockNetworkImage(false) is called.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new NewsWebViewClient(this, progressBar3));
		// Exposes an ActivityHolder to page scripts under the name handler.
		webView.addJavascriptInterface(new ActivityHolder(Information2Activity.this), "handler");

		infoListView.setOnScrollListener(new EndScrollListener(this));
		// The header is added before any adapter is set; showInformation and postComment attach
		// the adapter later, and older Android versions reject addHeaderView after setAdapter.
		infoListView.addHeaderView(newsTitleView);

		// Page 1: the full comment list, with its own progress, empty and loading views.
		View commentView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.comments_list, null);
		pageViews.add(commentView);

		commentProgressBar = (ProgressBar) commentView.findViewById(R.id.commentProgressBar);
		emptyCommentView = commentView.findViewById(android.R.id.empty);
		commentLoadingView = commentView.findViewById(R.id.loadingLinearLayout3);
		commentListView = (ListView) commentView.findViewById(R.id.commentListView);
		commentListView.setOnScrollListener(new LoadMoreScrollListener(this));

		// The adapter is built only after both pages are in pageViews, so it sees two pages.
		pageAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pageAdapter);

		// The filter matches only ACTION_NAME_INFORMATION, the same action onReceive checks.
		receiver =  new Information2Activity.GetInformationRecevicer(this);
		IntentFilter filter = new IntentFilter("ACTION_NAME_INFORMATION");
		filter.addAction("ACTION_NAME_INFORMATION");
		registerReceiver(receiver, filter);

		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		commentTabView.setOnClickListener(this);
		inputToggleButton.setOnClickListener(this);
		keyboardLayout.setKeyboardStateListener(new KeyboardVisibilityListener(this));
		commentEditText.addTextChangedListener(new CommentTextWatcher(this));
		sendButton.setOnClickListener(this);

		// Created before any camera, gallery or result path can call startPendingDelayed on it.
		pendingTimer = new DelayedFlag();

		View commentHeaderView = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.information_header, null);
		// The information_header layout becomes a selectable header of the comment list and
		// carries the title, source, time and count shown on page 1.
		commentListView.addHeaderView(commentHeaderView, null,true);

		titleView = (TextView) commentHeaderView.findViewById(R.id.newsTitleTextView);
		sourceView = (TextView) commentHeaderView.findViewById(R.id.newsSourceTextView);
		pubTimeView = (TextView) commentHeaderView.findViewById(R.id.pubTimeTextView);

		commentCountView = (TextView) commentHeaderView.findViewById(R.id.commentCountTextView);
		latestCommentTitleView = (TextView) commentHeaderView.findViewById(R.id.latestCommentTitleView);

		inputBarView = LayoutInflater.from(this).inflate(R.layout.inputbar, null);
		inputBarLeftView = inputBarView.findViewById(R.id.inputBarLeft);
		inputBarRightView = inputBarView.findViewById(R.id.inputBarRight);
		inputPanelView = LayoutInflater.from(this).inflate(R.layout.reply, null);
		replyBarView = inputPanelView.findViewById(R.id.inputBarLeft);
		replyPanelView = inputPanelView.findViewById(R.id.inputBarRight);

		showLoading();

		// The imagelistner bridge gets the image path list when one was passed and is otherwise
		// built from the activity alone.
		if(imagePaths != null)webView.addJavascriptInterface(new 
                JavascriptInterface(Information2Activity.this,imagePaths), "imagelistner"); 
		else webView.addJavascriptInterface(new 
                JavascriptInterface(Information2Activity.this), "imagelistner"); 
		// With an entity in hand, the comment tab and page 1 header are filled at once from its
		// fields.
		if(information != null)
		{
			informationId = information.getId();
			updateCommentCount(information.getCommentNums());

			titleView.setText(information.getTitle());
			sourceView.setText(information.getDataSource());

			if(information.getPubTime() != null){
				String formatTime = UIHelper.dateToNewsformat(information.getPubTime());
				if(formatTime != null){
					pubTimeView.setText(formatTime);
				}
			}
			// A count of 12 gives "12评论" ("12 comments") and "最新评论 (12)" ("latest comments (12)").
			commentCountView.setText(information.getCommentNums() + "评论");
			latestCommentTitleView.setText("最新评论 (" + information.getCommentNums() + ")");
		}
		else
		{
			// The id branch: an id of -1 means no InformationId extra, so the id must come from
			// the data URI.
			informationId = this.getIntent().getIntExtra("InformationId", -1);
			if (informationId == -1) {
				// With no logged-in user, the session is cleared and logout is launched with the
				// argument 2 before this activity finishes.
				if (ModelManager.getInstance().getAlbumStore().getLogin() == null) {
					// 当前保存的用户信息为null,状态错乱了
					ModelManager.getInstance().getAlbumStore().clearSession();
					LaunchActivity.launchLogout(this, 2);
					this.finish();
				}

				// 从链接路径中解析资讯ID
				android.net.Uri data = this.getIntent().getData();
				if (data != null) {
					try {
						// Takes the first path segment: "/123/abc" gives start 0 and firstIndex 4,
						// so substring(1, 4) is "123"; "/123" has no second slash, so substring(1)
						// is "123".
						String albumId = data.getPath();
						int start = albumId.indexOf("/");
						int firstIndex = albumId.indexOf("/", start+1);
						if(firstIndex != -1) {
							informationId = Integer.parseInt(albumId.substring(start+1, firstIndex));
						} else {
							informationId = Integer.parseInt(albumId.substring(start+1));
						}
					} catch (Exception e) {
						// A non-numeric segment makes parseInt throw, and the activity finishes.
						this.finish();
					}
				} else {
					this.finish();
				}
			}
			// Fetches the entity by id for the current city; InformationLoadCallback receives the
			// result.
			ModelManager.getInstance().getPhotoStore().getInformationEntity(this, new InformationLoadCallback(this),
					informationId + "", ModelManager.getInstance().getMessageStore().getCurrentCity().getId()+"");
		}


		// The item id doubles as the notification id, so opening the item cancels its
		// notification.
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if(notificationManager != null){
			notificationManager.cancel(informationId);
		}

		informationProvider = new CaptchaProvider(this.getApplicationContext());
		// Loads comment page 1 whichever branch produced the id.
		informationProvider.loadComments(this, new CommentListCallback(this), informationId + "", 1, pageSize);

		// startInformationComment sets intent_str to "comment", which opens directly on page 1
		// with the tab switched to match.
		String intentStr = getIntent().getStringExtra("intent_str");
		if(intentStr !=null && intentStr.equals("comment")){
			// 直接显示评论页
			viewPager.setCurrentItem(1);
			switchCommentTab(1);
		}
	}

	/**
	 * Static setter for the flag telling that the entity has been shown.
	 */
	static void markNewsInfoLoaded(Information2Activity activity) {
		activity.newsInfoLoaded = true;
	}

	/**
	 * Static setter for the flag that showInformation reads to fill page 0's comment list.
	 */
	static void markCommentListLoaded(Information2Activity activity) {
		activity.commentListLoaded = true;
	}

	/**
	 * Fills page 0's header from the entity: source row, time, vote counts, click count, the
	 * linked place name, the WebView body, the source link, up to four keywords and the related
	 * news rows. It ends by attaching the comment adapter if comments loaded first.
	 */
	static void showInformation(Information2Activity activity, InformationEntity entity) {
		activity.newsTitleTextView.setText(entity.getTitle());
		activity.newsSourceTextView.setText(entity.getDataSource());
		// Without a data source, the row is hidden; otherwise its name, small logo and click
		// target are set.
		if (!entity.isHasDataSource()) {
			activity.sourceRowView.setVisibility(View.GONE);
		} else {
			activity.sourceRowView.setVisibility(View.VISIBLE);
			activity.dataSourceNameView.setText(entity.getDataSource());
			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(entity.getDataSourceImageurl(), true),
					activity.dataSourceImageView, activity.imageOptions, null);
			activity.sourceRowView.setOnClickListener(new CompanyNewsClickListener(activity, entity));
		}
		if (entity.getPubTime() != null) {
			String formatTime = UIHelper.dateToNewsformat(entity.getPubTime());
			if (formatTime != null) {
				activity.pubTimeTextView.setText(formatTime);
			}
		}
		activity.supportButton.setOnClickListener(activity);
		activity.opposeButton.setOnClickListener(activity);
		// A vote already cast colours its side red: state "N" marks the oppose side and "Y" the
		// support side; any other state leaves both sides plain.
		if (entity.isIsSupport() && entity.getSupportState() != null) {
			if (entity.getSupportState().equals("N")) {
				activity.opposeIcon.setBackgroundResource(R.drawable.news_opposed);
				activity.opposeCountView.setTextColor(Color.rgb(0xfe, 0x32, 0x32));
			} else if (entity.getSupportState().equals("Y")) {
				activity.supportIcon.setBackgroundResource(R.drawable.news_supported);
				activity.supportCountView.setTextColor(Color.rgb(0xfe, 0x32, 0x32));
			}
		}
		activity.supportCountView.setText(entity.getSupportNum() + "");
		activity.opposeCountView.setText(entity.getOppositionNum() + "");
		activity.commentCountTextView.setText(entity.getCommentNums() + "评论");
		activity.clickCountView.setText(entity.getClickNum() + "浏览");
		// The place name is shown and clickable only when non-empty, and is hidden otherwise.
		if (!TextUtils.isEmpty(entity.getLoupanName())) {
			activity.loupanNameView.setText(entity.getLoupanName());
			activity.loupanNameView.setOnClickListener(new LoupanClickListener(activity, entity));
		} else {
			activity.loupanNameView.setVisibility(View.GONE);
		}
		// The article body loads from its own URL into the WebView.
		activity.webView.loadUrl(entity.getNewsBodyUrl());
		if (TextUtils.isEmpty(entity.getSourceURL())) {
			activity.sourceUrlView.setVisibility(View.GONE);
		} else {
			activity.sourceUrlView.setOnClickListener(new SourceClickListener(activity, entity));
		}
		float scaledDensity = UIHelper.getScaledDensity(activity);
		if (!TextUtils.isEmpty(entity.getKeywords())) {
			// Semicolons become fullwidth commas before splitting, so "a;b，c" yields ["a", "b",
			// "c"]; the loop stops after four keywords.
			String[] keywords = entity.getKeywords().replaceAll(";", "，").split("，");
			// 最多显示4个关键词
			for (int i = 0; i < keywords.length && i < 4; i++) {
				TextView keywordView = new TextView(activity.getApplicationContext());
				// 15 dp in pixels: with a scaled density of 2.0 this is 30 px, used for both
				// padding and the left margin.
				int padding = (int) (15.0 * scaledDensity);
				keywordView.setPadding(padding, 0, padding, 0);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(padding, 0, 0, 0);
				keywordView.setLayoutParams(params);
				keywordView.setBackgroundResource(2130837904);
				keywordView.setTextColor(activity.getResources().getColor(2131296306));
				keywordView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
				keywordView.setEllipsize(TextUtils.TruncateAt.END);
				keywordView.setSingleLine();
				keywordView.setGravity(Gravity.CENTER);
				keywordView.setText(keywords[i]);
				keywordView.setOnClickListener(new TagClickListener(activity));
				activity.keywordLayout.addView(keywordView);
			}
		}
		// Each related item adds a title row that opens that item, followed by a divider; the
		// container stays in its layout state when there are none.
		if (entity.getRelateNews() != null && entity.getRelateNews().size() != 0) {
			activity.relatedNewsContainer.setVisibility(View.VISIBLE);
			for (int i = 0; i < entity.getRelateNews().size(); i++) {
				TextView newsView = new TextView(activity.getApplicationContext());
				int padding = (int) (15.0 * scaledDensity);
				newsView.setPadding(padding, 0, padding, 0);
				newsView.setTextColor(Color.rgb(70, 70, 70));
				newsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
				newsView.setEllipsize(TextUtils.TruncateAt.END);
				newsView.setSingleLine();
				newsView.setMinHeight((int) (34.0 * scaledDensity));
				newsView.setGravity(Gravity.CENTER_VERTICAL);
				InformationEntity relatedNews = (InformationEntity) entity.getRelateNews().get(i);
				newsView.setText(relatedNews.getTitle());
				newsView.setOnClickListener(new DetailClickListener(activity, relatedNews));
				activity.relatedNewsLayout.addView(newsView);
				View divider = new TextView(activity.getApplicationContext());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, (int) (scaledDensity * 0.5));
				params.leftMargin = padding;
				params.rightMargin = padding;
				divider.setLayoutParams(params);
				divider.setBackgroundColor(Color.rgb(229, 229, 229));
				activity.relatedNewsLayout.addView(divider);
			}
		}
		// 评论先于资讯加载完成时，在此补上资讯页的评论列表
		if (activity.commentListLoaded) {
			if (activity.newsComments != null) {
				if (activity.newsComments.size() != 0) {
					// The adapter takes its share URL, title and image from the entity, which is
					// why this step waits until the entity exists.
					activity.newsCommentAdapter = new CommentListAdapter2(activity, activity.commentFooterView,
							activity.newsComments, entity.getShareUrl(), entity.getTitle(), entity.getImageUrl());
					activity.infoListView.setAdapter(activity.newsCommentAdapter);
					activity.commentListFooter.setVisibility(View.VISIBLE);
				} else {
					activity.infoListView.setAdapter(null);
				}
			} else {
				activity.infoListView.setAdapter(null);
			}
		}
	}

	/**
	 * Rewrites both count texts on page 1 from information, which must be non-null here.
	 */
	private void refreshCommentCountText() {
		commentCountView.setText(information.getCommentNums() + "评论");
		latestCommentTitleView.setText("最新评论 (" + information.getCommentNums() + ")");
	}

	/**
	 * Replaces page 1's adapter only for a non-empty list; an empty or null list leaves the
	 * current adapter in place.
	 */
	static void showLatestComments(Information2Activity activity) {
		if (activity.latestComments != null && activity.latestComments.size() != 0) {
			activity.latestCommentAdapter = new CommentListAdapter2(activity, activity.commentFooterView,
					activity.latestComments, activity.information.getShareUrl(), activity.information.getTitle(),
					activity.information.getImageUrl());
			activity.commentListView.setAdapter(activity.latestCommentAdapter);
		}
	}

	/**
	 * Restarted with 1500 on camera and gallery clicks and again after an image result arrives.
	 */
	DelayedFlag pendingTimer;

	/**
	 * true shows inputPanel and hides the comment bar; false does the reverse and first moves
	 * focus to the comment field.
	 */
	public final void setInputVisible(boolean isInputVisible) {
		if(isInputVisible) {
			inputPanel.setVisibility(View.VISIBLE);
			commentBarView.setVisibility(View.GONE);
		}
		else {
			commentEditText.requestFocus();
			inputPanel.setVisibility(View.GONE);
			commentBarView.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onBackPressed() {
		// When a push opened this as the only activity in its task, LaunchActivity is started
		// first so back does not leave the app empty.
		if(fromPush && isTaskRoot()){
			startActivity(new android.content.Intent(activity, LaunchActivity.class));
		}
		this.finish();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	/**
	 * Each call asks for the next page with a fresh provider; CommentPageCallback receives the
	 * result.
	 */
	public final void loadMoreComments() {
		new CaptchaProvider(getApplicationContext()).loadComments(this, new CommentPageCallback(this),
				informationId + "", ++pageIndex, pageSize);
	}

	final void updateShareData(InformationEntity entity) {
		shareTitle = entity.getTitle();
	}

	/**
	 * Restarts paging at page 1 and uses information.getId(), so information must be set.
	 */
	final void getCommnetListInfo() {
		pageIndex = 1;
		informationProvider.loadComments(this, new CommentListCallback(this), information.getId() + "", 1, pageSize);
	}

	/**
	 * Zero shows only the plain tab icon; any other count shows the number with its badge, for
	 * example 3 shows "3".
	 */
	final void updateCommentCount(int commentCount) {
		if(commentCount == 0) {
			commentTabIcon.setVisibility(TextView.VISIBLE);
			commentTabCountView.setVisibility(TextView.GONE);
			commentTabTextView.setVisibility(TextView.GONE);
			commentTabBadgeIcon.setVisibility(TextView.GONE);
		} else {
			commentTabCountView.setText(commentCount + "");
			commentTabBadgeIcon.setVisibility(TextView.VISIBLE);
			commentTabCountView.setVisibility(TextView.VISIBLE);
			commentTabIcon.setVisibility(TextView.GONE);
			commentTabTextView.setVisibility(TextView.GONE);

		}
	}

	/**
	 * Index 1 (the comment page) shows only the tab text; any other index restores the count view
	 * from the entity, or the zero state when there is none.
	 */
	final void switchCommentTab(int pageIndex) {
		if(pageIndex == 1) {
			commentTabTextView.setVisibility(TextView.VISIBLE);
			commentTabIcon.setVisibility(TextView.GONE);
			commentTabCountView.setVisibility(TextView.GONE);
			commentTabBadgeIcon.setVisibility(TextView.GONE);

		} else {
			if(information != null) {
				updateCommentCount(information.getCommentNums());
			} else {
				updateCommentCount(0);
			}
		}
	}


	/**
	 * Only the id is put in the intent, not the entity, so onCreate takes the fetch-by-id branch.
	 */
	public static void startInformation(Activity context, InformationEntity information, ArrayList<String> imagePaths)
	{
		Intent intent = new Intent(context, Information2Activity.class);	
		intent.putExtra("InformationId", information.getId());
		intent.putExtra("ImagePaths", imagePaths);
		context.startActivity(intent);
		UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
	}

	public static void startInformationWithType(Activity context, InformationEntity information, ArrayList<String> imagePaths, int typeId)
	{
		Intent intent = new Intent(context, Information2Activity.class);	
		intent.putExtra("InformationId", information.getId());
		intent.putExtra("ImagePaths", imagePaths);
		intent.putExtra("Typeid", typeId);
		context.startActivity(intent);
		UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
	}

	/**
	 * Sends no entity or image paths; the imagelistner bridge is then built without a path list.
	 */
	public static void startInformationById(Activity context, int informationId)
	{
		Intent intent = new Intent(context, Information2Activity.class);
		intent.putExtra("InformationId", informationId);
		intent.putExtra("Url",(String)null);
		context.startActivity(intent);
		UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
	}
	
	/**
	 * 启动资讯详情并直接显示评论页
	 */
	public static void startInformationComment(Activity context, InformationEntity information, ArrayList<String> imagePaths ,int typeId)
	{
		Intent intent = new Intent(context, Information2Activity.class);	
		intent.putExtra("InformationId", information.getId());
		intent.putExtra("ImagePaths", imagePaths);
		intent.putExtra("Typeid", typeId);
		intent.putExtra("intent_str", "comment");
		context.startActivity(intent);
		UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headerBackButton:
			this.onBackPressed();
			break;
		case R.id.headerShareButton:
		// Both share buttons open the same popup, and nothing opens until the entity exists.
		case R.id.header_button:
			EventStatistics.umengStatistics(R.id.headerActionButton);
			if(information!=null){
				if(UiUtils.isLoggedIn()){
				// For a logged-in user, JiFenData.setJiFenData is called with this item's id
				// before the popup opens.
				JiFenData.setJiFenData(7, ModelManager.getInstance().getAlbumStore().getLogin().getUserID(), information.getId(), 3);
				}
				if(shareTitle == null){
					shareTitle = information.getTitle();
				}
				UIHelper.showNewsSharePopup(this,v,information.getTitle(),shareTitle,information.getImageUrl(),information.getShareUrl(),1, information.getId() + "",information.isIsCollection(), null);
			}
			break;
		case R.id.web_back:
			webView.goBack();
			break;
		case R.id.web_forward:
			webView.goForward();
			break;
		case R.id.web_refresh:
			webView.reload();
			break;
		// Toggles the collected state through CollectUtils and flips the header icon at once, but
		// only when redirectIfNotLoggedIn returns false.
		case R.id.headerImage:{
			if(!UiUtils.redirectIfNotLoggedIn(this) && information != null && !"".equals(information)){
				if(information.isIsCollection()){
					CollectUtils.cancelCollect(this, information);
					setImageResource(R.drawable.technology_no_collect);
				}else{
					CollectUtils.collect(this, information);
					setImageResource(R.drawable.technology_collected);
				}

			}
			break;
		}
		// Toggles between the two pages and keeps the tab display in step.
		case R.id.commentTabView:
			if (viewPager.getCurrentItem() == 0) {
				viewPager.setCurrentItem(1);
				switchCommentTab(1);
			}  else {
				viewPager.setCurrentItem(0);
				switchCommentTab(0);
			}
			break;
		case R.id.inputToggleButton:
			// A true result from redirectIfNotLoggedIn ends the handling; the send button is
			// enabled only when the field already holds text.
			boolean isLoggedIn = UiUtils.redirectIfNotLoggedIn(this);
			if (isLoggedIn) {
				return;
			}
			if(TextUtils.isEmpty(commentEditText.getText().toString())){
				sendButton.setEnabled(false);
			}else{
				sendButton.setEnabled(true);
			}
			setInputVisible(false);
			UIHelper.showSoftInputWindow(inputToggleButton);
			break;

		// Capture requires mounted external storage; the output URI is kept in cameraImageUri
		// because the camera result does not carry it back.
		case R.id.cameraButton2:{
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				pendingTimer.startPendingDelayed(1500);
				UIHelper.hiddenSoftInputWindow(v);
				Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				cameraImageUri = UIHelper.getOutputMediaFileUri(1);
				captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
				startActivityForResult(captureIntent,REQUEST_CODE_FOR_IMAGE_CAPTURE);
			}else{
				UiUtils.showToastResId(this, R.string.response_sdcard_unmounted);
			}
			break;
		}
		// Picks from the external image store; the result comes back under
		// REQUEST_CODE_FOR_IMAGE_PICK.
		case R.id.photoGalleryButton2:{
			pendingTimer.startPendingDelayed(1500);
			UIHelper.hiddenSoftInputWindow(v);
			Intent i = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(i, REQUEST_CODE_FOR_IMAGE_PICK);
			break;
		}
		// Dropping the image also disables sending when the trimmed text is empty, since an image
		// alone was what allowed it.
		case R.id.RemoveImage:
			imagePreviewLayout.setVisibility(View.GONE);
			pendingImagePath = null;
			String message = commentEditText.getText().toString().trim();
			if(TextUtils.isEmpty(message)){
				sendButton.setEnabled(false);
			}
			break;
		case R.id.locationView:
			// 10802 is the request code that onActivityResult matches to read the chosen place.
			MapChoiceAddressActivity.startForResult(this, 10802);
			break;
		case R.id.supportButton:
			boolean ok = UiUtils.redirectIfNotLoggedIn(this);
			if (ok) {
				return;
			}
			// One vote per item across both buttons: once isIsSupport is true, either button only
			// reports the earlier vote.
			if(information.isIsSupport()){
				if(information.getSupportState()!=null){
					if(information.getSupportState().equals("Y")){
						Toast.makeText(Information2Activity.this.getApplicationContext(), "您已经顶过", Toast.LENGTH_SHORT).show();
					}else if(information.getSupportState().equals("N")){
						Toast.makeText(Information2Activity.this.getApplicationContext(), "您已经踩过", Toast.LENGTH_SHORT).show();
					}
				}

				return;
			}
			// The count, flag, state "Y", icon and colour change locally before the request is
			// sent, so the screen updates without waiting for it.
			information.setSupportNum(information.getSupportNum() + 1);
			information.setIsSupport(true);
			information.setSupportState("Y");
			supportIcon.setBackgroundResource(R.drawable.news_supported);
			supportCountView.setTextColor(Color.rgb(0xfe, 0x32, 0x32));
			supportCountView.setText(information.getSupportNum() + "");
			ModelManager.getInstance().getPhotoStore().deleteCollection(this,
					new SupportCallback(this), information.getId());

			break;
		case R.id.opposeButton:
			boolean isLogged = UiUtils.redirectIfNotLoggedIn(this);
			if (isLogged) {
				return;
			}
			// Mirrors the support path with state "N" and the opposition count.
			if(information.isIsSupport()){
				if(information.getSupportState()!=null){
					if(information.getSupportState().equals("Y")){
						Toast.makeText(Information2Activity.this.getApplicationContext(), "您已经顶过", Toast.LENGTH_SHORT).show();
					}else if(information.getSupportState().equals("N")){
						Toast.makeText(Information2Activity.this.getApplicationContext(), "您已经踩过", Toast.LENGTH_SHORT).show();
					}
				}
				return;
			}
			information.setOppositionNum(information.getOppositionNum() + 1);
			information.setIsSupport(true);
			information.setSupportState("N");
			opposeIcon.setBackgroundResource(R.drawable.news_opposed);
			opposeCountView.setTextColor(Color.rgb(0xfe, 0x32, 0x32));
			opposeCountView.setText(information.getOppositionNum() + "");
			ModelManager.getInstance().getPhotoStore().unlikeInformation(this,
					new OppositionCallback(this), information.getId());
			break;
		// Text takes priority: a non-empty trimmed text is published along with any attached
		// image, location and coordinates.
		case R.id.sendButton:	
			boolean flag = UiUtils.redirectIfNotLoggedIn(this);
			if (flag) {
				return;
			}
			String content =  commentEditText.getText().toString().trim();
			if(!TextUtils.isEmpty(content)){
				// commentSending blocks a second publish until resetCommentSending clears it.
				if(!commentSending && information != null){
					commentSending = true;
					if(syncShareCheckBox.isChecked()){
						// The shared text is the comment, " // " and the title, so "Nice" on an
						// item titled "T" becomes "Nice // T".
						ModelManager.getInstance().getDataCache().share(this.getApplicationContext(), 2, null, content + " // " + information.getTitle(), information.getShareUrl(), information.getTitle(),0);
					}

					CaptchaProvider provider = new CaptchaProvider(this.getApplicationContext());
					provider.publishComment(this, new PublishCommentCallback(this, content)
							, information.getId() + "", content, pendingImagePath, latitude, longitude, locationName);
				}
			}else{
				// With empty text, an attached image is still published, using the fixed text
				// "发表了一张图片" ("posted a picture").
				if(pendingImagePath != null) {
					if(!commentSending && information != null){
						commentSending = true;
						if(syncShareCheckBox.isChecked()){
							ModelManager.getInstance().getDataCache().share(this, 2, null, null, information.getShareUrl(), information.getTitle(),0);
						}

						new CaptchaProvider(this.getApplicationContext()).publishComment(this, new PublishImageCallback(this)
						, information.getId() + "", "发表了一张图片", pendingImagePath, latitude, longitude, locationName);
					}
				}else{
					// Neither text nor image: the toast says the input must not be empty.
					Toast.makeText(this.getApplicationContext(), "输入内容不能为空!", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Send guard set by onClick before publishing and cleared through resetCommentSending.
	 */
	boolean commentSending;

	/**
	 * Builds a local comment from the current user, the given text and image path and the picked
	 * location. It puts the comment at the top of both lists and raises the entity's comment count
	 * by one per call, for example from 5 to 6 on the tab and on page 1.
	 */
	public final void postComment(String content, String originPendingImagePath) {
		CommentListEntity commentEntity = new CommentListEntity();
		commentEntity.setComment(content);
		UserDetail entity = ModelManager.getInstance().getAlbumStore().getCurrentUser();
		commentEntity.setUserIcon(entity.getIcon());
		commentEntity.setNickName(entity.getNickName());
		commentEntity.setAddDate(AppUtils2.currentTimestamp());
		commentEntity.setCommentImage(originPendingImagePath);
		commentEntity.setLat(latitude);
		commentEntity.setLng(longitude);
		commentEntity.setLocation(locationName);
		commentEntity.setUserId(entity.getUserID());
		// An empty or missing list gets a new list and a new adapter and hides the empty view;
		// otherwise the existing adapter is notified of the new head entry.
		if(newsComments == null || newsComments.size() == 0){
			newsComments = new ArrayList<CommentListEntity>();		
			emptyCommentView.setVisibility(View.GONE);
			newsComments.add(commentEntity);
			newsCommentAdapter = new CommentListAdapter2(this, commentFooterView, newsComments, information.getShareUrl(),information.getTitle(),information.getImageUrl());
			infoListView.setAdapter(newsCommentAdapter);
		}else{
			newsComments.add(0, commentEntity);
			newsCommentAdapter.notifyDataSetChanged();
		}

		// Both branches raise the count once and refresh the page 1 texts and the tab before the
		// list view updates.
		if(latestComments == null || latestComments.size() == 0){
			latestComments = new ArrayList<CommentListEntity>();		
			latestComments.add(commentEntity);
			information.setCommentNums(information.getCommentNums() + 1);
			refreshCommentCountText();
			updateCommentCount(information.getCommentNums());
			latestCommentAdapter = new CommentListAdapter2(this, commentFooterView, latestComments, information.getShareUrl(),information.getTitle(),information.getImageUrl());

			commentListView.setAdapter(latestCommentAdapter);	
			commentListFooter.setVisibility(View.VISIBLE);
		}else{
			latestComments.add(0, commentEntity);
			information.setCommentNums(information.getCommentNums() + 1);
			refreshCommentCountText();
			updateCommentCount(information.getCommentNums());
			latestCommentAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent resultIntent) {
		super.onActivityResult(requestCode, resultCode, resultIntent);
		switch (requestCode) {
		// Request 1000 returns the text under the extra "word" and posts it with no image.
		case 1000:
			if (resultCode == Activity.RESULT_OK && resultIntent != null) {
				String content = resultIntent.getStringExtra("word");
				postComment(content,null);
			}
			break;
		case REQUEST_CODE_FOR_IMAGE_CAPTURE: {
			// The keyboard reopens whatever the outcome; only RESULT_OK with a stored URI attaches
			// the photo and enables sending.
			UIHelper.showSoftInputWindow(commentEditText);
			if(resultCode == Activity.RESULT_OK && cameraImageUri != null) {
				this.pendingImagePath = cameraImageUri.toString();
				pendingTimer.startPendingDelayed(1500);
				imagePreviewLayout.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(cameraImageUri.toString(), imagePreviewView);
				sendButton.setEnabled(true);
			}
			break;
		}
		// Reads the picked place; a missing coordinate extra falls back to -1, the same value as
		// no place picked.
		case 10802:{
			if(resultCode== Activity.RESULT_OK){
				latitude = resultIntent.getDoubleExtra(Constants.LATITUDE, -1);
				longitude = resultIntent.getDoubleExtra(Constants.LONGTITUDE, -1);
				locationName = resultIntent.getStringExtra(Constants.ADDRESS);
				locationView.setText(locationName);
			}
			break;
		}
		case REQUEST_CODE_FOR_IMAGE_PICK: {
			if(resultCode == Activity.RESULT_OK && resultIntent != null) {
				Uri data =resultIntent.getData();

				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cc = getContentResolver().query(data, filePathColumn, null, null, null);
				String path = null;
				if (cc != null) {
					int columnIndex = cc.getColumnIndex(filePathColumn[0]);
					// moveToFirst is checked before reading, so an empty cursor yields null rather
					// than an exception.
					String filePath = cc.moveToFirst() && columnIndex >= 0 ? cc.getString(columnIndex) : null;
					if(!TextUtils.isEmpty(filePath)){
						path = "file://" + filePath;
					}else{
						path = data.toString();
					}
					cc.close();
				} else {
					path = data.toString();
				}
				if(path != null){
					pendingImagePath = path;
					pendingTimer.startPendingDelayed(1500);
					imagePreviewLayout.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(path, imagePreviewView);
					sendButton.setEnabled(true);
				}else{
					UiUtils.showToastResId(this, R.string.dlg_pic_not_found);
				}
			}
			break;
		}
		}

	}

	/**
	 * Request codes for camera capture and gallery pick; they are distinct from each other and
	 * from 1000 and 10802, which the result switch tells apart.
	 */
	private static final int REQUEST_CODE_FOR_IMAGE_CAPTURE = 10011;
	private static final int REQUEST_CODE_FOR_IMAGE_PICK = 10010;
	private Uri cameraImageUri;

	String pendingImagePath;
	View imagePreviewLayout;

	/**
	 * Removes the WebView's children and destroys it when the window detaches.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (webView != null) {
			webView.removeAllViews(); 
			webView.destroy();
		}
	}

	/**
	 * Unregisters the receiver and stops WebView loading and clears its cache before the base
	 * class teardown.
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		if (webView != null) {
			webView.stopLoading();
			webView.clearCache(true);
		}
		super.onDestroy();
	}

	/**
	 * Overrides the base reload hook with no action.
	 */
	@Override
	public final void reload() {

	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen; isPush makes back
	 * navigation launch LaunchActivity when this is the task root.
	 */
	public static void startFromPush(Context context, int informationId)
	{
		Intent intent = new Intent(context, Information2Activity.class);	
		intent.putExtra("InformationId", informationId);
		intent.putExtra("isPush", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Holds the activity it shows dialogs on; onCreate creates and registers one instance.
	 */
	public static class GetInformationRecevicer extends BroadcastReceiver {
		final Information2Activity activity;

		public GetInformationRecevicer(Information2Activity activity){
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the ACTION_NAME_INFORMATION action is handled, and its extra of the same name
			// must hold an InformationMessage.
			if(intent.getAction().equals("ACTION_NAME_INFORMATION")){
				InformationMessage messageInfo = (InformationMessage) intent.getSerializableExtra("ACTION_NAME_INFORMATION");
				// The dialog shows the message abstract; "现在查看" ("view now") goes to
				// ShareDialogConfirmListener with the message, and "以后再说" ("later") goes to
				// DismissDialogListener.
				Dialog dialog = new AlertDialogBuilder(activity)
				.setTitle("楼吧资讯")
				.setMessage(messageInfo.getAbstract())
				.setPositiveButton("现在查看", new ShareDialogConfirmListener(this, messageInfo))    
				.setNegativeButton("以后再说", new DismissDialogListener(this))   
				.create();
				dialog.show();
			}
		}
	}
}
