/*
 * Applies the first page of a refresh to TrendsTalkActivity in the same steps as
 * Trends2RefreshCallback. scrollPosition holds the first dynamic id of the last applied page, and
 * guidanceEnabled picks appending over rebuilding. A rebuild starts from
 * dynamicService.getCachedDynamics() and sets a new DynamicListAdapter3 of type SPEC_TRENDS. The
 * page size then sets loading, which gates TrendsTalkPageListener.onLoadMore, and the list is
 * shown.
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

final class TrendsTalkRefreshCallback implements Callback {
    final TrendsTalkActivity activity;

    TrendsTalkRefreshCallback(TrendsTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        DynamicWrapper dynamicWrapper = (DynamicWrapper) object;
        // Both flags are cleared first. Clearing loaded lets the next onRefresh send a request,
        // and loading is set again below from the page size.
        activity.loading = false;
        activity.loaded = false;
        if (activity.dynamics.size() != 0 && dynamicWrapper.getResponse().size() != 0) {
            int dynamicId = dynamicWrapper.getResponse().get(0).getDynamicId();
            // When the page starts with the id already stored, the list is left untouched.
            if (dynamicId != activity.scrollPosition) {
                activity.scrollPosition = dynamicId;
                // guidanceEnabled is used once: the first refresh on this path appends, and later
                // ones rebuild.
                if (activity.guidanceEnabled) {
                    activity.guidanceEnabled = false;
                    activity.dynamics.addAll(dynamicWrapper.getResponse());
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.dynamics = new LinkedList<Dynamic>();
                    List<Dynamic> list = activity.dynamicService.getCachedDynamics();
                    if (!(list == null || list.size() == 0)) {
                        activity.dynamics.addAll(list);
                    }
                    activity.dynamics.addAll(dynamicWrapper.getResponse());
                    activity.adapter = new DynamicListAdapter3(activity, activity.dynamics, activity.actionPanel, activity.moreClickListener, TrendsType.SPEC_TRENDS);
                    activity.listView.setAdapter(activity.adapter);
                }
            }
        } else {
            // This branch covers an empty current list or an empty page. An empty page keeps
            // scrollPosition, yet the list is still appended to or rebuilt from the cache.
            if (dynamicWrapper.getResponse().size() != 0) {
                activity.scrollPosition = dynamicWrapper.getResponse().get(0).getDynamicId();
            }
            if (activity.guidanceEnabled) {
                activity.guidanceEnabled = false;
                activity.dynamics.addAll(dynamicWrapper.getResponse());
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.dynamics = new LinkedList<Dynamic>();
                List<Dynamic> list = activity.dynamicService.getCachedDynamics();
                if (!(list == null || list.size() == 0)) {
                    activity.dynamics.addAll(list);
                }
                activity.dynamics.addAll(dynamicWrapper.getResponse());
                activity.adapter = new DynamicListAdapter3(activity, activity.dynamics, activity.actionPanel, activity.moreClickListener, TrendsType.SPEC_TRENDS);
                activity.listView.setAdapter(activity.adapter);
            }
        }
        // Example: if defaultPageSize() returned 10, a page of 3 sets loading and hides the
        // footer, while a full page of 10 clears it and shows the footer.
        if (dynamicWrapper.getResponse().size() < UIHelper.defaultPageSize()) {
            activity.loading = true;
            activity.listView.hideLoadMore();
        } else {
            activity.loading = false;
            activity.listView.showLoadMore();
        }
        activity.listView.setVisibility(View.VISIBLE);
        activity.listView.onRefreshComplete();
    }

    @Override
    public final void onFail(String str) {
        // On failure, loaded is cleared so a later refresh can run, while loading and the list are
        // left as they were.
        activity.loaded = false;
        activity.listView.onRefreshComplete();
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(str));
    }
}
