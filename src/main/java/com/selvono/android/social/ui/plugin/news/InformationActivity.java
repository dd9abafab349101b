/*
 * Shows one news item in a two-page ViewPager. Page 0 is a WebView that loads the article with
 * auth headers; page 1 is a comment ListView whose header repeats the title, source, date and
 * counts. onCreate binds every view, attaches the shared click, scroll, keyboard and page
 * listeners, and registers a broadcast receiver. It then decides which item to show from a
 * serialized entity, from an id and URL, or from the intent's data URI path, and requests the
 * detail and the first comment page. The `information` entity is shared state read by the count
 * labels, postComment, loadNextCommentPage and showSharePopup. Camera, album, location and text
 * results come back through onActivityResult and feed the next posted comment.
 */
package com.selvono.android.social.ui.plugin.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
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
import com.selvono.android.social.ui.WebDownloadListener;
import com.selvono.android.social.ui.adapter.CommentListAdapter2;
import com.selvono.android.social.ui.adapter.ViewPagerAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.DelayedFlag;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.FrameLayoutDetectsSoftKeyboard;
import com.selvono.android.social.ui.widget.MyWebView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 资讯详情界面
 * 
 */
@SuppressLint("JavascriptInterface")
public class InformationActivity extends BaseActivity {

    /**
     * Action this screen listens for; the receiver also reads the pushed message from an extra
     * stored under this same key.
     */
    private static final String ACTION_NAME_INFORMATION = "ACTION_NAME_INFORMATION";

    private TextView headerTitle;
    ImageView backButton;
    ImageView shareButton;
    ProgressBar loadingProgress;

    private View bottomBar;
    Button sendButton;
    private TextView commentTabCount;
    private TextView commentTab;
    private ImageView emptyIcon;
    private ImageView commentCountIcon;

    private View inputPanel;
    private View commentBarPanel;
    FrameLayoutDetectsSoftKeyboard rootLayout;
    EditText commentInput;
    Button submitButton;

    CheckBox checkBox;
    private ImageView cameraButton;
    private ImageView albumButton;

    View previewContainer;
    private ImageView previewImage;
    private ImageView attachButton;
    private TextView locationText;

    // Data loading
    private int currentPage = 1;
    /**
     * Size of each comment request. onCreate asks for page 1, and loadNextCommentPage
     * pre-increments currentPage, so its first call asks for page 2.
     */
    private int pageSize = UIHelper.defaultPageSize();
    boolean firstLoad = true;
    boolean loadingMore;
    boolean keyboardVisible;

    // Data fields
    ArrayList<CommentListEntity> comments;
    View sharePopupView;
    View sharePopupLeft;
    View sharePopupRight;

    /**
     * Set in onCreate only when the "Information" extra holds an entity; after an id or URI launch
     * it is still null when onCreate ends, and several methods below dereference it without
     * checking.
     */
    InformationEntity information;
    private CaptchaProvider informationProvider;

    boolean commentPending;
    TextView titleBarText;

    // Data source
    private int informationId;
    String url;
    ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;
    private ArrayList<View> pageViews;

    private View.OnClickListener clickListener = new InformationClickListener(this);
    
    /**
     * Coordinates of the picked location, copied onto every posted comment together with location;
     * -1 is the value before any location result and also the default read back when a result
     * lacks the extras.
     */
    double latitude = -1;
    double longitude = -1;
    String location;

    /**
     * Target of a camera capture, read when the capture result arrives; if it is null the capture
     * result is ignored.
     */
    Uri cameraImageUri;
    DelayedFlag delayHelper;
    String pendingImagePath;

    Map<String, String> httpHeaders;
    private JavascriptInterface jsBridge;
    LinearLayout webContainer;
    MyWebView webView;

    ProgressBar listProgress;
    View emptyView;
    View commentsContainer;
    ListView commentList;
    CommentListAdapter2 commentAdapter;

    TextView commentCountText;
    TextView clickCountText;
    TextView latestCommentTitle;
    TextView titleText;
    TextView sourceText;
    TextView dateText;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private InformationActivity.GetInformationRecevicer informationReceiver;

