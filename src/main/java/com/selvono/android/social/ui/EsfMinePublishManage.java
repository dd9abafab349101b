/*
 * Shows the user's own published second-hand house listings in three tabs, each backed by a
 * PullToRefreshListView, a MinePublishAdapter and a PagedApiTask. onCreate reads two login maps
 * from the intent, wires the views and then simulates a click on the starting tab. Each tab click
 * makes one list visible, moves the single shared footer onto it and starts that tab's load task;
 * the callback objects held in fields receive the results. Tapping a row records the house ID and,
 * on two of the tabs, slides in a menu for viewing, editing or deleting. Typing non-empty search
 * text reloads the current tab, the header button starts a bulk refresh or relist request, and
 * launch() builds the intent that onCreate expects.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.EsfHouseDeleteWrapper;
import com.selvono.android.social.model.entity.EsfMinePublishEntity;
import com.selvono.android.social.model.entity.EsfMinePublishRequestParam;
import com.selvono.android.social.model.entity.EsfMinePublishWrapper;
import com.selvono.android.social.model.entity.EsfPubMagQuoQiWrapper;
import com.selvono.android.social.model.entity.EsfPubMagRefWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.PagedApiTask;
import com.selvono.android.social.ui.adapter.MinePublishAdapter;
import com.selvono.android.social.ui.base.BaseLoadingActivity;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.fragment.MessageDialog;
import com.selvono.android.social.ui.helper.ImageDisplayListener;
import com.selvono.android.social.ui.utils.EsfSharedPreUtils;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity is its own listener for row taps, button and tab clicks and search-text edits, so
 * onItemClick, onClick and afterTextChanged are where all user input enters.
 */
