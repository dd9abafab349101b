/*
 * Handles the house list load by writing straight into HouseListFragment's static fields, so it
 * relies on onActivityCreated having set the views, activity and tradeType. On success it keeps
 * the full list in houses, copies entries whose favourite flag is 0 into adapterList and binds
 * them; a missing or empty result, or nothing left after filtering, hides the list and shows the
 * empty view with a tap-to-refresh prompt. Both success paths cancel the loading dialog.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.model.entity.WtHouseEntity;
import com.selvono.android.social.model.entity.WtHouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.EntrustHouseAdapter;

import java.util.ArrayList;

final class HouseListCallback implements Callback {
    @Override
    public void onSucceed(Object result) {
        WtHouseWrapper wrapper = (WtHouseWrapper) result;
        // A null wrapper is caught first; a non-null wrapper needs a non-null response and entity
        // list for this check to run.
        if (wrapper == null || (wrapper != null && wrapper.getResponse().getWtHouseEntity().size() <= 0)) {
        	HouseListFragment.listView.setVisibility(View.GONE);
        	HouseListFragment.emptyView.setVisibility(View.VISIBLE);
        	HouseListFragment.emptyView.setText("暂无房源,点击刷新试试");
        }else{
        	HouseListFragment.houses = wrapper.getResponse().getWtHouseEntity();
        	int housesNum = HouseListFragment.houses.size();
        	HouseListFragment.adapterList = new ArrayList<WtHouseEntity>();
        	for (int i = 0; i < housesNum; i++) {
        		// Example: flags 0, 1, 0 keep the first and third entries.
        		if (HouseListFragment.houses.get(i).getIsFavorites() == 0) {
        		    HouseListFragment.adapterList.add(HouseListFragment.houses.get(i));
                }
            }
        	if (HouseListFragment.adapterList.size() > 0) {
        	    EntrustHouseAdapter adapter = new EntrustHouseAdapter(HouseListFragment.activity,HouseListFragment.adapterList, HouseListFragment.activity, HouseListFragment.tradeType, 1);
        	    HouseListFragment.listView.setAdapter(adapter);
            }else {
            	HouseListFragment.listView.setVisibility(View.GONE);
            	HouseListFragment.emptyView.setVisibility(View.VISIBLE);
            	HouseListFragment.emptyView.setText("暂无房源,点击刷新试试");
            }
        }
        // Cancelled after the views are updated, in the filled and empty cases alike.
        HouseListFragment.loadingDialog.cancel();
    }

    @Override
    public void onFail(String msg) {
        HouseListFragment.loadingDialog.cancel();
        HouseListFragment.listView.setVisibility(View.GONE);
        HouseListFragment.emptyView.setVisibility(View.VISIBLE);
        // Unlike the empty case, failure shows the server message as a toast and leaves the empty
        // view's text as it was.
        UiUtils.showToastOnUiThread(HouseListFragment.activity, msg);
    }
}
