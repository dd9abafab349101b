/*
 * Shows a four-page introduction: a pager of background drawables, one indicator dot per page, and
 * title, subtitle and image views. onCreate also loads per-page image and text lists and three
 * animations into package-visible fields, next to the views. The enter button and page changes are
 * handled by listener objects built with this activity, so they can reach those fields. The back
 * key returns to the launch flow unless the caller passed IsLogined as true.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.adapter.BannerPagerAdapter;
import com.selvono.android.social.ui.base.BaseActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MyViewPager;

import java.util.ArrayList;

public class IntroduceActivity extends BaseActivity {
	private MyViewPager viewPager;
	private BannerPagerAdapter adapter;

	LinearLayout pageIndicator;

	TextView titleText;
	TextView subtitleText;
	ImageView pageImage;

	Animation introAnim;
	Animation rightAnim;
	Animation leftAnim;

	private TextView enterButton;

	/**
	 * Set only by playExitAnimation within this class; it starts false.
	 */
	boolean animationFinished;
	/**
	 * Starts at 0, matching the dot that initPageIndicators marks active.
	 */
	int currentPage = 0;
	/**
	 * imageIds and pageTexts each get four entries, the same count as the pager backgrounds, but
	 * their sizes are kept separately; each pageTexts element is a two-string array.
	 */
	ArrayList<Integer> imageIds;
	ArrayList<String[]> pageTexts;

	private boolean isLogined;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduce_layout);
		
		// A missing extra reads as false, so back then routes to LaunchActivity.
		isLogined = getIntent().getBooleanExtra("IsLogined", false);

		viewPager = (MyViewPager) findViewById(R.id.view_pager);
		pageIndicator = (LinearLayout) findViewById(R.id.page_indicator);
		enterButton = (TextView) findViewById(R.id.enter_btn);
		enterButton.setOnClickListener(new IntroduceNextClickListener(this));

		titleText = (TextView) findViewById(R.id.page_title_text);
		subtitleText = (TextView) findViewById(R.id.page_description_text);
		pageImage = (ImageView) findViewById(R.id.page_image);

		ArrayList<Integer> guidePageViews = new ArrayList<Integer>();
		guidePageViews.add(R.drawable.page_1_bg);
		guidePageViews.add(R.drawable.page_2_bg);
		guidePageViews.add(R.drawable.page_3_bg);
		guidePageViews.add(R.drawable.page_4_bg);
		// The dot count follows this list's size, 4 here.
		initPageIndicators(guidePageViews.size());

		imageIds = new ArrayList<Integer>();
		imageIds.add(R.drawable.imglog1);
		imageIds.add(R.drawable.imglog2);
		imageIds.add(R.drawable.imglog3);
		imageIds.add(R.drawable.imglog4);

		pageTexts = new ArrayList<String[]>();
		pageTexts.add(new String[] { "职业顾问　呼之即来", "沟通无阻" });
		pageTexts.add(new String[] { "你最关心的人居楼盘状态", "全在这里" });
		pageTexts.add(new String[] { "玩楼币　赢大奖", "积分商城" });
		pageTexts.add(new String[] { "让全城销售顾问为你找房", "雷达找房" });

		adapter = new BannerPagerAdapter(getApplicationContext(), guidePageViews);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new IntroducePageChangeListener(this));

		introAnim = AnimationUtils.loadAnimation(this, R.anim.scale_small_big);
		leftAnim = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
		// rightAnim holds the push_left_out animation and leftAnim push_left_in; playExitAnimation
		// plays rightAnim.
		rightAnim = AnimationUtils.loadAnimation(this, R.anim.push_left_out);

	}

	private void initPageIndicators(int pageCount) {
		// 5 dp is converted to pixels for the screen density and used as padding on all four sides
		// of each dot.
		int padding = UIHelper.dip2px(getApplicationContext(), 5);
		for (int i = 0; i < pageCount; i++) {
			ViewGroup.LayoutParams pointer = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			ImageView indicator = new ImageView(this);
			indicator.setPadding(padding, padding, padding, padding);
			// Dots are tagged page0 to page3 by their index.
			indicator.setTag("page" + i);
			// Only the first dot starts active, in line with currentPage 0.
			if (i == 0) {
				indicator.setImageResource(R.drawable.guide_indicator_active);
			} else {
				indicator.setImageResource(R.drawable.guide_indicator_inactive);
			}
			indicator.setLayoutParams(pointer);
			pageIndicator.addView(indicator);
		}
	}

	/**
	 * Run by the enter button: later taps are ignored, and the page slides out while the next
	 * screen is posted.
	 */
	static void playExitAnimation(IntroduceActivity activity) {
		// Setting the flag first means the flag is already true while the animation runs.
		activity.animationFinished = true;
		// Only pageImage is animated here; the title and subtitle views are left as they are.
		activity.pageImage.startAnimation(activity.rightAnim);
	}

	public static void launchIntroduce(Activity activity, boolean isLogined) {
		Intent it = new Intent(activity, IntroduceActivity.class);
		it.putExtra("IsLogined", isLogined);
		activity.startActivity(it);
		
		// Logged-in callers get the push-left transition, others a fade.
		if (isLogined) {
			UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
		} else {
			UIHelper.animSwitchActivity(activity, AnimDisplayMode.FADE);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// With IsLogined false, LaunchActivity is started with LoginStyle 0 and clear-top, and
		// that style's branch there finishes it.
		if (!isLogined) {
			LaunchActivity.launchAfterLogin(this, false);
		}
	}
}
