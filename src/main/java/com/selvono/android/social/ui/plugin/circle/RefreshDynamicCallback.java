/*
 * Rebuilds the post list from a fresh first page. On success it replaces activity.dynamics with a
 * new list, sets the load-more footer and no-more flag from the page size, builds a new adapter
 * and ends the pull-to-refresh. On failure it ends the refresh and request states, toasts the
 * error and shows the content view.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.adapter.DynamicListAdapter3;
import com.selvono.android.social.ui.entity.TrendsType;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.LinkedList;

/**
 * 刷新栏目帖子回调接口
 * 
 */
final class RefreshDynamicCallback implements Callback {

    /**
     * 圈子帖子列表窗口
     */
    final CircleTongHangActivity activity;
    
    /**
     * 构造回调函数
     * @param activity 圈子帖子列表窗口
     */
    RefreshDynamicCallback(CircleTongHangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object response) {
        DynamicWrapper result = (DynamicWrapper) response;
        activity.finishRequesting();
        // A new list replaces the old one rather than clearing it, and the adapter built below is
        // bound to this new list.
        activity.dynamics = new LinkedList<Dynamic>();
        activity.dynamics.addAll(result.getResponse());

        ListView listView = (ListView) activity.listView.getRefreshableView();
        // The footer is removed first, so a full page adds it back exactly once and a short page
        // leaves the list with no footer.
        listView.removeFooterView(activity.loadMoreFooter);
        if (activity.dynamics.size() == UIHelper.defaultPageSize()) {
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.noMoreView.setVisibility(View.GONE);
            listView.addFooterView(activity.loadMoreFooter);
            activity.noMore = false;
        } else {
            activity.loadingView.setVisibility(View.GONE);
            activity.noMoreView.setVisibility(View.VISIBLE);
            activity.noMore = true;
        }

        // The IsSelf extra is written on the activity's intent before the new adapter is built.
        activity.getIntent().putExtra("IsSelf", true);
        activity.dynamicAdapter = new DynamicListAdapter3(activity,
                activity.dynamics, activity.popupMenu,
                activity.replyClickListener, TrendsType.SPEC_TRENDS);
        activity.listView.setAdapter(activity.dynamicAdapter);
        activity.listView.onRefreshComplete();
        activity.hideAll();
    }

    @Override
    public final void onFail(String errorMsg) {
        activity.listView.onRefreshComplete();
        activity.finishRequesting();
        Toast.makeText(activity.getApplicationContext(), errorMsg,
                Toast.LENGTH_SHORT).show();
        activity.showContent();
    }
    
}
