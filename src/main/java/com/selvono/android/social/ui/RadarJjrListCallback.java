/*
 * Shows the agents found by a radar search. A non-empty EsfJJRListWrapper reply fills a one-row
 * grid sized to hold every agent and sets the city and area texts. The reply's list is then kept
 * in pendingList and, when present, passed on through showMessage. A null reply shows a not-found
 * toast, and a failure shows the server message.
 */
package com.selvono.android.social.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.EsfJJRListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.AgentSimpleAdapter;
import com.selvono.android.social.ui.utils.UIHelper;

final class RadarJjrListCallback implements Callback
{

	RadarJjrListCallback(EsfRadarFindingHouseDetailActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object model)
	{
		EsfJJRListWrapper e = (EsfJJRListWrapper) model;
		if (e != null && e.getResponse() != null && e.getResponse().size() > 0)
		{
			activity.cityView.setVisibility(View.VISIBLE);
			activity.jjrList = e.getResponse();
			int size = activity.jjrList.size();
			AgentSimpleAdapter simpleAdapter = new AgentSimpleAdapter(
					activity.jjrList, activity);
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density;
			// Each agent gets 100 dp plus 10 for spacing, scaled by density; 3 agents at density
			// 2.0 give 110 * 3 * 2.0 = 660 px, with each column 200 px.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) ((100 + 10) * size * density),
					LinearLayout.LayoutParams.MATCH_PARENT);
			activity.jjrGrid.setLayoutParams(params);
			activity.jjrGrid.setColumnWidth((int) (100 * density));
			int GRID_HORIZONTAL_SPACING = 10;
			// The spacing is passed as 10 raw pixels, without density scaling.
			activity.jjrGrid.setHorizontalSpacing(GRID_HORIZONTAL_SPACING);
			activity.jjrGrid.setStretchMode(GridView.NO_STRETCH);
			// One column per agent puts every agent in a single row.
			activity.jjrGrid.setNumColumns(size);
			activity.jjrGrid.setAdapter(simpleAdapter);
			String radius = "10";
			String cityText = activity.getResources().getString(
					R.string.esf_radar_greater, radius);
			activity.cityView.setText(cityText);
			activity.areaView.setText(activity.getResources().getString(
					R.string.esf_radar_load_finding, size));
		}
		// An empty list still reaches showMessage; only a null wrapper or a null response falls
		// through to the toast.
		activity.pendingList = e != null ? e.getResponse() : null;
		if (activity.pendingList != null)
		{
			activity.showMessage();
			int length = activity.pendingList.size();
			if (length >= UIHelper.defaultPageSize())
			{
				return;
			}
		} else
		{
			UiUtils.showToastOnUiThread(activity, "没有找到相关结果");
		}
	}

	@Override
	public final void onFail(String message)
	{
		UiUtils.showToastOnUiThread(activity, message);
	}

	final EsfRadarFindingHouseDetailActivity activity;
}
