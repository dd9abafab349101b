/*
 * Applies the first page of the nationwide list. A non-empty result replaces activity.entities and
 * installs a new NewsListAdapter; a full page, whose size equals UIHelper.defaultPageSize, leaves
 * endReached false and adds the loading footer once, while a shorter page sets endReached. A null
 * or empty result shows the empty view instead. Success and failure alike end the pull-to-refresh
 * and dismiss the wait dialog.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

final class NationwideFirstPageCallback implements Callback {

    final NewsNationwideActivity activity;

    NationwideFirstPageCallback(NewsNationwideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        InformationWrapper wrapper = (InformationWrapper) result;

        List<InformationEntity> response = wrapper.getResponse();

        if (response != null && response.size() != 0) {
            activity.entities = wrapper.getResponse();

            // With a page size of 20, a response of 20 rows means more may follow; 7 rows mark the
            // end.
            if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
                // initialized keeps later refreshes from adding the footer again.
                if (!activity.initialized) {
                    ((ListView) activity.listView.getRefreshableView()).addFooterView(activity.footerView);

                    activity.initialized = true;
                }

                activity.endReached = false;
            } else {
                activity.endReached = true;
            }
 
            activity.adapter = new NewsListAdapter(activity, wrapper.getResponse(), true);

            activity.listView.setAdapter(activity.adapter);
         
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }

        // Runs on both branches, so an empty result also ends the refresh animation.
        activity.listView.onRefreshComplete();

        activity.waitDialog.dismiss();
    }

    @Override
    public final void onFail(String message) {
        activity.listView.onRefreshComplete();

        activity.waitDialog.dismiss();

        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
