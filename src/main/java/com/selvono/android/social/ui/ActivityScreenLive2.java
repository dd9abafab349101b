/*
 * Shows a live news screen as a two-page ViewPager: a pull-to-refresh live feed, and a comment
 * list headed by the news details, with a bottom bar for commenting, voting, sharing and attaching
 * a photo or a location. onCreate wires every view, starts loading the live feed and the first
 * comment page, and registers a receiver that onDestroy unregisters. addComment adds the new entry
 * locally at the head of a list: the live feed for two fixed phone numbers, the comments for
 * everyone else. Only live posts are broadcast. onActivityResult feeds typed text, gallery or
 * camera images and a chosen location back into this state. The listener, callback and receiver
 * classes take the activity in their constructors and read and change these fields directly.
 */
package com.selvono.android.social.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.model.entity.ScreenLiveNews;
import com.selvono.android.social.model.entity.ScreenLiveNewsWrapper;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.CommentListAdapter2;
import com.selvono.android.social.ui.adapter.LiveNewsAdapter;
import com.selvono.android.social.ui.adapter.ViewPagerAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.FrameLayoutDetectsSoftKeyboard;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("JavascriptInterface")
public class ActivityScreenLive2 extends BaseActivity {

	private TextView backView;
	private TextView titleText;
	private ImageView shareIcon;
	ImageView cameraButton;

	UserDetail currentUser;

	private ProgressBar loadingProgressBar;
	private ArrayList<View> pagerViews;
	ViewPager viewPager;
	private ViewPagerAdapter viewPagerAdapter;
	String newsId;
	InformationEntity newsInfo;

	/**
	 * Registered in onCreate and unregistered in onDestroy; the same instance must be kept so that
	 * unregistering matches.
	 */
	private ActivityScreenLive2.GetScreenLiveRecevicer screenLiveReceiver;

	private TextView commentTabText;
	private View commentBarView;
	private TextView commentCountTextTop;
	private ImageView noCommentIcon;
	private ImageView commentCountIcon;

	ArrayList<CommentListEntity> commentList;
	ListView commentListView;
	CommentListAdapter2 commentAdapter;

	boolean isLoading;
	boolean hasLoadedComments;
	private CaptchaProvider newsCommentProvider;

	/**
	 * Starts at 1 to match the first comment page requested in onCreate; loadNextPage increments
	 * it before each request, so its first call asks for page 2.
	 */
	private int pageIndex = 1;
	private int pageSize = UIHelper.defaultPageSize();
	boolean hasImage;
	boolean submitting;

	/**
	 * Holds the URI string of the image picked from the gallery or taken with the camera, set in
	 * onActivityResult.
	 */
	String pendingImagePath;

	boolean autoScroll = true;

	private ImageView supportIconView;
	private ImageView opposeIconView;

	ArrayList<ScreenLiveNews> screenLiveList;
	LiveNewsAdapter screenLiveAdapter;
	PullToRefreshListView pullToRefreshList;
	View commentHeaderView;
	private View listFooterView;
	ProgressBar listProgressBar;
	View emptyView;

	private DisplayImageOptions displayOptions;

	private ImageView attachImageButton;

	Uri cameraImageUri;

	TextView supportCountText;
	TextView opposeCountText;

	private ImageView imagePreviewImage;
	ImageView opposeIcon;
	ImageView supportIcon;

	// header view
	private TextView newsDateView;
	private TextView newsSourceView;
	private TextView commentCountView;
	private TextView newsTitleView;
	private TextView latestCommentsView;

	private CommentListEntity pendingComment;
	/**
	 * -1 means no location has been chosen; every comment made in addComment copies these values,
	 * so a comment without a location carries -1 for both.
	 */
	double latitude = -1, longitude = -1;
	String locationAddress;

	private ScreenLiveNews pendingScreenLive;

	private TextView locationText;

	View popupFirstLayout;
	View popupFirstPanel;
	View popupSecondPanel;

	private View popupSecondLayout;
	View popupSecondHeader;
	View popupSecondFooter;

	/**
	 * Used both as a broadcast action and as the extra key for the serialized live item;
	 * onCreate's filter listens for it.
	 */
	String screenLiveAction = "ACTION_NAME_SCREEN_CONCENT";

