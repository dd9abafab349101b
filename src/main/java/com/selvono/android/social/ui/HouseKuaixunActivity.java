/*
 * Hosts a HomeTabFragment created with argument 2 under a "楼盘快讯" title, with push animations on
 * entry and on back. On destroy it resets HouseNewsActivity's static news cache: it nulls the
 * cached data and every tab's data, flags each tab for refresh, and empties the image loader's
 * memory cache, so the next visit loads everything again.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.HomeTabFragment;
import com.selvono.android.social.ui.plugin.news.HouseNewsActivity;
import com.selvono.android.social.ui.utils.UIHelper;

public class HouseKuaixunActivity extends BaseFragmentActivity{

    private TextView backButton;

    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_kuaixun);
        backButton = (TextView) findViewById(R.id.tv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("楼盘快讯");
        backButton.setOnClickListener(new KuaixunBackClickListener(this));
        HomeTabFragment fragment = HomeTabFragment.newInstance(2);
        // replace swaps out whatever layout_chat currently holds, so the container ends up with
        // only this fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_chat, fragment).commit();
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The push-right transition plays after super.onBackPressed, mirroring the push-left used
        // by start.
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HouseNewsActivity.cachedData = null;
        // The loop walks tabData's length and indexes tabNeedRefresh with the same index, so
        // tabNeedRefresh must be at least as long as tabData.
        for(int i=0;i<HouseNewsActivity.tabData.length;i++){
            HouseNewsActivity.tabData[i] = null;
            HouseNewsActivity.tabNeedRefresh[i] = true;
        }
        ImageLoader.getInstance().clearMemoryCache();
    }
    
    public static void start(Activity activity){
        Intent intent = new Intent(activity, HouseKuaixunActivity.class);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity,AnimDisplayMode.PUSH_LEFT);
    }
}
