/*
 * Shows a two-entry action sheet, with an add-dynamic entry and a cancel entry, when the
 * placeholder row's image is tapped. The sheet is looked up by the fragment tag "operate" and
 * reused when found. Otherwise it is built from each entry's view id, as a string, and its label,
 * and given the adapter's moreClickListener.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.fragment.ContactActionSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class DynamicOperateClickListener implements View.OnClickListener {

	final DynamicListAdapter5 adapter;

	DynamicOperateClickListener(DynamicListAdapter5 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		ContactActionSheet sheet = (ContactActionSheet) adapter.activity
				.getSupportFragmentManager().findFragmentByTag(
						"operate");
		if (sheet == null) {
			List<HashMap<String, String>> datas = new ArrayList<HashMap<String, String>>();
			HashMap<String, String> pringData = new HashMap<String, String>();
			pringData
					.put("id",
							String.valueOf(R.id.loupancustomer_take_photo_picture));
			pringData.put("name",
					adapter.resources.getString(R.string.dynamic_add_dynamic));
			HashMap<String, String> camcerData = new HashMap<String, String>();
			camcerData.put("id",
					String.valueOf(R.id.loupancustomer_take_photo_cancle));
			camcerData.put("name", adapter.resources.getString(R.string.cancel));
			datas.add(pringData);
			datas.add(camcerData);
			sheet = ContactActionSheet.newInstance(adapter.activity, datas,
					adapter.moreClickListener);
		}
		// Pending fragment transactions run first so that a show committed by an earlier tap
		// counts in isAdded, and a quick second tap does not add the sheet twice.
		adapter.activity.getSupportFragmentManager().executePendingTransactions();
		if (!sheet.isAdded()) {
			sheet.show(adapter.activity.getSupportFragmentManager(),
					"operate");
		}
	}

}
