/*
 * Edits one property's details across four pager pages, with a tab TextView for each and an
 * indicator image above them. launch passes the property id both in the intent and in the static
 * requestType. onCreate shows the loading state and asks the message store for the detail through
 * ManageDetailLoadCallback; setupPager attaches the adapter and may run only after onCreate has
 * found pager. The header submit button saves whichever page is showing, either through static
 * methods of the page fragments or through a store request with its own callback. The location and
 * price saves read houseDetail, so it must be loaded first.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.entity.LocData;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.HistoryPriceFragment;
import com.selvono.android.social.ui.fragment.HouseDescriptionFragment;
import com.selvono.android.social.ui.fragment.HouseDetailEditFragment;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 编辑楼盘基本详情界面
 */
public class ManageDetailActivity extends MBaseFragmentActivity implements OnClickListener
{
    /** 详情tab 按钮 */
    private TextView tabFirst, tabSecond, tabThird, tabFourth;
    ViewPager pager;
    private Button backButton;
    private Button submitButton;

    /** 当前下标 */
    int currentIndex = 0;

    /**
     * These are public key strings. The longitude key's value is spelled "longtitude", so code
     * that matches it should use the constant rather than retype the word.
     */
    public static String KEY_LONGITUDE = "longtitude";
    public static String KEY_LATITUDE = "latitude";
    public static String KEY_ADDRESS = "address";
    
    private double longitude;
    private double latitude;
    /** 该编辑界面的楼盘信息 */
    HouseDetail houseDetail;
    /** 楼盘id */
    private static int requestType;

    /**
     * Built at construction with this activity's support FragmentManager; setupPager attaches it
     * to pager.
     */
    private FragmentStatePagerAdapter pagerAdapter = new ManageDetailPagerAdapter(this, getSupportFragmentManager());

    /** 顶部动画 */
    ImageView matrixImage;
    /**
     * Set in onCreate to the left margin that centres the indicator bitmap inside one quarter of
     * the screen width.
     */
    int indicatorOffset = 0;
    int bitmapWidth;

    /**
     * 跳转至楼盘信息编辑界面入口
     * @param activity
     * @param loupanID 楼盘id
     */
    public static void launch(Activity activity, int loupanID)
    {
        Intent intent = new Intent(activity, ManageDetailActivity.class);
        // The id goes through the intent and is also kept in a static field. onCreate reads it back
        // from the intent.
        intent.putExtra("loupanID", loupanID);
        requestType = loupanID;
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_manage_detail;
    }

    @Override
    protected final boolean isLoadingEnabled()
    {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        checkNetwork();
        showLoading();

        // The intent's value wins. If the extra is absent, the id stored by the last launch call
        // is used instead.
        requestType = getIntent().getIntExtra("loupanID", requestType);
        // requestType must be set before this call, because loadDetail sends it to the store.
        loadDetail();

        matrixImage = (ImageView) findViewById(R.id.btn_manage_detail_left);

        // The bitmap is decoded in full just to read its width.
        bitmapWidth = BitmapFactory.decodeResource(getResources(), R.drawable.progress_small_yellow).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // Centres the indicator in a quarter of the screen. With a 1080 px screen and a 60 px
        // bitmap, (270 - 60) / 2 = 105 px.
        indicatorOffset = (screenWidth / 4 - bitmapWidth) / 2;
        // The indicator starts at x = 0, over the first tab.
        Matrix matrix = new Matrix();
        matrix.postTranslate(0, 0);
        matrixImage.setImageMatrix(matrix);

        pager = (ViewPager) findViewById(R.id.mamage_detail_pager);

        tabFirst = (TextView) findViewById(R.id.btn_manage_detail_tab1);
        tabSecond = (TextView) findViewById(R.id.btn_manage_detail_tab2);
        tabThird = (TextView) findViewById(R.id.btn_manage_detail_tab3);
        tabFourth = (TextView) findViewById(R.id.btn_manage_detail_tab4);
        backButton = (Button) findViewById(R.id.btn_header_back);
        submitButton = (Button) findViewById(R.id.btn_header_menu);

        submitButton.setOnClickListener(this);
        submitButton.setText("提交");
        submitButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        // Each tab's listener carries its page index, from 0 to 3.
        tabFirst.setOnClickListener(new TabSelectListener(this, 0));
        tabSecond.setOnClickListener(new TabSelectListener(this, 1));
        tabThird.setOnClickListener(new TabSelectListener(this, 2));
        tabFourth.setOnClickListener(new TabSelectListener(this, 3));
    }