    /**
     * Static entry point that drops the pending image choice; it does not hide the preview views.
     */
    static void clearPendingImage(InformationActivity activity) {
        activity.pendingImagePath = null;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data initialization
        setContentView(R.layout.activity_information);
        // Used for the detail request; a new instance replaces it just before the first comment
        // request near the end of onCreate.
        this.informationProvider = new CaptchaProvider(this.getApplicationContext());
        this.pageViews = new ArrayList<View>();

        // Bind navigation field
        this.headerTitle = (TextView) findViewById(R.id.headerTitle);
        this.titleBarText = (TextView) findViewById(R.id.title_bar_text);
        this.backButton = (ImageView) findViewById(R.id.back_btn);
        this.backButton.setBackgroundResource(R.drawable.titlebar_back_selector);
        this.shareButton = (ImageView) findViewById(R.id.headerRightButton);
        this.loadingProgress = (ProgressBar) findViewById(R.id.headerProgressBar);

        // Bind bottom field
        this.commentTabCount = (TextView) findViewById(R.id.commentCount);
        this.commentTab = (TextView) findViewById(R.id.commentText);
        this.emptyIcon = (ImageView) findViewById(R.id.commentImage);
        this.commentCountIcon = (ImageView) findViewById(R.id.commentCountImage);

        this.bottomBar = findViewById(R.id.informationBottomBar);
        this.sendButton = (Button) findViewById(R.id.messageSendButton);

        // Bind floating input field
        this.inputPanel = findViewById(R.id.composeMessagePanel);
        this.commentBarPanel = findViewById(R.id.informationCommentBarPanel);
        this.rootLayout = (FrameLayoutDetectsSoftKeyboard) findViewById(R.id.informationRootLayout);
        this.commentInput = (EditText) findViewById(R.id.composeMessageText);
        this.submitButton = (Button) findViewById(R.id.commentSubmitButton);

        this.checkBox = (CheckBox) findViewById(R.id.cb_feed_to);
        this.cameraButton = (ImageView) findViewById(R.id.btn_emoji_camera);
        this.albumButton = (ImageView) findViewById(R.id.btn_emoji_image);
        this.previewContainer = findViewById(R.id.v_priview_conatainer);
        this.previewImage = (ImageView) findViewById(R.id.iv_album_image);
        this.attachButton = (ImageView) findViewById(R.id.btn_image_close);
        this.locationText = (TextView)findViewById(R.id.tv_location);

        // Bind listeners
        this.shareButton.setOnClickListener(clickListener);
        this.attachButton.setOnClickListener(clickListener);
        this.locationText.setOnClickListener(clickListener);
        this.commentInput.setOnClickListener(clickListener);

        // 发表评论的消息同步
        this.checkBox.setOnClickListener(new CheckedClickListener(this));
        // Widens only the left padding, by 10dp converted to pixels for this screen's density, and
        // keeps the other three sides as they are.
        this.checkBox.setPadding(checkBox.getPaddingLeft() + UIHelper.dip2px(this.getApplicationContext(), 10.0F), checkBox.getPaddingTop(), checkBox.getPaddingRight(),
                checkBox.getPaddingBottom());

        this.cameraButton.setOnClickListener(clickListener);
        this.albumButton.setOnClickListener(clickListener);

        // ViewPaer功能界面

        // 资讯webview界面
        jsBridge = new JavascriptInterface(InformationActivity.this);
        // The article view is inflated on its own and becomes page 0 once it is added to pageViews
        // below.
        View webviewContainer = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.view_information_webview, null);
        this.webContainer = (LinearLayout) webviewContainer.findViewById(R.id.information_container);
        webContainer.setVisibility(View.VISIBLE);
        this.webView = (MyWebView) webviewContainer.findViewById(R.id.information_webview);

