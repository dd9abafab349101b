/*
 * Opens the property detail screen for the property linked to a news entity, or shows a toast when
 * no property is linked.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.ui.HouseDetail3Activity;
import com.selvono.android.social.ui.entity.InformationEntity;

final class LoupanClickListener implements View.OnClickListener {
	final Information2Activity activity;
	private final InformationEntity entity;
	LoupanClickListener(Information2Activity activity, InformationEntity entity) {
		this.activity = activity;
		this.entity = entity;
	}
	@Override
	public final void onClick(View v) {
		// getLoupanId must hold a decimal integer string, since parseInt throws
		// NumberFormatException on anything else, including null.
		int loupanId = Integer.parseInt(entity.getLoupanId());
		// An id of 0 means no linked property, which leads to the toast instead.
		if(loupanId != 0) {
			HouseDetail3Activity.startWithAttention(activity, loupanId, false, entity.getLoupanName());
		}
		else {
			Toast.makeText(activity.getApplicationContext(), "暂无相关楼盘信息！", Toast.LENGTH_SHORT).show();
		}
	}
}