    /**
     * 重新加载
     */
    @Override
    public void onReload(View v)
    {
        // Shows the loading state again and repeats the same request with the current requestType.
        showLoading();
        loadDetail();
    }

    /**
     * Left empty; the retry path in this class is onReload.
     */
    @Override
    public final void reload()
    {
    }

    /**
     * 加载楼盘信息
     */
    private void loadDetail()
    {
        // A new callback bound to this activity is made for each request.
        ManageDetailLoadCallback CallbackInfo = new ManageDetailLoadCallback(ManageDetailActivity.this);
        ModelManager.getInstance().getMessageStore().loadHouseDetail(ManageDetailActivity.this, CallbackInfo, requestType);
    }

    /**
     * 返回键点击事件
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

    }

    /**
     * 设置fragment
     */
    public final void setupPager()
    {
        // Must run after onCreate has found pager. It always starts on page 0 and installs the tab
        // page listener.
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new TabPageChangeListener(this, (byte) 0));
    }

    /**
     * 点击监听 <br>
     * 1、保存 <br>
     * 判断当前pager位置，将录入的信息提交至服务器 <br>
     * 2、返回
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_header_menu:
                // The page showing when submit is pressed decides what is saved; a page outside 0
                // to 3 saves nothing.
                int index = pager.getCurrentItem();

                FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();

                switch(index)
                {
                    case 0:
                        adapter.getItem(index);
                        HouseDetailEditFragment.saveHouseDetail();
                        break;
                    // instantiateItem returns the fragment the adapter already holds for position
                    // 1, so the description typed on screen is the one saved.
                    case 1:
                        ((HouseDescriptionFragment) adapter.instantiateItem(pager, index)).saveDescription();
                        break;
                    case 2:
                        // Sends the stored location coordinates with the property id; houseDetail
                        // must already be loaded.
                        longitude =  LocData .getLocData().lng;
                        latitude = LocData.getLocData().lat;
                        ManageDetailSaveCallback callback1 = new ManageDetailSaveCallback(ManageDetailActivity.this);
                        ModelManager.getInstance().getMessageStore().getLoupanLocation(this,callback1 ,longitude,latitude,houseDetail.getLoupanId());
                        break;
                    case 3:
                        // Fills HistoryPriceFragment's static prices and tags strings, which must
                        // be non-null for the trimming below.
                        HistoryPriceFragment.collectPriceData();

                        String prices = HistoryPriceFragment.prices;
                        String tags = HistoryPriceFragment.tags;
                        // Each string loses its last character, for example "100,200," becomes
                        // "100,200". An empty string is left as it is.
                        if (tags.length() > 0) tags = tags.substring(0, tags.length()-1);
                        if (prices.length() > 0) prices = prices.substring(0, prices.length()-1);

                        ManageDetailEditCallback callback = new ManageDetailEditCallback(ManageDetailActivity.this);
                        // Tags and prices go to the store with the property id, and
                        // ManageDetailEditCallback handles the reply.
                        ModelManager.getInstance().getMessageStore().submitByAdmin(ManageDetailActivity.this,callback , tags, houseDetail.getLoupanId(), prices );
                        break;
                }

                break;
            case R.id.btn_header_back:
                // The header back button behaves like the system back key.
                onBackPressed();
                break;
        }
    }
}
