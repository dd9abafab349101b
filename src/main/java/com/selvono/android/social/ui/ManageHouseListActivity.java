/*
 * Lists the properties of the current city in a pull-to-refresh list whose pull gesture is turned
 * off, loading them through the message store's searchHousesByCity with searchCallback. A tap
 * opens a post screen when the list was entered from the owner circle; otherwise enterType chooses
 * the screen that receives the tapped property's id. The search button opens a search screen for
 * result 10032, whose district and name start a new search. The menu toggle slides a side menu in
 * and posts a SearchHouseLauncher when that animation ends. Result 9999 either slides the menu
 * back out or passes its result back and closes. The houses list is shared with the HouseAdapter2
 * built on it.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.entity.HouseDetailWrapper;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.entity.IsFromManage;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.ui.adapter.HouseAdapter2;
import com.selvono.android.social.ui.base.MBaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.plugin.circle.DynamicPostActivity;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘列表界面 <br>
 * 1、入口enterType = 1：点击楼盘到楼盘编辑详情界面 <br>
 * 2、入口enterType = 2：点击楼盘到楼盘图片列表界面 <br>
 * 3、入口enterType = 3：点击楼盘到该楼盘动态界面 <br>
 * 4、入口enterType = 4：点击楼盘到问房列表界面 <br>
 * 
 */
public class ManageHouseListActivity extends MBaseActivity implements OnClickListener, AnimationListener, OnItemClickListener
{
    /** 是否从业主圈入口进入 */
    private boolean fromOwnerCircle = false;

    /** 楼盘已上传图片 */
    List<HouseDetailItemLoupanImages> loupanImages;

    /** 入口进入类型 */
    int enterType = 0;

    private PullToRefreshListView listView;
    /**
     * Package-private, like several fields here, so classes in the same package can reach it.
     */
    HouseAdapter2 houseAdapter;

    /** 标识刷新中 */
    boolean isRefreshing;
    /** 标识加载更多中 */
    boolean isLoadingMore;

    private View menuView;
    private View menuToggleView;

    private View footerView;
    View footerLeft;
    View footerRight;
    /** 标识当前空页面 */
    View emptyView;
    private TextView cityNameText;

    private Animation slideInAnim;
    private Animation slideOutAnim;

    /** 当前城市id、城市下的区id */
    private int cityId, districtId;

    HouseApi houseModel;
    /**
     * Passed to HouseAdapter2 in onCreate, so the adapter works on this same list. onItemClick
     * reads from it by the index tagged on each row.
     */
    List<House> houses = new ArrayList<House>();

    private Resources resources;

    private ImageButton searchButton;
    private String houseName;
    /**
     * Field initializers run at construction, so each callback holds this activity from the start.
     * searchCallback serves both the first load and later searches.
     */
    Callback<HouseWrapper> houseListCallback = new HouseListCallback(ManageHouseListActivity.this);
    Callback<HouseDetailWrapper> houseDetailCallback = new ManageHouseDetailCallback(ManageHouseListActivity.this);
    Callback<HouseWrapper> searchCallback = new ManageHouseListCallback(ManageHouseListActivity.this);

