/*
 * Hosts a TabHost with one tab that runs MapAddressModifyActivity inside the fragment through the
 * local activity manager. The house detail is passed under the "housedetail" extra. The tab is
 * built when the view is created and reselected by its tag on every resume.
 */
package com.selvono.android.social.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.ui.MapAddressModifyActivity;

@SuppressLint("ValidFragment")
public final class MapTabFragment extends LocalActivityFragment {
	private TabHost tabHost;
	private HouseDetail houseDetail;

	/**
	 * The record arrives only through this constructor, not through fragment arguments.
	 */
	public MapTabFragment(HouseDetail houseDetail) {
		this.houseDetail = houseDetail;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.map_tab_fragment_main, container,
				false);
		tabHost = (TabHost) v.findViewById(android.R.id.tabhost);
		// setup must be given the local activity manager before a tab whose content is an Intent
		// is added, or TabHost throws.
		tabHost.setup(getLocalActivityManager());
		Intent baseInfoIntent = new Intent(getActivity(),
				MapAddressModifyActivity.class);
		baseInfoIntent.putExtra("housedetail", houseDetail);
		TabHost.TabSpec spec = tabHost.newTabSpec("map").setIndicator("map")
				.setContent(baseInfoIntent);
		tabHost.addTab(spec);
		return v;
	}

	@Override
	public void onResume() {
		// Reselects the tab by the same "map" tag used when it was added, before super.onResume()
		// runs.
		this.tabHost.setCurrentTabByTag("map");
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
