/*
 * Handles a tap on a row's support icon. It sends the user to login and stops if they are not
 * logged in. Otherwise it disables the icon and asks the adapter to toggle support for the row
 * position captured at bind time.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.util.UiUtils;

 final class SupportClickListener3 implements View.OnClickListener {

	private final ViewHolder holder;
	private final int position;
	final DynamicListAdapter adapter;

	SupportClickListener3(DynamicListAdapter adapter,ViewHolder holder,int position) {
		this.adapter=adapter;
		this.holder=holder;
		this.position=position;
	}

	@Override
	public final void onClick(View v) {
		// 请求登录
		if (UiUtils.redirectIfNotLoggedIn(adapter.activity)) {
			return;
		}
		holder.supportIcon.setClickable(false);
		adapter.toggleSupport(position, holder);
	}
}