    /**
     * Created in onCreate on the main thread, so work posted to it runs on the UI thread.
     */
    private Handler handler;
    View contentView5;
    /** 标识选择loupanID */
    private int selectedLoupanId;

    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_manage_house;
    }

    @Override
    protected final boolean isLoadingEnabled()
    {
        return false;
    }

    /**
     * Repeats the first search, which resets the district to 0 and uses an empty name.
     */
    @Override
    public final void reload()
    {
        loadHouses();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The store's current city must not be null; the header title below formats the same
        // city's name.
        cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
        // A missing "entertype" extra gives 0. For that value, onItemClick records the property id
        // but opens no screen.
        enterType = getIntent().getIntExtra("entertype", 0);
        initViews();
        // A missing extra means false, so taps then use the enterType routing.
        fromOwnerCircle = getIntent().getBooleanExtra("isFromYeZhuQuan", false);
        footerView = getLayoutInflater().inflate(R.layout.layout_common_footer, null);
        footerLeft = footerView.findViewById(R.id.common_footer_left);
        footerRight = footerView.findViewById(R.id.common_footer_right);
        resources = getResources();
        cityNameText = (TextView) findViewById(R.id.tv_header_title);
        cityNameText.setText(String.format(resources.getString(R.string.housename_city), ModelManager.getInstance()
                .getMessageStore().getCurrentCity().getName()));

        searchButton = (ImageButton) findViewById(R.id.btn_header_search);
        searchButton.setOnClickListener(this);
        // The search button is wired but hidden; INVISIBLE still keeps its space in the layout.
        searchButton.setVisibility(View.INVISIBLE);

        handler = new Handler();
        // 侧边栏动画
        menuView = findViewById(R.id.ll_menu);
        contentView5 = findViewById(android.R.id.content);
        slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        menuToggleView = findViewById(R.id.menu_toggle);
        menuToggleView.setOnClickListener(this);
        // Only the slide-in animation has a listener, so onAnimationEnd fires after the menu
        // slides in, not after it slides out.
        slideInAnim.setAnimationListener(this);

        listView = (PullToRefreshListView) findViewById(R.id.manage_house_list_view);
        emptyView = findViewById(R.id.house_empty_layout);
        houseModel = ModelManager.getInstance().getMessageStore();

        ListView refreshView = listView.getRefreshableView();
        houseAdapter = new HouseAdapter2(this, houses);
        listView.setAdapter(houseAdapter);
        // The common footer goes at the end of the inner ListView returned by getRefreshableView.
        refreshView.addFooterView(footerView);
        // Pull gestures are disabled, so more rows arrive only through the last-item-visible
        // listener.
        listView.setMode(Mode.DISABLED);
        listView.setOnLastItemVisibleListener(new ManageHouseLoadMoreListener(this));
        listView.setOnItemClickListener(this);
        loadHouses();

    }

    private void loadHouses()
    {
        // Shows the loading state and searches the whole city, with an empty name and district 0.
        showLoading();
        districtId = 0;
        houseModel.searchHousesByCity(activity,searchCallback, "", districtId);
    }

    /**
     * item点击事件<br>
     * 根据入口enterType判断进入对应的界面，并将选择的楼盘ID传入下个activity
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A row maps to houses through the Integer tag on its name view, not through the click
        // position. The tag must be a non-null Integer, and a row without that view does nothing.
        if (fromOwnerCircle)
        {
            View tagView = view.findViewById(R.id.happyUseDetail_detailinfo_tv_name);
            if (tagView != null)
            {
                int index = (Integer) tagView.getTag();
                House house = houses.get(index);
                DynamicPostActivity.launch(this, house.getLoupanId(), house.getLoupanName(), house.getDistance());
            }
        }
        else
        {
            View tagView = view.findViewById(R.id.happyUseDetail_detailinfo_tv_name);
            if (tagView != null)
            {
                int index = (Integer) tagView.getTag();
                House house = houses.get(index);
                // The id is kept before routing. enterType 1 and 4 pass the house's id directly, 2
                // and 3 use this stored copy, and any other value opens nothing.
                selectedLoupanId = house.getLoupanId();
                // 1、楼盘编辑详情
                if (enterType == 1)
                {
                    ManageDetailActivity.launch(activity, house.getLoupanId());
                }
                else if(enterType == 4)
                {
                    AskHouseListActivity.start(activity, house.getLoupanId(), house.getLoupanName());
                }
                else if (enterType == 2)
                {
                    // Marks this activity's own intent with entertype 2 before opening the image
                    // list.
                    activity.getIntent().putExtra("entertype", 2);
                    HouseImageListActivity2.start(activity, selectedLoupanId);
                }
                else if (enterType == 3)
                {
                    Intent intetLouPanDynamic = new Intent(this, DynamicNewestListActivity.class);
                    intetLouPanDynamic.putExtra("loupanId", selectedLoupanId);
                    startActivity(intetLouPanDynamic);
                }
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_header_search:
                Intent searchIntent = new Intent(ManageHouseListActivity.this, SearchManageHouseActivity.class);
                searchIntent.putExtra("entertype", enterType);
                // The static flag is set before the search screen starts.
                IsFromManage.isfrom = true;
                // The result comes back under 10032 in onActivityResult.
                startActivityForResult(searchIntent, 10032);
                UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_TOP_ENTER);
                break;
            case R.id.menu_toggle:
                // The menu slides in, and onAnimationEnd continues from there.
                menuView.startAnimation(slideInAnim);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Posting runs the launcher on the main thread after the animation callback has returned.
        handler.post(new SearchHouseLauncher(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    public void onAnimationStart(Animation animation)
    {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        switch (requestCode)
        {
            // Without data, the side menu slides back out. With data, this activity passes the
            // same result code and data to its own caller and closes.
            case 9999:
                if (data == null)
                {
                    menuView.startAnimation(slideOutAnim);
                }
                else
                {
                    this.setResult(resultCode, data);
                    finish();
                }
                break;
            case 10032:
                // An OK result with data searches again with the chosen district and name, whose
                // defaults are 0 and null. An OK result without data does nothing, and any other
                // result closes this list too.
                if (resultCode == RESULT_OK)
                {
                    if (data != null)
                    {
                        districtId = data.getIntExtra("DistrictId", 0);
                        houseName = data.getStringExtra("HouseName");
                        showLoading();
                        houseModel.searchHousesByCity(ManageHouseListActivity.this,searchCallback, houseName, districtId);
                    }
                }
                else
                {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The last page has come: the load-more listener asks for no more.
     */
    final void setFinish() {
        isLoadingMore = true;
    }

    /**
     * emptyView must already have been found in onCreate. This method only shows the placeholder
     * and leaves the list as it is.
     */
    final void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
    }
}
