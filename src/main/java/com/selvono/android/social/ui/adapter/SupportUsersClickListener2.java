/*
 * Opens the list of users who liked a dynamic, taking the Dynamic from the clicked view's tag.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.ui.plugin.circle.DynamicSupportUsersActivity;

import java.util.ArrayList;

/**
 * 点赞用户点击监听器
 * 
 * 
 */
final class SupportUsersClickListener2 implements View.OnClickListener {
	final DynamicListAdapter4 adapter;

	/**
	 * 
	 * do 点赞用户点击监听器
	 * 
	 * @param adapter
	 */
	SupportUsersClickListener2(DynamicListAdapter4 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Dynamic dynamic = (Dynamic) v.getTag();
		// The result of getKuaiXunSupports is cast to ArrayList because launch takes that type;
		// any other List implementation would fail the cast.
		ArrayList<User> supportUsers = (ArrayList<User>) dynamic.getKuaiXunSupports();
		DynamicSupportUsersActivity.launch(this.adapter.activity,
				supportUsers);
	}
}
