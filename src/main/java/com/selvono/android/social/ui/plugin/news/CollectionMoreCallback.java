/*
 * Handles an appended page of collections for NewsCollectActivity. Success shows the footer
 * progress or the footer label depending on whether the page was full, sets hasMore to match, adds
 * the rows to the existing entity list and rebinds the adapter. Failure dismisses the wait dialog,
 * clears loading, ends the refresh and shows the message in a toast.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CollectionListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class CollectionMoreCallback implements Callback {
    final NewsCollectActivity activity;

    CollectionMoreCallback(NewsCollectActivity newsCollectActivity) {
        activity = newsCollectActivity;
    }

    @Override
    public final void onSucceed(Object object) {
        CollectionListWrapper wrapper = (CollectionListWrapper) object;
        // A full page keeps the spinner shown and hides the label; a shorter page shows the label
        // instead.
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
        	activity.footerProgress.setVisibility(View.VISIBLE);
        	activity.footerLabel.setVisibility(View.GONE);
        	activity.hasMore = false;
        } else {
        	activity.footerProgress.setVisibility(View.GONE);
        	activity.footerLabel.setVisibility(View.VISIBLE);
        	activity.hasMore = true;
        }
        // entities must already hold a list from an earlier load, because the new rows are added
        // to it in place.
        activity.entities.addAll(wrapper.getResponse());

        activity.adapter.setItems(activity.entities);
    }

    @Override
    public final void onFail(String string) {
    	activity.waitDialog.dismiss();
    	activity.loading = false;
    	activity.listView.onRefreshComplete();
        Toast.makeText(activity.getApplicationContext(), string, Toast.LENGTH_SHORT).show();
    }
}
