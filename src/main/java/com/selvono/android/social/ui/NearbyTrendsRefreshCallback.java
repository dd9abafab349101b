/*
 * Applies a fresh first page of trends to NearbyTrends2Activity. It resets the paging and refresh
 * guards, ends the pull-to-refresh and writes the total count into both headerText and emptyText.
 * It then replaces houses with the page and decides from its size whether paging continues. On
 * failure it hides the list, shows the content view with the activity as its click listener, and
 * shows the message.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

    final class NearbyTrendsRefreshCallback implements Callback {
        final NearbyTrends2Activity activity;

        NearbyTrendsRefreshCallback(NearbyTrends2Activity activity) {
            this.activity = activity;
        }

        public final void onSucceed(Object result) {
            HouseExWrapper wrapper = (HouseExWrapper) result;
            // These flags are cleared before anything else; loadingMore is the guard
            // NearbyTrendsRefreshListener sets, so a later pull can refresh again.
            activity.refreshing = false;
            activity.loadingMore = false;
            activity.isLoaded = false;
            activity.hideAll();
            activity.listView.onRefreshComplete();
            // A null response leaves both count containers as they were, and only a present
            // response with totalsize 0 or below hides them; e.g. a totalsize of 35 fills the
            // count format with "35" in both texts.
            if (wrapper.getResponse() != null) {
                int total = wrapper.getTotalsize();
                if (total > 0) {
                    activity.headerContainer.setVisibility(
                            View.VISIBLE);
                    activity.emptyContainer.setVisibility(
                            View.VISIBLE);
                    activity.headerText
                            .setText(String.format(activity.getResources()
                                    .getString(R.string.list_item_header_count_text), new StringBuilder(
                                    String.valueOf(total)).toString()));
                    activity.emptyText
                            .setText(String.format(activity.getResources()
                                    .getString(R.string.list_item_header_count_text), new StringBuilder(
                                    String.valueOf(total)).toString()));
                } else {
                    activity.emptyContainer.setVisibility(
                            View.GONE);
                    activity.headerContainer.setVisibility(
                            View.GONE);
                }
            }
            activity.houses.clear();
            // Fewer than 10 items, or none, marks the last page: refreshing = true stops
            // NearbyTrendsLoadMoreListener and errorView3 replaces the loading footer; e.g. 7
            // items stop paging, while 10 keep it open.
            if (wrapper.getResponse() == null
                    || wrapper.getResponse().size() < 10) {
                activity.refreshing = true;
                activity.loadingView.setVisibility(
                        View.GONE);
                activity.errorView3.setVisibility(
                        View.VISIBLE);
            } else {
                activity.loadingView.setVisibility(
                        View.VISIBLE);
                activity.errorView3.setVisibility(
                        View.GONE);
            }
            if (wrapper.getResponse() != null)
                activity.houses.addAll(wrapper.getResponse());
            // As in NearbyTrendsLoadMoreCallback, a leading isTalk item is dropped, so a 10-item
            // page can show 9 rows.
            if ((activity.houses.size() > 0)
                    && (activity.houses.get(0).getIsTalk() == 1))
                activity.houses.remove(0);
            // The adapter receives the response's total count as its selected position.
            activity.adapter.setSelectedPosition(
                    wrapper.getTotalsize());
            activity.adapter.setItems(activity.houses);
            activity.listView.setVisibility(
                    View.VISIBLE);
        }

        public final void onFail(String message) {
            // loadingMore is released so another pull can retry, and isLoaded becomes true, the
            // inverse of the success path.
            activity.isLoaded = true;
            activity.loadingMore = false;
            activity.listView.onRefreshComplete();
            activity.listView.setVisibility(
                    View.GONE);
            activity.showContent();
            activity.contentView.setOnClickListener(
                    activity);
            UiUtils.showToastOnUiThread(activity, message);
        }
    }
