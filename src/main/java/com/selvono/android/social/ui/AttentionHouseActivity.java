/*
 * Lists houses in a pull-to-refresh list whose header holds a tip and whose non-selectable footer
 * holds the loading and error views. onCreate builds the views and listeners, and shows a one-time
 * guidance layer. Each onResume resets the footer to loading. It then asks for search matches when
 * the search box has text, or for recommended houses when it is empty, and every edit of the box
 * repeats that choice. Results come back through the three callback objects built with this
 * activity. The retry button's action depends on loadingState and the requesting flag, and tapping
 * a row opens its house by the index stored in the row's tag.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.ui.adapter.HouseDetailListAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.base.ClearableEditText;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.entity.LoadingState;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.List;

/**
 * The activity itself receives clicks, search-box edits, guidance animation events and row taps,
 * so each handler below is registered as this.
 */
public class AttentionHouseActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener, Animation.AnimationListener, AdapterView.OnItemClickListener {

    TextView backButton;
    TextView titleView;
    TextView addButton;
    PullToRefreshListView pullListView;
    TextView headerText;
    TextView headerTipText;
    /**
     * Set to IS_LOADING on every onResume; the retry button acts only when this is IS_ERROR or
     * IS_EMPTY and does nothing in any other state.
     */
    LoadingState     loadingState = LoadingState.IS_LOADING;

    /**
     * Also set as the list's empty view in onCreate, so it stands in for the list when there are
     * no rows and doubles as the retry or add button.
     */
    View    retryButton;

    /**
     * The group store from ModelManager; every recommended-houses request in this class goes
     * through it.
     */
    DynamicService houseService;

    /**
     * Inflated in onCreate and added as the list header; onResume hides it on every resume.
     */
    View    headerView;

    boolean dataLoaded;

    /** True while the list shows a search's matches, so the next page is the search's. */
    boolean searching;

    Resources resources;

    ListView   listView;
    View       footerView;
    /**
     * Both are children of footerView; onResume shows the loading one and hides the error one.
     */
    View       loadingView;
    View       errorView;

    /**
     * Its EditText feeds afterTextChanged, and its text at resume time decides between a search
     * and the recommended list.
     */
    ClearableEditText searchBox;

    HouseDetailListAdapter houseAdapter;
    /**
     * Indexed by the Integer tag of a tapped row in onItemClick.
     */
    List<House>            houses;
    /**
     * Set only on the retry path and cleared in onResume, so a second retry tap while that request
     * is pending is ignored.
     */
    boolean                requesting; // 是否正在请求数据

    /* 引导层相关的属性 */
    LinearLayout      guidanceLayout;
    /**
     * Starts from the stored preference in onCreate and turns false once the hide animation ends.
     */
    boolean           guidanceShown = false;
    View              guidanceView;
    private Animation guidanceShowAnim;
    /**
     * Its listener is this activity, so the end of this animation removes the guidance view in
     * onAnimationEnd.
     */
    Animation         guidanceHideAnim;

    /**
     * 刷新回调
     */
    Callback<HouseWrapper> refreshCallback  = new AttentionHouseLoadCallback(
                                                    this);

    /**
     * 加载回调
     */
    Callback<HouseWrapper> loadMoreCallback = new AttentionHouseMoreCallback(
                                                    this);
    /**
     * 搜索回调
     */
    private Callback<HouseWrapper> searchCallback = new AttentionHouseRefreshCallback(
                                                    this);

