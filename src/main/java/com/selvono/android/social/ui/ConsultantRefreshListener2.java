/*
 * Forwards the list view's action to SelectContactForAtActivity2.loadData, holding nothing but a
 * reference to that activity.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

/**
 * @ClassName: ConsultantRefreshListener2
 * @Description: 置业顾问下拉刷新监听器
 * 
 * 
 */
final class ConsultantRefreshListener2 implements
		ViewActionListener<ListView> {
	private SelectContactForAtActivity2 activity;

	ConsultantRefreshListener2(SelectContactForAtActivity2 activity) {
		this.activity = activity;
	}

	public final void onAction() {
		activity.loadData();
	}
}
