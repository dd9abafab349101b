/*
 * Handles the list of houses at a similar price. On success it ends the refresh, replaces houses
 * with a new list from the response, and shows the end view when fewer than 10 arrive. On failure
 * it hides the list, shows the content view with the activity as its click handler, and shows the
 * message as a toast.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.ArrayList;

final class DetailInfoSamePriceLoupanCallback implements Callback {
	final DetailInfoSamePriceLoupanActivity activity;

	DetailInfoSamePriceLoupanCallback(DetailInfoSamePriceLoupanActivity samePriceActivity) {
		activity = samePriceActivity;
	}

	@Override
	public final void onSucceed(Object result) {
		HouseExWrapper wrapper = (HouseExWrapper) result;
		activity.hasMore = false;
		activity.hasHeader = false;
		activity.isLoaded = false;
		activity.hideAll();
		activity.listView.onRefreshComplete();
		// Fewer than 10 houses is taken as the last page, and hasMore set true marks that end. For
		// example, 7 houses show endView, while 10 keep the loading view visible.
		if (wrapper.getResponse().size() < 10) {
			activity.hasMore = true;
			activity.loadingView.setVisibility(View.GONE);
			activity.endView.setVisibility(View.VISIBLE);
		} else {
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.endView.setVisibility(View.GONE);
		}
		// A new list is created on each success, so houses from earlier loads are dropped.
		activity.houses = new ArrayList<>();
		activity.houses.addAll(wrapper.getResponse());
		activity.adapter.setItems(activity.houses);
		activity.listView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onFail(String msg) {
		// isLoaded set true records the failed state, and a later success sets it back to false.
		activity.isLoaded = true;
		activity.hasHeader = false;
		activity.listView.onRefreshComplete();
		activity.listView.setVisibility(View.GONE);
		activity.showContent();
		activity.contentView.setOnClickListener(activity);
		UiUtils.showToastOnUiThread(activity, msg);
	}
}
