/*
 * Applies the first page of search results. A non-empty result replaces activity.entities and
 * installs a new NewsListAdapter; a full page, whose size equals UIHelper.defaultPageSize, adds
 * the loading footer and leaves endReached false, and a shorter page sets endReached. A null or
 * empty result shows the header view instead. The wait dialog is dismissed on both outcomes, and
 * failure also shows a toast.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

final class SearchResultFirstPageCallback implements Callback {

    final NewsSearchResultActivity activity;

    SearchResultFirstPageCallback(NewsSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        InformationWrapper wrapper = (InformationWrapper) result;

        List<InformationEntity> response = wrapper.getResponse();

        if (response != null && response.size() != 0) {
            activity.entities = wrapper.getResponse();

            // With a page size of 20, a first page of 20 rows adds the footer; 9 rows mark the
            // end.
            if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
                // The footer goes in before setAdapter below, which ListView on older Android
                // versions requires.
                activity.listView.addFooterView(activity.footerView);

                activity.endReached = false;
            } else {
                activity.endReached = true;
            }
 
            activity.adapter = new NewsListAdapter(activity, wrapper.getResponse(), true);

            activity.listView.setAdapter(activity.adapter);
         
        } else {
            activity.headerView.setVisibility(View.VISIBLE);
        }

        activity.waitDialog.dismiss();
    }

    @Override
    public final void onFail(String message) {
        activity.waitDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
