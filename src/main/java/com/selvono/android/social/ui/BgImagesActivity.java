/*
 * Shows a list of background images fetched from the group store, with a loading dialog shown
 * while the fetch runs. launch opens this screen for result code 10012. When a screen it starts
 * returns RESULT_OK for request 10013, it passes RESULT_OK back to its own caller and closes.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

public class BgImagesActivity extends BaseActivity implements
        View.OnClickListener {

    
    private TextView backButton;
    private TextView titleView;
    
    ListView listView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_image_list);
        
        backButton = (TextView) findViewById(R.id.title_left_btn);
        titleView = (TextView) findViewById(R.id.title_text);
        listView = (ListView) findViewById(android.R.id.list);
        
        titleView.setText(R.string.background_setContent);
        
        backButton.setOnClickListener(this);

        // The dialog is handed to BgImagesLoadCallback below, so the callback holds it along with
        // this activity.
        Dialog progressDialog = LoadingDialog.showWithResId(this, R.string.loading_getbackgrounds);
        progressDialog.show();
        
        ModelManager.getInstance().getGroupStore().getBackgroundImages(this, new BgImagesLoadCallback(this, progressDialog));
    }
    
    /**
     * 启动墙体背景图片
     */
    public static void launch(Activity activity) {
        // Request code 10012 lets the caller's onActivityResult tell this screen's result apart
        // from others.
        activity.startActivityForResult(new Intent(activity, BgImagesActivity.class), 10012);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_BOTTOM_ENTER);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn : {
                onBackPressed();
                break;
            }
        }
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        
        // Bottom-exit mirrors the bottom-enter transition used by launch.
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_BOTTOM_EXIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 10013 is handled; other codes and non-OK results leave this screen open.
        switch (requestCode) {
            case 10013:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish(); // 关闭界面
                }
                break;
        }
    }
}
