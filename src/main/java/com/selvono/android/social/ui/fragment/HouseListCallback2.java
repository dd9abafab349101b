/*
 * Handles the entrusted house list loaded by HouseTradeFragment. A non-empty response is stored in
 * houses and filtered into filteredHouses by the fragment's tradeType; matches are shown through a
 * new EntrustHouseAdapter, while no data or no match hides the list and shows a tappable empty
 * message. The loading dialog is cancelled in every outcome.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.model.entity.WtHouseEntity;
import com.selvono.android.social.model.entity.WtHouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.EntrustHouseAdapter;

import java.util.ArrayList;

final class HouseListCallback2 implements Callback {
	final HouseTradeFragment fragment;

	HouseListCallback2(HouseTradeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSucceed(Object houseWrapper) {
		WtHouseWrapper wrapper = (WtHouseWrapper) houseWrapper;
		if ((wrapper != null)
				&& (wrapper.getResponse().getWtHouseEntity().size() > 0)) {
			this.fragment.houses = wrapper.getResponse().getWtHouseEntity();
			int l = fragment.houses.size();
			// A fresh list is built on each load so earlier matches are not carried over.
			this.fragment.filteredHouses = new ArrayList<WtHouseEntity>();
			for (int i = 0; i < l; i++) {
				// Compared with ==; with tradeType 1, an entry of type 2 is skipped.
				if (fragment.houses.get(i).getTradeType() == fragment.tradeType) {
					fragment.filteredHouses.add(fragment.houses.get(i));
				}

			}

			if (fragment.filteredHouses.size() > 0) {
				// The activity is passed twice, once in each of two adapter parameters, along with
				// the trade type and the constant 2.
				EntrustHouseAdapter adapter = new EntrustHouseAdapter(
						fragment.getActivity(), fragment.filteredHouses,
						fragment.getActivity(), fragment.tradeType, 2);
				fragment.listView.setAdapter(adapter);
			} else {
				fragment.listView.setVisibility(View.GONE);
				fragment.emptyView.setVisibility(View.VISIBLE);
				fragment.emptyView.setText("暂无房源,点击刷新试试");
			}
		} else {
			fragment.listView.setVisibility(View.GONE);
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.emptyView.setText("暂无房源,点击刷新试试");
		}

		fragment.loadingDialog.cancel();
	}

	@Override
	public void onFail(String msg) {
		// On failure the empty view is shown with whatever text it already has, and tapping it
		// retries through RetryClickListener.
		fragment.loadingDialog.cancel();

		fragment.listView.setVisibility(View.GONE);
		fragment.emptyView.setVisibility(View.VISIBLE);
		UiUtils.showToastOnUiThread(fragment.getActivity(), msg);
	}
}
