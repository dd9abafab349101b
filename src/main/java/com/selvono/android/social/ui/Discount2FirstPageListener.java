package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseDiscountAndOpenWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Handles the result of a load that replaces DiscountAndOpenedListActivity2's list. On success it
 * ends the pull, shows or hides the count header, clears items and sets the paging flags from the
 * page size. On failure it hides the list and shows the content view with the activity as its
 * click listener. State is shared with the sibling listeners through the activity's hasMore,
 * hasHeader, isLoaded, items and adapter fields.
 */
final class Discount2FirstPageListener implements Callback {
    final DiscountAndOpenedListActivity2 activity;

    Discount2FirstPageListener(DiscountAndOpenedListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        HouseDiscountAndOpenWrapper wrapper = (HouseDiscountAndOpenWrapper) result;
        // Clearing hasHeader lets Discount2RefreshListener start another load. hasMore is reset
        // here and set again below from the page size.
        activity.hasMore = false;
        activity.hasHeader = false;
        activity.isLoaded = false;
        activity.hideAll();
        activity.listView.onRefreshComplete();
        if (wrapper.getResponse() != null) {
            // The header text comes from the total count, not from the page size. For a total of
            // 25, both headerTitle and headerCount get list_item_header_count_text formatted with
            // "25".
            int count = wrapper.getTotalsize();
            if (count > 0) {
                activity.headerContainer.setVisibility(View.VISIBLE);
                activity.titleContainer.setVisibility(View.VISIBLE);
                activity.headerTitle.setText(String.format(activity
                    .getResources().getString(
                        R.string.list_item_header_count_text), count + ""));
                activity.headerCount.setText(String.format(activity
                    .getResources().getString(
                        R.string.list_item_header_count_text), count + ""));
            } else {
                // A total of zero or less hides both the header and the pinned title.
                activity.titleContainer.setVisibility(View.GONE);
                activity.headerContainer.setVisibility(View.GONE);
            }
        }
        activity.items.clear();
        // currentPage receives the total count, and setMode gets that value below.
        activity.currentPage = wrapper.getTotalsize();
        // A page of fewer than 10 rows is taken as the last one. hasMore true makes
        // Discount2LoadMoreListener return without fetching, and the end row replaces the loading
        // row. With 7 rows the end row shows; with 10 the loading row stays.
        if (wrapper.getResponse().size() < 10) {
            activity.hasMore = true;
            activity.loadingView.setVisibility(View.GONE);
            activity.endView.setVisibility(View.VISIBLE);
        } else {
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.endView.setVisibility(View.GONE);
        }

        //remove the first talk house
        if (activity.items.size() > 0 && activity.items.get(0).getIsTalk() == 1) {
            activity.items.remove(0);
        }
        activity.adapter.setMode(activity.currentPage);
        activity.adapter.setItems(activity.items);
        activity.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFail(String errorMessage) {
        // isLoaded true, together with the click listener on contentView, marks the failed state,
        // in which the list is hidden and only the content view shows.
        activity.isLoaded = true;
        activity.hasHeader = false;
        activity.listView.onRefreshComplete();
        activity.listView.setVisibility(View.GONE);
        activity.showContent();
        activity.contentView.setOnClickListener(activity);
        UiUtils.showToastOnUiThread(activity, errorMessage);
    }
}
