/*
 * Opens the circle selection screen when a district row is tapped. It passes a copy of the
 * activity's district list and the index stored in the row's name view tag, not the adapter
 * position.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CircleDistrictEntity;

import java.util.ArrayList;

final class DistrictItemClickListener2
    implements android.widget.AdapterView.OnItemClickListener
{

    final CircleDistrictActivity activity;

    DistrictItemClickListener2(CircleDistrictActivity circledistrictactivity)
    {
        super();
        activity = circledistrictactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        view = view.findViewById(R.id.district_name);
        // Rows without a district_name view are ignored; the tag must be an Integer, or the cast
        // throws.
        if (view != null)
        {
            i = ((Integer)view.getTag()).intValue();
            // A new ArrayList is passed, so the started screen does not receive the activity's own
            // list object.
            CircleSelectActivity.start(activity, new ArrayList<CircleDistrictEntity>(activity.districts), i);
        }
    }
}
