/*
 * Applies the first page of a pull-to-refresh to Trends2Activity. firstDynamicId remembers the top
 * dynamic of the last applied page. isActive chooses between appending the page to the current
 * list and rebuilding the list from dynamicService.getDynamics() plus the page under a new
 * DynamicListAdapter3. The page size then decides whether load-more stays available, and the list
 * is shown and its refresh ended; Trends2DynamicPageCallback appends later pages to the list built
 * here.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.DynamicListAdapter3;
import com.selvono.android.social.ui.entity.TrendsType;
import com.selvono.android.social.ui.utils.StringHelper;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.LinkedList;
import java.util.List;

final class Trends2RefreshCallback implements Callback {
    final Trends2Activity activity;

    Trends2RefreshCallback(Trends2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        DynamicWrapper dynamicWrapper = (DynamicWrapper) object;
        // Both flags are reset first. noMoreData is set again below from the page size.
        activity.noMoreData = false;
        activity.isRefreshing = false;
        // The else branch handles an empty current list or an empty page. With an empty page,
        // firstDynamicId keeps its value, yet the list is still appended to or rebuilt.
        if (activity.dynamics.size() != 0 && dynamicWrapper.getResponse().size() != 0) {
            // The first id of the page is compared with firstDynamicId. When it is unchanged, the
            // list already starts with this page and nothing is touched.
            int dynamicId = dynamicWrapper.getResponse().get(0).getDynamicId();
            if (dynamicId != activity.firstDynamicId) {
                activity.firstDynamicId = dynamicId;
                // isActive is cleared after one use, so only the first refresh that takes this
                // path appends; later ones rebuild.
                if (activity.isActive) {
                    activity.isActive = false;
                    activity.dynamics.addAll(dynamicWrapper.getResponse());
                    activity.trendsAdapter.notifyDataSetChanged();
                } else {
                    // A fresh LinkedList replaces the old list, with any dynamics from
                    // getDynamics() first and then the page. A new adapter built over this list is
                    // set on trendsList.
                    activity.dynamics = new LinkedList<Dynamic>();
                    List<Dynamic> list = activity.dynamicService.getDynamics();
                    if (!(list == null || list.size() == 0)) {
                        activity.dynamics.addAll(list);
                    }
                    activity.dynamics.addAll(dynamicWrapper.getResponse());
                    activity.trendsAdapter = new DynamicListAdapter3(activity, activity.dynamics, activity.popupMenuWindow, activity.itemClickListener, TrendsType.HOUSE_TRENDS);
                    activity.trendsList.setAdapter(activity.trendsAdapter);
                }
            }
        } else {
            if (dynamicWrapper.getResponse().size() != 0) {
                activity.firstDynamicId = dynamicWrapper.getResponse().get(0).getDynamicId();
            }
            if (activity.isActive) {
                activity.isActive = false;
                activity.dynamics.addAll(dynamicWrapper.getResponse());
                activity.trendsAdapter.notifyDataSetChanged();
            } else {
                activity.dynamics = new LinkedList<Dynamic>();
                List<Dynamic> list = activity.dynamicService.getDynamics();
                if (!(list == null || list.size() == 0)) {
                    activity.dynamics.addAll(list);
                }
                activity.dynamics.addAll(dynamicWrapper.getResponse());
                activity.trendsAdapter = new DynamicListAdapter3(activity, activity.dynamics, activity.popupMenuWindow, activity.itemClickListener, TrendsType.HOUSE_TRENDS);
                activity.trendsList.setAdapter(activity.trendsAdapter);
            }
        }
        // Example: if defaultPageSize() returned 10, a page of 7 sets noMoreData and hides the
        // footer, while a page of 10 clears it and shows the footer.
        if (dynamicWrapper.getResponse().size() < UIHelper.defaultPageSize()) {
            activity.noMoreData = true;
            activity.trendsList.hideLoadMore();
        } else {
            activity.noMoreData = false;
            activity.trendsList.showLoadMore();
        }
        activity.trendsList.setVisibility(View.VISIBLE);
        activity.trendsList.onRefreshComplete();
    }

    @Override
    public final void onFail(String str) {
        // On failure only isRefreshing is reset. The list and noMoreData stay as they were.
        activity.isRefreshing = false;
        activity.trendsList.onRefreshComplete();
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(str));
    }
}
