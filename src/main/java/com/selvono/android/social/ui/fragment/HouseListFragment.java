/*
 * Shows a list of houses for one trade type, keeping its activity, views, data and loading dialog
 * in static fields so HouseListCallback and RefreshClickListener can reach them without a
 * reference. onActivityCreated fills those fields, wires the empty view to refresh and starts the
 * first load; loadHouses then shows the dialog and requests a page from the message store, with
 * the result arriving in HouseListCallback. Because the fields are static, a second instance
 * overwrites what the first set.
 */
package com.selvono.android.social.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.WtHouseEntity;
import com.selvono.android.social.ui.adapter.EntrustHouseAdapter;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

import java.util.List;

/**
 * 房源列表
 * 
 *
 */
public final class HouseListFragment extends Fragment {
	
	
	static List<WtHouseEntity> houses;
	static Dialog loadingDialog;
	static TextView emptyView;
	static ListView listView;
	static int tradeType;
	/**
	 * The favourite-flag-0 subset of houses that is actually bound to the list.
	 */
	static List<WtHouseEntity> adapterList;
	/**
	 * 	page activity
	 */
	static Activity activity;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(2130903708, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getLayoutInflater(savedInstanceState);
		View view = getView();
		HouseListFragment.activity = getActivity();
		// Arguments must be non-null and should carry an int "TradeType"; a missing key reads as
		// 0.
		HouseListFragment.tradeType = getArguments().getInt("TradeType");
		HouseListFragment.listView = (ListView) view.findViewById(2131233901);
		HouseListFragment.emptyView = (TextView) view.findViewById(2131233902);
		new LoadingDialog();
		// Kept in a static field so loadHouses and the callback can show and cancel it.
		loadingDialog = LoadingDialog.showWithMessage(getActivity(), "加载中...");
		emptyView.setOnClickListener(new RefreshClickListener(this));
		// Runs last, since loadHouses shows the dialog created just above.
		loadHouses();
	}

	/**
	 * 加载房源数据
	 */
	static void loadHouses() {
	    // The formatted current time is sent as the last-update value.
	    String lastUpdate = UIHelper.getStringTime2();
		loadingDialog.show();
		// The current city's id is the value passed as userId.
		int userId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
		ModelManager.getInstance().getMessageStore().loadWtHousePage(activity, new HouseListCallback(),lastUpdate, userId, tradeType);
	}

	/**
	 * 房源显示刷新
	 * @param houses 房源数据集合
	 */
	public static void showHouses(List<WtHouseEntity> houses) {
		// Null or empty input starts a fresh load instead of clearing the list.
		if(houses == null || houses.size() <= 0){
			loadHouses();
		}else{
			EntrustHouseAdapter adapter = new EntrustHouseAdapter(activity, houses, activity, tradeType,1);
			listView.setAdapter(adapter);
		}
	}
}
