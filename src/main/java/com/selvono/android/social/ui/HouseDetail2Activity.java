/*
 * Shows one housing project's detail screen as a ListView: the header holds an image pager, the
 * project name and follow controls, and switchTab swaps the list's footers and adapter to show the
 * detail sections, the newest dynamics, reviews, forum posts or a photo grid. readIntent takes the
 * project id and options from the Intent and requestDetail starts the detail load; callback
 * objects built with this activity receive the responses, and the render methods turn the stored
 * HouseDetail into rows. Busy flags such as loadingDetail, attentionPending and the per-tab
 * loading flags keep one request of each kind in flight. previousFooter and currentFooter record
 * which count footer is attached, so updateFooters can add, remove or restyle it. handleMessage
 * turns the stored map search results into text by message code, and onActivityResult updates
 * counters and sections after child screens return.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.PoiItem;
import com.amap.mapapi.poisearch.PoiPagedResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.entity.DynamicNewestWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.entity.HouseDetailWrapper;
import com.selvono.android.social.model.entity.IsFromManage;
import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.entity.SeeHouse;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.DynamicActionListener;
import com.selvono.android.social.ui.adapter.DynamicAdapter;
import com.selvono.android.social.ui.adapter.DynamicImageAdapter;
import com.selvono.android.social.ui.adapter.DynamicListAdapter2;
import com.selvono.android.social.ui.adapter.DynamicListAdapter3;
import com.selvono.android.social.ui.adapter.HouseImageAdapter;
import com.selvono.android.social.ui.adapter.HouseImagePagerAdapter;
import com.selvono.android.social.ui.adapter.NearbyPersonAdapter;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.base.ShiftyImageView;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ActionListener;
import com.selvono.android.social.ui.widget.CirclePageIndicator;
import com.selvono.android.social.ui.widget.ExpandableTextView;
import com.selvono.android.social.ui.widget.MessagePopupWindow;
import com.selvono.android.social.ui.widget.MyViewPager;
import com.selvono.android.social.ui.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements the click, list scroll, handler message and action listener interfaces itself, so one
 * onClick switch on view ids, one onScrollStateChanged, one handleMessage and one onActionSelected
 * serve every view and popup wired to this activity. Most fields are package-private, which lets
 * same-package listener and callback classes built with this activity reach them directly.
 */
public class HouseDetail2Activity extends BaseLoadingFragmentActivity implements View.OnClickListener, AbsListView.OnScrollListener, UIHelper.HMessage, ActionListener {
    TextView priceText;
    TextView attentionCountView;
    LinearLayout dynamicContainer;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    /**
     * Set from the doAttention extra on every readIntent call, so a new Intent overwrites the
     * value of the previous one.
     */
    boolean doAttention;
    /**
     * Set just before the addAttention request in onClick. While it is true, taps on the follow
     * button do nothing, so only one follow request can be in flight; until something clears it,
     * the button stays inert.
     */
    boolean attentionPending;
    /**
     * Guards requestDetail against a second detail load. switchTab(1) also tests it and sets it
     * before fetching the first page of newest dynamics, so the detail load and that first-page
     * load share one busy flag and exclude each other.
     */
    boolean loadingDetail;
    /**
     * This flag and the two after it are set just before a next-page request in
     * onScrollStateChanged, so several idle scroll events in a row cannot send the same page
     * request twice.
     */
    boolean loadingDynamicNewest;
    boolean loadingForum;
    boolean loadingComments;
    boolean tabChangeInProgress;
    RadioGroup subTabGroup;
    RadioGroup mainTabGroup;
    DynamicListAdapter3 forumAdapter;
    NearbyPersonAdapter dynamicAdapter;
    /**
     * Cached tab data. When a list is non-null, switchTab shows the existing adapter instead of
     * loading again; onNewIntent sets these back to null so a newly opened project never shows the
     * previous project's rows.
     */
    LinkedList<Dynamic> forumList;
    ArrayList<UserDetail> userList;
    List<Dynamic> dynamicList;
    DynamicAdapter commentAdapter;
    MessagePopupWindow actionPopup;
    /**
     * Recreated through CommentFactory with commentCallback on every switchTab(16) and every
     * handleCommentContentClick; only the latter binds it to a tapped dynamic.
     */
    CommentInputBar<MutualCommentEntity> mutualCommentHolder;
    Activity activity;
    String title;
    TextView forumCountView;
    private TextView loupanNameView;
    TextView loanInfoView;
    TextView loanSummaryView;
    LinearLayout loanContainer;
    private TextView houseActionOne;
    TextView houseActionTwo;
    private TextView propertyListButton;
    private LinearLayout consultantContainer;
    FrameLayout shareAnchor;
    /**
     * Text written into filterView when the matching tab's list is shown; each tab keeps its own
     * label so switching tabs restores the right one.
     */
    String forumFooterText;
    String dynamicFooterText;
    String commentFooterText;
    /**
     * The loaded project. Most click cases and render methods dereference it directly, so they
     * expect the detail load to have completed first; shareLoupan checks it for null before use.
     */
    HouseDetail houseDetail;
    /**
     * Created in switchTab(256) with forumCommentCallback; onActionSelected binds forum comments
     * to it, so the forum tab has to have been opened before a forum comment action arrives.
     */
    CommentInputBar<MutualCommentEntity> forumCommentHolder;
    DynamicService loupanService;
    /**
     * Holds the last value passed to switchTab (see the tab codes there). It starts at 0, picks
     * the paging branch in onScrollStateChanged, gates showCommentList and showDynamicNewestList,
     * and chooses the publish mode in onClick.
     */
    int currentTab;
    /**
     * Per-tab list modes. switchTab maps each to a footer state: mode 16 attaches the count footer
     * with the small margin (footer 1), mode 1 attaches it with the large margin (footer 0), and
     * mode 0 detaches it (footer 16).
     */
    int forumTab;
    int dynamicTab;
    int commentTab;
    /**
     * Compared with the adapter's item count in onScrollStateChanged; the list counts as scrolled
     * to its end when this is at least that count.
     */
    int visibleItemCount;
    /**
     * The id sent with the delete request in onClick; it is reset to 0 right after the request
     * goes out, so a later tap cannot resend the same id.
     */
    int deleteLoupanId;
    Comment comment;
    int pageIndex;
    int totalSize;
    Button submitCommentButton;
    TextView houseTypeView;
    ExpandableTextView descriptionView;
    TextView detailFooterView;
    private TextView dynamicUpdateView;
    private TextView askHouseButton;
    private TextView publishByTypeButton;
    private LinearLayout wendaContainer;
    private TextView forumTitleView;
    private LinearLayout forumContainer;
    private Button consultantMoreButton;
    private Button dynamicNewestButton;
    private TextView editHintView;
    private Button editButton;
    ImageView mapIcon;
    ImageView bannerImage;
    private Button propertyRegisterButton;
    private TextView attentionTextView;
    private RelativeLayout propertyHeaderLayout;
    private TextView registerPropertyView;
    TextView similarHouseButton;
    private TextView certificationView;
    private TextView attentionPeopleView;
    private MyViewPager imagePager;
    private CirclePageIndicator pageIndicator;
    private TextView imageCountLabel;
    private View imageGridView;
    private TextView shopResultView;
    private LinearLayout busResultLayout;
    private TextView busResultView;
    private TextView schoolResultView;
    TextView mapLabelView;
    ImageButton mapButton;
    private LinearLayout schoolLayout;
    private LinearLayout subwayLayout;
    private LinearLayout busLayout;
    private LinearLayout shopLayout;
    private LinearLayout mapLayout;
    PoiPagedResult schoolPoiResult;
    PoiPagedResult busPoiResult;
    PoiPagedResult shopPoiResult;
    TextView loanTitleView;
    private ImageView shareIcon;
    LinearLayout loanDetailLayout;
    TextView loanDetailView;
    LinearLayout historyLayout;
    ImageView historyPriceImage;
    private TextView historyButton;
    LinearLayout floatingBar;
    Button consultantChatButton;
    private Button loanButton;
    UIHelper.IncomingHandler<UIHelper.HMessage> messageHandler;
    LinearLayout commentInputLayout;
    private NoScrollGridView photoGrid;
    private TextView photoCountView;
    private TextView photoMoreButton;
    private HouseImageAdapter houseImageAdapter;
    DynamicListAdapter2 dynamicNewestAdapter;
    List<DynamicNewest> dynamicNewestList;
    /**
     * The newest-dynamics entry a menu was opened for; showOperateMenu reads its admin flag, so it
     * has to be set before that method runs.
     */
    DynamicNewest selectedNewest;
    private Button certificationButton;
    int itemType;
    private RadioGroup historyPriceGroup;
    private RadioButton historyPriceRadio1;
    private RadioButton historyPriceRadio2;
    private RelativeLayout tuanGouLayout;
    Button tuanGouButton;
    ListView listView;
    View headerView;
    View detailFooter;
    View pageTabView;
    View progressFooter;
    View countFooter;
    View largeMarginView;
    View smallMarginView;
    View registerPropertyFooter;
    LinearLayout modeContainer;
    RadioGroup commentRadioGroup;
    TextView loupanDynamicView;
    TextView dynamicTitleView;
    LinearLayout buttonContainer;
    TextView houseImageCountView;
    LinearLayout houseImageContainer;
    LayoutInflater inflater;
    ImageView homeIcon;
    ImageView publishButton;
    TextView backButton;
    TextView titleView;
    TextView filterView;
    TextView attentionButton;
    // Detail footer rows filled by HouseDetailFillCallback.
    View priceUnitView;
    TextView districtText;
    TextView openingDateText;
    TextView avgPriceText;
    LinearLayout discountLayout;
    TextView discountText;
    LinearLayout featureLayout;
    LinearLayout recentlyBrowseLayout;
    int[] featureBackgrounds = {R.drawable.news_search_hot_label_bg};
    // The newest-dynamics paging rows in the progress footer: loading more, and the end of the list.
    View dynamicTabView;
    View wendaTabView;
    /**
     * Upper bound on rows drawn by renderDynamics and renderHouseImages. It also decides which
     * preview row gets a divider: only rows with an index below previewCount - 1, so with 2 only
     * the first row can have one.
     */
    private int previewCount = 2;
    List<HouseDetailItemLoupanImages> houseImages = new ArrayList<>();
    int[] iconIds = {R.drawable.button_mode_selected_top, R.drawable.button_mode_selected_left,
            R.drawable.button_mode_selected_right};
    /**
     * Appended to the fallback number in showCallDialog after a colon when it is not empty; left
     * empty, the fallback number is used as it stands.
     */
    String phoneExtension = "";
    /**
     * -1 means no project id; readIntent uses the same default for a missing extra and then
     * finishes the activity.
     */
    int loupanId = -1;
    /**
     * Paging flags tested in onScrollStateChanged together with the loading flags; each next-page
     * request there is sent only while its matching flag is false.
     */
    boolean hasMoreDynamics = true;
    boolean hasMoreForum = true;
    boolean hasMoreComments = true;
    boolean hasMoreLoupanDynamics = true;
    int displayMode = 0;
    private boolean toAttenter = false;
    private boolean fromCircle = false;
    double latitude = 0.0;
    double longitude = 0.0;
    /**
     * The number offered in the call dialog. showCallDialog writes it before building the dialog,
     * so it always holds the most recently offered number.
     */
    String callPhoneNumber = null;
    // footer modes: 16 = no count footer, 0 = large margin, 1 = small margin
    int previousFooter = 16;
    /**
     * updateFooters compares this with previousFooter. Code that changes it first saves the old
     * value into previousFooter and then calls updateFooters, and does neither when the value
     * would stay the same; breaking that order would leave the count footer attached twice or not
     * at all.
     */
    int currentFooter = 16;
    /**
     * Toggled by the consultant more button; it decides whether renderPropertyConsultants is asked
     * for every consultant (-1) or for three, and which label and icon the button gets.
     */
    boolean showAllConsultants = false;
    int selectedIndex = 0;
    /**
     * Callback and listener objects are built once, with this activity, when the instance is
     * constructed, and are reused for every request; responses arriving after onNewIntent
     * therefore land in the same activity's fields.
     */
    Callback<HouseDetailWrapper> detailCallback = new HouseDetailFillCallback(this);
    Callback<CommentWrapper2> commentCallback = new CommentSubmitCallback2(this);
    private Callback<DynamicWrapper> loupanDynamicCallback = new DynamicListCallback2(this);
    private Callback<DynamicWrapper> moreDynamicCallback = new HouseDetailLoadCallback(this);
    DynamicActionListener newestActionListener = new DynamicItemActionListener(this);
    Callback<DynamicWrapper> forumCallback = new TrendsFirstPageCallback(this);
    Callback<DynamicWrapper> forumMoreCallback = new TrendsNextPageCallback(this);
    View.OnClickListener clickListener = new CommentClickListener(this);
    View.OnClickListener houseActionClickListener = new HouseActionClickListener(this);
    View.OnClickListener noOpClickListener = new NoOpClickListener(this);
    Callback<CommentWrapper2> forumCommentCallback = new CommentAddCallback4(this);
    Callback<Void> deleteLoupanCallback = new CommentDeleteCallback3(this);
    private Callback<Integer> supportCallback = new DynamicSupportCallback3(this);
    private Callback<Integer> unsupportCallback = new DynamicUnsupportCallback2(this);
    /**
     * Registered for the SEND_MESSAGE_SUCCESS action at the end of onCreate and unregistered in
     * onDestroy; the two calls must stay paired or unregisterReceiver throws for an unknown
     * receiver.
     */
    BroadcastReceiver messageSendReceiver = new MessageSendReceiver(this);
    private Callback<DynamicNewestWrapper> newestLoadCallback = new NewestDynamicLoadCallback(this);
    private Callback<DynamicNewestWrapper> newestRefreshCallback = new NewestDynamicRefreshCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view has to be set before any activity-level findViewById; the header,
        // footer and grid layouts below are inflated on their own, and their children are looked
        // up on those roots instead.
        setContentView(R.layout.house_detail_activity);

