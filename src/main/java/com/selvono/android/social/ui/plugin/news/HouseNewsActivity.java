/*
 * Builds a four-tab news screen. onCreate reads the four tab titles from string resources into the
 * static titles array and wires the back and see buttons to one click listener. It then gives the
 * pager its adapter and binds the tab indicator to that pager. The static fields belong to the
 * class, not to an instance, so their values outlive any one activity.
 */
package com.selvono.android.social.ui.plugin.news;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.AdvertisementEntity;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.indicator.TabPageIndicator;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.OnTabReselectListener;

import java.util.List;

/**
 * Tabbed news: one HomeTabFragment page per title under a tab indicator. The statics hold the
 * pages' data across the tabs and are cleared by the screens that use them (HouseKuaixunActivity).
 */
public class HouseNewsActivity extends BaseFragmentActivity {

	/**
	 * Filled in onCreate on every creation; its length of four sets how many titles are read.
	 */
	static String[] titles = new String[4];
	public static List<AdvertisementEntity> cachedData;
	public static List[] tabData = new List[4];
	/**
	 * One flag per tab, all starting true, matching the four slots of tabData.
	 */
	public static boolean[] tabNeedRefresh = new boolean[] { true, true, true, true };

	private ViewPager viewPager;
	private TabPageIndicator indicator;
	OnTabReselectListener reselectListener = new HouseNewsCallbackListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_news);
		int[] titleIds = { R.string.house_news_tab_1, R.string.house_news_tab_2, R.string.house_news_tab_3,
				R.string.house_news_tab_4 };
		// The loop runs over titles.length and indexes titleIds with it, so keep the two arrays
		// the same length.
		for (int i = 0; i < titles.length; i++) {
			titles[i] = getString(titleIds[i]);
		}
		HouseNewsClickListener clickListener = new HouseNewsClickListener(this);
		findViewById(R.id.iv_item_back).setOnClickListener(clickListener);
		findViewById(R.id.sv_seebutton).setOnClickListener(clickListener);
		viewPager = (ViewPager) findViewById(R.id.pager);
		// The pager gets its adapter before the indicator is attached to it.
		viewPager.setAdapter(new NewsPagerAdapter(this, getSupportFragmentManager()));
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(viewPager);
	}

	@Override
	public void onBackPressed() {
		// super finishes the activity first, and the transition override then applies to that
		// finish, as animSwitchActivity expects.
		super.onBackPressed();
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}
}
