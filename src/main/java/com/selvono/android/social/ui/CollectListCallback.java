/*
 * Handles the result of the collections request on the collection list screen. On success it
 * copies only the entries whose type id is 3 into the activity's collectedItems list. It then
 * makes that filtered list the activity's collections and binds a new CollectionListAdapter to the
 * list view. If the response is empty, or if nothing passes the filter, it shows the empty view
 * with a no-collections message. On failure it shows the error as a short toast, then shows the
 * empty view with a network message.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CollectionListEntity;
import com.selvono.android.social.model.entity.CollectionListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.CollectionListAdapter;

final class CollectListCallback implements Callback {

    private final EsfCollectListActivity activity;

    CollectListCallback(EsfCollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        CollectionListWrapper wrapper = (CollectionListWrapper) result;
        activity.collections = wrapper.getResponse();
        // The size is taken before filtering, so an empty response goes straight to the empty-view
        // branch.
        int size = activity.collections.size();
        if (size > 0) {
            for (int i = 0; i < size; i++ ) {
                CollectionListEntity entity = (CollectionListEntity) activity.collections.get(i);
                // Example: for entries with type ids 1, 3, 3 and 5, only the two entries with type
                // 3 are added to collectedItems.
                if (entity.getTypeId() == 3) {
                    activity.collectedItems.add(entity);
                }
            }
            // The raw response list is cleared, and collections then refers to the collectedItems
            // list itself. The adapter is therefore built over that same list.
            activity.collections.clear();
            activity.collections = activity.collectedItems;
            if (activity.collections.size() > 0) {
                activity.adapter = new CollectionListAdapter(activity,
                        activity.collections);
                activity.listView.setAdapter(activity.adapter);
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.emptyTextView.setText("暂无收藏！");
            }
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.emptyTextView.setText("暂无收藏！");
        }
    }

    @Override
    public final void onFail(String error) {
        Toast.makeText(activity.getApplicationContext(), error,
                Toast.LENGTH_SHORT).show();
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.emptyTextView.setText("网络不给力！");
    }
}
