/*
 * Routes clicks in the news activity by view id: the see button launches SeeHouseActivity, the
 * back button acts as the system back press, and other ids are ignored.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.SeeHouseActivity;

/**
 * 新闻；显示主界面事件监听
 */
final class HouseNewsClickListener implements View.OnClickListener {

	final HouseNewsActivity activity;

	HouseNewsClickListener(final HouseNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		switch (v.getId()) {
		case R.id.sv_seebutton:
			SeeHouseActivity.launch(activity);
			break;
		case R.id.iv_item_back:// 返回按钮
			activity.onBackPressed();
			break;
		}
	}
}
