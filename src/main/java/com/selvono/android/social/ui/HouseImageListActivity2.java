/*
 * Opens a house album screen for a loupan id and requests that house's detail from the message
 * store. The result goes to LoupanImagesLoadCallback, which holds this activity. The base class
 * drives the loading display: isLoadingEnabled turns it on, and reload shows it again before
 * repeating the request. start passes the id with an image id of -1 and plays a push-left
 * transition.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseDetailItemLoupanImages;
import com.selvono.android.social.model.entity.HouseDetailWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.base.MBaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

/**
 * 楼盘相册
 */
public class HouseImageListActivity2 extends MBaseFragmentActivity{
    
    int loupanId = 0;
    
    private int enterType;
    
    int imageId;
    
    @Override
    protected final boolean isLoadingEnabled() {
        return true;
    }
    
    @Override
    public final void reload() {
        // reload shows the loading state first, then repeats the same request with the current
        // loupanId.
        showLoading();
        loadDetail();
    }
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_house_image_list2;
    }
    
    @Override
    public void onClick(View view) {
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity3 = this;
        loupanId = getIntent().getIntExtra("loupanid", 0);
        // The extra key here is "iImageId", not the "imageId" read by HouseImageListActivity;
        // start puts -1 under it.
        imageId = getIntent().getIntExtra("iImageId", 0);
        enterType = getIntent().getIntExtra("entertype", 0);
        
        checkNetwork();
        showLoading();
        titleView = (TextView)findViewById(R.id.tv_title);
        titleView.setText("相册");

        loadDetail();
    }

    Activity activity3;
    
    static boolean loaded = false;
    
    TextView titleView;
    
    /**
     * detailCallback is created during field initialization, holding this activity, before
     * onCreate runs.
     */
    Callback<HouseDetailWrapper> detailCallback = new LoupanImagesLoadCallback(this);

    List<HouseDetailItemLoupanImages> images;
    
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, HouseImageListActivity2.class);
        intent.putExtra("iImageId", -1);
        intent.putExtra("loupanid", id);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }
    
    private void loadDetail() {
        // The request depends on loupanId, so it must run only after onCreate has read the extras.
        ModelManager.getInstance().getMessageStore().loadHouseDetail(activity, detailCallback, loupanId);
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
