/*
 * Shows a set of house images grouped by image type, in a swipeable pager with a tab indicator.
 * The image list arrives serialized in the launching intent, which start builds. onCreate calls
 * loadImages to group the list before the pager adapter is built from both the groups and the
 * list. The list is kept in a static field, so all instances of the activity share it. The static
 * IsFromManage.isfrom flag decides whether the select button and the manage bar are shown.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.entity.IsFromManage;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.HouseImagePagerAdapter2;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.HouseImageType;
import com.selvono.android.social.ui.indicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class HouseImageListActivity extends BaseFragmentActivity{
    
    private int loupanId = 0;
    
    private int enterType;
    
    View manageBar;
    
    String selectedIds;
    
    int selectedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_image_list);
        activity = this;
        // loupanId is 0 when the intent has no "loupanid" extra; start does not put one, so on
        // that path the adapter receives 0.
        loupanId = getIntent().getIntExtra("loupanid", 0);
        enterType = getIntent().getIntExtra("entertype", 0);
        manageBar = findViewById(R.id.rl_topmanagebar);
        imageTypes = new ArrayList<HouseImageType>();
        
        titleView = (TextView)findViewById(R.id.tv_title);
        titleView.setText("相册");
        selectView = (TextView)findViewById(R.id.tv_more);
        selectView.setVisibility(View.VISIBLE);
        selectView.setText("选择");
        selectView.setOnClickListener(new ImageSelectToggleListener(this));
        if(!IsFromManage.isfrom){ //不是从管理入口进入的则隐藏选择按钮、管理栏
            manageBar.setVisibility(View.GONE);
            selectView.setVisibility(View.INVISIBLE);
        }
        
        backView = (TextView)findViewById(R.id.tv_back);
        backView.setOnClickListener(new ImageListBackClickListener(this));
        // loadImages must run before the adapter is created, because it fills imageTypes and
        // imageList, which are passed to HouseImagePagerAdapter2.
        loadImages();
        pagerAdapter = new HouseImagePagerAdapter2(activity, getSupportFragmentManager(), imageTypes, imageList, loupanId);
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        tabIndicator.setViewPager(viewPager);
        // The page-change listener is set on the indicator, which the previous line binds to the
        // pager.
        tabIndicator.setOnPageChangeListener(new ImagePageChangeListener(this));
    }

    Activity activity;
    
    static boolean loaded = false;
    
    /**
     * Because this field is static, each loadImages call replaces the list that any earlier
     * instance of the activity was showing.
     */
    static ArrayList<HouseDetailItemLoupanImages> imageList = new ArrayList<HouseDetailItemLoupanImages>();
    
    TextView backView;
    TextView titleView;
    TextView selectView;
    TextView countView;
    ImageView imageView;
    TextView typeView1;
    TextView typeView2;
    TextView typeView3;
    
    HouseImagePagerAdapter2 pagerAdapter;
    
    View.OnClickListener moreClickListener = new ImageConfirmClickListener(this);
    
    View.OnClickListener tabClickListener = new ImageSendClickListener(this);
    
    View.OnClickListener shareClickListener = new CheckedImageDeleteClickListener(this);
    
    View.OnClickListener saveClickListener = new ModifyImageClickListener(this);
    
    View.OnClickListener selectClickListener = new ImageSubmitClickListener(this);
    
    /**
     * imageIndex is the position in imageList of the item whose id matches the "imageId" extra. It
     * stays 0 when no item matches, as happens with the -1 that start passes.
     */
    int imageIndex;
    /** The album page on screen (ImagePageChangeListener). */
    int tabIndex;
    ArrayList<String> imageUrls;
    
    /**
     * imageTypes holds one entry per distinct image type name, in order of first appearance.
     */
    ArrayList<HouseImageType> imageTypes;
    
    Callback<EntityWrapper> imagesCallback = new SetSuccessCallback(this);
    
    Callback<EntityWrapper> deleteCallback = new OperationSuccessCallback(this);
    
    /**
     * start returns without launching anything when the list is null or empty. The list is wrapped
     * in a new ArrayList so the extra is Serializable; the elements must also be serializable for
     * the intent to carry them.
     */
    public static void start(Activity activity, List<HouseDetailItemLoupanImages> list) {
        if(list == null || list.size() <= 0) {
            return;
        }
        Intent intent = new Intent(activity, HouseImageListActivity.class);
        intent.putExtra("imageId", -1);
        intent.putExtra("Datas", new ArrayList<HouseDetailItemLoupanImages>(list));
        activity.startActivity(intent);
    }
    
    ArrayList<HouseDetailItemLoupanImages> loupanImages;
    
    /**
     * loadImages groups items by type name. For types [A, A, B, A] it yields A{startIndex 0, count
     * 3} and B{startIndex 2, count 1}. startIndex is only the first position, and count includes
     * later non-adjacent items, so a group's items lie contiguously from startIndex only when the
     * list is already ordered by type.
     */
    private void loadImages() {
        Intent intent = getIntent();
        int imageId = intent.getIntExtra("imageId", 0);
        // The activity must be launched with a "Datas" extra, as start does, because the loop
        // reads its size directly.
        imageList = (ArrayList<HouseDetailItemLoupanImages>) intent.getSerializableExtra("Datas");
        imageUrls = new ArrayList<String>();
        for(int i=0;i<imageList.size();i++) {
            HouseDetailItemLoupanImages item = imageList.get(i);
            if(item.getImageId() == imageId) {
                imageIndex = i;
            }
            boolean exist = false;
            for(HouseImageType type : imageTypes) {
                // The lookup is a linear scan over the groups found so far, so the cost grows as
                // items times distinct types.
                if(type.getName().equals(item.getImageType())) {
                    type.setCount(type.getCount()+1);
                    exist = true;
                    break;
                }
            }
            if(!exist) {
                HouseImageType type = new HouseImageType();
                type.setName(item.getImageType());
                type.setStartIndex(i);
                type.setCount(1);
                imageTypes.add(type);
            }
            // imageUrls stays parallel to imageList, one URL per item, index for index.
            imageUrls.add(item.getImage());
        }
    }
    
    ViewPager viewPager;
    TabPageIndicator tabIndicator;
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
