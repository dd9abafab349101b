package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Replaces DiscountAndOpenedListActivity2's list with a freshly loaded page. It ends the pull,
 * updates the count header from the total, decides from the page size whether more pages exist,
 * refills items and passes them to the adapter. On failure it only ends the pull, reports the
 * error and shows the content view.
 */
final class Discount2RefreshDataListener implements Callback {
    final DiscountAndOpenedListActivity2 activity;

    Discount2RefreshDataListener(DiscountAndOpenedListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object t) {
        HouseWrapper result = (HouseWrapper) t;
        // Clearing hasHeader re-arms Discount2RefreshListener. Resetting hasMore leaves paging
        // open when the page turns out to be full.
        activity.hasMore = false;
        activity.hasHeader = false;
        activity.isLoaded = false;
        activity.hideAll();
        activity.listView.onRefreshComplete();
        int count = result.getTotalsize();
        // For a total of 12, both header views get list_item_header_count_text formatted with
        // "12". A total of zero hides both containers.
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
            activity.titleContainer.setVisibility(View.GONE);
            activity.headerContainer.setVisibility(View.GONE);
        }
        // items is cleared before addAll, so the new page replaces the old rows rather than
        // extending them.
        activity.items.clear();
        final int totalCount = result.getTotalsize();
        // Fewer than 10 rows means the last page: hasMore true blocks load-more and the end row
        // shows. A 9-row page shows the end row; a 10-row page keeps the loading row.
        if (result.getResponse().size() < 10) {
            activity.hasMore = true;
            activity.loadingView.setVisibility(View.GONE);
            activity.endView.setVisibility(View.VISIBLE);
        } else {
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.endView.setVisibility(View.GONE);
        }
        activity.items.addAll(result.getResponse());

        //remove the first talk house
        if (activity.items.size() > 0 && activity.items.get(0).getIsTalk() == 1) {
            // Only items[0] is checked, so a talk house further down stays in the list.
            activity.items.remove(0);
        }

        // setMode gets the total count from the response, not the number of rows kept after the
        // removal.
        activity.adapter.setMode(totalCount);
        activity.adapter.setItems(activity.items);
        activity.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFail(String errorMessage) {
        // The pull ends so a later pull can load again; the list's visibility is left unchanged.
        activity.hasHeader = false;
        activity.listView.onRefreshComplete();
        UiUtils.showToastOnUiThread(activity, errorMessage);
        activity.showContent();
    }
}
