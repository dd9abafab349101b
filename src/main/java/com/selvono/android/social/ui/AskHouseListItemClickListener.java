/*
 * Opens the detail screen for a tapped row of the ask list, passing the row's comment, date and
 * id.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.Dynamic;

final class AskHouseListItemClickListener implements AdapterView.OnItemClickListener {
	final AskHouseListActivity askHouseListActivity;

	AskHouseListItemClickListener(AskHouseListActivity activity) {
        askHouseListActivity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// Row positions are shifted down by one, so position 1 maps to item 0 and position 0 is
    	// clamped to item 0; an index past the end throws and is swallowed below.
    	int index = position - 1;
    	index = (index < 0) ? 0 : index;
		try {
			Dynamic dynamic = (Dynamic) askHouseListActivity.dynamics.get(index);
	        AskHouseDetailActivity.start(askHouseListActivity.activity, dynamic.getComment(), dynamic.getAddDate(), dynamic.getDynamicId());
		} catch (Exception e) {
			//忽略取数据时的异常
		}
    }
}