        inflater = LayoutInflater.from(this);
        activity = this;
        dynamicList = null;
        // Runs before the header is built; onNewIntent calls it again before reloading a different
        // project.
        initViews();

        // Inflated without a parent, so its child views exist and can be wired before
        // addHeaderView attaches it to the list.
        headerView = inflater.inflate(R.layout.house_detail_header, null);
        certificationButton = (Button) headerView.findViewById(R.id.certification_button);
        certificationButton.setOnClickListener(this);
        certificationView = (TextView) headerView.findViewById(R.id.certification_info);
        certificationView.setOnClickListener(this);
        imagePager = (MyViewPager) headerView.findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator) headerView.findViewById(R.id.indicator);
        imageCountLabel = (TextView) headerView.findViewById(R.id.image_count_label);
        loupanNameView = (TextView) headerView.findViewById(R.id.loupan_name);
        attentionTextView = (TextView) headerView.findViewById(R.id.btn_header_attention);
        attentionButton = (TextView) headerView.findViewById(R.id.bottom_attention);
        attentionButton.setOnClickListener(this);
        attentionPeopleView = (TextView) headerView.findViewById(R.id.attention_people);
        attentionPeopleView.setOnClickListener(this);
        bannerImage = (ImageView) headerView.findViewById(R.id.image_view);

        pageTabView = headerView.findViewById(R.id.loupan_page_tab);

        modeContainer = (LinearLayout) headerView.findViewById(R.id.mode_container);
        commentRadioGroup = (RadioGroup) headerView.findViewById(R.id.radioGroup_comment);
        // Takes this activity as its HMessage target, the implementation whose handleMessage turns
        // map search results into text.
        messageHandler = new UIHelper.IncomingHandler<>(this);

        filterView = (TextView) headerView.findViewById(R.id.filter);
        mainTabGroup = (RadioGroup) headerView.findViewById(R.id.main_tabs);
        // The listener is in place before any check() call, so the check() calls in switchTab
        // reach it as well as user taps.
        mainTabGroup.setOnCheckedChangeListener(new HouseDetailTabListener(this));

        // Title bar
        backButton = (TextView) findViewById(R.id.back_simple);
        titleView = (TextView) findViewById(R.id.sub_title_view);
        publishButton = (ImageView) findViewById(R.id.action_publish_msg);
        // Starts hidden and disabled; each switchTab case makes it visible again.
        publishButton.setVisibility(View.GONE);
        publishButton.setEnabled(false);
        publishButton.setOnClickListener(this);
        publishButton.setOnLongClickListener(new PublishLongClickListener2(this));
        backButton.setOnClickListener(this);
        shareIcon = (ImageView) findViewById(R.id.action_detail_share);
        shareIcon.setOnClickListener(this);

        listView = (ListView) findViewById(android.R.id.list);
        // The header is added once, before any setAdapter call, which older Android versions
        // require for header views; footers, in contrast, are added and removed on every tab
        // change in switchTab.
        listView.addHeaderView(headerView);

        // Loading footer attached by switchTab and loadComments while a list is being fetched, and
        // removed by showCommentList and showDynamicNewestList when the fetched list is shown.
        progressFooter = inflater.inflate(R.layout.house_detail_footer_progress, null);
        dynamicTabView = progressFooter.findViewById(R.id.house_detail_footer_loading);
        wendaTabView = progressFooter.findViewById(R.id.house_detail_footer_end);

        mapIcon = (ImageView) findViewById(R.id.trend_filter_icon);

        registerPropertyFooter = inflater.inflate(R.layout.house_detail_footer_register_property, null);
        propertyRegisterButton = (Button) registerPropertyFooter.findViewById(R.id.btn_house_publish);
        propertyRegisterButton.setOnClickListener(this);

        floatingBar = (LinearLayout) findViewById(R.id.message_bar);
        consultantChatButton = (Button) findViewById(R.id.imageview_message);
        consultantChatButton.setOnClickListener(this);

        subTabGroup = (RadioGroup) findViewById(R.id.comment_tab_group);

        EditText commentField = (EditText) findViewById(R.id.submit_small_edit_text);
        commentField.setOnFocusChangeListener(new CommentFocusListener(this));

        subTabGroup.setOnCheckedChangeListener(new HouseDetailModeRadioListener(this));

        imageLoader = ImageLoader.getInstance();
        // Shared options for loadImage: the same placeholder for loading, an empty URI and a
        // failed load, RGB_565 bitmaps that use two bytes per pixel instead of four for ARGB_8888,
        // and caching in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.house_default_loading_top)
                .showImageForEmptyUri(R.drawable.house_default_loading_top)
                .showImageOnFail(R.drawable.house_default_loading_top)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
                .cacheOnDisc(true).build();
        // The root content view. It is passed to CommentFactory when comment input bars are
        // created, and a click on it (id android.R.id.content) retries the detail load in onClick.
        contentView = findViewById(android.R.id.content);
        listView.setOnScrollListener(this);
        // Hidden until the project is loaded; onNewIntent hides it again before loading the next
        // project.
        listView.setVisibility(View.GONE);

        // Used for forum, follow, support and delete requests throughout this activity.
        loupanService = ModelManager.getInstance().getGroupStore();

        submitCommentButton = (Button) findViewById(R.id.submit_comment_view);
        submitCommentButton.setText("点评");
        submitCommentButton.setOnClickListener(this);

        shareAnchor = (FrameLayout) findViewById(R.id.share_anchor_layout);
        commentInputLayout = (LinearLayout) findViewById(R.id.edittext_layout);

        // Body of the detail tab, attached as a list footer by switchTab(0). All section views
        // below are looked up on it, and onActivityResult passes it to renderTuanGou and
        // bindDetailInfo when a section has to be redrawn.
        detailFooter = inflater.inflate(R.layout.house_detail_header_new, null);

        forumCountView = (TextView) detailFooter.findViewById(R.id.forum_count_value);
        priceUnitView = detailFooter.findViewById(R.id.house_detail_price_unit);
        districtText = (TextView) detailFooter.findViewById(R.id.house_detail_district);
        openingDateText = (TextView) detailFooter.findViewById(R.id.house_detail_opening_date);
        avgPriceText = (TextView) detailFooter.findViewById(R.id.house_detail_avg_price);
        discountLayout = (LinearLayout) detailFooter.findViewById(R.id.house_detail_discount_layout);
        discountText = (TextView) detailFooter.findViewById(R.id.house_detail_discount);
        featureLayout = (LinearLayout) detailFooter.findViewById(R.id.house_detail_feature_layout);
        recentlyBrowseLayout = (LinearLayout) detailFooter.findViewById(R.id.house_detail_recently_browse_layout);

        // loan info
        loanButton = (Button) detailFooter.findViewById(R.id.loan_button);
        detailFooter.findViewById(R.id.loan_label).setOnClickListener(this);
        loanButton.setOnClickListener(this);
        loanTitleView = (TextView) detailFooter.findViewById(R.id.loan_title);
        loanInfoView = (TextView) detailFooter.findViewById(R.id.loan_info);
        loanSummaryView = (TextView) detailFooter.findViewById(R.id.loan_summary);
        loanContainer = (LinearLayout) detailFooter.findViewById(R.id.loan_container);
        loanDetailLayout = (LinearLayout) detailFooter.findViewById(R.id.loan_detail);
        loanDetailView = (TextView) detailFooter.findViewById(R.id.loan_detail_value);
        // loan info end

        // project info
        propertyListButton = (TextView) detailFooter.findViewById(R.id.project_info_title);
        propertyListButton.setOnClickListener(this);
        registerPropertyView = (TextView) detailFooter.findViewById(R.id.register_property_info);
        registerPropertyView.setOnClickListener(this);
        propertyHeaderLayout = (RelativeLayout) detailFooter.findViewById(R.id.project_header_layout);
        consultantContainer = (LinearLayout) detailFooter.findViewById(R.id.consultants_container);

        consultantMoreButton = (Button) detailFooter.findViewById(R.id.btn_property_more);
        consultantMoreButton.setOnClickListener(this);
        houseTypeView = (TextView) detailFooter.findViewById(R.id.housetype_view);
        descriptionView = (ExpandableTextView) detailFooter.findViewById(R.id.description_view);
        detailFooterView = (TextView) detailFooter.findViewById(R.id.detail_footer_view);
        // project info end

        historyPriceImage = (ImageView) detailFooter.findViewById(R.id.loupan_history_price);

        houseImageCountView = (TextView) detailFooter.findViewById(R.id.house_image_count_view);
        houseImageCountView.setOnClickListener(houseActionClickListener);
        houseImageContainer = (LinearLayout) detailFooter.findViewById(R.id.house_image_container);
        attentionCountView = (TextView) detailFooter.findViewById(R.id.attention_count_view);
        attentionCountView.setOnClickListener(noOpClickListener);
        dynamicContainer = (LinearLayout) detailFooter.findViewById(R.id.dynamic_container);
        dynamicTitleView = (TextView) detailFooter.findViewById(R.id.update_container);
        dynamicNewestButton = (Button) detailFooter.findViewById(R.id.button_more_dynamic_info);
        dynamicNewestButton.setOnClickListener(this);
        loupanDynamicView = (TextView) detailFooter.findViewById(R.id.loupan_dynamic_view);
        dynamicUpdateView = (TextView) detailFooter.findViewById(R.id.loupan_dynamic_update_view);
        editHintView = (TextView) detailFooter.findViewById(R.id.loupan_label_edit);
        editButton = (Button) detailFooter.findViewById(R.id.btn_loupan_edit);
        editButton.setOnClickListener(this);
        buttonContainer = (LinearLayout) detailFooter.findViewById(R.id.button_container);
        homeIcon = (ImageView) detailFooter.findViewById(R.id.home);
        priceText = (TextView) detailFooter.findViewById(R.id.loupan_price);
        mapLayout = (LinearLayout) detailFooter.findViewById(R.id.map_view);
        mapLayout.setOnClickListener(this);
        mapLabelView = (TextView) detailFooter.findViewById(R.id.loupan_map_label);
        mapButton = (ImageButton) detailFooter.findViewById(R.id.map_button);
        mapButton.setOnClickListener(this);
        schoolLayout = (LinearLayout) detailFooter.findViewById(R.id.school_layout);
        schoolLayout.setOnClickListener(this);
        subwayLayout = (LinearLayout) detailFooter.findViewById(R.id.subway_layout);
        subwayLayout.setOnClickListener(this);
        busLayout = (LinearLayout) detailFooter.findViewById(R.id.bus_layout);
        busLayout.setOnClickListener(this);
        shopLayout = (LinearLayout) detailFooter.findViewById(R.id.shop_layout);
        shopLayout.setOnClickListener(this);
        shopResultView = (TextView) detailFooter.findViewById(R.id.shop_result);
        // This looks up the bus_layout id, so busResultLayout is the same view as busLayout.
        // Hiding or showing it in handleMessage for code 2 hides or shows the bus row.
        busResultLayout = (LinearLayout) detailFooter.findViewById(R.id.bus_layout);
        busResultView = (TextView) detailFooter.findViewById(R.id.bus_result);
        schoolResultView = (TextView) detailFooter.findViewById(R.id.school_result);
        houseActionOne = (TextView) detailFooter.findViewById(R.id.btn_house_action_one);
        houseActionOne.setOnClickListener(houseActionClickListener);
        houseActionTwo = (TextView) detailFooter.findViewById(R.id.btn_house_action_two);
        houseActionTwo.setOnClickListener(houseActionClickListener);
        similarHouseButton = (TextView) detailFooter.findViewById(R.id.btn_house_same);
        similarHouseButton.setOnClickListener(this);
        historyButton = (TextView) detailFooter.findViewById(R.id.loupan_history_view);
        historyButton.setOnClickListener(this);
        historyLayout = (LinearLayout) detailFooter.findViewById(R.id.history_price_layout);

        historyPriceGroup = (RadioGroup) detailFooter.findViewById(R.id.history_price_radio_group);
        historyPriceRadio1 = (RadioButton) detailFooter.findViewById(R.id.history_price_tab);
        historyPriceRadio2 = (RadioButton) detailFooter.findViewById(R.id.city_history_price_tab);
        askHouseButton = (TextView) detailFooter.findViewById(R.id.publish_wanted_button);
        askHouseButton.setOnClickListener(this);
        publishByTypeButton = (TextView) detailFooter.findViewById(R.id.publish_by_type_button);
        publishByTypeButton.setOnClickListener(this);
        wendaContainer = (LinearLayout) detailFooter.findViewById(R.id.wenda_container);
        forumTitleView = (TextView) detailFooter.findViewById(R.id.forum_title_view);
        forumTitleView.setOnClickListener(this);
        forumContainer = (LinearLayout) detailFooter.findViewById(R.id.house_forum_container);

        // end footer init
        imageGridView = inflater.inflate(R.layout.house_detail_header_grid, null);
        photoCountView = (TextView) imageGridView.findViewById(R.id.photo_count_view);
        photoGrid = (NoScrollGridView) imageGridView.findViewById(R.id.view_gridview);

        photoMoreButton = (TextView) imageGridView.findViewById(R.id.photo_more_button);
        photoMoreButton.setOnClickListener(this);

        // Count footer with two alternative bottom margins; updateFooters adds or removes it and
        // chooses which margin is visible.
        countFooter = getLayoutInflater().inflate(R.layout.comments_list_item_count, null);
        largeMarginView = countFooter.findViewById(R.id.bottom_margin_46);
        smallMarginView = countFooter.findViewById(R.id.bottom_margin_16);
        // Read only after every view is found, because readIntent writes titleView and starts the
        // detail load whose callback fills these views.
        readIntent(getIntent());

        // Listens for the SEND_MESSAGE_SUCCESS broadcast for as long as the activity lives;
        // onDestroy unregisters the same receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("SEND_MESSAGE_SUCCESS");
        registerReceiver(messageSendReceiver, filter);
    }

    /**
     * Reads the extras that choose and configure the project, sets the title and starts the detail
     * load. onCreate and onNewIntent both call it, so every field set here is overwritten by each
     * new Intent.
     */
    private void readIntent(Intent intent) {
        title = intent.getStringExtra("title");
        titleView.setTextColor(
                getResources().getColor(R.color.blue_normal));
        // A null or empty title falls back to the default title string, so the title bar never
        // stays blank.
        if (title != null && !"".equals(title)) {
            titleView.setText(UIHelper.filterHtmlLabel(title));
        } else {
            titleView.setText(R.string.default_house_title);
        }
        // A missing LoupanId extra yields -1, which the check below treats as no project.
        loupanId = intent.getIntExtra("LoupanId", -1);
        itemType = intent.getIntExtra("iType", 0);
        doAttention = intent.getBooleanExtra("doAttention", false);
        toAttenter = intent.getBooleanExtra("isToAttenter", false);
        fromCircle = intent.getBooleanExtra("bFromCircle", false);

        // finish() only schedules the close; execution continues to requestDetail below with the
        // id still -1.
        if (loupanId == -1) {
            finish();
        }
        requestDetail();
    }

    /**
     * Reuses this activity for another project: hides the list, clears the cached tab lists and
     * footer state so switchTab reloads instead of showing the old project's rows, shows the
     * loading view and then reads the new Intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        listView.setVisibility(View.GONE);
        // Removed while previousFooter and currentFooter are set back to 16 below, so the footer
        // state and the attached views agree again.
        listView.removeFooterView(countFooter);
        // initialize data & views
        dynamicList = null;
        forumList = null;
        userList = null;
        dynamicNewestList = null;
        previousFooter = 16;
        currentFooter = 16;
        initViews();
        showLoading();
        // update intent
        readIntent(intent);
    }

    /**
     * Sends at most one detail request at a time: while loadingDetail is set, calls return without
     * doing anything, so a reload only happens once the flag has been cleared again.
     */
    private void requestDetail() {
        if (!loadingDetail) {
            loadingDetail = true;
            ModelManager.getInstance().getMessageStore().loadHouseDetail(this, detailCallback, loupanId);
        }
    }

    /**
     * Opens a chat with a randomly chosen consultant, but only for a logged-in user and when the
     * project lists at least one consultant.
     */
    public void messageTall(View view) {
        if (!UiUtils.redirectIfNotLoggedIn(activity)
                && houseDetail.getPropertyConsultants() != null && houseDetail.getPropertyConsultants().size() > 0) {
            // Math.random() * 9 + 1 lies in [1, 10), and the remainder by the list size keeps the
            // index in range. With 3 consultants and a random value of 0.52: 0.52 * 9 + 1 = 5.68,
            // 5.68 % 3 = 2.68, cast to 2. With one consultant the index is always 0.
            int index = (int) ((Math.random() * 9.0 + 1.0) % houseDetail.getPropertyConsultants().size());
            startConsultantChat(houseDetail.getPropertyConsultants().get(index));
        }
    }

    /**
     * Hands the sale phone to showCallDialog, which substitutes the fallback number when it is
     * null or empty; houseDetail has to be loaded.
     */
    public void callPhone(View view) {
        showCallDialog(houseDetail.getSalePhone());
    }

    /**
     * Applies for the project's group deal. A user who has already applied only gets a toast;
     * others open the registration screen with request code 10600, whose RESULT_OK in
     * onActivityResult raises the deal counters and redraws the section.
     */
    public void youhui(View view) {
        if (!UiUtils.redirectIfNotLoggedIn(activity)) {
            if (houseDetail.isIsApply()) {
                UiUtils.showToastOnUiThread(activity,
                        getResources().getString(R.string.lable_seehouse_applied));
            } else {
                SeeHouseRegisterActivity.start(activity, 10600, "0",
                        DateUtils.today(), 13,
                        houseDetail.getLoupanId(), new TuanGouApplyCallback(this));
            }
        }
    }

    /**
     * Chooses the number to call, records it in callPhoneNumber and shows a cancelable confirm
     * dialog whose message names that number.
     */
    void showCallDialog(String phoneNumber) {
        EventStatistics.umengStatistics(EventStatistics.EventEnum.houseDetailCallPhone);
        if (phoneNumber == null || "".equals(phoneNumber)) {
            // With an empty extension the empty string is appended, leaving the fallback number
            // unchanged; with an extension such as " 123 " the result is the fallback number
            // followed by ":123", trimmed.
            this.callPhoneNumber = "400-000-0000" + (TextUtils.isEmpty(phoneExtension) ? phoneExtension : ":" + phoneExtension.trim());
        } else {
            this.callPhoneNumber = phoneNumber;
        }
        // The positive button gets the call listener and the negative button only dismisses; the
        // dialog can also be closed with back or a touch outside.
        AlertDialogBuilder tipDialog = new AlertDialogBuilder(this)
                .setMessage(getResources().getString(R.string.action_call_title) + this.callPhoneNumber)
                .setPositiveButton(R.string.alert_button_confirm,
                        new CallPhoneDialogListener3(this))
                .setNegativeButton(R.string.cancel,
                        new HouseDetailDismissListener(this));

        MessageDialog message = tipDialog.create();
        message.setCancelable(true);
        message.setCanceledOnTouchOutside(true);

        message.show();
    }

    public void share(View view) {
        shareLoupan();
    }

    /**
     * Does nothing until the project is loaded. The share text combines the project name, address
     * and prices; the share URL goes in as the description, and the project image is passed along.
     */
    private void shareLoupan() {
        if (houseDetail != null) {

            StringBuffer sb = new StringBuffer();
            sb.append("我在ExampleApp发现了一个不错的楼盘：");
            sb.append(houseDetail.getLoupanName());
            sb.append("，").append("所在区域:").append(houseDetail.getAddress()).append(";").append("价格:").append(houseDetail.getPrices());
            String title_self = houseDetail.getLoupanName();
            String desc = houseDetail.getShareUrl();
            // Points are recorded only for a logged-in user, because the current user's id is read
            // for the call.
            if (UiUtils.isLoggedIn())
                JiFenData.setJiFenData(
                        7,
                        ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID(),
                        0, 9);
            UIHelper.showSharePopup(this, shareAnchor,
                    title_self, sb.toString(),
                    houseDetail.getLoupanImage(), desc, 0);
        }
    }

    /**
     * Skips the request when no loader instance is held; otherwise every image goes through the
     * shared displayOptions.
     */
    final void loadImage(String path, ImageView imageView) {
        if (imageLoader != null) {
            imageLoader.displayImage(path, imageView, displayOptions);
        }
    }

    /**
     * Fills the dynamics preview from dynamicList, which has to be non-null. The count label uses
     * the full list size, while at most previewCount rows are inflated; each row shows nick name,
     * star level, friendly date, text, an image grid, support and comment counts and up to all of
     * its comments.
     */
    protected final void renderDynamics() {
        String title = getResources().getString(R.string.loupan_detail_subinfo_contact_dynamics);
        attentionCountView.setText(String.format(title, dynamicList.size() + ""));

        // An empty list turns off clicks on the count label and hides the container instead of
        // leaving old rows in place.
        if (dynamicList.size() == 0) {
            attentionCountView.setClickable(false);
            dynamicContainer.setVisibility(View.GONE);
        } else {
            attentionCountView.setClickable(true);
            // Old rows are cleared before the loop adds new ones, so repeated calls do not pile up
            // duplicates.
            dynamicContainer.removeAllViews();
            for (int i = 0; i < dynamicList.size() && i < previewCount; i++) {
                final Dynamic info = dynamicList.get(i);
                final View view = inflater.inflate(R.layout.house_dynamic_item, null);
                TextView nickNameView = (TextView) view.findViewById(R.id.buyer_name);
                ImageView avatarView = (ImageView) view.findViewById(R.id.buyer_image);
                TextView dateView = (TextView) view.findViewById(R.id.buyer_time);
                TextView commentView = (TextView) view.findViewById(R.id.buyer_comment);

                NoScrollGridView gridView = (NoScrollGridView) view.findViewById(R.id.dynamic_image_grid_view);
                LinearLayout commentLayout = (LinearLayout) view.findViewById(R.id.dynamic_comment_bar);
                TextView commentActionView = (TextView) view
                        .findViewById(R.id.dynamic_comment_view);

                LinearLayout commentViewLayout = (LinearLayout) view.findViewById(R.id.dynamic_comment_activity_bar);
                TextView supportView = (TextView) view
                        .findViewById(R.id.dynamic_support_view);

                LinearLayout supportLayout = (LinearLayout) view
                        .findViewById(R.id.dynamic_support_bar);
                LinearLayout commentContainer = (LinearLayout) view.findViewById(R.id.dynamic_list_comments_container);

                LinearLayout bottomLyout = (LinearLayout) view.findViewById(R.id.dynamic_comments_footer);
                // With previewCount 2 and five dynamics, row 0 is not the last and is below 1, so
                // its divider shows; row 1 fails the second test and hides it. With a single
                // dynamic, row 0 is the last and hides it.
                view.findViewById(R.id.divider).setVisibility(
                        i != dynamicList.size() - 1 && i < previewCount - 1 ? View.VISIBLE
                                : View.GONE);
                if (info.getDynamicImages() != null
                        && info.getDynamicImages().size() > 0) {
                    gridView.setVisibility(View.VISIBLE);
                    // The images are copied into a fresh Dynamic carrying only the date, the user
                    // id as text and the image list, and that copy feeds the grid adapter.
                    Dynamic temp = new Dynamic();
                    temp.setAddDate(info.getAddDate());
                    temp.setUserId(info.getUserId() + "");
                    ArrayList<String> tm = new ArrayList<>();
                    for (int j = 0; j < info.getDynamicImages().size(); j++) {
                        String str = info.getDynamicImages().get(j);
                        tm.add(str);
                    }
                    temp.setDynamicImages(tm);
                    DynamicImageAdapter gridAdapter = new DynamicImageAdapter(this, temp);
                    // Exactly four images use two columns, giving a 2 by 2 block; any other count
                    // uses three columns.
                    if (temp.getDynamicImages().size() == 4) {
                        gridView.setNumColumns(2);
                    } else {
                        gridView.setNumColumns(3);
                    }
                    gridView.setAdapter(gridAdapter);
                    // Image loading is paused while the grid scrolls or flings and resumes when it
                    // settles.
                    gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

                } else {
                    gridView.setVisibility(View.GONE);
                }
                nickNameView.setText(info.getNickName());
                avatarView.setImageLevel(info.getStar());
                // An empty date, or one that fails to parse or format, leaves the date text blank
                // instead of showing the raw value.
                if (TextUtils.isEmpty(info.getAddDate())) {
                    dateView.setText("");
                } else {
                    try {
                        dateView.setText(DateUtils.formatFriendly(DateUtils
                                .parse(info.getAddDate())));
                    } catch (Exception e) {
                        dateView.setText("");
                    }
                }
                if (info.getComment() != null) {
                    commentView.setText(info.getComment());
                } else {
                    commentView.setText("");
                }

                // The comment bar shows only when there is at least one comment; the action label
                // shows the count after the word for comments whenever the list is non-null, even
                // when it is zero.
                if (info.getDynamicComments() != null
                        && info.getDynamicComments().size() > 0) {
                    commentLayout.setVisibility(View.VISIBLE);
                } else {
                    commentLayout.setVisibility(View.GONE);
                }
                if (info.getDynamicComments() == null) {
                    commentActionView.setText("评论");
                } else {
                    commentActionView.setText("评论"
                            + info.getDynamicComments().size());
                }

                // The support icon reflects whether the current user has already supported this
                // dynamic.
                if (info.isIsSupport()) {
                    supportView
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.trend_item_supported,
                                    0, 0, 0);
                } else {
                    supportView
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.trend_item_supports,
                                    0, 0, 0);
                }

                // Both row listeners get the row index i, which is the dynamic's position in
                // dynamicList because the loop starts at the list's first entry.
                commentViewLayout.setOnClickListener(new DynamicSupportClickListener(this, i));
                // The support label shows the number of supports only when the supports list is
                // non-null; otherwise it shows the plain "赞" text.
                if (info.getDynamicSupports() == null) {
                    supportView.setText("赞");
                } else {
                    supportView.setText(info.getDynamicSupports()
                            .size() + "");
                }
                supportLayout.setOnClickListener(new CommentClickListener5(this, i));

                // Clearing the container first makes each pass rebuild the comment lines from
                // scratch.
                if (info.getDynamicComments() != null) {
                    commentContainer.removeAllViews();
                    for (int j = 0; j < info.getDynamicComments().size(); j++) {
                        Comment commentInfo = info.getDynamicComments().get(j);
                        TextView tx_comment = new TextView(this);
                        tx_comment.setPadding(10, 8, 10, 8);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        LinearLayout.LayoutParams divideParam = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, 1);

                        SpannableStringBuilder content = new SpannableStringBuilder();
                        String message = commentInfo.getComment();
                        String nickname = commentInfo.getNickName();
                        String refName = commentInfo.getRefName();
                        // Empty comment text and an empty reply name are replaced with empty
                        // strings so the joined line never shows a null word.
                        if (TextUtils.isEmpty(commentInfo.getComment())) {
                            message = "";
                        }
                        if (TextUtils.isEmpty(refName)) {
                            refName = "";
                        }
                        // A comment with reference id 0 is a plain comment and reads "nick: text";
                        // any other reference id marks a reply and reads with the reply prefix
                        // followed by "@", the referenced name, ": " and the text.
                        if (commentInfo.getRefId() == 0) {
                            content.append(nickname);
                            content.append(": ");
                            content.append(message);
                        } else {
                            content.append("回复@");
                            content.append(refName);
                            content.append(": ");
                            content.append(message);
                        }
                        // The joined line goes through FaceParser, which sets it on the new
                        // TextView.
                        FaceParser.getInstance().parsePhiz(
                                tx_comment, content.toString());
                        commentContainer.addView(tx_comment,
                                layoutParams);
                        // Divider lines go only between comments: for three comments, dividers
                        // follow the first two and none follows the last.
                        if (j < info.getDynamicComments().size() - 1) {
                            View divideLine = new View(this);

                            divideLine.setBackgroundResource(R.color.line_bg);
                            commentContainer.addView(divideLine,
                                    divideParam);
                        }
                    }
                }

                bottomLyout.setOnClickListener(new HouseDetailPopupListener(this));
                dynamicContainer.addView(view);
            }
        }
    }

    /**
     * Opens the comment input for the dynamic at the given position in dynamicList after hiding
     * the floating bar. Logged-out users are redirected instead.
     */
    void handleCommentContentClick(int position) {
        if (floatingBar != null) {
            floatingBar.setVisibility(View.GONE);
        }
        if (!UiUtils.redirectIfNotLoggedIn(activity)) {
            Dynamic dynamic = dynamicList.get(position);
            // Dynamics whose error id is 1 or 2 get no comment input.
            if (dynamic.getErrorID() != 1 && dynamic.getErrorID() != 2) {
                // A new input bar is created on each tap and bound to the dynamic's id, its list
                // position and its author's id; commentCallback receives the submission.
                mutualCommentHolder = CommentFactory.getInstance().createViewCommentList(contentView, loupanService, commentCallback);
                MutualCommentEntity entity = new MutualCommentEntity();
                entity.setCommentDynamicId(dynamic.getDynamicId());
                entity.setPosition(position);
                entity.setCommentUserId(dynamic.getUserId());
                mutualCommentHolder.bind(entity);
            }
        }
    }

    /**
     * Fills the house-type image preview with at most previewCount rows; the project's image list
     * has to be non-null because its size is read directly.
     */
    protected final void renderHouseImages() {
        List<HouseDetailItemLoupanImages> images = houseDetail.getLoupanHouseImages();
        String title = getResources().getString(
                R.string.loupan_detail_subinfo_house_images);
        // The heading count comes from the project's image count field, not from the list size, so
        // the two can differ.
        houseImageCountView.setText(String.format(title, houseDetail
                .getHouseImageCount()
                + ""));

        // An empty list hides the container and makes the heading unclickable.
        if (images.size() == 0) {
            houseImageContainer.setVisibility(View.GONE);
            houseImageCountView.setClickable(false);
        } else {
            houseImageCountView.setClickable(true);
            houseImageContainer.removeAllViews();
            for (int i = 0; i < images.size() && i < previewCount; i++) {
                final HouseDetailItemLoupanImages current = images.get(i);
                View view = inflater.inflate(R.layout.house_image_item, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.house_image_view);
                view.findViewById(2131233540);
                TextView descriptionView = (TextView) view.findViewById(R.id.image_description_view);
                view.findViewById(2131233542);
                View divider = view.findViewById(R.id.divider);

                // The normal-size URL variant is requested through the shared display options.
                loadImage(UIHelper.getNormalUrl(current.getImage()), imageView);
                divider.setVisibility(
                        i != images.size() - 1 && i < previewCount - 1 ? View.VISIBLE
                                : View.GONE);
                descriptionView.setText(UiUtils.valueOrDefault(current.getDescription(), ""));
                // The image id is stored in the tag for LoupanImageClickListener to read.
                view.setTag(current.getImageId());
                view.setOnClickListener(new LoupanImageClickListener(this));
                houseImageContainer.addView(view);
            }
        }
    }


    /**
     * Fills the forum preview with every forum entry, with no preview limit; a null or empty forum
     * hides both the heading and the container.
     */
    protected final void renderForum() {
        List<Dynamic> data = houseDetail.getForum();
        if (data != null && data.size() > 0) {
            forumTitleView.setVisibility(View.VISIBLE);
            forumContainer.setVisibility(View.VISIBLE);
            forumContainer.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                final Dynamic current = data.get(i);
                View view = inflater.inflate(R.layout.house_forum_list_item1, null);
                ShiftyImageView imageView = (ShiftyImageView) view.findViewById(R.id.forum_author_image);
                TextView nickNameView = (TextView) view.findViewById(R.id.nick_name_view);
                TextView contentView = (TextView) view.findViewById(R.id.comment_content_view);
                // Author icons use the small URL variant.
                loadImage(UIHelper.getSmallUrl(current.getUserIcon(), true), imageView);
                nickNameView.setText(current.getNickName());

                String message = current.getComment();
                // Empty messages leave the content view untouched. Otherwise the text is capped at
                // three lines, face codes are parsed first and links for web addresses, phone
                // numbers and e-mail addresses are added afterwards on the parsed text.
                if (!TextUtils.isEmpty(message)) {
                    contentView.setMaxLines(3);
                    FaceParser.getInstance().parsePhiz(contentView, message.trim());
                    Linkify.addLinks(contentView, Linkify.WEB_URLS);
                    Linkify.addLinks(contentView, StringHelper.telPattern, "tel:");
                    Linkify.addLinks(contentView, StringHelper.email2Pattern, "mailto:");
                }

                forumContainer.addView(view);
            }
        } else {
            forumTitleView.setVisibility(View.GONE);
            forumContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from houseDetail: image count, image pager and indicator, attention counts,
     * certification hint, project name and the follow button state.
     */
    protected final void renderHeader() {
        imageCountLabel.setText(String.format(getResources()
                        .getString(R.string.header_house_attention),
                houseDetail.getImageCount() + ""));
        // The pager adapter gets the houseImages list held by this activity, so what the pager
        // shows depends on that list's contents.
        HouseImagePagerAdapter adapter = new HouseImagePagerAdapter(this, houseImages,
                houseDetail);
        imagePager.setAdapter(adapter);
        pageIndicator.setViewPager(imagePager);
        pageIndicator.notifyDataSetChanged();
        pageIndicator.setOnPageChangeListener(new PageScrollListener(this));
        attentionPeopleView.setText(String.format(getResources()
                .getString(R.string.header_house_user_attention), houseDetail
                .getAttentionNum() + ""));

        // Both attention views use the same format string and the same count.
        attentionTextView.setText(String.format(getResources().getString(R.string.header_house_user_attention),
                houseDetail.getAttentionNum() + ""));

        certificationView.setText(String.format(getResources()
                .getString(R.string.loupan_floating_certification_hint), houseDetail.getLoupanName()));

        loupanNameView.setText(houseDetail.getLoupanName());
        updateAttentionButton(houseDetail.isIsAttention());
    }

    /**
     * Draws consultant rows, up to count rows or all of them when count is -1, and sets the more
     * button and the section headers. The row loop stops at the first consultant whose status is
     * "N".
     */
    protected final void renderPropertyConsultants(int count) {
        List<PropertyConsultant> consultants = houseDetail.getPropertyConsultants();
        if (consultants != null && consultants.size() > 0) {
            consultantContainer.setVisibility(View.VISIBLE);
            propertyListButton.setVisibility(View.VISIBLE);
            propertyHeaderLayout.setVisibility(View.VISIBLE);
            // The more button appears only with more than three consultants, matching the three
            // rows drawn while collapsed.
            consultantMoreButton.setVisibility(consultants.size() > 3 ? View.VISIBLE : View.GONE);
            consultantMoreButton.setText(showAllConsultants ? "收起" : "更多");
            consultantMoreButton.setCompoundDrawablesWithIntrinsicBounds(
                    showAllConsultants ? R.drawable.consultant_more_selected : R.drawable.consultant_more, 0, 0, 0);
            consultantContainer.removeAllViews();
            // mark the first unauthorized consultant
            for (int i = 0; i < consultants.size(); i++) {
                // The flag stays on the model object, so each later call finds and marks the same
                // consultant again.
                if ("N".equals(consultants.get(i).getStatus())) {
                    consultants.get(i).setCutOffRule(true);
                    break;
                }
            }
            int len = consultants.size();
            // count -1 means no limit; otherwise the smaller of count and the list size is used.
            // For 5 consultants and count 3, len is 3; for 2 consultants and count 3, len is 2.
            if (count != -1) {
                len = count > len ? len : count;
            }
            for (int i = 0; i < len; i++) {
                final PropertyConsultant current = consultants.get(i);
                // Drawing stops at the first "N" status. With statuses Y, Y, N, Y and count 3, len
                // is 3 but only two rows are drawn.
                if ("N".equals(consultants.get(i).getStatus())) {
                    break;
                }
                View view = inflater.inflate(R.layout.house_consultant_list, null);
                TextView nameView = (TextView) view.findViewById(R.id.name_view);
                view.findViewById(R.id.property_experience);
                ImageView avatarView = (ImageView) view.findViewById(R.id.property_image);
                view.findViewById(R.id.property_sale_tv);

                TextView callButton = (TextView) view
                        .findViewById(R.id.image_tel);
                // The consultant goes into the view tag on each clickable view so the row
                // listeners can find whom to call or chat with.
                callButton.setTag(current);
                callButton.setOnClickListener(new ConsultantCallClickListener(this));

                TextView chatButton = (TextView) view.findViewById(R.id.image_action);

                LinearLayout chatLayout = (LinearLayout) view.findViewById(R.id.image_action_layout);

                chatLayout.setTag(current);
                chatButton.setTag(current);
                ConsultantChatClickListener chatListener = new ConsultantChatClickListener(this);
                chatLayout.setOnClickListener(chatListener);
                chatButton.setOnClickListener(chatListener);

                nameView.setText(current.getNickName());
                // Each avatar uses its own options with the default avatar for an empty URI or a
                // failed load.
                ImageLoader
                        .getInstance()
                        .displayImage(
                                UIHelper.getSmallUrl(current.getIcon(), true),
                                avatarView,
                                new DisplayImageOptions.Builder()
                                        .showImageForEmptyUri(R.drawable.icon_default_avatar)
                                        .showImageOnFail(R.drawable.icon_default_avatar)
                                        .imageScaleType(ImageScaleType.EXACTLY)
                                        .bitmapConfig(Bitmap.Config.RGB_565)
                                        .cacheInMemory(true).cacheOnDisc(true).build());
                consultantContainer.addView(view);
            }
        } else {
            consultantContainer.setVisibility(View.GONE);
            propertyListButton.setVisibility(View.GONE);
            consultantMoreButton.setVisibility(View.GONE);
            propertyHeaderLayout.setVisibility(View.GONE);
        }
        // Admins always see the consultant header and list title, even with no consultants, and
        // their register link shows the back-register text.
        if (houseDetail.isIsKfsAdmin()) {
            propertyHeaderLayout.setVisibility(View.VISIBLE);
            propertyListButton.setVisibility(View.VISIBLE);
            registerPropertyView.setText(R.string.loupan_property_back_register);
        } else {
            registerPropertyView.setText(R.string.loupan_property_banner_register);
        }
    }

    /**
     * For a logged-in user who is not yet a friend of the consultant, this sends a friend request
     * with the consultant's user id; for an existing friend it only records the statistics event.
     */
    protected final void startConsultantChat(PropertyConsultant consultant) {
        if (!UiUtils.redirectIfNotLoggedIn(activity)) {
            EventStatistics.umengStatistics(EventStatistics.EventEnum.WeiLiao);
            if (!consultant.isFriend()) {
                new CaptchaProvider(getApplicationContext()).addFriend(activity, new FriendAddCallback(this, consultant), consultant.getUserId() + "");
            }
        }
    }

    /**
     * Fills the group tour section on the given view. With a viewing-tour line, it shows the line
     * name, departure date and sign-up count; without one, it shows a group-buy summary built from
     * the project's counters. The apply button is disabled once the user has applied.
     */
    protected final void renderTuanGou(View view) {
        tuanGouLayout = (RelativeLayout) view.findViewById(R.id.btn_tuangou_layout);
        TextView lineNameView = (TextView) view.findViewById(R.id.tuangou_good);
        TextView departureView = (TextView) view.findViewById(R.id.tuangou_date);
        TextView peopleCountView = (TextView) view.findViewById(R.id.tuangou_people_count);
        tuanGouButton = (Button) view.findViewById(R.id.btn_tuangou_apply);
        SeeHouse data = houseDetail.getKanFangLine();
        if (data != null) {
            tuanGouLayout.setVisibility(View.VISIBLE);
            // A missing line name is replaced by a default label.
            lineNameView.setText(UiUtils.valueOrDefault(data.getLineName(), "未命名线路"));
            departureView.setText(String.format(getResources().getString(R.string.tuangou_departure_date),
                    DateUtils.formatDate(DateUtils.parse(data.getDepartureTime()))));
            // The sign-up count row shows only when at least one person has signed up.
            peopleCountView.setVisibility(data != null && data.getKanFangPeopleNum() > 0 ?
                    View.VISIBLE : View.GONE);
            peopleCountView.setText(String.format(getResources().getString(R.string.tuangou_people_count),
                    data.getKanFangPeopleNum()));
            if (data.isIsApply()) {
                tuanGouButton.setEnabled(false);
                tuanGouButton.setText(R.string.house_detail_info_ybm);
            } else {
                tuanGouButton.setEnabled(true);
                tuanGouButton.setOnClickListener(new SeeHouseClickListener(this));
                tuanGouButton.setText(R.string.loupan_tuangou_join);
            }
        } else {
            // The section stays visible in this branch too, using the project name plus the
            // group-buy suffix as the title.
            tuanGouLayout.setVisibility(View.VISIBLE);
            lineNameView.setText(houseDetail.getLoupanName() + "团购");
            departureView.setText(String.format(getResources().getString(R.string.loupan_tuangou_total_hint),
                    houseDetail.getTuanGouTotal()));
            peopleCountView.setText(String.format(getResources()
                    .getString(R.string.tuangou_people_count), houseDetail.getTuanGouCount()));
            if (houseDetail.isIsApply()) {
                tuanGouButton.setEnabled(false);
                tuanGouButton.setText(R.string.loupan_tuangou_applied);
            } else {
                tuanGouButton.setEnabled(true);
                tuanGouButton.setOnClickListener(new TuanGouClickListener(this));
                tuanGouButton.setText(R.string.loupan_tuangou_apply);
            }
        }
    }

    /**
     * Shows the history price block only when the project has a history price image; the city tab
     * appears only when a non-blank city image exists, and its label names the current city.
     */
    protected final void renderHistoryPrice() {
        if (houseDetail.getHistoryPriceImage() != null) {
            loadHistoryPriceImage(houseDetail.getHistoryPriceImage());
            historyPriceRadio2.setVisibility(!UiUtils.isBlank(houseDetail.getCityHistoryPriceImage())
                    ? View.VISIBLE : View.GONE);
            historyPriceRadio2.setText(String.format(getResources()
            .getString(R.string.loupan_city_price_tag), ModelManager
            .getInstance().getMessageStore().getCurrentCity().getName()));
            historyPriceGroup.setVisibility(View.VISIBLE);
            historyPriceGroup.setOnCheckedChangeListener(new PriceImageTabListener(this));
            historyPriceImage.setVisibility(View.VISIBLE);
        } else {
            historyPriceImage.setVisibility(View.GONE);
            historyPriceGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the price chart with the normal-size URL, disk caching and a fallback image on
     * failure; the listener receives the same URL.
     */
    void loadHistoryPriceImage(String url) {
        ImageLoader.getInstance().displayImage(UIHelper.getNormalUrl(url), historyPriceImage,
                new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.default_private_letter)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc()
                .build(),
                new PriceImageLoadListener(this, url));
    }

    /**
     * Runs on every scroll state change. It first shows the floating bar once the first visible
     * position is past 0, that is once the header has scrolled away, and then checks whether the
     * visible tab should request its next page.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listView.getFirstVisiblePosition() == 0) {
            if (floatingBar != null)
                floatingBar.setVisibility(View.GONE);
        } else {
            floatingBar.setVisibility(View.VISIBLE);
        }
        // Each tab has its own adapter, busy flag and paging flag; a request goes out only when
        // the list is idle, the visible count reaches the adapter count, nothing is loading and
        // the tab's paging flag is false.
        if (currentTab == 256) {
            if (forumAdapter != null && visibleItemCount >= forumAdapter.getCount()
                    && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && !loadingForum && !hasMoreForum) {
                // The busy flag is set before the request so the next idle event cannot send it
                // again.
                loadingForum = true;
                loupanService.getPopularDynamics(this, forumMoreCallback);
            }
        } else if (currentTab == 1) {
            if (dynamicNewestAdapter != null && visibleItemCount >= dynamicNewestAdapter.getCount()
                    && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && !loadingDynamicNewest && !hasMoreDynamics) {
                loadingDynamicNewest = true;
                ModelManager.getInstance().getGroupStore().getLatestDynamics(this, newestRefreshCallback);
            }
        } else if (currentTab == 16) {
            if (commentAdapter != null && visibleItemCount >= commentAdapter.getCount()
                    && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && !loadingComments && !hasMoreComments) {
                loadingComments = true;
                ModelManager.getInstance().getMessageStore().loadDynamicsNextPage(this, moreDynamicCallback);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int len, int total) {
    }

    /**
     * Dispatches every click wired to this activity by view id. Most cases read houseDetail, so
     * they rely on the detail load having completed.
     */
    @Override
    public void onClick(View view) {
        EventStatistics.umengStatistics(view);
        switch (view.getId()) {
            case android.R.id.content:
                // A tap on the content area retries the detail load only when isLoaded is set.
                if (isLoaded) {
                    requestDetail();
                    showLoading();
                }
                break;
            // The publish menu is reused when a sheet with the tag "operate" already exists;
            // showOperateMenu uses the same tag, so whichever sheet was created first under it is
            // what appears.
            case R.id.action_publish_msg: {
                if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                    ContactActionSheet operateMenu = (ContactActionSheet) getSupportFragmentManager().findFragmentByTag("operate");
                    if (operateMenu == null) {
                        List<HashMap<String, String>> hashMaps = new ArrayList<>();
                        HashMap<String, String> e = new HashMap<>();
                        e.put("id", "2131230784");
                        e.put("name", getResources().getString(R.string.action_new_state));
                        HashMap<String, String> e1 = new HashMap<>();
                        e1.put("id", "2131230786");
                        e1.put("name", getResources().getString(R.string.action_new_question));
                        hashMaps.add(e);
                        hashMaps.add(e1);
                        operateMenu = ContactActionSheet.newInstance(this, hashMaps, this);
                    }
                    // Flushing pending transactions first makes isAdded reflect a show() committed
                    // a moment earlier, so a quick double tap does not add the sheet twice.
                    getSupportFragmentManager().executePendingTransactions();
                    if (!operateMenu.isAdded()) {
                        operateMenu.show(getSupportFragmentManager(), "operate");
                    }
                }
            }
            break;
            case R.id.back_simple:
                onBackPressed();
                break;
            // Both publish entries pass whether the user is a developer admin or VIP, and pass 4
            // as the last argument when the newest-dynamics tab is visible, 1 otherwise; the first
            // argument differs, 0 for this entry and 1 for the second.
            case R.id.publish_entry:
                DynamicNewestPublishActivity.launch(activity, 0, houseDetail.isIsKfsAdmin() || houseDetail.isIsVip(),
                        houseDetail.getLoupanId(), houseDetail.getLoupanName(), currentTab != 1 ? 1 : 4);
                break;
            case R.id.publish_entry_2:
                DynamicNewestPublishActivity.launch(activity, 1, houseDetail.isIsKfsAdmin() || houseDetail.isIsVip(),
                        houseDetail.getLoupanId(), houseDetail.getLoupanName(), currentTab != 1 ? 1 : 4);
                break;
            case R.id.action_delete_dynamic:
                if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                    // The pending id is cleared right after the request is sent.
                    loupanService.blockUser(this, deleteLoupanCallback, deleteLoupanId);
                    deleteLoupanId = 0;
                }
                break;
            case R.id.bottom_attention: {
                if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                    // While a follow request is pending, taps are ignored.
                    if (!attentionPending) {
                        if (houseDetail.isIsAttention()) {
                            // For a project already followed, a confirm dialog is shown: its
                            // positive button carries the cancel label and only dismisses, while
                            // the negative button carries the unfollow listener.
                            new AlertDialogBuilder(this).setMessage(R.string.loupan_confirm_cancel_attention)
                                    .setPositiveButton(R.string.cancel,
                                            new HouseDetailDialogDismissListener(this))
                                    .setNegativeButton(R.string.alert_button_cancel,
                                            new UnfollowConfirmListener(this))
                                    .create().show();
                        } else {
                            // The pending flag and the loading view are set before the request so
                            // a second tap cannot send another.
                            attentionPending = true;
                            showLoading();
                            loupanService
                                    .addAttention(this, new AttentionCallback2(this), houseDetail.getLoupanId());
                            EventStatistics.umengStatistics(EventStatistics.EventEnum.publishAttention);
                        }
                    }
                }
            }
            break;
            // The home icon, the map section and the shop row all open the plain map view for the
            // project's coordinates.
            case R.id.home:
            case R.id.map_view:
            case R.id.shop_layout:
                DetailInfoMapActivity.start3(activity, houseDetail.getLoupanName(), houseDetail.getLat(),
                        houseDetail.getLng(), DetailInfoMapActivity.DETAIL_TYPE_MAP);
                break;
            case R.id.submit_comment_view: {
                if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                    HouseDetailSubmitCommentActivity.start(activity, houseDetail.getLoupanId(), houseDetail.getLoupanName());
                }
            }
            break;
            case R.id.imageview_message:
                // Same random consultant choice as messageTall.
                if (!UiUtils.redirectIfNotLoggedIn(activity)
                        && houseDetail.getPropertyConsultants() != null && houseDetail.getPropertyConsultants().size() > 0) {
                    int index = (int) ((Math.random() * 9.0 + 1.0) % houseDetail.getPropertyConsultants().size());
                    startConsultantChat(houseDetail.getPropertyConsultants().get(index));
                }
                break;
            case R.id.action_detail_share:
                shareLoupan();
                break;
            case R.id.certification_info:
            case R.id.certification_button:
                if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                    RegisterCertificationAccountActivity.launch(activity, loupanId, houseDetail.getLoupanName());
                }
                break;
            case R.id.attention_people: {
                if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                    HouseDetailAttentionPeopleActivity.launch(activity,
                            houseDetail.getLoupanId(),
                            houseDetail.getLoupanName(), houseDetail.isIsKfsAdmin());
                }
            }
            break;
            case R.id.loan_label:
            case R.id.loan_button:
                LoanActivity.startLoanActivity(activity);
                break;
            case R.id.btn_tuangou_layout:
            case R.id.btn_tuangou_apply:
                // Here these ids only redirect a logged-out user; the apply listeners set in
                // renderTuanGou handle the actual application.
                UiUtils.redirectIfNotLoggedIn(activity);
                break;
            case R.id.update_container:
                switchTab(1);
                break;
            case R.id.button_more_dynamic_info:
                if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                    DynamicNewestActivity.start(activity, loupanId, houseDetail.getLoupanName(), houseDetail.getLoupanImage(), houseDetail.isIsKfsAdmin() || houseDetail.isIsVip());
                }
                break;
            case R.id.attention_count_view:
                switchTab(16);
                break;
            case R.id.btn_loupan_edit:
                if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                    HouseDetailInfoEditActivity.launch(activity, houseDetail);
                }
                break;
            case R.id.map_button:
                // The project counts as having no position only when both latitude and longitude
                // are negative: (-1, -1) shows the toast, while (-1, 120) still opens the map.
                if (houseDetail.getLat() < 0.0 && houseDetail.getLng() < 0.0) {
                    UiUtils.showToastOnUiThread(activity, "该楼盘暂无位置信息！");
                } else {
                    DetailInfoMapActivity.start3(activity, houseDetail.getLoupanName(),
                            houseDetail.getLat(), houseDetail.getLng(), DetailInfoMapActivity.DETAIL_TYPE_POSITION);
                }
                break;
            case R.id.school_layout:
                if (houseDetail.getLat() < 0.0 && houseDetail.getLng() < 0.0) {
                    UiUtils.showToastOnUiThread(activity, "该楼盘暂无位置信息！");
                } else {
                    DetailInfoMapActivity.start3(activity, houseDetail.getLoupanName(), houseDetail.getLat(),
                            houseDetail.getLng(), DetailInfoMapActivity.DETAIL_TYPE_SCHOOL);
                }
                break;
            case R.id.subway_layout: {
                if (houseDetail.getLat() < 0.0 && houseDetail.getLng() < 0.0) {
                    UiUtils.showToastOnUiThread(activity, "该楼盘暂无位置信息！");
                } else {
                    DetailInfoMapActivity.start3(activity, houseDetail.getLoupanName(), houseDetail.getLat(), houseDetail.getLng(),
                            DetailInfoMapActivity.DETAIL_TYPE_SUBWAY);
                }
            }
            break;
            case R.id.bus_layout:
                if (houseDetail.getLat() < 0.0 && houseDetail.getLng() < 0.0) {
                    UiUtils.showToastOnUiThread(activity, "该楼盘暂无位置信息！");
                } else {
                    DetailInfoMapActivity.start3(activity, houseDetail.getLoupanName(), houseDetail.getLat(),
                            houseDetail.getLng(), DetailInfoMapActivity.DETAIL_TYPE_BUS);
                }
                break;
            case R.id.publish_wanted_button:
                AskHouseListActivity.start(activity, loupanId, houseDetail.getLoupanName());
                break;
            case R.id.publish_by_type_button: {
                if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                    PublishByTypeActivity.start(activity, loupanId, houseDetail.getLoupanName());
                }
                break;
            }
            case R.id.forum_title_view:
                switchTab(256);
                break;
            case R.id.project_info_title:
                HouseDetailPropertyListActivity.start(activity, houseDetail);
                break;
            case R.id.register_property_info:
            case R.id.btn_house_publish:
                if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                    RegisterPropertyActivity.start(activity, houseDetail.getLoupanId(), houseDetail.getLoupanName(),
                            houseDetail.isIsKfsAdmin() ? "Y" : "N");
                }
                break;
            case R.id.btn_property_more:
                // Flips the flag first so the redraw below and the button label in
                // renderPropertyConsultants both follow the new state: expanded draws every
                // consultant, collapsed draws three.
                showAllConsultants = !showAllConsultants;
                if (showAllConsultants) {
                    renderPropertyConsultants(-1);
                } else {
                    renderPropertyConsultants(3);
                }
                break;
            case R.id.btn_house_same: {
                EsfRealSameXQListActivity.startWithKeyWord(activity, houseDetail.getLoupanName());
                break;
            }
            case R.id.loupan_history_view:
                if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                    DetailInfoHistoryActivity.start(activity);
                }
                break;
            case R.id.photo_more_button: {
                List<HouseDetailItemLoupanImages> images = houseDetail.getAllLoupanImages();
                // The static flag is cleared before opening the image list, so that screen sees
                // the value set here.
                IsFromManage.isfrom = false;
                HouseImageListActivity.start(activity, images);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebuilds the review adapter from dynamicList, but only puts it on the list when the review
     * tab (16) is still visible; otherwise the adapter waits for switchTab(16).
     */
    void showCommentList() {
        commentAdapter = new DynamicAdapter(this, dynamicList, new DynamicItemActionListener2(this));
        if (currentTab == 16) {
            // Mode 0 detaches the count footer and mode 1 attaches it with the large margin; the
            // saved previousFooter lets updateFooters act only on the change.
            if (commentTab == 0 && currentFooter != 16) {
                previousFooter = currentFooter;
                currentFooter = 16;
                updateFooters();
            } else if (commentTab == 1 && currentFooter != 0) {
                previousFooter = currentFooter;
                currentFooter = 0;
                updateFooters();
            }
            filterView.setText(commentFooterText);
            pageTabView.setVisibility(View.VISIBLE);
            // The loading footer is removed before the adapter is set, so the list ends with the
            // loaded rows.
            listView.removeFooterView(progressFooter);
            listView.setAdapter(commentAdapter);
        }
    }

    /**
     * Same pattern as showCommentList for the newest-dynamics tab (1), using dynamicNewestList and
     * dynamicTab.
     */
    void showDynamicNewestList() {
        dynamicNewestAdapter = new DynamicListAdapter2(this, dynamicNewestList, null, newestActionListener);
        if (currentTab == 1) {
            if (dynamicTab == 0 && currentFooter != 16) {
                previousFooter = currentFooter;
                currentFooter = 16;
                updateFooters();
            } else if (dynamicTab == 1 && currentFooter != 0) {
                previousFooter = currentFooter;
                currentFooter = 0;
                updateFooters();
            }
            filterView.setText(dynamicFooterText);
            pageTabView.setVisibility(View.VISIBLE);
            listView.removeFooterView(progressFooter);
            listView.setAdapter(dynamicNewestAdapter);
        }
    }

    /**
     * Shows the per-item menu for selectedNewest, with the statistics entry first and the delete
     * and publish-wanted entries only for admins. An existing sheet under the tag "operate" is
     * reused as it is.
     */
    protected final void showOperateMenu() {
        ContactActionSheet operateMenu = (ContactActionSheet) getSupportFragmentManager().findFragmentByTag("operate");
        if (operateMenu == null) {
            Activity activity = this.activity;
            List<HashMap<String, String>> hashMaps = new ArrayList<>();
            HashMap<String, String> e = new HashMap<>();
            e.put("id", "0");
            e.put("name", getResources().getString(R.string.action_statistics));
            HashMap<String, String> e1 = new HashMap<>();
            e1.put("id", "1");
            e1.put("name", getResources().getString(
                    R.string.action_delete));
            HashMap<String, String> e2 = new HashMap<>();
            e2.put("id", "2");
            e2.put("name", getResources().getString(
                    R.string.action_publish_wanted));
            hashMaps.add(e);
            // Delete and publish-wanted entries are offered only to admins. The ids "0", "1" and
            // "2" are what HouseMenuClickListener receives, so they must stay fixed even when
            // entries are skipped.
            if (selectedNewest.isIsAdmin()) {
                hashMaps.add(e1);
            }
            if (selectedNewest.isIsAdmin())
                hashMaps.add(e2);

            operateMenu = ContactActionSheet.newInstance(activity,
                    hashMaps, new HouseMenuClickListener(this));
        }
        // Pending transactions are flushed so isAdded sees a sheet that was just shown, preventing
        // a second add.
        getSupportFragmentManager().executePendingTransactions();
        if (!operateMenu.isAdded()) {
            operateMenu.show(getSupportFragmentManager(), "operate");
        }
    }

    // tabs: 0 = detail, 1 = newest dynamics, 16 = comments, 256 = forum, 4096 = images
    final void switchTab(int tab) {
        // Stored first, because showCommentList, showDynamicNewestList, onScrollStateChanged and
        // onClick read currentTab to decide which tab a response, scroll or publish belongs to.
        currentTab = tab;
        switch (tab) {
            // Detail tab: resets the count footer, swaps every other footer for detailFooter and
            // clears the adapter, so the list shows only the header and the detail body.
            case 0: {
                EventStatistics.umengStatistics(EventStatistics.EventEnum.houseDetail);
                publishButton.setVisibility(View.VISIBLE);
                // Footers are removed before detailFooter is added, so a repeated switch to this
                // tab never attaches the same view twice.
                listView.removeFooterView(detailFooter);
                listView.removeFooterView(registerPropertyFooter);

                if (currentFooter != 16) {
                    previousFooter = currentFooter;
                    currentFooter = 16;
                    updateFooters();
                }

                listView.removeFooterView(imageGridView);
                listView.removeFooterView(progressFooter);
                listView.addFooterView(detailFooter);

                pageTabView.setVisibility(View.GONE);
                listView.setAdapter(null);
                // RadioGroup.check fires the groups' change listeners when the selection actually
                // changes, so those listeners run in the middle of this method.
                mainTabGroup.check(R.id.radio_info_inner);
                subTabGroup.check(R.id.radio_info_outer);
                commentInputLayout.setVisibility(View.GONE);
                modeContainer.setVisibility(View.GONE);
                break;
            }
            // Newest-dynamics tab: shows the cached list and the footer for dynamicTab when it
            // exists, otherwise starts loading the first page.
            case 1: {
                EventStatistics.umengStatistics(EventStatistics.EventEnum.HouseDyanmic);
                publishButton.setVisibility(View.VISIBLE);
                listView.removeFooterView(detailFooter);
                listView.removeFooterView(imageGridView);
                listView.removeFooterView(progressFooter);
                listView.removeFooterView(registerPropertyFooter);

                if (dynamicNewestList != null) {
                    // Mode 16 gives footer 1 (small margin), mode 1 gives footer 0 (large margin)
                    // and mode 0 gives footer 16 (no count footer).
                    if (dynamicTab == 16 && currentFooter != 1) {
                        previousFooter = currentFooter;
                        currentFooter = 1;
                        updateFooters();
                    } else if (dynamicTab == 1 && currentFooter != 0) {
                        previousFooter = currentFooter;
                        currentFooter = 0;
                        updateFooters();
                    } else if (dynamicTab == 0 && currentFooter != 16) {
                        previousFooter = currentFooter;
                        currentFooter = 16;
                        updateFooters();
                    }
                    filterView.setText(dynamicFooterText);

                    pageTabView.setVisibility(View.VISIBLE);
                    listView.setAdapter(dynamicNewestAdapter);
                } else if (!loadingDetail && loupanId != 0) {
                    if (currentFooter != 16) {
                        previousFooter = currentFooter;
                        currentFooter = 16;
                        updateFooters();
                    }
                    pageTabView.setVisibility(View.GONE);
                    listView.addFooterView(progressFooter);
                    listView.setAdapter(null);
                    // Reuses the detail busy flag, so a detail reload cannot start until this page
                    // load clears it.
                    loadingDetail = true;
                    if (dynamicNewestList == null) {
                        dynamicNewestList = new ArrayList<>();
                    } else {
                        dynamicNewestList.clear();
                    }
                    ModelManager.getInstance().getGroupStore().getNewestDynamicsPage(this, newestLoadCallback, loupanId);
                }
                // The mode bar is made visible here and hidden again at the end of this case, so
                // it ends up hidden.
                modeContainer.setVisibility(View.VISIBLE);
                mainTabGroup.check(R.id.radio_comment_inner);
                subTabGroup.check(R.id.radio_comment_outer);
                floatingBar.setVisibility(View.GONE);
                commentInputLayout.setVisibility(View.GONE);
                modeContainer.setVisibility(View.GONE);
                break;
            }
            // Review tab: always creates a fresh comment input and sends the house request, then
            // shows the cached review list or loads it through loadComments.
            case 16: {
                EventStatistics.umengStatistics(EventStatistics.EventEnum.DianPing);
                mutualCommentHolder = CommentFactory.getInstance().createViewCommentList(contentView, loupanService, commentCallback);

                publishButton.setVisibility(View.VISIBLE);
                // Sent on every switch to this tab; its result goes to a callback that ignores it.
                ModelManager.getInstance().getMessageStore().submitHouseRequest(activity, new NoOpCallback(this), loupanId);
                listView.removeFooterView(detailFooter);
                listView.removeFooterView(imageGridView);
                listView.removeFooterView(progressFooter);
                listView.removeFooterView(registerPropertyFooter);

                if (dynamicList != null) {
                    if (commentTab == 16 && currentFooter != 1) {
                        previousFooter = currentFooter;
                        currentFooter = 1;
                        updateFooters();
                    } else if (commentTab == 1 && currentFooter != 0) {
                        previousFooter = currentFooter;
                        currentFooter = 0;
                        updateFooters();
                    } else if (commentTab == 0 && currentFooter != 16) {
                        previousFooter = currentFooter;
                        currentFooter = 16;
                        updateFooters();
                    }
                    filterView.setText(commentFooterText);

                    pageTabView.setVisibility(View.VISIBLE);
                    listView.setAdapter(commentAdapter);
                } else {
                    loadComments();
                }
                modeContainer.setVisibility(View.VISIBLE);
                mainTabGroup.check(R.id.radio_review_inner);
                subTabGroup.check(R.id.radio_review_outer);
                floatingBar.setVisibility(View.GONE);
                commentInputLayout.setVisibility(View.VISIBLE);
                modeContainer.setVisibility(View.GONE);
                break;
            }
            // Forum tab: creates the forum comment input that onActionSelected binds to, then
            // shows the cached forum list or shows the loading footer and requests the project's
            // forum posts.
            case 256: {
                EventStatistics.umengStatistics(EventStatistics.EventEnum.HouseForumPage);
                forumCommentHolder = CommentFactory.getInstance().createViewCommentList(contentView, loupanService, forumCommentCallback);
                publishButton.setVisibility(View.VISIBLE);
                listView.removeFooterView(imageGridView);
                listView.removeFooterView(detailFooter);
                listView.removeFooterView(progressFooter);
                listView.removeFooterView(registerPropertyFooter);
                if (this.forumList != null) {
                    if (forumTab == 16 && currentFooter != 1) {
                        previousFooter = currentFooter;
                        currentFooter = 1;
                        updateFooters();
                    } else if (forumTab == 1
                            && currentFooter != 0) {
                        previousFooter = currentFooter;
                        currentFooter = 0;
                        updateFooters();
                    } else if (forumTab == 0
                            && currentFooter != 16) {
                        previousFooter = currentFooter;
                        currentFooter = 16;
                        updateFooters();
                    }
                    filterView.setText(forumFooterText);

                    pageTabView.setVisibility(View.VISIBLE);
                    listView.setAdapter(forumAdapter);
                } else {
                    if (currentFooter != 16) {
                        previousFooter = currentFooter;
                        currentFooter = 16;
                        updateFooters();
                    }
                    pageTabView.setVisibility(View.GONE);
                    listView.addFooterView(progressFooter);
                    listView.setAdapter(null);

                    loupanService.getDynamicsByHouse(this, forumCallback, loupanId);
                }
                mainTabGroup.check(R.id.radio_trends_inner);
                subTabGroup.check(R.id.radio_trends_outer);

                floatingBar.setVisibility(View.GONE);
                commentInputLayout.setVisibility(View.GONE);
                modeContainer.setVisibility(View.GONE);
                break;
            }
            // Photo tab: detaches the count footer and other footers, attaches the image grid and
            // rebuilds its adapter from houseImages; houseDetail has to be loaded because its
            // image count is read.
            case 4096: {
                EventStatistics.umengStatistics(EventStatistics.EventEnum.HousePhotos);
                publishButton.setVisibility(View.VISIBLE);
                listView.removeFooterView(detailFooter);
                listView.removeFooterView(registerPropertyFooter);

                if (currentFooter != 16) {
                    previousFooter = currentFooter;
                    currentFooter = 16;
                    updateFooters();
                }
                listView.removeFooterView(progressFooter);
                listView.removeFooterView(detailFooter);
                listView.addFooterView(imageGridView);

                pageTabView.setVisibility(View.GONE);
                listView.setAdapter(null);
                mainTabGroup.check(R.id.radio_attention_inner);
                subTabGroup.check(R.id.radio_attention_outer);
                floatingBar.setVisibility(View.GONE);
                commentInputLayout.setVisibility(View.GONE);
                modeContainer.setVisibility(View.VISIBLE);
                photoCountView.setText(String.format(
                        getResources().getString(R.string.house_images_count_string),
                        houseDetail.getImageCount() + ""));

                // The grid adapter is rebuilt on each visit, so it always reflects the current
                // houseImages list.
                houseImageAdapter = new HouseImageAdapter(activity, houseImages);
                photoGrid.setAdapter(houseImageAdapter);

                photoGrid.setOnItemClickListener(new GalleryItemClickListener(this));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Applies the change from previousFooter to currentFooter. From 16 to 0: the count footer is
     * added, the small margin hidden and the large one shown. From 0 to 1: only the margins swap.
     * From 1 to 16: the footer is removed and the margins are left as they were.
     */
    final void updateFooters() {
        if (previousFooter == 16 && currentFooter != 16) {
            listView.addFooterView(countFooter);
        }
        if (previousFooter != 16 && currentFooter == 16) {
            listView.removeFooterView(countFooter);
        }
        if (previousFooter != 0 && currentFooter == 0) {
            smallMarginView.setVisibility(View.GONE);
            largeMarginView.setVisibility(View.VISIBLE);
        }
        if (previousFooter != 1 && currentFooter == 1) {
            smallMarginView.setVisibility(View.VISIBLE);
            largeMarginView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the support and comment actions of the forum popup for the forum entry at the given
     * position; forumList has to hold that position.
     */
    @Override
    public final void onActionSelected(int position, int viewId) {
        Dynamic data = forumList.get(position);
        // The popup is closed before any request so it does not stay over the list.
        actionPopup.dismiss();
        switch (viewId) {
            case 2131231047: {
                if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                    // An entry the user already supports goes through the unsupport callback, any
                    // other through the support callback; both carry the position so the response
                    // can find the entry.
                    if (data.isIsSupport()) {
                        loupanService.getUnreadCount(this, unsupportCallback, data.getDynamicId(), position);
                    } else {
                        int dynamicId = data.getDynamicId();
                        data.getUserId();
                        loupanService.getDynamicCount(this, supportCallback, dynamicId, position);
                    }
                }
                break;
            }
            case 2131231048: {
                if (!UiUtils.redirectIfNotLoggedIn(activity)) {
                    // The comment input created by switchTab(256) is bound to the entry's id, its
                    // position and its author.
                    MutualCommentEntity entity = new MutualCommentEntity();
                    entity.setCommentDynamicId(data.getDynamicId());
                    entity.setPosition(position);
                    entity.setCommentUserId(data.getUserId());
                    forumCommentHolder.bind(entity);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sets the follow button's background, icon, label and text colour together, so the four
     * always match the follow state.
     */
    final void updateAttentionButton(boolean attention) {
        if (attention) {
            attentionButton.setBackgroundResource(R.drawable.bottom_attention_selected);
            attentionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_self_attend_selected, 0, 0, 0);
            attentionButton.setText(R.string.loupan_attention_unfollow);
            attentionButton.setTextColor(getResources().getColor(R.color.blue_normal));
        } else {
            attentionButton.setBackgroundResource(R.drawable.bottom_attention_normal);
            attentionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_self_attend, 0, 0, 0);
            attentionButton.setText(R.string.loupan_attention_follow);
            attentionButton.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Shows a single-entry delete sheet under the tag "delete", reusing an existing one; the entry
     * is flagged to be drawn in red.
     */
    final void showDeleteMenu() {
        ContactActionSheet tipDialog = (ContactActionSheet) getSupportFragmentManager().findFragmentByTag("delete");
        if (tipDialog == null) {
            List<HashMap<String, String>> hashMaps = new ArrayList<>();
            HashMap<String, String> object = new HashMap<>();
            object.put("id", "2131230885");
            object.put("name", getResources().getString(R.string.action_delete));
            object.put("isRed", "true");
            hashMaps.add(object);
            tipDialog = ContactActionSheet.newInstance(this,
                    hashMaps, this);
        }
        getSupportFragmentManager().executePendingTransactions();
        if (!tipDialog.isAdded()) {
            tipDialog.show(getSupportFragmentManager(), "delete");
        }
    }

    /**
     * Drops held references, unregisters the receiver registered in onCreate and clears the image
     * loader's memory cache before the base class tears down. The memory cache belongs to the
     * shared ImageLoader instance, so every screen loses its cached bitmaps.
     */
    @Override
    protected void onDestroy() {
        activity = null;
        forumAdapter = null;
        dynamicAdapter = null;
        unregisterReceiver(messageSendReceiver);
        ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
    }

    /**
     * Writes the project's attribute rows into the given detail view, using the "none" label for
     * missing values. The sales site row always gets that label because an empty string is passed
     * for it. Units are appended only to real values.
     */
    void bindDetailInfo(View view) {
        // The edit button shows only for VIP projects.
        editButton.setVisibility(houseDetail.isIsVip() ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.purpose_text))
                .setText(UiUtils.valueOrDefault(houseDetail.getPurpose(),
                        getResources().getString(R.string.label_has_none)));
        ((TextView) view.findViewById(R.id.hot_text))
                .setText(UiUtils.valueOrDefault(houseDetail.getHouseFeature(),
                        getResources().getString(R.string.label_has_none)));
        ((TextView) view.findViewById(R.id.decoration_text))
                .setText(UiUtils.valueOrDefault(houseDetail.getBuildingType(),
                        getResources().getString(R.string.label_has_none)));
        ((TextView) view.findViewById(R.id.fitment_text))
                .setText(UiUtils.valueOrDefault(houseDetail.getProjfitment(),
                        getResources().getString(R.string.label_has_none)));
        ((TextView) view.findViewById(R.id.sell_site_text))
                .setText(UiUtils.valueOrDefault("",
                        getResources().getString(R.string.label_has_none)));
        ((TextView) view.findViewById(R.id.region_text))
                .setText(UiUtils.valueOrDefault(
                        houseDetail.getBusinessCircle(), getResources()
                                .getString(R.string.label_has_none)));

        // A non-blank property term gets the year suffix, so "70" becomes "70年".
        if (!UiUtils.isBlank(houseDetail.getPropertyYear())) {
            ((TextView) view.findViewById(R.id.property_year_text)).setText(houseDetail.getPropertyYear() + "年");
        } else {
            ((TextView) view.findViewById(R.id.property_year_text)).setText(R.string.label_has_none);
        }
        TextView timeView = (TextView) view.findViewById(R.id.time_text);
        // The opening detail text wins; without it the opening date is used, and without both the
        // "none" label.
        if (!UiUtils.isBlank(houseDetail.getKaipanDetail())) {
            timeView.setText(houseDetail.getKaipanDetail());
        } else {
            timeView.setText(UiUtils.valueOrDefault(
                    houseDetail.getKaipanDate2(), getResources()
                            .getString(R.string.label_has_none)));
        }

        ((TextView) view.findViewById(R.id.arrive_text)).setText(UiUtils
                .valueOrDefault(houseDetail.getRuzhuDate(), getResources()
                        .getString(R.string.label_has_none)));

        // The plot ratio row is written only when a value exists; otherwise it keeps whatever text
        // it already has.
        String v = UiUtils.valueOrDefault(
                houseDetail.getFloorArearatio(), getResources()
                        .getString(R.string.label_has_none));
        if (!v.equals(getResources().getString(R.string.label_has_none))) {
            ((TextView) view.findViewById(R.id.plot_ration_text)).setText(v);
        }

        // A greening rate of "35" becomes "35%"; a missing one shows the "none" label with no
        // percent sign. A real value equal to the "none" label would also be left without the
        // suffix.
        v = UiUtils.valueOrDefault(houseDetail.getLvhuaRate(),
                getResources().getString(R.string.label_has_none));
        if (!v.equals(getResources().getString(R.string.label_has_none))) {
            v += "%";
        }
        ((TextView) view.findViewById(R.id.vegetation_text)).setText(v);

        // Parking counts get the unit suffix, so "200" becomes "200个".
        if (!UiUtils.isBlank(houseDetail.getParkingNum()))
            ((TextView) view.findViewById(R.id.odd_number_text)).setText(houseDetail.getParkingNum() + "个");
        else
            ((TextView) view.findViewById(R.id.odd_number_text)).setText(R.string.label_has_none);

        // Household totals get the household suffix when present, so "800" becomes "800户".
        v = UiUtils.valueOrDefault(houseDetail.getZhuHuTotal(),
                getResources().getString(R.string.label_has_none));
        if (!v.equals(getResources().getString(R.string.label_has_none))) {
            v += "户";
        }

        ((TextView) view.findViewById(R.id.house_num_text)).setText(v);

        ((TextView) view.findViewById(R.id.fee_text))
                .setText(UiUtils.valueOrDefault(
                        houseDetail.getPropertyMoney(), getResources()
                                .getString(R.string.label_has_none)));
        ((TextView) view.findViewById(R.id.company_text))
                .setText(UiUtils.valueOrDefault(
                        houseDetail.getPropertyCompany(), getResources()
                                .getString(R.string.label_has_none)));

        ((TextView) view.findViewById(R.id.developer_text))
                .setText(UiUtils.valueOrDefault(
                        houseDetail.getDeveloper(),
                        getResources().getString(R.string.label_has_none)));

        ((TextView) view.findViewById(R.id.license_text))
                .setText(UiUtils.valueOrDefault(houseDetail.getSaleCard(),
                        getResources().getString(R.string.label_has_none)));

        ((TextView) view.findViewById(R.id.housetype_text))
                .setText(UiUtils.valueOrDefault(houseDetail.getHouseType(),
                        getResources().getString(R.string.label_has_none)));

    }

    // runs the three nearby searches around the given point
    void setLocationMap(GeoPoint point) {
        // Each search runs on its own thread, so the network calls stay off the calling thread;
        // the three start together and can finish in any order.
        new Thread(new SchoolPoiSearchTask(this, point)).start();
        new Thread(new SubwayPoiSearchTask(this, point)).start();
        new Thread(new BusPoiSearchTask(this, point)).start();
    }

    /**
     * Turns stored search results into text by message code: 1 fills the school row, 2 the bus
     * row, 3 the shop row, and 0 shows a search failure toast. Other codes are ignored.
     */
    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            try {
                if (schoolPoiResult != null) {
                    // Only the first result page is read; reading it can throw AMapException,
                    // which shows a network error toast and leaves the row text as it was.
                    List<PoiItem> pointPOIlist = schoolPoiResult.getPage(1);
                    if (pointPOIlist != null && pointPOIlist.size() > 0) {
                        String content = "";
                        // Titles are joined with a trailing separator after each one: results A
                        // and B give "A、B、".
                        for (int i = 0; i < pointPOIlist.size(); i++) {
                            content = content + pointPOIlist.get(i).getTitle()
                                    + "、";
                        }
                        schoolResultView.setText(content);
                    } else {
                        schoolResultView.setText(R.string.label_has_none);
                    }
                } else {
                    schoolResultView.setText(R.string.label_has_none);
                }
            } catch (AMapException e) {
                Toast.makeText(getApplicationContext(), "网络连接错误！", Toast.LENGTH_SHORT).show();
            }

        } else if (message.what == 2) {
            // The bus row is hidden first and shown again only when results exist, so an empty or
            // failed search leaves it hidden.
            busResultLayout.setVisibility(View.GONE);
            try {
                if (busPoiResult != null) {
                    List<PoiItem> poiItems = busPoiResult.getPage(1);
                    if (poiItems != null && poiItems.size() > 0) {
                        String time = "";
                        for (int i = 0; i < poiItems.size(); i++) {
                            time = time + poiItems.get(i).getTitle() + "、";
                        }
                        busResultView.setText(time);
                        busResultLayout.setVisibility(View.VISIBLE);
                    } else {
                        busResultView.setText(R.string.label_has_none);
                    }
                } else {
                    busResultView.setText(R.string.label_has_none);
                }
            } catch (AMapException e) {
                Toast.makeText(getApplicationContext(), "网络连接错误！", Toast.LENGTH_SHORT).show();
            }

        } else if (message.what == 3) {
            try {
                if (shopPoiResult != null) {
                    // Shop results are joined from each item's snippet rather than its title.
                    List<PoiItem> shoppingPOIlist = shopPoiResult.getPage(1);
                    if (shoppingPOIlist != null && shoppingPOIlist.size() > 0) {
                        String shopping = "";
                        for (int i = 0; i < shoppingPOIlist.size(); i++) {
                            shopping = shopping
                                    + shoppingPOIlist.get(i).getSnippet() + "、";
                        }
                        shopResultView.setText(shopping);
                    } else {
                        shopResultView.setText(R.string.label_has_none);
                    }
                } else {
                    shopResultView.setText(R.string.label_has_none);
                }
            } catch (AMapException e) {
                Toast.makeText(getApplicationContext(), "网络连接错误！", Toast.LENGTH_SHORT).show();
            }

        } else if (message.what == 0) {
            Toast.makeText(getApplicationContext(), "搜索失败,请检查网络连接！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refreshes sections after a child screen returns, by request code: 11 reloads reviews, 10400
     * redraws the newest dynamics and project dynamic text, 10500 and 10600 raise tour or
     * group-buy counts, 10700 rebinds detail rows and 10900 prepends a new question.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                loadComments();
            }
        } else if (requestCode == 10400) {
            if (resultCode == RESULT_OK && data != null) {
                data.getSerializableExtra("Datas");
                // The newest-dynamics adapter has to exist already for this notify call.
                dynamicNewestAdapter.notifyDataSetChanged();
                loupanDynamicView.setText(UiUtils.valueOrDefault(
                        houseDetail.getLoupanDynamic(), "暂无动态"));
                renderLoupanDynamic();
            }
        } else if (requestCode == 10500) {
            // Viewing tour joined: the button is disabled at once and both tour counters are
            // raised by one before the section is redrawn, so 12 total and 4 sign-ups become 13
            // and 5 without a reload.
            if (resultCode == RESULT_OK) {
                tuanGouButton.setEnabled(false);
                tuanGouButton.setText(R.string.house_detail_info_ybm);
                int totalNum = houseDetail.getKanFangLine().getTotalNum() + 1;
                houseDetail.getKanFangLine().setTotalNum(totalNum);
                int peopleNum = houseDetail.getKanFangLine().getKanFangPeopleNum() + 1;
                houseDetail.getKanFangLine().setKanFangPeopleNum(peopleNum);

                renderTuanGou(detailFooter);
            }

        } else if (requestCode == 10600) {
            if (resultCode == RESULT_OK) {
                tuanGouButton.setEnabled(false);
                tuanGouButton.setText(R.string.loupan_tuangou_applied);
                int totalNum = houseDetail.getTuanGouTotal() + 1;
                houseDetail.setTuanGouTotal(totalNum);
                int count = houseDetail.getTuanGouCount() + 1;
                houseDetail.setTuanGouCount(count);
                renderTuanGou(detailFooter);
            }

        } else if (requestCode == 10700) {
            if (resultCode == RESULT_OK) {
                bindDetailInfo(detailFooter);
            }
        } else if (requestCode == 10900 && resultCode == RESULT_OK) {
            Dynamic wanted = (Dynamic) data.getSerializableExtra("data");
            if (wanted != null) {
                houseDetail.getWenda().add(0, wanted);
                renderWenda();
            }
        }
    }

    /**
     * Fills the question-and-answer list from the project's questions; an empty or null list hides
     * the container.
     */
    public final void renderWenda() {
        List<Dynamic> data = houseDetail.getWenda();
        if (data != null && data.size() > 0) {
            wendaContainer.setVisibility(View.VISIBLE);
            wendaContainer.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                final Dynamic current = data.get(i);
                View view = inflater.inflate(R.layout.house_ask_list_item, null);
                TextView questionView = (TextView) view.findViewById(R.id.question_view);
                TextView answerView = (TextView) view.findViewById(R.id.answer_view);
                // Every question starts with the question prefix; the asker's name and phone
                // follow in grey.
                SpannableStringBuilder builder = new SpannableStringBuilder("问：");
                if (!TextUtils.isEmpty(current.getComment())) {
                    // append question.
                    builder.append(current.getComment().trim());
                    // append nick name
                    if (!TextUtils.isEmpty(current.getNickName())) {
                        // The span starts where the question text ends. For the question "Q?" the
                        // builder is "问：Q?" with length 4, so " nick（123）" is coloured from index
                        // 4 to the end.
                        int len = builder.length();
                        builder.append(" ");
                        builder.append(current.getNickName().trim());
                        if (!TextUtils.isEmpty(current.getPhone())) {
                            builder.append("（");
                            builder.append(current.getPhone().trim());
                            builder.append("）");
                        }
                        builder.setSpan(new ForegroundColorSpan(
                                        Color.rgb(176, 175, 181)),
                                len, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }

                questionView.setText(builder);
                // Only the first comment is used as the answer; its date is formatted, and on a
                // parse failure the raw date is kept.
                if (current.getDynamicComments() != null && current.getDynamicComments().size() > 0) {
                    Comment question = current.getDynamicComments().get(0);
                    String time = question.getAddDate();
                    try {
                        time = DateUtils.formatDate(DateUtils.parse(question.getAddDate()));
                    } catch (Exception e) {
                        // keep the raw date
                    }
                    // The answer is drawn only when the question text is non-empty.
                    if (!TextUtils.isEmpty(current.getComment())) {
                        SpannableStringBuilder answer = new SpannableStringBuilder("答：");
                        answer.append(question.getComment().trim() + "(" + time + ")");
                        answerView.setText(answer);
                        answerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    answerView.setVisibility(View.GONE);
                }
                view.setClickable(true);
                view.setOnClickListener(new AskHouseClickListener(this));
                wendaContainer.addView(view);
            }
        } else {
            wendaContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the project's dynamic text, falling back to a default text when it is missing, and
     * makes the dynamic heading open the newest-dynamics tab through onClick.
     */
    final void renderLoupanDynamic() {
        dynamicNewestButton.setVisibility(View.GONE);
        dynamicTitleView.setOnClickListener(this);
        loupanDynamicView.setText(UiUtils.valueOrDefault(houseDetail.getLoupanDynamic(),
                "暂无动态"));
        // The update time is formatted in friendly form, with the raw value kept when parsing
        // fails; the update view is hidden in both branches.
        if (houseDetail.getLoupanDynamic() != null && !"".equals(houseDetail.getLoupanDynamic())) {
            dynamicUpdateView.setVisibility(View.GONE);
            String time = houseDetail.getDynamicUpdateTime();
            try {
                time = DateUtils.formatFriendly(DateUtils.parse(houseDetail.getDynamicUpdateTime()));
            } catch (Exception e) {
                // keep the raw time
            }
            dynamicUpdateView.setText(time);
        } else {
            dynamicUpdateView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a fresh review load: detaches the count footer, hides the page tabs, shows the
     * loading footer with no adapter and requests the project's dynamics for its city; houseDetail
     * has to be loaded.
     */
    final void loadComments() {
        if (currentFooter != 16) {
            previousFooter = currentFooter;
            currentFooter = 16;
            updateFooters();
        }
        pageTabView.setVisibility(View.GONE);
        listView.addFooterView(progressFooter);
        listView.setAdapter(null);
        // The response goes to loupanDynamicCallback; onActivityResult also calls this for request
        // code 11 to reload after a new review.
        ModelManager.getInstance().getMessageStore().loadDynamics(activity,
                loupanDynamicCallback, houseDetail.getLoupanId(),
                houseDetail.getCityId());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // does not call super, so no state is saved
    }
}
