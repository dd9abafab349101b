/*
 * Shows one DynamicNewest item, read from the static dynamicNewest field, as a header above a
 * pull-to-refresh list of its comments. The field must be set before the activity starts, because
 * onCreate reads it at once. onCreate builds the header (image, name, date, text, image grid and
 * counters), wires the bottom bar and the comment input bar, draws any comments already held, and
 * then requests fresh ones from the message store. refreshComments rebuilds either the comment
 * adapter or an empty-list footer from dynamicNewest, and updateCountViews keeps both sets of
 * counters in step with it. onClick handles header taps, the bottom bar, and action-sheet options
 * 1 and 2, which act on selectedComment. onActivityResult prepends a comment returned under
 * request code 10300.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentNewestBackWrapper;
import com.selvono.android.social.model.entity.CommentNewestWrapper;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.entity.Login;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.CommentListAdapter3;
import com.selvono.android.social.ui.adapter.DynamicImageAdapter;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.NoScrollGridView;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 楼盘动态的新版详情界面
 */
public class NewestDynamicDetailActivity extends MBaseFragmentActivity {

    // Fields from intent
    private String loupanName;
    private String loupanImageUrl;
    /**
     * Read from "istocomment". When true, onCreate scrolls the list so the comments appear right
     * after opening.
     */
    private boolean toComment; // 是否直接跳入评论

    View headerView; // 动态概述
    private ImageView loupanImageView; // 楼盘照片
    private TextView loupanNameView; // 楼盘名称
    private TextView dateView; // 创建日期
    private TextView tipView; // 提示语
    private TextView userNameView; // 用户名
    private TextView commentView; // 动态内容
    private TextView headerCommentCount;
    private TextView headerSupportCount;
    private LinearLayout headerContainer; // Header container
    private NoScrollGridView imageGrid; // 图片
    private LinearLayout imagesLayout;
    /**
     * Reused across calls: cleared rather than reallocated when it already exists.
     */
    private ArrayList<String> imageUrls; // 当前动态涉及的所有图片

    LinearLayout bottomBar; /* 底部导航菜单 */

    private TextView commentCountView; /* 评论数量 */
    private TextView supportCountView; /* 支持数量 */
    private LinearLayout supportLayout; /* 顶的键 */
    private LinearLayout replyLayout; /* 回复键 */
    private LinearLayout shareLayout; /* 分享键 */

    // 评论相关
    private int loupanId; /* 楼盘Id */
    private int dynamicId; /* 动态Id */

    PullToRefreshListView listView;
    CommentListAdapter3 commentListAdapter;

    CommentInputBar<MutualCommentEntity> mutualCommentAdapter; /* 评论弹出 */
    /**
     * Must be non-null whenever onClick receives id 1, since the reply reads its id and nickname.
     */
    Comment selectedComment;

    private boolean vipFlag;
    private boolean kuaiXunFlag;

    // Fields loading data from web service
    public static DynamicNewest dynamicNewest; // 动态实体
    private Resources resources;
    private ImageLoader imageLoader; // ImageLoader initialized in onCreate
    private DisplayImageOptions displayOptions;
    private LayoutInflater inflater; // 当前Activity的 layout inflater

    // Default page properties

    private int pageType = 2;
    private boolean canLoadComments = true;

    View footerView; // 评论列表的Footer View
    private TextView emptyCommentText;

    private View emptyLayout; // 数据为空时整体布局
    private View emptyIcon; // 数据为空时图标View
    private View emptyLabel; // 数据为空时文字讯息View

    // Listener initialized in constructor
    private Callback<CommentNewestWrapper> commentListener;
    private Callback<CommentNewestWrapper> commentRefreshListener;
    private Callback<CommentNewestBackWrapper> replyListener;

    /**
     * The callbacks are built here, before onCreate, and the same objects are reused for every
     * load and every posted reply.
     */
    public NewestDynamicDetailActivity() {
        commentListener = new NewestCommentsCallback(this);
        commentRefreshListener = new NewestCommentLoadCallback(this);
        replyListener = new NewestCommentPostCallback(this);
    }