        webView.setDownloadListener(new WebDownloadListener(this));
        webView.getSettings().setBuiltInZoomControls(true);
        // JavaScript must be on for the two bridge objects added below to be callable from the
        // page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);// 开启DOM缓存
        webView.getSettings().setSavePassword(false);// 设置不保存密码
        webView.getSettings().setSaveFormData(false);// 设置不保存表单数据
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 允许脚本自动打开窗口
        // 设置为中等缩放
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new InformationWebViewClient(this));
        webView.setWebChromeClient(new TitleWebChromeClient(this));
        // Registered as "client". This is the instance whose share fields showSharePopup reads, so
        // the page's getAndroidShareInfo call reaches the popup only when it is made on "client".
        webView.addJavascriptInterface(jsBridge, "client");
        // A second, separate instance, registered as "imagelistner". It is built without an image
        // list, so openImage called through it opens just the single clicked image.
        webView.addJavascriptInterface(new com.selvono.android.social.ui.plugin.news.JavascriptInterface(InformationActivity.this), "imagelistner");
        // Auth headers kept on the activity; the loadUrl calls below each build a fresh map
        // instead of using this one.
        this.httpHeaders = AppUtils2.createAuthParams();

        // The order of pageViews fixes the page indexes: the web page is 0 and the comment list is
        // 1. showTab and the "comment" launch marker rely on this.
        pageViews.add(webviewContainer);

        // 评论front界面
        View commentContainer = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.view_information_comment, null);

        pageViews.add(commentContainer);

        // 评论ListView
        this.listProgress = (ProgressBar) commentContainer.findViewById(R.id.listProgress);

        // 空视图
        this.emptyView = (View) commentContainer.findViewById(android.R.id.empty);

        this.commentsContainer = (View) commentContainer.findViewById(R.id.div_information_comments_container);
        this.commentList = (ListView) commentContainer.findViewById(R.id.listview_information_comments);
        commentList.setOnScrollListener(new LoadMoreScrollListener2(this));

        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        
        this.informationReceiver = new InformationActivity.GetInformationRecevicer(this);
        // 创建IntentFilter
        IntentFilter filter = new IntentFilter(ACTION_NAME_INFORMATION);
        filter.addAction(ACTION_NAME_INFORMATION);
        // 注册广播
        this.registerReceiver(informationReceiver, filter);

        viewPager.setOnPageChangeListener(new PageChangeListener2(this));

        // Bind navigation
        this.titleBarText.setText("资讯");
        this.headerTitle.setOnClickListener(clickListener);
        this.backButton.setOnClickListener(clickListener);
        this.shareButton.setBackgroundResource(R.drawable.titlebar_share_bg);
        this.bottomBar.setOnClickListener(clickListener);
        // Bind floating input field
        this.sendButton.setOnClickListener(clickListener);

        this.rootLayout.setKeyboardStateListener(new RefreshStateListener(this));
        this.commentInput.addTextChangedListener(new CommentTextWatcher2(this));
        this.submitButton.setOnClickListener(clickListener);

        // Delay gate, started for 1500 ms each time an image is picked in onActivityResult.
        this.delayHelper = new DelayedFlag();

        // Bind information header view
        View elementView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_information_element, null);
        // Added as a list header, so the title, source, date and count labels scroll with the
        // comments; true makes the header selectable.
        commentList.addHeaderView(elementView, null, true);

        this.titleText = (TextView) elementView.findViewById(R.id.information_title);
        this.sourceText = (TextView) elementView.findViewById(R.id.data_source);
        this.dateText = (TextView) elementView.findViewById(R.id.information_date);
        this.commentCountText = (TextView) elementView.findViewById(R.id.information_comment_count);
        this.clickCountText = (TextView) elementView.findViewById(R.id.information_click);
        this.latestCommentTitle = (TextView) elementView.findViewById(R.id.tv_information_comment_title);

        // 绑定分享Popup视图
        sharePopupView = LayoutInflater.from(this).inflate(R.layout.popup_news_share, null);
        this.sharePopupLeft = sharePopupView.findViewById(R.id.plate_share_left);
        this.sharePopupRight = sharePopupView.findViewById(R.id.plate_share_right);

        // If the intent has no extras, getExtras() returns null and the call throws. The exception
        // is swallowed, information stays null, and control takes the id path below.
        try {
            information = (InformationEntity) getIntent().getExtras().getSerializable("Information");// 获取传过来的值
        } catch (Exception ex) {
        }

        // Without an entity, the item comes from the "InformationId" and "Url" extras, or failing
        // those from the data URI. The detail is then requested and the given URL is loaded.
        if (information == null) {
            // 获取资讯id
            informationId = getIntent().getIntExtra("InformationId", -1);
            url = getIntent().getStringExtra("Url");
            // An id of -1 means no id extra was given, so the id must be parsed from the intent's
            // data URI.
            if (informationId == -1) {
                // With no signed-in user, the session is cleared and logout is launched; the
                // method still goes on to examine the URI.
                if (ModelManager.getInstance().getAlbumStore().getCurrentUser() == null) {
                    ModelManager.getInstance().getAlbumStore().clearSession();
                    LaunchActivity.launchLogout(this, 2);
                    this.finish();
                }
                Uri uri = getIntent().getData();
                boolean parsed = false;
                if (uri != null) {
                    // 完整的url信息
                    try {
                        // The id is the first path segment. For "/123/comments", first is 0,
                        // second is 4, and "123" is parsed. For "/123" there is no second slash,
                        // so everything after the first slash is parsed. A null path or a
                        // non-numeric segment throws, is caught, and leaves parsed false.
                        String path = uri.getPath();
                        int first = path.indexOf("/");
                        int second = path.indexOf("/", first + 1);
                        if (second != -1) {
                            String read = path.substring(first + 1, second);
                            informationId = Integer.parseInt(read);
                        } else {
                            String read = path.substring(first + 1);
                            informationId = Integer.parseInt(read);
                        }
                        url = "http://news.example/Home/NewsDetail2?id=" + informationId;
                        parsed = true;
                    } catch (Exception ex) {

                    }
                }
                // An unreadable URI ends the activity here; the receiver was already registered,
                // and onDestroy still unregisters it.
                if (!parsed) {
                    finish();
                    return;
                }
            }
            // Refresh news message
            this.informationProvider.loadInformationDetail(this, new InformationLoadCallback2(this), String.valueOf(informationId));

            // Set webview url
            webView.loadUrl(url, AppUtils2.createAuthParams());
        } else {
            // 获取资讯id
            informationId = information.getId();
            // Set webview url
            webView.loadUrl(information.getUrl2(), AppUtils2.createAuthParams());

            // 更新UI
            this.updateCommentCount(information.getCommentNums());

            titleText.setText(information.getTitle());
            sourceText.setText(information.getDataSource());
            // The date label is set only when both the publish time and its formatted value are
            // non-null; otherwise the layout's default text stays.
            if (information.getPubTime() != null) {
                String date = UIHelper.dateToNewsformat(information.getPubTime());
                if (date != null) {
                    dateText.setText(date);
                }
            }
            commentCountText.setText(information.getCommentNums() + "评论");
            clickCountText.setText(information.getClickNum() + "浏览");
            latestCommentTitle.setText("最新评论 (" + information.getCommentNums() + ")");
        }

        // 通知栏取消通知
        NotificationManager notificationMgr = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Dismisses any notification posted under the item id. A launch that failed URI parsing
        // returned earlier and never gets here.
        if (notificationMgr != null) {
            notificationMgr.cancel(informationId);
        }

        // Page 1 of the comments is requested on every launch path that reaches this point, keyed
        // by informationId as a string.
        this.informationProvider = new CaptchaProvider(this.getApplicationContext());
        this.informationProvider.loadComments(this, new CommentFirstPageCallback(this), String.valueOf(informationId), 1, pageSize);

        // 判断评论点击后跳转到评论列表
        String token = getIntent().getStringExtra("intent_str");
        // The "comment" marker set by startCommentById opens the comment page and puts the bottom
        // bar in its comment-tab state.
        if (token != null && token.equals("comment")) {
            viewPager.setCurrentItem(1);
            this.showTab(1);
        }
    }

    /**
     * 刷新评论数,流览数,添加评论
     */
    private void refreshCounts() {

        // Rewrites the three header labels from information. It has to run after the entity's
        // counts change, as postComment does after adding one.
        commentCountText.setText(information.getCommentNums() + "评论");
        clickCountText.setText(information.getClickNum() + "浏览");
        latestCommentTitle.setText("最新评论 (" + information.getCommentNums() + ")");
    }

    /**
     * Builds a new adapter over the current comments list, using the share URL, title and image
     * taken from information, so information must be non-null here.
     */
    static void setupCommentAdapter(InformationActivity activity) {
        activity.commentAdapter = new CommentListAdapter2(activity, activity.commentsContainer, activity.comments,
                activity.information.getShareUrl(), activity.information.getTitle(), activity.information.getImageUrl());
        activity.commentList.setAdapter(activity.commentAdapter);
    }

    /**
     * Hides both the compose panel and the comment bar, and records the keyboard as no longer
     * visible.
     */
    public final void hideInputPanel() {
        this.commentBarPanel.setVisibility(View.GONE);
        this.inputPanel.setVisibility(View.GONE);
        this.keyboardVisible = false;
    }

    /**
     * true shows the compose panel and hides the comment bar. false gives the comment input focus
     * first, then hides the compose panel and shows the comment bar.
     */
    public final void setInputPanelVisible(boolean inputPanelVisible) {
        if (inputPanelVisible) {
            inputPanel.setVisibility(View.VISIBLE);
            commentBarPanel.setVisibility(View.GONE);
        } else {
            this.commentInput.requestFocus();
            inputPanel.setVisibility(View.GONE);
            commentBarPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static wrapper over the private updateCommentCount.
     */
    static void refreshCommentCount(InformationActivity activity, int commentCount) {
        activity.updateCommentCount(commentCount);
    }

    /**
     * 更新评论数量
     * 
     * @param commentCount
     */
    private void updateCommentCount(int commentCount) {
        // Zero shows only the empty icon; any other count shows the number and its icon. The plain
        // comment-tab label is hidden in both cases, because only showTab(1) shows it.
        if (commentCount == 0) {
            this.emptyIcon.setVisibility(View.VISIBLE);
            this.commentTabCount.setVisibility(View.GONE);
            this.commentTab.setVisibility(View.GONE);
            this.commentCountIcon.setVisibility(View.GONE);
        } else {
            this.commentTabCount.setText(String.valueOf(commentCount));
            this.commentCountIcon.setVisibility(View.VISIBLE);
            this.commentTabCount.setVisibility(View.VISIBLE);
            this.emptyIcon.setVisibility(View.GONE);
            this.commentTab.setVisibility(View.GONE);
        }
    }

    final void showTab(int index) {
        // Index 1 is the comment page, where the bar shows the label alone. Any other index
        // restores the count display, using zero while no item is loaded.
        if (index == 1) {
            this.commentTab.setVisibility(View.VISIBLE);
            this.emptyIcon.setVisibility(View.GONE);
            this.commentTabCount.setVisibility(View.GONE);
            this.commentCountIcon.setVisibility(View.GONE);
        } else {
            if (information != null) {
                this.updateCommentCount(information.getCommentNums());
            } else {
                this.updateCommentCount(0);
            }
        }
    }

    /**
     * Launches with a full entity, so onCreate fills the header labels at once instead of taking
     * the id path.
     */
    public static void start(Activity context, InformationEntity info) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("Information", info);
        context.startActivity(intent);
        UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);// 跳转切换动画
    }

    /**
     * Launches by id and URL, and opens on the comment page through the "intent_str" marker.
     */
    public static void startCommentById(Activity context, int id, String url) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("InformationId", id);
        intent.putExtra("Url", url);
        intent.putExtra("intent_str", "comment");
        context.startActivity(intent);
        UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);// 跳转切换动画
    }

    /**
     * Launches by id and URL, and opens on the article page.
     */
    public static void startById(Activity context, int id, String url) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("InformationId", id);
        intent.putExtra("Url", url);
        context.startActivity(intent);
        UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);// 跳转切换动画
    }

    /**
     * Adds the signed-in user's comment to the list on the device only, with its text, optional
     * image URL and picked location. Both information and the current user are dereferenced
     * without checks, so both must exist.
     */
    public final void postComment(String commentString, String commentImageUrl) {
        // With a missing or empty list, a fresh list and a new adapter are needed; the empty view
        // is hidden because the list is about to hold one entry.
        if (comments == null || comments.size() == 0) {
            this.comments = new ArrayList<CommentListEntity>();
            this.emptyView.setVisibility(View.GONE);
            CommentListEntity comment = new CommentListEntity();
            comment.setComment(commentString);
            UserDetail userDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();

            comment.setUserIcon(userDetail.getIcon());
            comment.setNickName(userDetail.getNickName());
            comment.setAddDate(AppUtils2.currentTimestamp());
            
            comment.setCommentImage(commentImageUrl);
            comment.setLat(latitude);
            comment.setLng(longitude);
            comment.setLocation(location);
            comment.setUserId(userDetail.getUserID());

            comments.add(comment);

            // The count is raised by one on the entity, then the header labels and the bottom bar
            // are refreshed from it.
            information.setCommentNums(information.getCommentNums() + 1);
            refreshCounts();
            updateCommentCount(information.getCommentNums());

            this.commentAdapter = new CommentListAdapter2(this, commentsContainer, comments, information.getShareUrl(), information.getTitle(), information.getImageUrl());

            commentList.setAdapter(commentAdapter);

        } else {
            CommentListEntity comment = new CommentListEntity();
            comment.setComment(commentString);
            UserDetail userDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();

            comment.setUserIcon(userDetail.getIcon());
            comment.setNickName(userDetail.getNickName());
            comment.setAddDate(AppUtils2.currentTimestamp());
            
            comment.setCommentImage(commentImageUrl);
            comment.setLat(latitude);
            comment.setLng(longitude);
            comment.setLocation(location);
            comment.setUserId(userDetail.getUserID());
            
            // Inserted at index 0 so the newest comment shows first, and the existing adapter only
            // needs notifying. For example, with 5 comments loaded the new one becomes the top
            // entry and commentNums goes from 5 to 6.
            comments.add(0, comment);

            information.setCommentNums(information.getCommentNums() + 1);
            refreshCounts();
            updateCommentCount(information.getCommentNums());

            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示分享的Popup
     * 
     * @param anchorView
     */
    protected final void showSharePopup(View anchorView) {
        // Does nothing until information is set.
        if (information != null) {
            if (UiUtils.isLoggedIn()) {
                UserDetail userDetail = ModelManager.getInstance().getAlbumStore().getCurrentUser();

                // This record is made only for signed-in users; the arguments are passed through
                // as they are.
                JiFenData.setJiFenData(7, userDetail.getUserID(), information.getId(), 3);
            }

            // Values the page pushed through getAndroidShareInfo on the "client" bridge override
            // the entity's fields one by one, and a null value keeps the entity's own. These
            // writes stay on information, so adapters built afterwards also see the new title,
            // image and share URL.
            if (jsBridge.getImgUrl() != null){
                information.setImageUrl(jsBridge.getImgUrl());
            }
            if (jsBridge.getDescContent() != null){
                information.setAbstract(jsBridge.getDescContent());
            }
            if (jsBridge.getShareTitle() != null)
                information.setTitle(jsBridge.getShareTitle());
            if (jsBridge.getLineLink() != null)
                information.setShareUrl(jsBridge.getLineLink());
            UIHelper.showNewsSharePopup(this, 
                    anchorView, 
                    information.getTitle(), 
                    information.getAbstract(),
                    information.getImageUrl(), 
                    information.getShareUrl(), 1, String.valueOf(information.getId()), information.isIsCollection(), null);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes with the push-right transition, the reverse of the push-left used by the start
        // methods.
        this.finish();
        UIHelper.animSwitchActivity(this,AnimDisplayMode.PUSH_RIGHT);
    }

    public final void loadNextCommentPage() {
        // Pre-increment: the request goes out for currentPage + 1, and nothing here rolls the
        // counter back if the request fails. It uses information's id, so information must be set.
        new CaptchaProvider(this.getApplicationContext()).loadComments(this, new CommentLoadCallback(this), String.valueOf(information.getId()), ++currentPage, pageSize);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code has its own branch; other codes leave the screen unchanged.
        switch (requestCode) {
            case 10802:
                if (resultCode == RESULT_OK) {
                    // The coordinates fall back to -1 if the result lacks the extras; the address
                    // is shown in the location label.
                    latitude = data.getDoubleExtra(Constants.LATITUDE, -1);
                    longitude = data.getDoubleExtra(Constants.LONGTITUDE, -1);
                    location = data.getStringExtra(Constants.ADDRESS);
                    locationText.setText(location);
                }
                break;
            case 1000:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Posts a text-only comment, with no image, from the "word" extra.
                    this.postComment(data.getStringExtra("word"), null);
                }
                break;
            case 10011:/* 拍摄照片的intent */
                // The soft keyboard is shown again even when the capture was cancelled.
                UIHelper.showSoftInputWindow(commentInput);
                if (resultCode == Activity.RESULT_OK && this.cameraImageUri != null) {

                    // The capture was written to cameraImageUri, so that URI's string becomes the
                    // pending image.
                    pendingImagePath = this.cameraImageUri.toString();
                    // Delay
                    delayHelper.startPendingDelayed(1500);
                    this.previewContainer.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(this.cameraImageUri.toString(), this.previewImage);
                    this.submitButton.setEnabled(true);
                }
                break;
            case 10010:/* 获取相册图片的intent */
                // Tries to turn the picked content URI into a file path through the MediaStore
                // DATA column.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {
                        MediaStore.Images.Media.DATA
                    };
                    Cursor cursor = this.getContentResolver().query(selectedImage, filePathColumn, null, null, null);

                    String imagePath = null;
                    if (cursor != null) {
                        int index = cursor.getColumnIndex(filePathColumn[0]);
                        String success = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
                        if (!TextUtils.isEmpty(success)) {
                            imagePath = "file://" + success;
                        } else {
                            imagePath = selectedImage.toString();
                        }
                        // This is important, otherwise, cursor will leak!
                        cursor.close();
                    } else {
                        // When the query returns no cursor, the raw URI string is used.
                        imagePath = selectedImage.toString();
                    }

                    if (imagePath != null) {
                        // The picked image becomes the pending one and is previewed, and submit is
                        // enabled even if no text has been typed.
                        pendingImagePath = imagePath;
                        delayHelper.startPendingDelayed(1500);
                        this.previewContainer.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(imagePath, previewImage);
                        this.submitButton.setEnabled(true);
                    } else {
                        UiUtils.showToastResId(this, R.string.image_extract_failed);
                    }
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the WebView when the activity's window detaches.
        if (webView != null)
            webView.destroy();
    }

    @Override
    protected void onDestroy() {
    	// Registration happens in onCreate before its only early return, so this call always has a
    	// matching registration.
    	this.unregisterReceiver(informationReceiver);
        if (webView != null) {
            // Stops any load in progress and clears the WebView cache; true also removes the
            // cached files on disk.
            webView.stopLoading();
            webView.clearCache(true);
        }
        super.onDestroy();
    }

    /**
     * Static class that holds the activity explicitly and shows a dialog with the pushed message's
     * abstract.
     */
    public static class GetInformationRecevicer extends BroadcastReceiver {

        final InformationActivity activity;

        public GetInformationRecevicer(InformationActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the information action is handled. The message is read from the extra stored
            // under the action's own name; if that extra is missing, getAbstract fails.
            if (action.equals("ACTION_NAME_INFORMATION")) {
            	InformationMessage messageEntity = (InformationMessage) intent.getSerializableExtra("ACTION_NAME_INFORMATION");

                String stringBuffer = messageEntity.getAbstract();

                // The dialog is built on the activity; both button listeners receive this
                // receiver, and the positive one also receives the message.
                new AlertDialogBuilder(activity).setTitle("楼吧资讯")
                        .setMessage(stringBuffer)
                        .setPositiveButton("现在查看", new SaveInformationClickListener(this, messageEntity))
                        .setNegativeButton("以后再说", new DismissClickListener(this))
                        .create()
                        .show();
            }
        }
    }
}
