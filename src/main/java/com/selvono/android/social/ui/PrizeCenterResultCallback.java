/*
 * Fills the prize center grid from a UserPrize reply by copying its response items into a fresh
 * list, binding a PrizeListAdapter2 to the gold-mine grid view and then asking ActivityPrizeCenter
 * to build its banner. Failures are ignored.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.PrizeListAdapter2;
import com.selvono.android.social.ui.widget.MyGridView;

import java.util.ArrayList;

final class PrizeCenterResultCallback implements Callback {

	PrizeCenterResultCallback(ActivityPrizeCenter activity) {
		super();
		this.activity = activity;
	}

	/**
	 * A null model skips the grid rebuild, but the banner is still built at the end.
	 */
	@Override
	public final void onSucceed(Object model) {
		UserPrize pe = (UserPrize) model;
		if (pe != null) {
			// A new list is made on every success, so items never pile up across repeated replies.
			activity.prizeList = new ArrayList<UserPrize>();
			activity.prizes = pe.getResponse();
			for (UserPrize prize : activity.prizes) {
				activity.prizeList.add(prize);
			}
			// The grid is looked up and rebound on each reply rather than cached.
			activity.gridView = (MyGridView) activity
					.findViewById(R.id.esf_goldmine_gridview);
			activity.bannerAdapter = new PrizeListAdapter2(activity,
					activity.prizeList, activity.goldMine);
			activity.gridView.setAdapter(activity.bannerAdapter);
		}
		ActivityPrizeCenter.initBanner(activity);
	}

	@Override
	public final void onFail(String message) {
	}

	final ActivityPrizeCenter activity;
}
