/*
 * Builds the circle discovery screen. onCreate binds the header and entry views and routes most
 * taps to this activity's onClick, except the back button, which gets a separate listener. It then
 * sends two requests: one for ads and one for the user's type. The helper listeners and callbacks
 * are built with this activity and live in the same package, so they can reach its package-visible
 * fields and its methods updateTongHangVisibility and initPageIndicator. onClick reads adsList and
 * adsPager. While adsList is null or empty, a tap on the notify icon does nothing beyond the login
 * check.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CircleAdsEntity;
import com.selvono.android.social.model.entity.UserTypeWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.LouShiTalkActivity;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.List;

public class CircleFindActivity extends BaseFragmentActivity implements View.OnClickListener {

	private View homeView;

	/**
	 * Built when the activity is created, holding a reference to it, and handed to getUserType at
	 * the end of onCreate.
	 */
	private Callback<UserTypeWrapper> userTypeCallback = new UserTypeCallback(this);
	
	private TextView backButton;
	
	private TextView rightButton;
	
	private TextView titleView;

	private ImageView avatarView;
	
	private ImageView notifyView;
	
	View tongHangView;
	
	/**
	 * Left package-visible so same-package helpers built with this activity can set or read it.
	 * onClick indexes it by the pager's current page.
	 */
	List<CircleAdsEntity> adsList;
	
	MyViewPager adsPager;
	
	LinearLayout pageIndicator;
	
	TextView bottomText;
	
	private View talkView;

	/**
	 * In this class it is attached only to the back button. The other clickable views use this
	 * activity's onClick.
	 */
	View.OnClickListener clickListener = new CircleFindClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.circle_find);
		
		backButton = (TextView) findViewById(R.id.btn_back);
		rightButton = (TextView) findViewById(R.id.btn_right);
		titleView = (TextView) findViewById(R.id.tv_title);
		avatarView = (ImageView) findViewById(R.id.iv_avatar_user);
		notifyView = (ImageView) findViewById(R.id.view_talk_notify);
		tongHangView = findViewById(R.id.view_tonghang);
		tongHangView.setOnClickListener(this);
		
		talkView = findViewById(R.id.view_talk);
		talkView.setOnClickListener(this);
		
		homeView = findViewById(R.id.view_home);
		homeView.setOnClickListener(this);
		
		tongHangView.setOnClickListener(this);
		notifyView.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		titleView.setText("发现圈子");
		backButton.setOnClickListener(clickListener);
		
		// 广告条
		adsPager = (MyViewPager) findViewById(R.id.pager_ads);
		pageIndicator = (LinearLayout) findViewById(R.id.ll_dots_container);
		bottomText = (TextView) findViewById(R.id.tv_bottom);
		

		// Both requests are sent back to back. Nothing in this class orders their replies, so
		// either callback may run first.
		ModelManager.getInstance().getGroupStore()
				.getCircleAds(this, new CircleFindAdsCallback(this));

		// 获取业主专有权限
		ModelManager.getInstance().getAlbumStore().getUserType(this, userTypeCallback);
	}

	// 用户类型为 3 或 5 时显示同行圈入口
	void updateTongHangVisibility(int userType) {
		// Only user types 3 and 5 show the entry. For example, 3 gives VISIBLE, while 1 or 4 gives
		// GONE.
		tongHangView.setVisibility(userType != 3 && userType != 5 ? View.GONE : View.VISIBLE);
	}

	// 创建广告页指示点，第一个为选中状态
	void initPageIndicator(int count) {
		// Converts 5dp into pixels for the current screen density, so the dots are spaced evenly
		// on every display.
		int padding = UIHelper.dip2px(getApplicationContext(), 5.0F);
		for (int x = 0; x < count; x++) {
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			ImageView dot = new ImageView(this);
			dot.setPadding(padding, padding, padding, padding);
			// Tags the dots page0, page1 and so on, so each dot can be looked up by its page
			// index.
			dot.setTag("page" + x);
			// With count 3 this gives focused, normal, normal. A count of 0 adds nothing. Dots are
			// appended after whatever the container already holds.
			if (x == 0) {
				dot.setImageResource(R.drawable.dot_focused);
			} else {
				dot.setImageResource(R.drawable.dot_normal);
			}
			dot.setLayoutParams(params);
			pageIndicator.addView(dot);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the default back handling and plays push-right, the reverse of the push-left
		// used when screens are opened from here.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// A tap on the avatar and a tap on the home entry both open the owner circle home.
		case R.id.iv_avatar_user:
		case R.id.view_home:
			//进入我的圈子
			CircleHomeActivity.start(this);
			break;
		case R.id.view_talk:
			// When the login check returns true, this tap stops here and no screen is opened.
			if (UiUtils.redirectIfNotLoggedIn(this)) {
				return;
			}
			
			Intent intent = new Intent(this, LouShiTalkActivity.class);
			startActivity(intent);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;

		case R.id.view_tonghang:	//进入同行圈
			Intent circleIntent = new Intent(this, CircleTongHangActivity.class);
			startActivity(circleIntent);
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT);
			break;
			
		case R.id.view_talk_notify:
			if (UiUtils.redirectIfNotLoggedIn(this)) {
				return;
			}
			// Guards the lookup below, which would fail on a missing or empty ads list.
			if (adsList == null || adsList.isEmpty()) {
				break;
			}
			// Uses the ad on the page currently shown; for example, page 1 reads adsList.get(1).
			// Its loupan id string is parsed to an int before the talk page is opened.
			LouShiTalkActivity.start(this, Integer.parseInt(adsList.get(adsPager.getCurrentItem()).getLoupanId()));
			break;
			
		}
		
	}
}