    @Override
    public void onClick(View view) {
        // Ids without a case fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.title_left_btn:
                onBackPressed();
                break;
            case R.id.title_right_btn: // 更多小区
                EventStatistics.umengStatistics(EventEnum.attentionHouse_Add);
                // Opens the house search screen; the retry button reuses this same step in the
                // empty state.
                startActivity(new Intent(this, HouseSearchResultActivity.class));
                UIHelper.animSwitchActivity(this,
                        AnimDisplayMode.PUSH_LEFT_ENTER);

                break;
            case R.id.switch_city_btn:

                // Request code 10003 identifies this call when the city picker returns a result.
                startActivityForResult(new Intent(AttentionHouseActivity.this,
                        SwitchCityActivity.class), 10003);
                overridePendingTransition(R.anim.scale_in_translate_top,
                        R.anim.scale_out_translate_top);
                break;
            case R.id.error_retry_btn:
                if (loadingState == LoadingState.IS_ERROR) {
                    // Keeps a second recommended-houses request from being stacked while one
                    // started here is still pending.
                    if (!requesting) {
                        requesting = true;

                        houseService.getRecommendedHouses(this, refreshCallback);
                    }
                }else if (loadingState == LoadingState.IS_EMPTY) {
                    // In the empty state the button acts like the add button and sends the user to
                    // house search.
                    EventStatistics.umengStatistics(EventEnum.attentionHouse_Add);
                    startActivity(new Intent(this, HouseSearchResultActivity.class));
                    UIHelper.animSwitchActivity(this,
                            AnimDisplayMode.PUSH_LEFT_ENTER);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The row's first view (HouseDetailListAdapter tags it) carries the row's index in houses
        // as an Integer tag. The position argument counts header rows, so the tag is used instead.
        View tagView = view.findViewById(R.id.positon_text_view);
        // Rows without the tagged view are ignored.
        if (tagView != null) {
            // The tag must be an Integer; a null tag would throw here on unboxing.
            int i = (Integer) tagView.getTag();
            House house = null;
            // An index outside houses, or a null list, ends in the catch and leaves house null, so
            // the tap does nothing.
            try {
                house = houses.get(i);
            } catch (Exception ex) {

            }
            if (house != null) {
                int houseId = house.getLoupanId();
                // Falls back to an empty name if the getter throws, so the detail screen still
                // opens.
                String houseName = "";
                try {
                    houseName = house.getLoupanName();
                } catch (Exception ex) {

                }
                HouseDetail3Activity.startWithAttention(this, houseId, false, houseName);
            }
        }
    }

    @Override
    public void onResume() {
        // Runs on first show and on every return to the screen, so coming back always reloads from
        // scratch.
        super.onResume();
        // Cleared here so the retry button is usable again after a resume.
        requesting = false;
        
        loadingState = LoadingState.IS_LOADING;
        dataLoaded = false;
        
        // The footer shows the spinner, not the error, while the new request runs.
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        if (footerView != null) {
            footerView.setVisibility(View.VISIBLE);
        }
        if (headerView != null) {
            headerView.setVisibility(View.GONE);
        }
        
        
        String query = searchBox.getEditText().getText().toString();
        // Empty text means not searching; e.g. a box still holding "park" after returning from a
        // detail screen re-runs that search instead of loading recommendations.
        searching = !TextUtils.isEmpty(query);
        if (searching) {
            ModelManager.getInstance()
                    .getMessageStore()
                    .searchHouses(this, searchCallback, 0, query, 0, 0, 0, 0, null,
                            null);
        } else {
            houseService.getRecommendedHouses(this, refreshCallback);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every change to the search box, so each keystroke starts a new request; deleting
        // the last character switches back to the recommended list.
        if (!TextUtils.isEmpty(s.toString())) {
            ModelManager.getInstance()
                    .getMessageStore()
                    .searchHouses(this, searchCallback, 0, s.toString(), 0, 0, 0, 0, null,
                            null);
        } else {
            houseService.getRecommendedHouses(this, refreshCallback);
        }
    }

    // 提示文字的第 12-16 个字符显示为链接样式
    void showLinkedHeaderTip() {
        String tip = resources.getString(R.string.attention_tip_link);
        SpannableString spannable = new SpannableString(tip);
        // End 16 is exclusive, so the four characters at indices 12 to 15 get 1.1 times the size,
        // black color and an underline; the tip string must be at least 16 characters long or
        // setSpan throws IndexOutOfBoundsException.
        spannable.setSpan(new RelativeSizeSpan(1.1F), 12, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 12, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), 12, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        headerText.setText(spannable);
    }

    void showHeaderTip() {
        // Plain variant of the tip, with no spans.
        String tip = resources.getString(R.string.attention_tip);
        headerText.setText(tip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_house);

        resources = getResources();

        // Inflated without a parent so it can be passed to addFooterView below; the loading and
        // error views are looked up inside it, not in the activity layout.
        footerView = getLayoutInflater().inflate(R.layout.section_progressbar,
                null);
        
        loadingView = footerView.findViewById(R.id.loading_layout);
        errorView = footerView.findViewById(R.id.error_layout);

        titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText(resources.getString(R.string.attention_community));
        backButton = (TextView) findViewById(R.id.title_left_btn);

        retryButton = findViewById(R.id.error_retry_btn);
        headerText = (TextView) findViewById(R.id.header_text);
        headerView = getLayoutInflater().inflate(
                R.layout.item_layout_attention_header, null);
        headerTipText = (TextView) headerView
                .findViewById(R.id.item_tip_header_text);

        addButton = (TextView) findViewById(R.id.title_right_btn);
        addButton.setText(R.string.add_btn);
        addButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        searchBox = (ClearableEditText) findViewById(R.id.search_box);
        searchBox.getEditText().addTextChangedListener(this);

        houseService = ModelManager.getInstance().getGroupStore();

        pullListView = (PullToRefreshListView) findViewById(R.id.attention_pull_listview);

        // Pull gestures are turned off; the list still reports reaching its last item to
        // AttentionHouseLoadMoreListener.
        pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
        
        // The retry button shows in place of the list while it has no items.
        pullListView.setEmptyView(retryButton);

        listView = pullListView.getRefreshableView();
        pullListView.setOnLastItemVisibleListener(new AttentionHouseLoadMoreListener(this));
        pullListView.setOnItemClickListener(this);
        listView.addHeaderView(headerView);
        // Passing false makes the footer non-selectable, so taps on the spinner or error row don't
        // reach onItemClick.
        listView.addFooterView(footerView, null, false);
        houseAdapter = new HouseDetailListAdapter(this, houses);

        // 动画显示隐藏效果 - 引导层
        guidanceShowAnim = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.loudspeaker_in);
        guidanceHideAnim = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.loudspeaker_out);
        guidanceHideAnim.setAnimationListener(this);
        guidanceLayout = (LinearLayout) findViewById(R.id.guidanceLayout);
        SharedPreferences info = getSharedPreferences("guidancePage",
                Activity.MODE_PRIVATE);
        // A missing key reads as true, so the guidance layer shows on the first launch; the code
        // below writes false right after showing it.
        guidanceShown = info.getBoolean("save", true);
        if (guidanceShown) {
            guidanceLayout.setVisibility(View.VISIBLE);
            guidanceView = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.guidance_house, null);
            ((TextView) guidanceView.findViewById(R.id.guidance_top))
                    .setText(R.string.guidance_top_yezhuquan);
            ((TextView) guidanceView.findViewById(R.id.guidance_txt))
                    .setText(R.string.guidance_txt_shezhishuru);
            ((Button) guidanceView.findViewById(R.id.guidance_btn))
                    .setOnClickListener(new AttentionHouseAnimationClickListener(this));
            // Taps on the surrounding layout and on the guidance button each go to their own
            // listener.
            guidanceLayout.setOnClickListener(new AttentionHouseAnimationClickListenerAlt(this));
            guidanceView.startAnimation(guidanceShowAnim); // 开始动画
            guidanceLayout.addView(guidanceView);
            // 已显示一次,隐藏引导页面
            SharedPreferences.Editor editor = getSharedPreferences(
                    "guidancePage", Activity.MODE_PRIVATE).edit();
            editor.putBoolean("save", false);
            // commit writes synchronously, so the flag is stored before this method returns.
            editor.commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the push-right transition after the default back handling finishes the activity.
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }

    // 不保存界面状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Starts this screen from any activity with a push-left transition.
     */
    public static void launch(Activity source) {
        Intent i = new Intent(source, AttentionHouseActivity.class);
        source.startActivity(i);
        UIHelper.animSwitchActivity(source, AnimDisplayMode.PUSH_LEFT);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Detaches the guidance view and hides its container, uncovering the list.
        guidanceLayout.removeView(guidanceView); // 消失
        guidanceLayout.setVisibility(View.GONE);
        guidanceShown = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
