/*
 * Shows a favorites menu under a fixed title with favorites, send, voice and text items. Taps on
 * those four items and on the back button all go through one FavoritesNavClickListener that is
 * given this activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class FavoritesNavActivity extends BaseActivity {

    private TextView backButton;
    private TextView titleView;
    private TextView favoritesItem;
    private TextView sendItem;
    private TextView voiceItem;
    private TextView textItem;

    /**
     * Built by the field initializer before onCreate runs; the same instance is set on all five
     * clickable views below, so it gets every click on this screen.
     */
    View.OnClickListener navClickListener = new FavoritesNavClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_nav);

        backButton = (TextView) findViewById(R.id.itemBack);
        titleView = (TextView) findViewById(R.id.itemLabel);

        favoritesItem = (TextView) findViewById(R.id.nav_favorites);
        sendItem = (TextView) findViewById(R.id.nav_send);
        voiceItem = (TextView) findViewById(R.id.nav_voice);
        textItem = (TextView) findViewById(R.id.nav_text);

        favoritesItem.setOnClickListener(navClickListener);
        sendItem.setOnClickListener(navClickListener);
        voiceItem.setOnClickListener(navClickListener);
        backButton.setOnClickListener(navClickListener);
        textItem.setOnClickListener(navClickListener);

        titleView.setText("我的收藏");

    }

    /**
     * Finishes through the default back handling, then applies the PUSH_RIGHT switch, the
     * counterpart of the PUSH_LEFT used in launch.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }

    /**
     * Uses plain startActivity, so nothing is returned to the caller.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, FavoritesNavActivity.class);
        activity.startActivity(intent);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }
}
