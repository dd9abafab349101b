package com.selvono.android.social.ui.fragment;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

/**
 * A pull on the news list loads its first page again; the information callbacks end the refresh.
 */
final class PullRefreshListener implements ViewActionListener<ListView> {

	private final HomeInformationFragment fragment;

	PullRefreshListener(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		fragment.loadInformation();
	}
}
