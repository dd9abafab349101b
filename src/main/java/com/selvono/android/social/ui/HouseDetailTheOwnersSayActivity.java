/*
 * Shows a loupan's feed of dynamics in a parallax list, with a header built from the current
 * user's cover, avatar, nickname and signature. Data comes from the group store: cached dynamics
 * fill the list at once, and refreshHeader requests the loupan's dynamics through
 * cityDynamicCallback whenever a current city exists, again after a city switch. Photo publishing,
 * cover changes and deletion go through ContactActionSheet dialogs whose item ids come back into
 * onClick, while like, unlike and comment arrive through onActionSelected from the popup. Most
 * fields are package-private, the listener and callback objects are built with this activity, and
 * the broadcast receiver lives from onCreate to onDestroy.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.ui.adapter.DynamicListAdapter3;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.MutualCommentEntity;
import com.selvono.android.social.ui.entity.TrendsType;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.helper.CommentInputBar;
import com.selvono.android.social.ui.helper.ItemActionListener;
import com.selvono.android.social.ui.utils.StopListFling;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.ActionListener;
import com.selvono.android.social.ui.widget.MessagePopupWindow;
import com.selvono.android.social.ui.widget.ParallaxScollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class HouseDetailTheOwnersSayActivity extends BaseFragmentActivity implements View.OnClickListener,
        View.OnLongClickListener, ActionListener {

    int pageOffset;

    int firstDynamicId;

    int loupanId;

    String loupanName;

    /**
     * Id that the delete action sends; reset to 0 once the request has been sent.
     */
    int deleteTargetId;

    Comment pendingComment;

    String title = null;

    /**
     * -1 adds the header to the list and shows the city name; 0 hides the header, the to-top view
     * and the city name; any other value does neither.
     */
    int type = -1;

    boolean isOwnerView = true;

    boolean isNotLoggedIn = false;

    ParallaxScollListView listView;

    TextView nicknameText, titleText, backButton, coverPlaceholder,
            signatureText, cityText;

    ImageView coverImage;

    ImageView avatarImage;

    ImageView moreButton, coverIcon, parallaxImage;

    DisplayImageOptions coverOptions, avatarOptions;

    AccountService userService;

    DynamicService dynamicService;

    /**
     * Backing list of the adapter; onActionSelected indexes it by list position.
     */
    LinkedList<Dynamic> dynamicList;

    DynamicListAdapter3 trendsAdapter;

    /**
     * Popup handed to the adapter; onActionSelected dismisses it before acting.
     */
    MessagePopupWindow commentPopup;

    String nickname;

    String userId;

    Resources resources;

    /**
     * Input bar from CommentFactory; onActionSelected binds the target dynamic to it, and its
     * results go to commentLoadCallback.
     */
    CommentInputBar<MutualCommentEntity> commentCallbackHolder;

    boolean isPlaceholder;

    boolean isRefreshing;

    boolean isLoadingMore;

    boolean isSwitchingCity;

    ItemActionListener operateListener = new OwnersSayScrollListener(this);

    /**
     * Registered for "SEND_MESSAGE_SUCCESS" in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver sendSuccessReceiver = new DynamicSendReceiver(this);

    Callback<DynamicWrapper> dynamicLoadCallback = new DynamicLoadCallback(this);

    Callback<CommentWrapper2> commentLoadCallback = new CommentAddCallback(this);

    Callback<DynamicWrapper> cityDynamicCallback = new DynamicRefreshCallback(this);

    private Callback<Integer> cancelLikeCallback = new DynamicUnsupportCallback(this);

    Callback<Integer> likeCallback = new DynamicSupportCallback(this);

    View.OnClickListener trendsClickListener = new CommentClickListener2(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_trends);

        title = getIntent().getStringExtra("title");

        type = getIntent().getIntExtra("type", -1);

        loupanId = getIntent().getIntExtra("loupanId", -1);

        loupanName = getIntent().getStringExtra("loupanName");

        resources = getResources();

        // 准备滚动头部的数据
        View header = getLayoutInflater().inflate(R.layout.loupan_detail_dongtai_header, null);

        coverImage = (ImageView) header.findViewById(R.id.loupan_detail_header);
        avatarImage = (ImageView) header.findViewById(R.id.loupan_detail_avatar);
        signatureText = (TextView) header.findViewById(R.id.loupan_detail_desc);
        coverIcon = (ImageView) header.findViewById(R.id.loupan_detail_add_cover);
        coverPlaceholder = (TextView) header.findViewById(R.id.loupan_detail_add_cover_tag);
        nicknameText = (TextView) header.findViewById(R.id.loupan_detail_nickname);

        // These views belong to the activity layout, not the header, so they are found through the
        // activity.
        cityText = (TextView) findViewById(R.id.loupan_detail_city_name);
        cityText.setOnClickListener(this);

        backButton = (TextView) findViewById(R.id.left_title);

        titleText = (TextView) findViewById(R.id.center_title);

        moreButton = (ImageView) findViewById(R.id.right_icon);
        moreButton.setVisibility(View.VISIBLE);

        parallaxImage = (ImageView) findViewById(R.id.loupan_detail_to_top);

        View contentView = findViewById(android.R.id.content);

        listView = (ParallaxScollListView) findViewById(android.R.id.list);

        // The parallax list gets the cover image and the to-top view before init() is called.
        listView.setParallaxImageView(coverImage);
        listView.setParallaxEnabled(true);
        listView.setToTopView(parallaxImage);

        listView.init();

        // The header has to be added before setAdapter further down, as older ListView versions
        // require.
        if (type == -1) {
            listView.addHeaderView(header, null, true);
        } else if (type == 0) {
            findViewById(R.id.loupan_detail_to_top).setVisibility(View.GONE);
            header.setVisibility(View.GONE);
        }

        listView.setHeaderDividersEnabled(false);

        listView.setItemActionListener(operateListener);

        coverImage.getViewTreeObserver().addOnPreDrawListener(new OwnersSayPreDrawListener(this));

        // Both option sets show a stub while loading, for an empty URI and on failure, scale
        // exactly, decode as RGB_565 (two bytes per pixel), honour EXIF orientation and cache on
        // disc; the cover uses a generic stub and the avatar the default avatar.
        coverOptions = new DisplayImageOptions.Builder().showStubImage(
                R.drawable.ic_stub).showImageForEmptyUri(R.drawable.ic_stub)
                .showImageOnFail(R.drawable.ic_stub)
                .imageScaleType(ImageScaleType.EXACTLY).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc().build();
        avatarOptions = new DisplayImageOptions.Builder().showStubImage(
                R.drawable.default_useravatar).showImageForEmptyUri(
                R.drawable.default_useravatar).imageScaleType(
                ImageScaleType.EXACTLY).showImageOnFail(
                R.drawable.default_useravatar).bitmapConfig(
                Bitmap.Config.RGB_565).considerExifParams(true).cacheOnDisc()
                .build();

        backButton.setOnClickListener(this);
        userService = ModelManager.getInstance()
                .getAlbumStore();

        dynamicService = ModelManager.getInstance()
                .getGroupStore();

        // Built on the activity's root content view; results come back through
        // commentLoadCallback.
        commentCallbackHolder = CommentFactory
                .getInstance()
                .createViewCommentList(
                        contentView,
                        dynamicService,
                        commentLoadCallback);

        dynamicList = new LinkedList<Dynamic>();

        // Header text and images come from the current user, not from the loupan.
        UserDetail userInfo = userService.getCurrentUser();

        moreButton.setVisibility(View.VISIBLE);
        moreButton.setOnClickListener(this);
        // Long presses on the top-right icon go to PublishLongClickListener; short taps go to
        // onClick.
        moreButton.setOnLongClickListener(new PublishLongClickListener(this));

        coverImage.setOnClickListener(this);

        // Falls back to a fixed title when the intent gives none or an empty one.
        if (title != null && !"".equals(title)) {
            titleText.setText(title);
        } else {
            titleText.setText("论坛-");
        }

        nickname = userInfo.getNickName();
        userId = userInfo.getUserID();
        // Without a cover URL the "add cover" hint is shown instead; a successful 10050 result
        // hides it again.
        if (!TextUtils.isEmpty(userInfo.getCover())) {
            ImageLoader.getInstance().displayImage(
                    UIHelper.getNormalUrl(userInfo.getCover()), coverImage,
                    coverOptions);
        } else {
            coverPlaceholder.setVisibility(View.VISIBLE);
        }
        nicknameText.setText(nickname);
        signatureText.setText(userInfo.getSignature());
        ImageLoader.getInstance().displayImage(
                UIHelper.getSmallUrl(userInfo.getIcon(), true), avatarImage,
                avatarOptions);

        avatarImage.setOnClickListener(this);

        commentPopup = new MessagePopupWindow(this, this);

        // This is the list the adapter gets, prefilled from the store's cached dynamics so rows
        // can show before any reply; a null or empty cache leaves it empty.
        dynamicList = new LinkedList<Dynamic>();

        List<Dynamic> dynamics = dynamicService.getCachedDynamics();
        if (null != dynamics && dynamics.size() != 0) {
            dynamicList.addAll(dynamics);
        }

        trendsAdapter = new DynamicListAdapter3(this, dynamicList,
                commentPopup, trendsClickListener, TrendsType.SPEC_TRENDS);

        listView.setAdapter(trendsAdapter);

        // Loads the loupan's dynamics for the current city; nothing is requested if no city is set
        // yet.
        refreshHeader();

        IntentFilter filter = new IntentFilter();
        filter.addAction("SEND_MESSAGE_SUCCESS");
        this.registerReceiver(sendSuccessReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loupan_detail_city_name: {
                // A result of 10003 refreshes the city name and reloads the dynamics after the
                // user picks a city.
                startActivityForResult(new Intent(this,
                        SwitchCityActivity.class),
                        10003);
                overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                break;
            }

            // 顶部菜单：右上角
            case R.id.right_icon: {
                // Stops any fling so the list does not keep scrolling under the sheet.
                StopListFling.stop(listView);

                // The sheet is looked up by tag, so an existing instance is reused instead of
                // being created again.
                ContactActionSheet actionSheet = (ContactActionSheet) getSupportFragmentManager()
                        .findFragmentByTag("operate");
                if (actionSheet == null) {
                    List<HashMap<String, String>> mActionItems = new ArrayList<HashMap<String, String>>();

                    HashMap<String, String> item;

                    item = new HashMap<String, String>();
                    item.put("id", String.valueOf(R.id.msg_popup_menu_take_photo));
                    item.put("name", resources.getString(R.string.take_photo));
                    mActionItems.add(item);

                    item = new HashMap<String, String>();
                    item.put("id", String.valueOf(R.id.msg_popup_menu_select_photos));
                    item.put("name", resources.getString(
                            R.string.select_from_local));
                    mActionItems.add(item);

                    actionSheet = ContactActionSheet.newInstance(this,
                            mActionItems,
                            this);
                }

                // Runs queued fragment transactions first, so isAdded() reflects a show() issued
                // just before and a quick second tap does not add the sheet twice.
                getSupportFragmentManager().executePendingTransactions();
                if (!actionSheet.isAdded()) {
                    actionSheet.show(getSupportFragmentManager(), "operate");
                }
                break;
            }

            // 拍照分享
            case R.id.msg_popup_menu_take_photo: {
                // Both photo options open PublishActivity with the loupan id and name; only the
                // boolean extra differs.
                Intent intent = new Intent(this, PublishActivity.class);
                intent.putExtra("isTakePhoto", true);
                intent.putExtra("loupanId", loupanId);
                intent.putExtra("loupanName", loupanName);
                startActivity(intent);
                break;
            }

            // 从相册中选择照片
            case R.id.msg_popup_menu_select_photos: {
                Intent intent = new Intent(this, PublishActivity.class);
                intent.putExtra("isSelectPhotos", true);
                intent.putExtra("loupanId", loupanId);
                intent.putExtra("loupanName", loupanName);
                startActivity(intent);
                break;
            }

            case R.id.left_title: {
                onBackPressed();
                break;
            }

            case R.id.loupan_detail_avatar: {
                startActivity(new Intent(this, UserTrendsActivity.class));
                UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
                break;
            }

            // 切换背景图片
            case R.id.loupan_detail_header: {
                // The cover tap offers a single item, background_change, which this same onClick
                // handles.
                ContactActionSheet actionSheet = (ContactActionSheet) getSupportFragmentManager()
                        .findFragmentByTag("switch");

                if (actionSheet == null) {
                    List<HashMap<String, String>> mActionItems = new ArrayList<HashMap<String, String>>();
                    HashMap<String, String> item;
                    item = new HashMap<String, String>();
                    item.put("id", String.valueOf(R.id.background_change));
                    item.put("name", resources.getString(R.string.back_change));
                    mActionItems.add(item);

                    actionSheet = ContactActionSheet.newInstance(this,
                            mActionItems, this);
                }

                getSupportFragmentManager().executePendingTransactions();

                if (!actionSheet.isAdded()) {
                    actionSheet.show(getSupportFragmentManager(), "switch");
                }
                break;
            }

            // 更换背景封面
            case R.id.background_change: {

                // A successful 10050 result reloads the cover from the current user's data.
                Intent intent = new Intent(this,
                        SwitchImageOperateActivity.class);
                intent.putExtra("titleResId", R.string.change_background);
                startActivityForResult(intent, 10050);
                break;
            }

            // 删除
            case R.id.msg_popup_menu_delete: {
                // Sends deleteTargetId to blockUser with a CommentDeleteCallback; showDeleteMenu
                // opens the sheet that leads here.
                dynamicService.blockUser(this, new CommentDeleteCallback(this), deleteTargetId);
                deleteTargetId = 0;
                break;
            }

            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    @Override
    public final void onActionSelected(int position, int actionId) {
        // position indexes dynamicList directly, so it must be a data position.
        Dynamic dynamic = dynamicList.get(position);
        commentPopup.dismiss();

        switch (actionId) {
            case R.id.msg_dialog_option1: {
                // Toggles support: an already supported dynamic goes to getUnreadCount with
                // cancelLikeCallback, the others to getDynamicCount with likeCallback, each with
                // the dynamic id and position.
                if (dynamic.isIsSupport()) {
                    dynamicService.getUnreadCount(this, cancelLikeCallback,
                            dynamic.getDynamicId(), position);
                } else {
                    int dynamicId = dynamic.getDynamicId();
                    dynamic.getUserId();
                    dynamicService.getDynamicCount(this, likeCallback,
                            dynamicId, position);
                }
                break;
            }

            case R.id.msg_dialog_option2: {
                // Carries the dynamic id, list position and author id to the comment input bar.
                MutualCommentEntity callbackEntity = new MutualCommentEntity();
                callbackEntity.setCommentDynamicId(dynamic.getDynamicId());
                callbackEntity.setPosition(position);
                callbackEntity.setCommentUserId(dynamic.getUserId());
                commentCallbackHolder.bind(callbackEntity);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Same reuse-and-show pattern as the top-right menu, with one item marked "isRed".
     */
    final void showDeleteMenu() {
        ContactActionSheet actionSheet = (ContactActionSheet) getSupportFragmentManager()
                .findFragmentByTag("delete");
        if (actionSheet == null) {
            List<HashMap<String, String>> mActionItems = new ArrayList<HashMap<String, String>>();

            HashMap<String, String> item;

            item = new HashMap<String, String>();
            item.put("id", String.valueOf(R.id.msg_popup_menu_delete));
            item.put("name", resources.getString(R.string.delete));
            item.put("isRed", "true");
            mActionItems.add(item);
            actionSheet = ContactActionSheet.newInstance(this, mActionItems,
                    this);

        }

        getSupportFragmentManager().executePendingTransactions();
        if (!actionSheet.isAdded()) {
            actionSheet.show(getSupportFragmentManager(), "delete");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only 10003 and 10050 are handled; other codes, and any result that is not OK, do
        // nothing.
        switch (requestCode) {
            case 10003: {
                if (resultCode == RESULT_OK) {
                    refreshHeader();
                }
                break;
            }
            case 10050: {
                if (resultCode == RESULT_OK) {
                    // Reads the cover again from the user service rather than from the returned
                    // intent.
                    String cover = userService.getCurrentUser().getCover();
                    ImageLoader.getInstance().displayImage(
                            UIHelper.getNormalUrl(cover), coverImage,
                            coverOptions);
                    coverPlaceholder.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than calling super; the push-right animation runs afterwards.
        finish();
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registerReceiver in onCreate.
        this.unregisterReceiver(sendSuccessReceiver);
        super.onDestroy();
    }

    private void refreshHeader() {
        City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
        // With no current city, neither the label nor the list is updated.
        if (null != city) {
            if (type == -1) {
                cityText.setText(city.getName());
            } else if (type == 0) {
                cityText.setVisibility(View.GONE);
            }
            // Requests by loupanId only; the city changes just the label, not the request
            // arguments.
            dynamicService.getDynamicDetail(this, cityDynamicCallback,
                    loupanId);
        }
    }
}
