/*
 * Shows a list of houses related to one house, fetched either around a map point or by a similar
 * price, as chosen by the "type" extra. launch packs type, price, lat and lng into the intent, and
 * onCreate reads them back, using -1, or 0 for type, when an extra is absent. onCreate then builds
 * the header, footer and list, and starts the first request through aroundCallback. addAttention
 * and removeAttention send later requests through followCallback instead. The list listeners and
 * both callbacks are separate classes constructed with this activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseEx;
import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.HouseListAdapter5;
import com.selvono.android.social.ui.base.BaseLoadingFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;

public class HouseDetailAroundActivity extends BaseLoadingFragmentActivity implements View.OnClickListener {
	
    LinearLayout bottomLayout;
    View headerView;
    LinearLayout headerLayout;
    View footerView;
    View loadingView;
    View emptyView;
    TextView headerTitle;
    TextView bottomTextView;
    TextView backButton;
    TextView titleView;
    HouseListAdapter5 adapter;
    PullToRefreshListView listView;

    int searchType;
    /**
     * -1 means the matching extra was not in the intent; onCreate passes that -1 to the store
     * unchanged.
     */
    private double lng = -1;
    private double lat = -1;
    private double price = -1;
    boolean isLoadingMore;
    boolean isRefreshing;
    boolean hasMore;
    // 房屋列表
    ArrayList<HouseEx> houses = new ArrayList<HouseEx>();
    /**
     * Both callbacks are created when the activity is constructed, so they already exist when
     * onCreate issues the first request.
     */
    Callback<HouseExWrapper> aroundCallback = new HouseDetailAroundLoadCallback(
            this);
    Callback<HouseExWrapper> followCallback = new HouseDetailAroundMoreCallback(
            this);

    /**
     * Public key for the price extra, used by both launch and onCreate; the other three keys are
     * literals, so all four must match between those two methods.
     */
    public static String priceExtraKey = "price";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_detail_around);
        // Type 0, which is also the default, selects the location search and the hot-house title;
        // any other value selects the price search and the alternate title.
        searchType = getIntent().getIntExtra("type", 0);
        lng = getIntent().getDoubleExtra("lng", -1);
        lat = getIntent().getDoubleExtra("lat", -1);
        price = getIntent().getDoubleExtra(priceExtraKey, -1);
        initViews();

        backButton = (TextView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        if (searchType == 0) {
            titleView.setText(R.string.nearby_hot_house);
        } else {
            titleView.setText(R.string.loupan_nearby);
        }
        backButton.setOnClickListener(this);
        
        headerView = getLayoutInflater().inflate(R.layout.house_simple_list_header, null);
        headerTitle = (TextView) headerView.findViewById(R.id.header_title);
        headerLayout = (LinearLayout) headerView.findViewById(R.id.header_layout);
        footerView = getLayoutInflater().inflate(R.layout.listview_infinity_progressbar, null);
        footerView.setBackgroundColor(Color.WHITE);
        loadingView = footerView.findViewById(R.id.infinite_progressbar);
        emptyView = footerView.findViewById(R.id.empty_textview);
        
        bottomTextView = (TextView) findViewById(R.id.bottom_text);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        
        
        listView = (PullToRefreshListView) findViewById(android.R.id.list);
        // Pull-to-refresh is disabled, so further pages can only come through the
        // last-item-visible listener.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView lv = (ListView) listView.getRefreshableView();
        // The header is added before setAdapter, which ListView requires on older Android
        // versions.
        lv.addHeaderView(headerView);
        
        adapter = new HouseListAdapter5(this);
        listView.setAdapter(adapter);
        contentView = findViewById(android.R.id.content);
        // The list starts hidden, and onCreate itself never makes it visible again.
        listView.setVisibility(View.GONE);
        lv.addFooterView(footerView);
        listView.setOnLastItemVisibleListener(new HouseDetailAroundLoadMoreListener(this));
        listView.setOnItemClickListener(new HouseDetailAroundItemClickListener(this));
        listView.setVisibility(View.GONE);
        listView
                .setOnScrollListener(new HouseDetailAroundScrollVisibilityListener(this));
        // type 0 lists houses near the given position, otherwise houses of a similar price
        if (searchType == 0) {
            loadHouses();
        } else {
            ModelManager.getInstance().getGroupStore()
                    .getHousesNearby(this, aroundCallback, price);
        }
    }

    /**
     * Passes lat before lng, the same order launch takes them; for example, launch(a, 0, 31.2,
     * 121.4, -1) searches at lat 31.2 and lng 121.4.
     */
    private void loadHouses() {
        ModelManager.getInstance().getGroupStore().getHousesByLocation(this, aroundCallback,
                lat, lng);
    }

    /**
     * The next page of either search (around the point, or of a similar price); both report back
     * through followCallback.
     */
    final void addAttention() {
        ModelManager.getInstance().getGroupStore()
                .getHouseDetail(this, followCallback);
    }

    /**
     * Uses the same followCallback as addAttention, so both results reach one handler; only the
     * store method differs.
     */
    final void removeAttention() {
        ModelManager.getInstance().getGroupStore()
                .getFeaturedHouses(this, followCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case android.R.id.content:
            // The retry runs only when the base class reports isLoaded. It repeats the request
            // onCreate made for the same searchType and then shows the loading state.
            if (isLoaded) {
                if (searchType == 0) {
                    loadHouses();
                } else {
                    ModelManager.getInstance().getGroupStore()
                            .getHousesNearby(this, aroundCallback, price);
                }
                showLoading();
            }
            break;
        case R.id.back:
            onBackPressed();
            break;
        default:
            break;
        }
    }

    /**
     * Stores the arguments under the keys onCreate reads, then plays the push-left transition on
     * the calling activity.
     */
    public static void launch(Activity activity, int type, double lat,
            double lng, double price) {
        Intent intent = new Intent(activity, HouseDetailAroundActivity.class);
        intent.putExtra("type", type);
        intent.putExtra(priceExtraKey, price);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity,
                AnimDisplayMode.PUSH_LEFT);
    }
}
