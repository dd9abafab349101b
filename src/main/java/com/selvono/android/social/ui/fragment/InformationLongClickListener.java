/*
 * On a long press of a feed item posted by an admin, shows a two-action sheet (delete, pull black)
 * and stores the item's id for the fragment's onClick.
 */
package com.selvono.android.social.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.InformationEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class InformationLongClickListener implements AdapterView.OnItemLongClickListener {
	
	private final HomeInformationFragment fragment;
	
	InformationLongClickListener(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long id) {
		// Adapter positions below 2 are ignored, and position 2 maps to item 0 of informations.
		int position = pos - 2;
		if (position < 0) return true;
		
		boolean isAdmin = false;
		// Any exception, such as a null list, an out-of-range index or a wrong element type,
		// counts as not admin.
		try {
			isAdmin = ((InformationEntity)fragment.informations.get(position)).isIsAdmin();
		} catch (Exception e) {
			isAdmin = false;
		}
		
		if (!isAdmin) return true;
		
		// The sheet is looked up by the tag "operate" and built only when none exists. Its cells
		// carry ids "0" and "1".
		ContactActionSheet sheet = (ContactActionSheet) fragment.getFragmentManager().findFragmentByTag("operate");
		if(sheet == null) {
			FragmentActivity fragmentActivity = fragment.getActivity();
			List< HashMap<String, String>> cells = new ArrayList< HashMap<String, String>>();
			HashMap<String, String> map1 = new HashMap<String, String>();
			map1.put("id", "0");
			map1.put("name", fragment.getResources().getString(R.string.action_delete));
			
			HashMap<String, String> map2 = new HashMap<String, String>();
			map2.put("id", "1");
			map2.put("name", fragment.getResources().getString(R.string.action_pull_black));

			cells.add(map1);
			cells.add(map2);
			
			sheet = ContactActionSheet.newInstance(fragmentActivity, cells, fragment);
		}
		
		// Running pending transactions first lets isAdded see a show that is still queued, so the
		// sheet is not added twice.
		fragment.getFragmentManager().executePendingTransactions();
		if (!sheet.isAdded()) {
			sheet.show(fragment.getFragmentManager(), "operate");
		}
		// Stored after the sheet is shown; onClick later sends this id.
		fragment.selectedInformationId = "" + ((InformationEntity)fragment.informations.get(position)).getId();
		
		return true;
	}
}
