/*
 * Fills the prize grid of PrizeMineActivity: on success it copies the response's UserPrize items
 * into a new prizes list, builds a PrizeGridAdapter over that list and the activity's money value,
 * and attaches it to the grid found by id.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserPrize;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.PrizeGridAdapter;
import com.selvono.android.social.ui.widget.MyGridView;

import java.util.ArrayList;

final class PrizeMineCallback implements Callback {
	final PrizeMineActivity activity;
	PrizeMineCallback(PrizeMineActivity _activity) {
		this.activity = _activity;
	}
	@Override
	public void onSucceed(Object data) {
		final UserPrize userInfo = (UserPrize) data;
		if (userInfo != null) {

			// The list and adapter are rebuilt on each success, so earlier prizes are replaced,
			// not merged.
			this.activity.prizes = new ArrayList<>();
			this.activity.prizeArray = userInfo.getResponse();
			for (UserPrize item : this.activity.prizeArray) {
				this.activity.prizes.add(item);
			}
			this.activity.prizeGrid = (MyGridView) this.activity.findViewById(R.id.mine_prize_gridview);
			this.activity.adapter = new PrizeGridAdapter(this.activity, this.activity.prizes , this.activity.money);
			this.activity.prizeGrid.setAdapter(this.activity.adapter);
		}
		this.activity.showError();
	}

	@Override
	public void onFail(String errorMsg) {
		this.activity.showContent();
	}

}
