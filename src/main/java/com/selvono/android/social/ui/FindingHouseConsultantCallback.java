/*
 * Fills the activity's horizontal consultant strip when a consultant lookup succeeds. It stores
 * the returned list on the activity, sizes a GridView so that all consultants sit in one row,
 * attaches the adapter and sets the header texts. A null result, an empty result or a failure
 * changes nothing.
 */
package com.selvono.android.social.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.ConsultantBriefAdapter;

final class FindingHouseConsultantCallback implements Callback {

	final RadarFindingHouseDetailActivity activity;
	
	FindingHouseConsultantCallback(RadarFindingHouseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSucceed(Object result) {
		PropertyConsultantWrapper wrapper = (PropertyConsultantWrapper) result;
		if (wrapper != null) {
			// An empty response skips every UI change, so leftView keeps whatever visibility it
			// had.
			if (wrapper.getResponse().size() > 0) {
				activity.leftView.setVisibility(View.VISIBLE);
				activity.consultants = wrapper.getResponse();
				ConsultantBriefAdapter adapter = new ConsultantBriefAdapter(activity.consultants, activity);
				DisplayMetrics dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				float density = dm.density;
				int size = activity.consultants.size();
				// The grid width allots 110 dp per consultant, scaled by density. For example, 3
				// consultants at density 2.0 give 3 * 110 * 2 = 660 px, with columns of 100 * 2 =
				// 200 px.
				int gridviewWidth = (int) (size * 110 * density);
				int itemWidth = (int) (100 * density);
				// 横向排列所有顾问
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
				activity.consultantGrid.setLayoutParams(params);
				activity.consultantGrid.setColumnWidth(itemWidth);
				activity.consultantGrid.setHorizontalSpacing(10);
				activity.consultantGrid.setStretchMode(GridView.NO_STRETCH);
				activity.consultantGrid.setNumColumns(size);
				activity.consultantGrid.setAdapter(adapter);

				String nameFormat = activity.getResources().getString(R.string.consultant_format, String.valueOf(size));
				activity.leftView.setText(nameFormat);
				activity.rightView.setText(R.string.consultant_prompt_format);
			}
		}
	}
	
	@Override
	public void onFail(String code) {
	}
}