	/**
	 * Used both as a broadcast action and as the extra key for the serialized comment that the
	 * receiver inserts.
	 */
	String commentAction = "ACTION_NAME_SCREEN_COMMENT";
	View imagePreviewView;

	private View commentInputBar;
	private View shareBar;

	Callback<ScreenLiveNewsWrapper> newsWrapperCallback = new ScreenLiveNewsCallback(this);
	DelayedFlag delayedTaskHelper;

	private String titleHint = "这个是title";
	private String sourceHint = "来源";

	/**
	 * One shared instance is attached to the camera, back, share, comment bar, send, submit,
	 * support, oppose, attach-image and location views.
	 */
	private View.OnClickListener clickListener = new ScreenLiveClickListener(this);

	FrameLayoutDetectsSoftKeyboard keyboardLayout;

	EditText commentEditText;

	Button sendButton;
	Button submitButton;

	CheckBox anonymousCheckBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.x_activity_screen_live);
		// 获取参数
		newsId = getIntent().getStringExtra("newsId");

		// getExtras() is null when the activity is started without extras, and the cast fails for
		// another type; both exceptions are swallowed, so newsInfo stays null and bindNewsInfo
		// leaves the header empty.
		try {
			newsInfo = (InformationEntity) getIntent().getExtras().getSerializable("Information");
		} catch (Exception e) {
		}

		// UIImageLoader setup
		displayOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(android.graphics.Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc().build();
		newsCommentProvider = new CaptchaProvider(getApplicationContext());
		pagerViews = new ArrayList<View>();

		// title bar
		backView = (TextView) findViewById(R.id.back_view);
		titleText = (TextView) findViewById(R.id.title_text);
		shareIcon = (ImageView) findViewById(R.id.new_title_collect);
		loadingProgressBar = (ProgressBar) findViewById(R.id.request_loading_progress);

		cameraButton = (ImageView) findViewById(R.id.new_title_camera);
		cameraButton.setOnClickListener(clickListener);

		// bottom bar
		commentCountTextTop = (TextView) findViewById(R.id.comment_count_top_text);
		commentTabText = (TextView) findViewById(R.id.comment_count_text);
		noCommentIcon = (ImageView) findViewById(R.id.no_comment_icon);
		commentCountIcon = (ImageView) findViewById(R.id.comment_count_icon);
		commentBarView = findViewById(R.id.new_bottom_commentbar_layout);
		sendButton = (Button) findViewById(R.id.bottom_send_button);
		commentInputBar = findViewById(R.id.new_bottom_comment_layout);
		shareBar = findViewById(R.id.new_bottom_share_layout);
		keyboardLayout = (FrameLayoutDetectsSoftKeyboard) findViewById(R.id.layout_frame_root);

		commentEditText = (EditText) findViewById(R.id.bottom_comment_input_edit);
		submitButton = (Button) findViewById(R.id.bottom_comment_send_button);
		anonymousCheckBox = (CheckBox) findViewById(R.id.anonymous_check);
		supportIconView = (ImageView) findViewById(R.id.bar_support_icon);
		opposeIconView = (ImageView) findViewById(R.id.bar_oppose_icon);
		// These alias the same views as the private icon fields, so doSupport and doOppose can
		// restyle them through package-visible names.
		supportIcon = supportIconView;
		opposeIcon = opposeIconView;
		imagePreviewView = findViewById(R.id.image_preview_layout);
		imagePreviewImage = (ImageView) findViewById(R.id.image_preview);

		attachImageButton = (ImageView) findViewById(R.id.bottom_comment_camera_icon);
		locationText = (TextView) findViewById(R.id.bottom_comment_address_icon);
		attachImageButton.setOnClickListener(clickListener);
		locationText.setOnClickListener(clickListener);

		commentEditText.setOnClickListener(clickListener);
		anonymousCheckBox.setOnClickListener(new ScreenLiveClickListener2(this));

		// Pushes the checkbox content right by 10dp converted to pixels for this screen's density,
		// keeping the other three paddings unchanged.
		anonymousCheckBox.setPadding(anonymousCheckBox.getPaddingLeft()
				+ UIHelper.dip2px(getApplicationContext(), 10),
				anonymousCheckBox.getPaddingTop(), anonymousCheckBox.getPaddingRight(),
				anonymousCheckBox.getPaddingBottom());
		supportIconView.setOnClickListener(clickListener);
		opposeIconView.setOnClickListener(clickListener);

		viewPager = (ViewPager) findViewById(R.id.vPager);
		// first page: live news list
		View pageView2 = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.x_vpi_screen_live_pager, null);
		pagerViews.add(pageView2);
		pullToRefreshList = (PullToRefreshListView) pageView2
				.findViewById(R.id.vpi_screen_live_list_view_list);
		commentHeaderView = pageView2.findViewById(R.id.vpi_screen_live_pull_refresh_list_head);

		// The result arrives through newsWrapperCallback; screenLiveList has not been assigned at
		// this point, so the adapter is built with whatever the field holds now.
		ModelManager.getInstance().getPhotoStore()
				.loadScreenLiveNews(this, newsWrapperCallback, newsId);
		screenLiveAdapter = new LiveNewsAdapter(this, screenLiveList);
		pullToRefreshList.setAdapter(screenLiveAdapter);
		// Only a pull from the top of the list triggers a refresh.
		pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullToRefreshList.setOnRefreshListener(new ScreenLiveRefreshListener(this));

		// second page: comment list
		View pageView4 = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.x_vpi_screen_live_page4, null);
		pagerViews.add(pageView4);
		listProgressBar = (ProgressBar) pageView4.findViewById(R.id.progress);
		emptyView = pageView4.findViewById(android.R.id.empty);
		listFooterView = pageView4.findViewById(R.id.x_progress_layout);

		commentListView = (ListView) pageView4.findViewById(R.id.vpi_screen_news_list_view_list);
		commentListView.setOnScrollListener(new ActivityScreenLiveScrollListener(this));

		// first page of comments
		newsCommentProvider.loadComments(this, new LiveCommentCallback(this), newsId, 1, pageSize);

		viewPagerAdapter = new ViewPagerAdapter(pagerViews);
		viewPager.setAdapter(viewPagerAdapter);

		// 注册广播
		screenLiveReceiver = new ActivityScreenLive2.GetScreenLiveRecevicer(this);
		// The filter covers three actions: the plain screen action and the two action fields,
		// which must be assigned before this point.
		IntentFilter filter = new IntentFilter("ACTION_NAME_SCREEN");
		filter.addAction(commentAction);
		filter.addAction(screenLiveAction);

		registerReceiver(screenLiveReceiver, filter);

		// tab control
		viewPager.setOnPageChangeListener(new ScreenPageChangeListener(this));

		titleText.setText("直播");
		backView.setOnClickListener(clickListener);

		shareIcon.setOnClickListener(clickListener);
		commentBarView.setOnClickListener(clickListener);
		sendButton.setOnClickListener(clickListener);

		// soft keyboard open / close
		keyboardLayout.setKeyboardStateListener(new LiveScreenLandscapeListener(this));

		commentEditText.addTextChangedListener(new InputEnableWatcher(this));
		submitButton.setOnClickListener(clickListener);

		// Must exist before any image result arrives, because onActivityResult calls it for both
		// gallery and camera images.
		delayedTaskHelper = new DelayedFlag();

		View pageView3 = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.x_vpi_news_page_header_view, null);

		// Adding the news header makes it position 0 of commentListView, so list positions of
		// comments are offset by one.
		commentListView.addHeaderView(pageView3, null, true);
		// <!- 标题 ->
		newsTitleView = (TextView) pageView3.findViewById(R.id.news_title_text);
		// <!- 来源 ->
		newsSourceView = (TextView) pageView3.findViewById(R.id.news_source_text);
		// <!--发布时间 ->
		newsDateView = (TextView) pageView3.findViewById(R.id.news_time_text);
		// <!-- news comment nums count ->
		commentCountView = (TextView) pageView3.findViewById(R.id.news_comment_count);
		latestCommentsView = (TextView) pageView3.findViewById(R.id.news_latest_comment_text);
		supportCountText = (TextView) pageView3.findViewById(R.id.supportCountTextView);
		opposeCountText = (TextView) pageView3.findViewById(R.id.opposeCountTextView);

		popupFirstLayout = LayoutInflater.from(this).inflate(R.layout.x_popup_news_share, null);
		popupFirstPanel = popupFirstLayout.findViewById(R.id.dialog_share_panel_layout);
		popupSecondPanel = popupFirstLayout.findViewById(R.id.dialog_share_panel_layout2);

		popupSecondLayout = LayoutInflater.from(this).inflate(R.layout.x_popup_news_share2, null);
		popupSecondHeader = popupSecondLayout
				.findViewById(R.id.dialog_share_panel_layout);
		popupSecondFooter = popupSecondLayout
				.findViewById(R.id.dialog_share_panel_layout2);

		// A caller can pass "comment" to open straight on the comment page; showCommentTab(1)
		// switches the bottom bar to match that page.
		String str = getIntent().getStringExtra("intent_str");
		if (str != null) {
			if ("comment".equals(str)) {
				viewPager.setCurrentItem(1);
				showCommentTab(1);
			}
		}

		// Runs last because it writes into the header views that are looked up just above.
		bindNewsInfo();

	}

	/**
	 * Fills the header and the bottom count from newsInfo and does nothing when it is null;
	 * addComment calls it again so the header shows the new count, e.g. 4 comments give "4评论" and
	 * "最新评论 (4)".
	 */
	private void bindNewsInfo() {

		if (newsInfo != null) {
			showCommentCount(newsInfo.getCommentNums());
			newsTitleView.setText(newsInfo.getTitle());

			newsSourceView.setText(newsInfo.getDataSource());

			// The date is set only when a publish time exists and the formatter returns a value;
			// otherwise the layout's text stays.
			if (newsInfo.getPubTime() != null) {
				String currentDate = UIHelper.dateToNewsformat(newsInfo.getPubTime());
				if (currentDate != null) {
					newsDateView.setText(currentDate);
				}

			}
			commentCountView.setText(newsInfo.getCommentNums() + "评论");
			latestCommentsView.setText("最新评论 (" + newsInfo.getCommentNums() + ")");
		}
	}

	/**
	 * Keeps the comment input bar and the share bar mutually exclusive; when false, focus is
	 * requested on the input before its bar is hidden.
	 */
	public final void setCommentBarVisible(boolean visible) {
		if (visible) {
			commentInputBar.setVisibility(View.VISIBLE);
			shareBar.setVisibility(View.GONE);
		} else {
			commentEditText.requestFocus();
			commentInputBar.setVisibility(View.GONE);
			shareBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Zero shows only the no-comment icon; any other count shows the number and its icon, e.g. 12
	 * shows "12". The tab text is hidden in both cases.
	 */
	private void showCommentCount(int commentNums) {

		if (commentNums == 0) {
			noCommentIcon.setVisibility(View.VISIBLE);
			commentCountTextTop.setVisibility(View.GONE);

			commentTabText.setVisibility(View.GONE);
			commentCountIcon.setVisibility(View.GONE);
		} else {
			commentCountTextTop.setText(new StringBuilder().append(commentNums).toString());

			commentCountIcon.setVisibility(View.VISIBLE);
			commentCountTextTop.setVisibility(View.VISIBLE);

			noCommentIcon.setVisibility(View.GONE);
			commentTabText.setVisibility(View.GONE);

		}
	}

	/**
	 * 1 stands for the comment page and shows only the tab text; any other value restores the
	 * count display from newsInfo, or the zero state when there is no newsInfo.
	 */
	final void showCommentTab(int which) {
		if (which == 1) {
			commentTabText.setVisibility(View.VISIBLE);

			noCommentIcon.setVisibility(View.GONE);
			commentCountTextTop.setVisibility(View.GONE);
			commentCountIcon.setVisibility(View.GONE);

		} else if (newsInfo != null) {
			showCommentCount(newsInfo.getCommentNums());
		} else {
			showCommentCount(0);
		}
	}

	/**
	 * Does nothing without newsInfo. Logged-in users first get a JiFenData call with their user id
	 * and the news id; then the share popup gets the title in both of its first two text arguments
	 * and the id converted to a string.
	 */
	protected final void onShareClick(View v) {
		InformationEntity newsInfo = this.newsInfo;
		if (null == newsInfo) {
			return;
		}
		if (UiUtils.isLoggedIn()) {
			JiFenData.setJiFenData(7, ModelManager.getInstance().getAlbumStore().getCurrentUser()
					.getUserID(), newsInfo.getId(), 3);
		}

		UIHelper.showNewsSharePopup(this, v, newsInfo.getTitle(), newsInfo.getTitle(),
				newsInfo.getImageUrl(), newsInfo.getShareUrl(), 1,
				new StringBuilder().append(newsInfo.getId()).toString(),
				newsInfo.isIsCollection(), null);
	}

	/**
	 * isIsSupport marks that either vote was already cast, and supportState picks the message: "Y"
	 * for support, "N" for oppose. Otherwise the count, state and icon are updated locally before
	 * the request is sent, e.g. 7 supports become 8. newsInfo must be non-null.
	 */
	final void doSupport() {
		if (newsInfo.isIsSupport()) {
			if (newsInfo.getSupportState() != null) {
				if (newsInfo.getSupportState().equals("Y")) {
					Toast.makeText(getApplicationContext(), "您已经顶过", Toast.LENGTH_SHORT).show();
				} else if (newsInfo.getSupportState().equals("N")) {
					Toast.makeText(getApplicationContext(), "您已经踩过", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			newsInfo.setSupportNum(newsInfo.getSupportNum() + 1);
			newsInfo.setIsSupport(true);
			newsInfo.setSupportState("Y");
			supportIcon.setBackgroundResource(R.drawable.news_support_pressed);
			supportCountText.setTextColor(Color.rgb(254, 50, 50));
			supportCountText.setText(new StringBuilder().append(newsInfo.getSupportNum()).toString());
			ModelManager.getInstance().getPhotoStore()
					.deleteCollection(this, new ScreenLiveSupportCallback(this), newsInfo.getId());
		}
	}

	/**
	 * Mirrors doSupport for the oppose count with state "N"; once either vote is recorded, both
	 * methods only show the already-voted message.
	 */
	final void doOppose() {
		if (newsInfo.isIsSupport()) {
			if (newsInfo.getSupportState() != null) {
				if (newsInfo.getSupportState().equals("Y")) {
					Toast.makeText(getApplicationContext(), "您已经顶过", Toast.LENGTH_SHORT).show();
				} else if (newsInfo.getSupportState().equals("N")) {
					Toast.makeText(getApplicationContext(), "您已经踩过", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			newsInfo.setOppositionNum(newsInfo.getOppositionNum() + 1);
			newsInfo.setIsSupport(true);
			newsInfo.setSupportState("N");
			opposeIcon.setBackgroundResource(R.drawable.news_oppose_pressed);
			opposeCountText.setTextColor(Color.rgb(254, 50, 50));
			opposeCountText.setText(new StringBuilder().append(newsInfo.getOppositionNum()).toString());
			ModelManager.getInstance().getPhotoStore()
					.unlikeInformation(this, new SupportFailureCallback(this), newsInfo.getId());
		}
	}

	/**
	 * Reads the current user on every call and stores it in currentUser, which the receiver
	 * compares against; the user must be non-null here.
	 */
	public final void addComment(String content, String image) {
		currentUser = ModelManager.getInstance().getAlbumStore().getCurrentUser();

		// these accounts post to the live feed, everyone else posts a comment
		if ("12345678910".equals(currentUser.getPhone())
				|| "12345678911".equals(currentUser.getPhone())) {
			// New items go in at index 0 so the newest shows first; an existing list only needs
			// setItems.
			if (screenLiveList != null && screenLiveList.size() != 0) {

				pendingScreenLive = new ScreenLiveNews();
				pendingScreenLive.setAddDate(UIHelper.getStringTime());
				pendingScreenLive.setContent(content);

				// With an image, the URL is kept both as the string and as a one-element list;
				// without one, the string is set to null and no list is made.
				if (image != null) {
					pendingScreenLive.setImageUrls(image);
					List<String> imageUrlList = new ArrayList<String>();
					imageUrlList.add(image);
					pendingScreenLive.setImageUrlList(imageUrlList);
				} else {
					pendingScreenLive.setImageUrls(image);
				}

				// Integer.valueOf throws NumberFormatException unless newsId is a decimal integer
				// string.
				pendingScreenLive.setNewsId(Integer.valueOf(newsId));

				screenLiveList.add(0, pendingScreenLive);
				screenLiveAdapter.setItems(screenLiveList);

			} else {
				// With no items yet, a new list and a new adapter are put on the live feed list
				// view, replacing the adapter made in onCreate.
				screenLiveList = new ArrayList<ScreenLiveNews>();

				pendingScreenLive = new ScreenLiveNews();
				pendingScreenLive.setAddDate(UIHelper.getStringTime());
				pendingScreenLive.setContent(content);

				if (image != null) {
					pendingScreenLive.setImageUrls(image);
					List<String> imageUrlList = new ArrayList<String>();
					imageUrlList.add(image);
					pendingScreenLive.setImageUrlList(imageUrlList);
				} else {
					pendingScreenLive.setImageUrls(image);
				}

				pendingScreenLive.setNewsId(Integer.valueOf(newsId));

				screenLiveList.add(0, pendingScreenLive);

				screenLiveAdapter = new LiveNewsAdapter(this, screenLiveList);
				pullToRefreshList.setAdapter(screenLiveAdapter);
			}
			// The activity's own receiver also gets this broadcast, but it skips live items when
			// currentUser has one of these phone numbers, so this post is not inserted twice.
			Intent broadIntent = new Intent(screenLiveAction);
			broadIntent.putExtra(screenLiveAction, pendingScreenLive);
			sendBroadcast(broadIntent);

		} else {
			// Comments stay local and are not broadcast; the count in newsInfo goes up by one and
			// the header is redrawn, e.g. 3 becomes 4. newsInfo must be non-null in this branch.
			if (commentList != null && commentList.size() != 0) {
				pendingComment = new CommentListEntity();
				pendingComment.setComment(content);

				pendingComment.setUserIcon(currentUser.getIcon());
				pendingComment.setNickName(currentUser.getNickName());

				pendingComment.setAddDate(AppUtils2.currentTimestamp());
				pendingComment.setCommentImage(image);

				pendingComment.setLat(latitude);
				pendingComment.setLng(longitude);

				pendingComment.setLocation(locationAddress);
				pendingComment.setUserId(currentUser.getUserID());

				commentList.add(0, pendingComment);
				newsInfo.setCommentNums((newsInfo.getCommentNums() + 1));

				bindNewsInfo();
				showCommentCount(newsInfo.getCommentNums());

				commentAdapter.notifyDataSetChanged();
			} else {
				// For the first comment, the empty view is hidden and a fresh adapter is built
				// with the comment list and the news share URL, title and image.
				commentList = new ArrayList<CommentListEntity>();
				emptyView.setVisibility(View.GONE);
				pendingComment = new CommentListEntity();
				pendingComment.setComment(content);

				pendingComment.setUserIcon(currentUser.getIcon());
				pendingComment.setNickName(currentUser.getNickName());

				pendingComment.setAddDate(AppUtils2.currentTimestamp());
				pendingComment.setCommentImage(image);

				pendingComment.setLat(latitude);
				pendingComment.setLng(longitude);

				pendingComment.setLocation(locationAddress);
				pendingComment.setUserId(currentUser.getUserID());

				commentList.add(0, pendingComment);
				newsInfo.setCommentNums((newsInfo.getCommentNums() + 1));

				bindNewsInfo();
				showCommentCount(newsInfo.getCommentNums());

				commentAdapter = new CommentListAdapter2(this, commentHeaderView,
						commentList, newsInfo.getShareUrl(), newsInfo.getTitle(),
						newsInfo.getImageUrl());
				commentListView.setAdapter(commentAdapter);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Closes with a push-right transition, the reverse of the push-left used in launch.
		finish();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	/**
	 * Pre-increments pageIndex, so when it is 1 this requests page 2; each call uses a new
	 * provider, and results go to ScreenLiveCommentCallback.
	 */
	public final void loadNextPage() {
		new CaptchaProvider(getApplicationContext()).loadComments(this,
				new ScreenLiveCommentCallback(this), new StringBuilder()
				.append(newsId).toString(), ++pageIndex, pageSize);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// The returned "word" text is posted without an image.
		case 1000:
			if (resultCode == RESULT_OK && data != null) {
				String content = data.getStringExtra("word");
				addComment(content, null);
			}
			break;
		case 10010:
			if (resultCode == RESULT_OK && data != null) {
				Uri originalUri = data.getData();
				String imageUrl = null;

				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
				if (cursor != null) {
					int column = cursor.getColumnIndex(proj[0]);
					String path = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : null;
					if (!TextUtils.isEmpty(path)) {
						imageUrl = "file://" + path;
					} else {
						imageUrl = originalUri.toString();
					}
					// The cursor is closed whether or not a path was found.
					cursor.close();
				} else {
					imageUrl = originalUri.toString();
				}

				// The image is kept for submission, the delayed flag is started, the preview is
				// shown and the submit button is enabled.
				if (imageUrl != null) {
					pendingImagePath = imageUrl;
					delayedTaskHelper.startPendingDelayed(1500);
					imagePreviewView.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(imageUrl, imagePreviewImage);

					submitButton.setEnabled(true);
				} else {
					UiUtils.showToastResId(this,
							R.string.new_message_info_no_image);

				}
			}
			break;
		// The keyboard is reopened whatever the camera returns; the photo is used only on
		// RESULT_OK and only if cameraImageUri was set before the camera started.
		case 10011: // 调用相机返回
			UIHelper.showSoftInputWindow(commentEditText);
			if (resultCode == RESULT_OK && cameraImageUri != null) {
				pendingImagePath = cameraImageUri.toString();

				delayedTaskHelper.startPendingDelayed(1500);
				imagePreviewView.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(cameraImageUri.toString(),
						imagePreviewImage);
				submitButton.setEnabled(true);
			}
			break;
		// Missing extras fall back to -1, the same as no location; data must be non-null when the
		// result is OK.
		case 10802: // 调用添加位置返回
			if (resultCode == Activity.RESULT_OK) {
				latitude = data.getDoubleExtra(Constants.LATITUDE, -1);
				longitude = data.getDoubleExtra(Constants.LONGTITUDE, -1);
				locationAddress = data.getStringExtra(Constants.ADDRESS);
				locationText.setText(locationAddress);

			}
			break;
		}
	}

	/** Picks a photo from the gallery; onActivityResult attaches it under request code 10010. */
	final void onPhotosClick() {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 10010);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in onCreate; unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		unregisterReceiver(screenLiveReceiver);
		super.onDestroy();
	}

	/**
	 * 活动跳转处理
	 * 
	 * @param activity
	 * @param newsId
	 */
	public static void launch(Activity activity, String newsId, InformationEntity info) {
		// The extra keys "newsId" and "Information" match those onCreate reads; info travels as
		// the Serializable that onCreate casts back.
		Intent intent = new Intent(activity, ActivityScreenLive2.class);
		intent.putExtra("newsId", newsId);
		intent.putExtra("Information", info);

		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}

	/**
	 * Static, so it holds the activity only through the explicit field. Live items are inserted
	 * only when the viewer is not one of the two posting accounts, and comments only when the
	 * viewer is one of them.
	 */
	public static class GetScreenLiveRecevicer extends BroadcastReceiver {

		final ActivityScreenLive2 activity;

		public GetScreenLiveRecevicer(ActivityScreenLive2 activity) {
			super();
			this.activity = activity;
		}

		/**
		 * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
		 *      android.content.Intent)
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			// currentUser is set only by addComment, so before the first post the phone is null
			// and every incoming live item is inserted.
			String phone = activity.currentUser != null ? activity.currentUser.getPhone() : null;
			if (intent.getAction().equals(activity.screenLiveAction)) {
				if (!"12345678910".equals(phone)
						&& !"12345678911".equals(phone)) {
					ScreenLiveNews news = (ScreenLiveNews) intent
							.getSerializableExtra(activity.screenLiveAction);

					// A new list is created if none exists, and setItems hands it to the existing
					// adapter.
					if (activity.screenLiveList == null) {
						activity.screenLiveList = new ArrayList<ScreenLiveNews>();
					}
					activity.screenLiveList.add(0, news);

					activity.screenLiveAdapter.setItems(activity.screenLiveList);
				}
			}

			if (intent.getAction().equals(activity.commentAction)) {
				if ("12345678910".equals(phone)
						|| "12345678911".equals(phone)) {
					CommentListEntity commentEntity = (CommentListEntity) intent
							.getSerializableExtra(activity.commentAction);
					// commentList must already exist here; the adapter is refreshed only if one
					// has been created.
					activity.commentList.add(0, commentEntity);

					if (activity.commentAdapter != null)
						activity.commentAdapter.notifyDataSetChanged();
				}
			}

		}

	}
}
