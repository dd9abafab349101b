/*
 * Reacts to the server's answer to a comment delete. A failure becomes a toast. A success removes
 * the selected comment from the trend at dynamicIndex and redraws the list.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class DeleteCommentCallback
    implements Callback
{
    final SpecHouseTrendsActivity activity;

    DeleteCommentCallback(SpecHouseTrendsActivity trendsActivity)
    {
        super();
        activity = trendsActivity;
    }

    @Override
    public final void onFail(String message)
    {
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(message));
    }

    @Override
    public final void onSucceed(Object result)
    {
        // The index dynamicIndex was stored by CommentClickListener4 when the comment was tapped.
        // A null selection changes nothing.
        if(activity.selectedComment != null)
        {
            ((Dynamic) activity.dynamics.get(activity.dynamicIndex)).getDynamicComments().remove(activity.selectedComment);
            activity.dynamicAdapter.notifyDataSetChanged();
        }
    }
}