    @Override
    protected final boolean isLoadingEnabled() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.new_android_social_turnback_to_refresh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int index;
        // Init activity

        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        imageLoader = ImageLoader.getInstance();
        // 图片显示配置
        displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.group_dynamic_default)
                .showImageForEmptyUri(R.drawable.group_dynamic_default).showImageOnFail(R.drawable.group_dynamic_default)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true).cacheOnDisc(true).build();

        // load necessary resources and test network state
        resources = getResources();
        // Requires a non-null extras bundle; the two strings come back null when absent.
        Bundle bundle = getIntent().getExtras();
        loupanName = bundle.getString("loupanname"); // 楼盘名称
        loupanImageUrl = bundle.getString("loupanImage"); // 楼盘图片

        // retrieve intent extra
        loupanId = getIntent().getIntExtra("loupanid", -1);
        dynamicId = getIntent().getIntExtra("dynamicId", -1);
        toComment = getIntent().getBooleanExtra("istocomment", false);
        vipFlag = getIntent().getBooleanExtra("isVip", false);
        kuaiXunFlag = getIntent().getBooleanExtra("kuaixun", false);

        // check if the network is here
        checkNetwork();

        // Init header view
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_newdynamic_detail_item, null);
        headerContainer = (LinearLayout) headerView.findViewById(R.id.header_container);
        loupanImageView = (ImageView) headerView.findViewById(R.id.loupan_image); // 楼盘图标
        // The header image and name open the detail screen only for kuaiXunFlag items; otherwise
        // their listeners are removed.
        if (kuaiXunFlag) loupanImageView.setOnClickListener(NewestDynamicDetailActivity.this);
        else loupanImageView.setOnClickListener(null);
        loupanNameView = (TextView) headerView.findViewById(R.id.loupan_name);// 楼盘名称
        if (kuaiXunFlag) loupanNameView.setOnClickListener(NewestDynamicDetailActivity.this);
        else loupanNameView.setOnClickListener(null);
        dateView = (TextView) headerView.findViewById(R.id.dynamic_date); // 楼盘动态时间
        tipView = (TextView) headerView.findViewById(R.id.detail_tip); // 备注
        userNameView = (TextView) headerView.findViewById(R.id.kuaixun_header_user_name); // 用户名称
        commentView = (TextView) headerView.findViewById(R.id.loupan_content); // 动态内容
        headerCommentCount = (TextView) headerView.findViewById(R.id.header_comment_count);
        headerSupportCount = (TextView) headerView.findViewById(R.id.header_support_count);
        imagesLayout = (LinearLayout) headerView.findViewById(R.id.head_image_layout);
        // 加入图片
        imageGrid = (NoScrollGridView) headerView.findViewById(R.id.image_grid_view); // 图片显示区域

        // The grid is shown only for a non-empty image list. A Dynamic carrying the add date, the
        // user id as text and the image URLs is built to feed DynamicImageAdapter.
        if (dynamicNewest.getKuaiXunImages() != null && dynamicNewest.getKuaiXunImages().size() > 0) {
            imageGrid.setVisibility(View.VISIBLE);

            Dynamic dynamic = new Dynamic();

            dynamic.setAddDate(dynamicNewest.getAddDate());
            dynamic.setUserId("" + dynamicNewest.getUserId());

            if (imageUrls == null) imageUrls = new ArrayList<String>();
            else imageUrls.clear();
            for (index = 0; index < dynamicNewest.getKuaiXunImages().size(); index++) {
                imageUrls.add(dynamicNewest.getKuaiXunImages().get(index).getImageUrl());
            }

            dynamic.setDynamicImages(imageUrls);

            DynamicImageAdapter adapter = new DynamicImageAdapter(activity, dynamic);

            // if size is 4, two columns, otherwise 3 columns
            if (dynamic.getDynamicImages().size() == 4) {
                imageGrid.setNumColumns(2);
            } else {
                imageGrid.setNumColumns(3);
            }

            imageGrid.setAdapter(adapter);

            // 调整列表滚动时是否加载图片
            imageGrid.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

        } else {
            imageGrid.setVisibility(View.GONE);
        }

        // set loupan image
        ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(loupanImageUrl, true), loupanImageView,
                new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                        .showImageForEmptyUri(R.drawable.bg_image_empty).showImageOnFail(R.drawable.bg_image_error)
                        .showImageOnLoading(R.drawable.bg_image_loading).build());

        loupanNameView.setText(loupanName);
        // 楼盘动态时间
        dateView.setText(dynamicNewest.getAddDate());

        tipView.setVisibility(View.GONE);

        userNameView.setOnClickListener(NewestDynamicDetailActivity.this);

        commentView.setText(dynamicNewest.getComment());

        setTexts(getResources().getString(R.string.go_back), null); /* 返回按键 */

        // Init list view

        listView = (PullToRefreshListView) findViewById(R.id.fragment_list);
        ((ListView) listView.getRefreshableView()).addHeaderView(headerView);
        listView.setAdapter((ListAdapter) null);

        listView.setOnScrollListener(new NewestDynamicScrollListener(this));

        listView.setOnRefreshListener(new NewestDynamicRefreshListener(this));
        listView.setOnLoadMoreListener(new NewestDynamicLoadMoreListener(this));

        // Init bottom bar
        bottomBar = (LinearLayout) findViewById(R.id.dynamic_detail_bottom_navigator);
        commentCountView = (TextView) findViewById(R.id.dynamic_comment_num_inner);
        supportCountView = (TextView) findViewById(R.id.dynamic_support_num_inner);

        // Must follow the counter view lookups above, because updateCountViews writes into both
        // the bottom bar and the header counts.
        updateCountViews(); // 更新计数器，评论与顶

        supportLayout = (LinearLayout) findViewById(R.id.dynamic_support);
        supportLayout.setOnClickListener(this);

        replyLayout = (LinearLayout) findViewById(R.id.dynamic_comment); // 初始化回复按键
        replyLayout.setOnClickListener(this);

        shareLayout = (LinearLayout) findViewById(R.id.dynamic_share); // 初始化分享按键
        shareLayout.setOnClickListener(this);

        // 初始化评论布局
        mutualCommentAdapter = CommentFactory.getInstance().createNewestCommentList(findViewById(android.R.id.content),
                activity, ModelManager.getInstance().getMessageStore(), replyListener);

        // 评论初始化刷新

        refreshComments();

        // load comments
        loadComments();

        // Position 2 counts the header views in the inner ListView. The offset is the sum of the
        // two margin dimensions.
        if (toComment) {
            ((ListView) listView.getRefreshableView()).setSelectionFromTop(2, getResources().getDimensionPixelSize(R.dimen.kuaixun_item_top_margin)
                    + getResources().getDimensionPixelSize(R.dimen.dynamic_itme_content_margin_top));
        }
    }

    // Instance UI Task

    final void updateCountViews() {
        // 1. 更新评论数目
        if (dynamicNewest.getNewestDynamicComments() != null && dynamicNewest.getNewestDynamicComments().size() >= 0) {
            // Shown whenever the list is non-null, including zero. For example, 3 comments give
            // "3" followed by the comment-count string, in both the bottom bar and the header.
            commentCountView.setText(dynamicNewest.getNewestDynamicComments().size()
                    + getResources().getString(R.string.dynamic_comment_num));
            headerCommentCount.setText(dynamicNewest.getNewestDynamicComments().size()
                    + resources.getString(R.string.dynamic_comment_num));
        }
        // 2. 更新支持数目
        if (dynamicNewest.getSupportNum() >= 0) {
            // The same number is written to the bottom bar and to the header.
            supportCountView.setText(dynamicNewest.getSupportNum()
                    + getResources().getString(R.string.dynamic_support));
            headerSupportCount.setText(dynamicNewest.getSupportNum()
                    + resources.getString(R.string.dynamic_support));
        }

        // 3. 更新支持按键状态

        if (dynamicNewest.isIsSupport()) {
            // like_b marks a dynamic the user already supports, like_a one the user does not.
            TextView supportIcon = (TextView) findViewById(R.id.header_support_icon);
            supportIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.group_dynamic_like_b, 0, 0, 0);
        } else {
            TextView supportIcon = (TextView) findViewById(R.id.header_support_icon);
            supportIcon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.group_dynamic_like_a, 0, 0, 0);
        }

    }

    final void refreshComments() {

        // A non-empty list removes the empty footer and builds a new adapter over the same list
        // object. An empty or null list inflates the empty footer and adds it instead.
        if (dynamicNewest.getNewestDynamicComments() != null && dynamicNewest.getNewestDynamicComments().size() > 0) {
            ((ListView) listView.getRefreshableView()).removeFooterView(footerView); // 隐藏空数据

            if (dynamicNewest != null) {
                try {
                    int commentNumber = dynamicNewest.getSupportNum();
                } catch (Exception ex) {
                }
            }

            // Init comment adapter
            commentListAdapter = new CommentListAdapter3(activity, dynamicNewest.getNewestDynamicComments(),
                    new CommentItemClickListener(this));
            listView.setAdapter(commentListAdapter);
        } else { // 没有评论 begin
            // emptyLayout is inflated and searched here but not attached to the list.
            emptyLayout = LayoutInflater.from(this).inflate(R.layout.common_list_empty_widget, null);
            emptyIcon = emptyLayout.findViewById(R.id.empty_icon); // 图标View
            emptyLabel = emptyLayout.findViewById(R.id.empty_label); // 人类可读数据视图

            footerView = inflater.inflate(R.layout.pager_fragment_empty_list_footer, null);
            emptyCommentText = (TextView) footerView.findViewById(R.id.empty_view_txt);
            emptyCommentText.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.dynamic_list_footer_viewdrawable_top, 0, 0);
            emptyCommentText.setText("还没有人评论");
            ((ListView) listView.getRefreshableView()).addFooterView(footerView);
        }

    }

    /**
     * 加载所有动态评论
     */
    final void loadComments() {
        // Always asks for comments of dynamicId with an empty string as the last argument;
        // commentListener receives the result.
        ModelManager.getInstance().getMessageStore().loadNewestComments(activity, commentListener, dynamicId, "");
    }

    /**
     * 加载下一页动态评论
     */
    final void loadMoreComments() {
        // Passes no dynamic id. Only the callback, commentRefreshListener, differs from
        // loadComments.
        ModelManager.getInstance().getMessageStore().loadNewestCommentsNextPage(activity, commentRefreshListener);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // 动态头部
            case R.id.loupan_image:
            // Falls through, so the image and the name both open the detail screen with loupanId
            // and type 1.
            case R.id.loupan_name:
                HouseDetail3Activity.startWithType(activity, loupanId, 1, loupanName);
                break;
            // 注册用户名
            case R.id.kuaixun_header_user_name:
                // Each value is turned into a string by concatenation, so a null comment or date
                // becomes "null".
                UiUtils.submitRequest(this, dynamicNewest.getUserId()+"",dynamicNewest.getComment()+"", dynamicNewest.getAddDate()+"");
                break;

            // 底部功能 begin
            case R.id.dynamic_support:
                // 当前支持状态与反向请求
                boolean supportState = !dynamicNewest.isIsSupport();
                ModelManager.getInstance().getGroupStore()
                        .setDynamicVisible(activity, new SupportToggleCallback(this), dynamicNewest.getId(), supportState);
                break;

            case R.id.dynamic_comment:
                // 填入回复对象

                MutualCommentEntity commentEntity = new MutualCommentEntity();
                Login login = ModelManager.getInstance().getAlbumStore().getLogin();

                commentEntity.setLoupanId(loupanId);
                commentEntity.setCommentUserId(login.getUserID());
                commentEntity.setCommentDynamicId(dynamicId);
                // A ref id of 0 makes this a top-level comment; case 1 instead uses the selected
                // comment's id.
                commentEntity.setCommentRefId(0);
                mutualCommentAdapter.bind(commentEntity);
                break;

            case R.id.dynamic_share:
                final String shareUrl = dynamicNewest.getShareLink();
                StringBuffer shareTextBuffer = new StringBuffer();
                // The share text joins the nickname and the comment, and a null value prints as
                // "null".
                shareTextBuffer.append("我在楼吧发现了一个不错的楼盘：网友" + dynamicNewest.getNickName());
                shareTextBuffer.append("说:" + dynamicNewest.getComment() + "。");

                final String shareTextString = shareTextBuffer.toString();
                final String shareTitle = dynamicNewest.getLoupanName();
                final String sharePicture = dynamicNewest.getLoupanImage();

                // show share popup
                UIHelper.showSharePopup(this, findViewById(R.id.loupan_content), shareTitle, shareTextString,
                        sharePicture, shareUrl, 0);

                break;
            // 底部功能 end

            case 1: // 评论回复事件

                // Ids 1 and 2 match the "id" values of the action-sheet items built in
                // buildOperateItems. Item 0 (support) has no case here.
                commentEntity = new MutualCommentEntity();
                Login newLogin = ModelManager.getInstance().getAlbumStore().getLogin();

                commentEntity.setLoupanId(loupanId);
                commentEntity.setCommentUserId(newLogin.getUserID());
                commentEntity.setCommentDynamicId(dynamicId);
                commentEntity.setCommentRefId(selectedComment.getCommentId());
                commentEntity.setReplyNickname(selectedComment.getNickName());
                mutualCommentAdapter.bind(commentEntity);
                break;

            case 2: // 删除评论

                // As on the login screen, positive is cancel and negative is confirm, which runs
                // DeleteCommentClickListener.
                new AlertDialogBuilder(this).setTitle(R.string.title_confirm_delete_dynamic)
                        .setMessage(R.string.confirm_delete_comment_message)
                        .setPositiveButton(R.string.cancel, new CommentDialogDismissListener(this))
                        .setNegativeButton(R.string.confirm, new DeleteCommentClickListener(this))
                        .create()
                        .show();

                break;
        }
    }

    /**
     * 操作项筛选
     */
    final List<HashMap<String, String>> buildOperateItems(int postion) {

        // Support and reply are always offered; delete is added only for the current user's own
        // comments.
        List<HashMap<String, String>> operateItems = new ArrayList<HashMap<String, String>>();

        HashMap<String, String> upvoteItem = new HashMap<String, String>(); // 支持键
        upvoteItem.put("id", "0");
        upvoteItem.put("name", getResources().getString(R.string.dynamic_support));

        HashMap<String, String> quoteItem = new HashMap<String, String>(); // 回复键
        quoteItem.put("id", "1");
        quoteItem.put("name", getResources().getString(R.string.dynamic_comment));

        HashMap<String, String> deleteItem = new HashMap<String, String>(); // 删除键
        deleteItem.put("id", "2");
        deleteItem.put("name", getResources().getString(R.string.dynamic_delete));

        // 获取当前用户
        int currentUserID = -1;

        try {
            // Any failure, such as a missing user or a non-numeric id, leaves currentUserID at -1,
            // so no comment can match and delete is never offered.
            currentUserID = Integer.parseInt(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID());
        } catch (Exception ex) {
        }

        // postion must be a valid index into the comment list, or get throws.
        Comment comment = dynamicNewest.getNewestDynamicComments().get(postion);

        operateItems.add(upvoteItem);
        operateItems.add(quoteItem);

        if (Integer.valueOf(comment.getUserId()).intValue() == currentUserID) { // 只有评论自己可以删除
            operateItems.add(deleteItem);
        }

        return operateItems;
    }

    /**
     * 显示评论操作菜单
     */
    final void showOperateDialog(int position) {
        // Reuses an existing sheet tagged "operate" instead of creating a second one.
        ContactActionSheet operateDialog = (ContactActionSheet) getSupportFragmentManager()
                .findFragmentByTag("operate");
        if (operateDialog == null) {
            operateDialog = ContactActionSheet.newInstance(this, buildOperateItems(position), this);
        }
        // Flushes queued fragment transactions so isAdded reflects a show that is still pending,
        // preventing a double show on quick repeated taps.
        getSupportFragmentManager().executePendingTransactions();
        if (!operateDialog.isAdded()) {
            operateDialog.show(getSupportFragmentManager(), "operate");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only request code 10300 with RESULT_OK. The "data" extra must hold a serialized
        // Comment.
        if (requestCode == 10300 && resultCode == RESULT_OK) {
            Comment adapter = (Comment) data.getSerializableExtra("data");
            // Creates the list when it is null, so that refreshComments sees a non-empty list
            // afterwards.
            if (dynamicNewest.getNewestDynamicComments() == null) dynamicNewest.setNewestDynamicComments(new ArrayList<Comment>());
            if (adapter != null) {
                // Inserts at index 0 so the new comment appears first. The counters are not
                // updated here.
                dynamicNewest.getNewestDynamicComments().add(0, adapter);
                refreshComments();
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void reload() {
        // The base-class reload hook simply re-requests the first comment page.
        loadComments();
    }

}
