/*
 * Loads a page of dynamics into the activity: the list is cleared or created, refilled and
 * counted, then rendered and shown. On failure the overlays are hidden and the message is toasted.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class DynamicListCallback2
    implements Callback
{

    DynamicListCallback2(HouseDetail2Activity detailActivity)
    {
        activity = detailActivity;
    }

    public void onFail(String message)
    {
        activity.hideAll();
        UiUtils.showToastOnUiThread(activity, message);
    }

    public void onSucceed(Object result)
    {
        DynamicWrapper wrapper = (DynamicWrapper)result;
        // The existing list is cleared rather than replaced, so earlier entries never mix with the
        // new page; a null list is created first.
        if(activity.dynamicList != null)
            activity.dynamicList.clear();
        else
            activity.dynamicList = new ArrayList<>();
        activity.totalSize = wrapper.getTotalsize();
        // A page shorter than the default size sets hasMoreComments true and commentTab 0,
        // otherwise false and 1. For example, with a page size of 20, 5 items give true and 0, and
        // 20 items give false and 1.
        if(wrapper.getResponse().size() < UIHelper.defaultPageSize())
        {
            activity.hasMoreComments = true;
            activity.commentTab = 0;
        } else
        {
            activity.hasMoreComments = false;
            activity.commentTab = 1;
        }
        activity.dynamicList.addAll(wrapper.getResponse());
        // The footer text is formatted from a string resource with the server's total count.
        activity.commentFooterText = String.format(activity.getResources().getString(R.string.house_detail_count_comment), new Object[] {
            Integer.valueOf(wrapper.getTotalsize())
        });
        activity.renderDynamics();
        activity.showCommentList();
    }

    final HouseDetail2Activity activity;
}
