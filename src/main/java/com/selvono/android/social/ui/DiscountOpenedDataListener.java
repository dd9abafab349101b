package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseDiscountAndOpenWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Replaces DiscountAndOpenedListActivity's list with a loaded page of HouseDiscountAndOpen rows.
 * On success it ends the pull, shows the count header when a response exists, decides from the
 * page size whether paging ends, refills items and passes them and the total to the adapter. On
 * failure it hides the list and shows the content view with the activity as its click listener.
 * State is shared with the sibling listeners through the activity's hasMore, hasHeader, isLoaded
 * and items fields.
 */
final class DiscountOpenedDataListener implements Callback {
    final DiscountAndOpenedListActivity activity;

    DiscountOpenedDataListener(DiscountAndOpenedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        HouseDiscountAndOpenWrapper wrapper = (HouseDiscountAndOpenWrapper) result;
        // Setting hasHeader false re-arms DiscountOpenedRefreshListener. hasMore is reset here and
        // set again below from the page size.
        activity.hasMore = false;
        activity.hasHeader = false;
        activity.isLoaded = false;
        activity.hideAll();
        activity.listView.onRefreshComplete();
        // With a null response, the header is left as it was.
        if (wrapper.getResponse() != null) {
            int count = wrapper.getTotalsize();
            if (count > 0) {
                activity.headerContainer.setVisibility(View.VISIBLE);
                activity.titleContainer.setVisibility(View.VISIBLE);
                // For a total of 30, both headerTitle and headerCount show
                // list_item_header_count_text formatted with "30".
                activity.headerTitle.setText(String.format(
                        activity.getResources().getString(
                                R.string.list_item_header_count_text),
                        count + ""));
                activity.headerCount.setText(String.format(
                        activity.getResources().getString(
                                R.string.list_item_header_count_text),
                        count + ""));
            } else {
                activity.titleContainer.setVisibility(View.GONE);
                activity.headerContainer.setVisibility(View.GONE);
            }
        }
        activity.items.clear();
        // currentPage holds the total count, and setMode receives it below.
        activity.currentPage = wrapper.getTotalsize();
        // A null response or fewer than 10 rows ends paging: hasMore true blocks
        // DiscountOpenedLoadMoreListener, and the end row replaces the loading row. A 10-row page
        // keeps paging open.
        if (wrapper.getResponse() == null || wrapper.getResponse().size() < 10) {
            activity.hasMore = true;
            activity.loadingView.setVisibility(View.GONE);
            activity.endView.setVisibility(View.VISIBLE);
        } else {
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.endView.setVisibility(View.GONE);
        }
        // A null response leaves items empty, so the adapter gets an empty list.
        if (wrapper.getResponse() != null) {
            activity.items.addAll(wrapper.getResponse());
        }

        //remove the first talk house
        if (activity.items.size() > 0
                && activity.items.get(0).getIsTalk() == 1) {
            // Only items[0] is checked; a talk house later in the page stays.
            activity.items.remove(0);
        }
        activity.adapter.setMode(activity.currentPage);
        activity.adapter.setItems(activity.items);
        activity.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFail(String errorMessage) {
        // isLoaded true, together with the click listener on contentView, marks the failed state,
        // in which only the content view shows.
        activity.isLoaded = true;
        activity.hasHeader = false;
        activity.listView.onRefreshComplete();
        activity.listView.setVisibility(View.GONE);
        activity.showContent();
        activity.contentView.setOnClickListener(activity);
        UiUtils.showToastOnUiThread(activity, errorMessage);
    }
}
