/*
 * Appends a further page of search results. loadingMore is cleared on both outcomes, so the scroll
 * listener can request again. A full page keeps the footer spinner and endReached false; a shorter
 * page shows the footer label instead and sets endReached. Rows are appended to activity.entities
 * and the adapter redraws; an empty page changes nothing more, and failure shows a toast.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.InformationEntity;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

final class SearchResultNextPageCallback implements Callback {

    final NewsSearchResultActivity activity;

    SearchResultNextPageCallback(NewsSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        InformationWrapper wrapper = (InformationWrapper) result;

        // Cleared before the result check, so an empty page also allows a later request.
        activity.loadingMore = false;

        List<InformationEntity> response = wrapper.getResponse();

        if (response != null && response.size() != 0) {
            // With a page size of 20, a page of 20 keeps the spinner; a page of 6 shows the label
            // and ends paging.
            if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
                activity.footerProgress.setVisibility(View.VISIBLE);
                activity.footerLabel.setVisibility(View.GONE);
                activity.endReached = false;
            } else {
                activity.footerProgress.setVisibility(View.GONE);
                activity.footerLabel.setVisibility(View.VISIBLE);
                activity.endReached = true;
            }
 
            activity.entities.addAll(wrapper.getResponse());
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFail(String message) {
        activity.loadingMore = false;
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
