/*
 * Opens another SwitchRegionActivity for the next level. It passes the tapped row's value as
 * NextWord and, except for the last row, its key as CurrentWord, then waits for a result under
 * request code 10070.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class SwitchRegionNextWordClickListener implements AdapterView.OnItemClickListener {

    final SwitchRegionActivity activity;

    SwitchRegionNextWordClickListener(SwitchRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, SwitchRegionActivity.class);
        intent.putExtra("NextWord", activity.wordValues.get(position));
        // The last adapter row gets no CurrentWord, so the child screen builds its result from the
        // tapped key alone.
        if (position != (activity.regionAdapter.getCount() - 1)) {
            intent.putExtra("CurrentWord", activity.wordKeys.get(position));
        }
        activity.startActivityForResult(intent, 10070);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }
}