public class EsfMinePublishManage extends BaseLoadingActivity implements AdapterView.OnItemClickListener, View.OnClickListener,
        TextWatcher {
    /**
     * houseTypeIndex is set only by the edit branch of onClick, so a houseTag other than 1, 3 or 4
     * reuses the previous value, which is 0 at first.
     */
    private int pageNo = 1, houseTypeIndex = 0;
    private TextView titleText;
    private Button backButton;
    private Button refreshButton;
    private TextView onSaleTab;
    private TextView soldTab;

    private TextView offShelfTab;
    /**
     * Pull list names do not follow the tabs that show them: rb_esf_onsale shows soldPullList,
     * rb_esf_sold shows offShelfPullList and rb_esf_take_off_shelf shows onSalePullList, as wired
     * in onClick and the setUp methods.
     */
    PullToRefreshListView onSalePullList;
    ListView onSaleListView;
    MinePublishAdapter onSaleAdapter;
    /**
     * onSaleList, soldList and offShelfList (declared further down) back the three adapters and
     * decide the footer hint in onClick; allItems is the list onItemClick reads IDs from.
     */
    ArrayList<EsfMinePublishEntity> onSaleList = new ArrayList<EsfMinePublishEntity>();
    ArrayList<EsfMinePublishEntity> allItems = new ArrayList<EsfMinePublishEntity>();
    ArrayList<EsfMinePublishEntity> soldList = new ArrayList<EsfMinePublishEntity>();
    PullToRefreshListView soldPullList;
    ListView soldListView;
    MinePublishAdapter soldAdapter;
    PullToRefreshListView offShelfPullList;
    ListView offShelfListView;
    // list footer: loading indicator and hint text
    View footerView;
    View loadingView;
    TextView emptyHintView;
    private String searchKeyword = "", cityFilter = "", areaFilter = "", priceFilter = "", roomFilter = "", sortFilter = "",
            typeFilter = "";
    private String statusFilter = "";
    Activity activity;
    /**
     * Each task field holds only the most recent task started by its load method; every call
     * replaces the reference with a new task.
     */
    private PagedApiTask<EsfMinePublishWrapper> onSaleTask;
    protected EsfMinePublishWrapper publishWrapper;
    EsfMinePublishWrapper loadWrapper;
    EsfMinePublishWrapper refreshWrapper;

    private PagedApiTask<EsfMinePublishWrapper> offShelfTask;
    private PagedApiTask<EsfMinePublishWrapper> soldTask;

    private PagedApiTask<EsfPubMagRefWrapper> refTask;
    PagedApiTask<EsfHouseDeleteWrapper> deleteTask;
    private PagedApiTask<EsfPubMagQuoQiWrapper> quoQiTask;

    protected MinePublishAdapter offShelfAdapter;
    protected boolean canLoadMore;
    protected boolean refreshing;
    protected EsfPubMagRefWrapper refWrapper;
    protected EsfPubMagQuoQiWrapper quoQiWrapper;
    protected EsfHouseDeleteWrapper deleteWrapper;
    private FrameLayout contentContainer;
    private LinearLayout tabLayout;
    EditText searchEditText;
    private ClearableEditText searchInput;
    LinearLayout popupMenu;
    private Animation slideInAnim;
    private Animation slideOutAnim;
    private boolean reverseAnim;
    /**
     * ID of the row tapped last, set in onItemClick and read by the view and edit menu actions.
     */
    int selectedHouseId;
    private Button viewDetailButton, editButton, deleteButton, closeButton;
    private Drawable selectedIndicator;
    protected String isTrueHouse;
    private RelativeLayout headerLayout;
    private String zsfyEndDate;
    private String phone;
    private int esfStatus;
    private int hasEsfTruePower;
    /**
     * cityId starts at 1 but onCreate replaces it with the current city's ID before any tab loads;
     * houseTag stays 0 when the intent has no houseTag extra.
     */
    int houseTag, initializeModel, cityId = 1;
    private City city;
    /**
     * View ID of the tab clicked last; onItemClick and the refresh button branch on it.
     */
    int currentTabId;
    /**
     * Both maps are replaced in onCreate by the maps launch() puts under the extras login and
     * login2.
     */
    private HashMap<String, Integer> intParams = new HashMap<String, Integer>();
    private HashMap<String, String> stringParams = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = EsfMinePublishManage.this;

        setContentView(R.layout.activity_esf_mine_publish_manage);
        Intent intent = getIntent();
        // 获取传递的静态信息
        intParams = (HashMap<String, Integer>) intent.getSerializableExtra("login");
        // 获取传递的phone和ZSFYrequest
        stringParams = (HashMap<String, String>) intent.getSerializableExtra("login2");
        // Unboxing these values means the login map must hold each of the three keys; a missing
        // key throws NullPointerException here. launch() passes the caller's maps as the extras,
        // so the caller has to fill them.
        initializeModel = intParams.get("initializeModel");
        esfStatus = intParams.get("esfStatus");
        hasEsfTruePower = intParams.get("hasEsfTruePower");
        zsfyEndDate = stringParams.get("zsfyEndDate");
        phone = stringParams.get("phone");
        // isTrueHouse equal to "1" makes the sold tab the starting tab and selects type "1" for
        // the relist request on the off-shelf tab.
        isTrueHouse = intent.getStringExtra("isTrueHouse");
        // getIntExtra's default of 1 matters only when the extra exists but is not an int; with no
        // extra at all, houseTag keeps its field value 0.
        if (intent.hasExtra("houseTag"))
            houseTag = intent.getIntExtra("houseTag", 1);

        city = ModelManager.getInstance().getMessageStore().getCurrentCity();
        cityId = city.getId();
        titleText = (TextView) findViewById(R.id.tv_esfplugin_title);
        titleText.setText("我的二手房");
        backButton = (Button) findViewById(R.id.btn_esfplugin_back);
        backButton.setOnClickListener(this);
        refreshButton = (Button) findViewById(R.id.btn_esfplugin_refresh);
        refreshButton.setOnClickListener(this);
        refreshButton.setVisibility(View.VISIBLE);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
        // The refresh button here, and the tab row below, are hidden unless the current city's ID
        // is 4; for other cities the user cannot switch away from the starting tab.
        if (cityId != 4) {
            refreshButton.setVisibility(View.GONE);
        }

        // One footer instance is shared by the three lists and moved to the list being shown.
        // loadingView and emptyHintView therefore keep whatever state the most recently opened tab
        // gave them.
        footerView = getLayoutInflater().inflate(R.layout.footer_loading, null);
        loadingView = footerView.findViewById(R.id.load_loading);
        emptyHintView = (TextView) footerView.findViewById(R.id.load_empty);
        // Both footer parts start hidden until a tab click shows one of them.
        loadingView.setVisibility(View.GONE);
        emptyHintView.setVisibility(View.GONE);

        initViews();
        showLoading();

        contentContainer = (FrameLayout) findViewById(R.id.list_container);
        contentContainer.setVisibility(View.VISIBLE);
        headerLayout.setClickable(false);

        onSaleTab = (TextView) findViewById(R.id.rb_esf_onsale);
        soldTab = (TextView) findViewById(R.id.rb_esf_sold);
        onSaleTab.setOnClickListener(this);
        soldTab.setOnClickListener(this);

        offShelfTab = (TextView) findViewById(R.id.rb_esf_take_off_shelf);
        offShelfTab.setOnClickListener(this);
        tabLayout = (LinearLayout) findViewById(R.id.ll_esf_mine_layout_tab);

        offShelfPullList = (PullToRefreshListView) findViewById(R.id.lv_esf_take_off_shelf);
        soldPullList = (PullToRefreshListView) findViewById(R.id.lv_esf_house_sold);
        onSalePullList = (PullToRefreshListView) findViewById(R.id.lv_esf_onsale);
        // Each refreshable ListView comes from a pull list whose name differs from the field it is
        // stored in (see the note on onSalePullList). Dividers are turned off so the shared footer
        // is drawn without separator lines.
        offShelfListView = onSalePullList.getRefreshableView();
        offShelfListView.setHeaderDividersEnabled(false);
        offShelfListView.setFooterDividersEnabled(false);
        // PULL_FROM_START allows only pull-down refresh; further pages load through the
        // last-item-visible listeners that the setUp methods install.
        onSalePullList.setMode(Mode.PULL_FROM_START);
        onSalePullList.setOnRefreshListener(new MinePublishTopRefreshListener(this));
        onSaleListView = offShelfPullList.getRefreshableView();
        onSaleListView.setHeaderDividersEnabled(false);
        onSaleListView.setFooterDividersEnabled(false);
        offShelfPullList.setMode(Mode.PULL_FROM_START);
        offShelfPullList.setOnRefreshListener(new MinePublishReloadListener(this));
        soldListView = soldPullList.getRefreshableView();
        soldListView.setHeaderDividersEnabled(false);
        soldListView.setFooterDividersEnabled(false);
        soldPullList.setMode(Mode.PULL_FROM_START);
        soldPullList.setOnRefreshListener(new MinePublishFetchListener(this));

        selectedIndicator = getResources().getDrawable(R.drawable.tab_indicator_selected_red);
        // setCompoundDrawables draws a drawable at its bounds, so the bounds are fixed once here
        // to the drawable's minimum size; without them the tab underline would have zero size.
        selectedIndicator.setBounds(0, 0, selectedIndicator.getMinimumWidth(), selectedIndicator.getMinimumHeight());

        // With initializeModel 0 or 2 the tab row is hidden, leaving only the starting tab's list.
        if (initializeModel == 2 || initializeModel == 0) {
            tabLayout.setVisibility(View.GONE);
        }
        if (cityId != 4) {
            tabLayout.setVisibility(View.GONE);
        }

        searchInput = (ClearableEditText) findViewById(R.id.cet_esfplugin_search);
        searchEditText = searchInput.getEditText();
        // Registering the activity as TextWatcher sends every edit of the search field to
        // afterTextChanged.
        searchEditText.addTextChangedListener(this);

        popupMenu = (LinearLayout) findViewById(R.id.top_menu);
        slideInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.esf_top_slide_in);
        slideOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.esf_top_slide_out);
        slideOutAnim.setAnimationListener(new MenuSlideOutListener(this));

        // 顶部菜单
        viewDetailButton = (Button) findViewById(R.id.btn_esf_view_detail);
        editButton = (Button) findViewById(R.id.btn_esf_edit_detail);
        deleteButton = (Button) findViewById(R.id.btn_esf_delete_detail);
        closeButton = (Button) findViewById(R.id.btn_esf_close_options);

        viewDetailButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // performClick runs onClick at once, so it has to follow the lookup of every view onClick
        // touches. isFirstClick becomes true only after the sold tab's click has already run.
        if ("1".equals(isTrueHouse)) {
            soldTab.performClick();
            isFirstClick = true;
        } else {
            onSaleTab.performClick();
        }

    }

    /**
     * Each first-load flag starts true where it is declared below, and these methods only ever set
     * it false.
     */
    void clearFirstLoadOnSale() {
        firstLoadOnSale = false;
    }

    void clearFirstLoadSold() {
        firstLoadSold = false;
    }

    void clearFirstLoadOffShelf() {
        firstLoadOffShelf = false;
    }

    // binds the on-sale adapter to the list shown by the sold tab
    void setUpOnSaleList() {
        // Each call builds a new adapter over onSaleList and moves the footer to onSaleListView,
        // the view inside offShelfPullList, which matches where the sold tab's click in onClick
        // puts the footer.
        onSaleAdapter = new MinePublishAdapter(activity, onSaleList, initializeModel);
        offShelfPullList.setAdapter(onSaleAdapter);
        attachFooter(onSaleListView);
        offShelfPullList.setOnLastItemVisibleListener(new MinePublishLoadMoreListener(this));
        offShelfPullList.setOnItemClickListener(this);
    }

    // binds the sold adapter to the list shown by the on-sale tab
    void setUpSoldList() {
        // Each call builds a new adapter over soldList inside soldPullList, the list that the
        // on-sale tab makes visible.
        soldAdapter = new MinePublishAdapter(activity, soldList, initializeModel);
        soldPullList.setAdapter(soldAdapter);
        attachFooter(soldListView);
        soldPullList.setOnLastItemVisibleListener(new MinePublishSearchLoadMoreListener(this));
        soldPullList.setOnItemClickListener(this);
    }

    // binds the off-shelf adapter to the list shown by the off-shelf tab
    void setUpOffShelfList() {
        // Each call builds a new adapter over offShelfList inside onSalePullList, whose list view
        // is offShelfListView.
        offShelfAdapter = new MinePublishAdapter(activity, offShelfList, initializeModel);
        onSalePullList.setAdapter(offShelfAdapter);
        attachFooter(offShelfListView);
        onSalePullList.setOnLastItemVisibleListener(new MinePublishListLoadMoreListener(this));
        onSalePullList.setOnItemClickListener(this);
    }

    // moves the shared footer from whichever list holds it to the given list
    private void attachFooter(ListView target) {
        // A view can have only one parent, and adding a view that still has one throws
        // IllegalStateException, so the footer is taken off all three lists first;
        // removeFooterView on a list that does not hold it just returns false.
        onSaleListView.removeFooterView(footerView);
        soldListView.removeFooterView(footerView);
        offShelfListView.removeFooterView(footerView);
        // If the footer is still a child of some ViewGroup after those calls, it is detached
        // directly, so the add below cannot fail because of an existing parent.
        if (footerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) footerView.getParent()).removeViewInLayout(footerView);
        }
        target.addFooterView(footerView);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        View view = arg1.findViewById(R.id.txt_房源列表_标题);
        // Rows without the title view, such as the shared footer, are ignored.
        if (view == null)
            return;
        // The row position comes from the tag MinePublishAdapter puts on the title view, not from arg2. A null tag fails when
        // it is unboxed.
        int position = (Integer) view.getTag();
        // The tagged position must index allItems rather than the visible tab's list; a position
        // past its end throws IndexOutOfBoundsException.
        selectedHouseId = allItems.get(position).getID();
        // On the on-sale and sold tabs the options menu is shown and slides in; on the off-shelf
        // tab a tap only records selectedHouseId.
        switch (currentTabId) {
            case R.id.rb_esf_onsale:
            case R.id.rb_esf_sold:
                popupMenu.setVisibility(View.VISIBLE);
                popupMenu.startAnimation(slideInAnim);
                break;

            case R.id.rb_esf_take_off_shelf:
                break;
        }
    }

    /**
     * Set true in onCreate only when the sold tab is the starting tab.
     */
    boolean isFirstClick = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first KEY_BACK event resets the stored search criteria, so repeat events from a
        // held key skip it. The event still goes to super in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            EsfSharedPreUtils.createEsfCriterial(this).reSetEsfCriteria();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The values 1, 2 and 3 stand for the on-sale, sold and off-shelf tabs and choose which list
     * afterTextChanged reloads.
     */
    private int tabIndex = 1;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The menu is hidden before the detail screen starts, so it is already gone when the
            // user comes back.
            case R.id.btn_esf_view_detail: {
                popupMenu.setVisibility(View.GONE);
                EsfRealDetailActivity.startWithCityAndTag(activity, selectedHouseId, cityId, houseTag);

            }
                break;

            case R.id.btn_esf_edit_detail: {
                popupMenu.setVisibility(View.GONE);
                // Maps houseTag to the edit screen's type index: 1 gives 2, 3 gives 1, 4 gives 0.
                // Any other tag, such as the 0 left when no houseTag extra was passed, keeps the
                // previous index.
                switch (houseTag) {
                    case 1:
                        houseTypeIndex = 2;
                        break;
                    case 3:
                        houseTypeIndex = 1;
                        break;
                    case 4:
                        houseTypeIndex = 0;
                        break;
                }
                SingleHirePublishActivity.start(activity, selectedHouseId, houseTag, houseTypeIndex);
            }
                break;

            case R.id.btn_esf_delete_detail: {
                // The cancel label is on the positive button and 确定 (confirm) is on the negative
                // one, so deletion is tied to the negative button's listener. Touching outside or
                // pressing back dismisses the dialog.
                MessageDialog dialog = new AlertDialogBuilder(EsfMinePublishManage.this).setMessage("是否确认删除该房源？")
                        .setPositiveButton(R.string.cancel, new MinePublishDismissDialogListener(this))
                        .setNegativeButton("确定", new MinePublishConfirmDialogListener(this)).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
                break;

            case R.id.btn_esf_close_options: {
                // Unlike the other menu buttons, this one does not set the menu GONE; it only
                // starts slideOutAnim, whose listener was attached in onCreate.
                popupMenu.startAnimation(slideOutAnim);
            }
                break;

            case R.id.btn_esfplugin_back:
                onBackPressed();
                break;
            case R.id.btn_esfplugin_refresh:
                // The request type follows the tab: "0" for on-sale and "1" for sold. On the
                // off-shelf tab the button reads 全部上架 (relist all) and runs the QuoQi request,
                // typed "1" or "0" from isTrueHouse.
                if (currentTabId == R.id.rb_esf_onsale) {
                    loadRefList(activity, refCallback, "0");
                } else if (currentTabId == R.id.rb_esf_sold) {
                    loadRefList(activity, refCallback, "1");
                } else {
                    if ("1".equals(isTrueHouse)) {
                        loadQuoQiList(activity, quoQiCallback, "1");
                    } else {
                        loadQuoQiList(activity, quoQiCallback, "0");
                    }
                }
                break;
            case R.id.rb_esf_onsale:
                // 我的在售
                tabIndex = 1;
                popupMenu.setVisibility(View.GONE);
                currentTabId = R.id.rb_esf_onsale;
                refreshButton.setText("一键刷新");
                contentLayout.setVisibility(View.GONE);
                soldPullList.setVisibility(View.VISIBLE);
                // The on-sale tab shows soldPullList, so the footer goes to soldListView and the
                // hint below is worked out from soldList.
                attachFooter(soldListView);
                offShelfPullList.setVisibility(View.GONE);
                onSalePullList.setVisibility(View.GONE);
                onSaleTab.setCompoundDrawables(null, null, null, selectedIndicator);
                soldTab.setCompoundDrawables(null, null, null, null);
                offShelfTab.setCompoundDrawables(null, null, null, null);
                showLoading();
                loadOnSale(activity, onSaleCallback);
                // The hint is chosen from the list as it is now, before the task started above
                // returns. With a page size of 20, seven items give 已加载完成 (all loaded), zero give
                // 暂无房源 (no listings) and exactly 20 show the loading view; more than 20 leaves the
                // footer unchanged.
                if (soldList != null && soldList.size() > 0 && soldList.size() < UIHelper.defaultPageSize()) {
                    loadingView.setVisibility(View.GONE);
                    emptyHintView.setVisibility(View.VISIBLE);
                    emptyHintView.setText("已加载完成");
                }

                else if (soldList == null || soldList.size() == 0) {
                    loadingView.setVisibility(View.GONE);
                    emptyHintView.setVisibility(View.VISIBLE);
                    emptyHintView.setText("暂无房源");
                } else if (soldList.size() == UIHelper.defaultPageSize()) {
                    loadingView.setVisibility(View.VISIBLE);
                    emptyHintView.setVisibility(View.GONE);
                }
                break;

            case R.id.rb_esf_sold:
                // 我的售出
                tabIndex = 2;
                popupMenu.setVisibility(View.GONE);
                refreshButton.setText("一键刷新");
                currentTabId = R.id.rb_esf_sold;
                contentLayout.setVisibility(View.GONE);
                offShelfPullList.setVisibility(View.VISIBLE);
                // The sold tab shows offShelfPullList, whose list view is onSaleListView, and sets
                // the hint from onSaleList using the same size rules as the on-sale branch.
                attachFooter(onSaleListView);
                soldPullList.setVisibility(View.GONE);
                onSalePullList.setVisibility(View.GONE);
                soldTab.setCompoundDrawables(null, null, null, selectedIndicator);
                onSaleTab.setCompoundDrawables(null, null, null, null);
                offShelfTab.setCompoundDrawables(null, null, null, null);
                showLoading();
                loadSold(activity, soldCallback);

                if (onSaleList != null && onSaleList.size() > 0 && onSaleList.size() < UIHelper.defaultPageSize()) {
                    loadingView.setVisibility(View.GONE);
                    emptyHintView.setVisibility(View.VISIBLE);
                    emptyHintView.setText("已加载完成");
                } else if (onSaleList == null || onSaleList.size() == 0) {
                    loadingView.setVisibility(View.GONE);
                    emptyHintView.setVisibility(View.VISIBLE);
                    emptyHintView.setText("暂无房源");
                } else if (onSaleList.size() == UIHelper.defaultPageSize()) {
                    loadingView.setVisibility(View.VISIBLE);
                    emptyHintView.setVisibility(View.GONE);
                }
                break;

            case R.id.rb_esf_take_off_shelf:
                // 我的下架
                tabIndex = 3;
                popupMenu.setVisibility(View.GONE);
                // Here the header button becomes 全部上架 (relist all), which the refresh branch above
                // handles with the QuoQi request.
                refreshButton.setText("全部上架");
                currentTabId = R.id.rb_esf_take_off_shelf;
                contentLayout.setVisibility(View.GONE);
                onSalePullList.setVisibility(View.VISIBLE);
                // The off-shelf tab shows onSalePullList, whose list view is offShelfListView, and
                // sets the hint from offShelfList.
                attachFooter(offShelfListView);
                soldPullList.setVisibility(View.GONE);
                offShelfPullList.setVisibility(View.GONE);
                offShelfTab.setCompoundDrawables(null, null, null, selectedIndicator);
                onSaleTab.setCompoundDrawables(null, null, null, null);
                soldTab.setCompoundDrawables(null, null, null, null);
                showLoading();
                loadOffShelf(activity, offShelfCallback);

                if (offShelfList != null && offShelfList.size() > 0 && offShelfList.size() < UIHelper.defaultPageSize()) {
                    loadingView.setVisibility(View.GONE);
                    emptyHintView.setVisibility(View.VISIBLE);
                    emptyHintView.setText("已加载完成");
                } else if (offShelfList == null || offShelfList.size() == 0) {
                    loadingView.setVisibility(View.GONE);
                    emptyHintView.setVisibility(View.VISIBLE);
                    emptyHintView.setText("暂无房源");
                } else if (offShelfList.size() == UIHelper.defaultPageSize()) {
                    loadingView.setVisibility(View.VISIBLE);
                    emptyHintView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // reverseAnim chooses the exit transition: false gives PUSH_LEFT_EXIT and true gives
        // PUSH_RIGHT. It is applied after super.onBackPressed() has started finishing the
        // activity.
        if (!reverseAnim) {
            UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_EXIT);
        } else {
            UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
        }
    }

    private ImageDisplayListener listHelper = new ImageDisplayListener();
    /**
     * These flags start true; the clearFirstLoad methods above are the only code here that changes
     * them.
     */
    boolean firstLoadOnSale = true, firstLoadSold = true, firstLoadOffShelf = true;

    boolean isSearchMode, isCityChanged, isAsyncRunning, isDataLoaded;
    EsfMinePublishRequestParam requestParam = new EsfMinePublishRequestParam();

    @Override
    public void afterTextChanged(Editable s) {
        // Only non-empty text starts a reload, chosen by tabIndex; clearing the field starts none.
        // Every change starts a new task, so typing several characters launches one task per
        // keystroke and the task field keeps only the newest.
        if (!TextUtils.isEmpty(s.toString())) {
            showLoading();
            switch (tabIndex) {
                case 1:
                    loadOnSale(activity, onSaleCallback);
                    break;
                case 2:
                    loadSold(activity, soldCallback);
                    break;
                case 3:
                    loadOffShelf(activity, offShelfCallback);
                    break;
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    /**
     * Built while the activity object is constructed, like the other callback fields, so it exists
     * before onCreate runs.
     */
    Callback<EsfHouseDeleteWrapper> deleteCallback = new HouseDeleteCallback(this);

    void deleteHouse(Activity activity, Callback<EsfHouseDeleteWrapper> callback) {
        // Every call creates and executes a new delete task; deleteTask keeps only the latest one.
        deleteTask = new MinePublishSiteTask(this, activity, callback, activity);
        deleteTask.execute(new Void[0]);
    }

    /**
     * Every call starts a new on-sale task. setOnSaleCallback reuses the stored task, so
     * loadOnSale must run first or onSaleTask is still null.
     */
    final void loadOnSale(Activity activity, Callback<EsfMinePublishWrapper> callback) {
        onSaleTask = new MinePublishSearchTask(this, activity, callback, activity);
        onSaleTask.execute(new Void[0]);
    }

    /**
     * Field initializers run in textual order during construction, so all of these callbacks exist
     * before the performClick in onCreate starts a load.
     */
    Callback<EsfMinePublishWrapper> offShelfCallback = new MinePublishRefreshCallback(this);
    Callback<EsfMinePublishWrapper> onSaleCallback = new MinePublishSearchRefreshCallback(this);
    Callback<EsfMinePublishWrapper> soldCallback = new MinePublishHouseRefreshCallback(this);
    protected ArrayList<EsfMinePublishEntity> offShelfList = new ArrayList<EsfMinePublishEntity>();
    Callback<EsfMinePublishWrapper> pendingCallback = new MinePublishLoadMoreCallback(this);

    private Callback<EsfPubMagRefWrapper> refCallback = new MinePublishRefreshMessageCallback(this);
    private Callback<EsfPubMagQuoQiWrapper> quoQiCallback = new MinePublishQuoQiCallback(this);
    Callback<EsfMinePublishWrapper> pageCallback = new MinePublishListMoreCallback(this);
    Callback<EsfMinePublishWrapper> searchCallback = new MinePublishSearchMoreCallback(this);

    public final void setOnSaleCallback(Activity activity, Callback<EsfMinePublishWrapper> callback) {
        onSaleTask.executeAsync(activity, callback);
    }

    /**
     * Same pattern for the sold tab: loadSold has to run before setSoldCallback, which calls
     * executeAsync on the stored soldTask.
     */
    public final void loadSold(Activity activity, Callback<EsfMinePublishWrapper> cb) {
        soldTask = new MinePublishSearchTrueHouseTask(this, activity, cb, activity);
        soldTask.execute(new Void[0]);
    }

    public final void setSoldCallback(Activity activity, Callback<EsfMinePublishWrapper> callback) {
        soldTask.executeAsync(activity, callback);
    }

    /**
     * Same pattern for the off-shelf tab: loadOffShelf has to run before setOffShelfCallback.
     */
    public final void loadOffShelf(Activity activity, Callback<EsfMinePublishWrapper> cb) {
        offShelfTask = new MinePublishHouseDataTask(this, activity, cb, activity);
        offShelfTask.execute(new Void[0]);
    }

    public final void setOffShelfCallback(Activity activity, Callback<EsfMinePublishWrapper> callback) {
        offShelfTask.executeAsync(activity, callback);
    }

    /**
     * type goes straight to the task; onClick sends "0" from the on-sale tab and "1" from the sold
     * tab.
     */
    private void loadRefList(Activity activity, Callback<EsfPubMagRefWrapper> callback, String type) {
        refTask = new MinePublishIdsTask(this, activity, callback, activity, type);
        refTask.execute(new Void[0]);
    }

    /**
     * onClick sends type "1" when isTrueHouse equals "1" and "0" otherwise, including when
     * isTrueHouse is null.
     */
    private void loadQuoQiList(Activity activity, Callback<EsfPubMagQuoQiWrapper> callback, String type) {
        quoQiTask = new MinePublishStatusTask(this, activity, callback, activity, type);
        quoQiTask.execute(new Void[0]);
    }

    /**
     * Packs the extras under the keys onCreate reads: login for the int map and login2 for the
     * string map, plus isTrueHouse and houseTag, so houseTag is always present when the screen is
     * opened this way. The PUSH_LEFT transition is applied right after startActivity.
     */
    public static void launch(Activity activity, HashMap<String, Integer> intParams, HashMap<String, String> stringParams, String isTrueHouse,
            int houseTag) {
        Intent intent = new Intent(activity, EsfMinePublishManage.class);
        intent.putExtra("login", intParams);
        intent.putExtra("login2", stringParams);
        intent.putExtra("isTrueHouse", isTrueHouse);
        intent.putExtra("houseTag", houseTag);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }

}
