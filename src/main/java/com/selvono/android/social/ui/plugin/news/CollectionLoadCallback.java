/*
 * Handles the result of a full reload of the collection list in NewsCollectActivity. Success
 * dismisses the wait dialog, leaves editing mode, clears loading, sets hasMore and the footer from
 * the page size, and replaces the activity's entity list with the response. It then shows the
 * empty-state bar when that list is empty and rebinds the adapter. Failure dismisses the dialog,
 * clears loading, ends the refresh and shows the message in a toast.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CollectionListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class CollectionLoadCallback implements Callback {
    final NewsCollectActivity activity;

    CollectionLoadCallback(NewsCollectActivity newsCollectActivity) {
        activity = newsCollectActivity;
    }

    @Override
    public final void onSucceed(Object object) {
        CollectionListWrapper wrapper = (CollectionListWrapper) object;
        activity.waitDialog.dismiss();
        // The rows are replaced, so editing mode is dropped and the delete bar is hidden with it.
        if (activity.editing) {
            activity.editing = false;
            activity.deleteBar.setVisibility(View.GONE);
        }
        activity.loading = false;
        // Only a page of exactly the default size gets the footer; it is removed first so repeated
        // loads never add it twice. For example, if defaultPageSize() returned 20, a 20-item
        // response adds the footer and sets hasMore to false, while 7 items set it to true.
        if (wrapper.getResponse().size() == UIHelper.defaultPageSize()) {
            ListView listView = (ListView) activity.listView.getRefreshableView();
            listView.removeFooterView(activity.footerView);
            listView.addFooterView(activity.footerView);
            activity.hasMore = false;
        } else {
            activity.hasMore = true;
        }

        // The response list itself becomes the activity's list, so later appends and removals work
        // on it directly.
        activity.entities = wrapper.getResponse();
        if (activity.entities != null && activity.entities.size() != 0) {
            activity.bottomBar.setVisibility(View.GONE);
        } else {
            activity.bottomBar.setVisibility(View.VISIBLE);
        }

        activity.adapter.setItems(activity.entities);
        activity.listView.onRefreshComplete();
    }

    @Override
    public final void onFail(String msg) {
        activity.waitDialog.dismiss();
        activity.loading = false;
        activity.listView.onRefreshComplete();
        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
