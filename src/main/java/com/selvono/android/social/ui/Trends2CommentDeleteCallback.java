/*
 * After a comment-delete request succeeds, removes selectedComment from the dynamic at
 * dynamicIndex and refreshes the adapter. On failure it shows the feedback text for the message.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class Trends2CommentDeleteCallback implements Callback {

    final Trends2Activity activity;

    Trends2CommentDeleteCallback(Trends2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
        // When no comment is selected, success changes nothing on screen.
        if (activity.selectedComment != null) {
            // dynamicIndex must index the dynamic that owns selectedComment, because the comment
            // is removed from that dynamic's list.
            activity.dynamics.get(activity.dynamicIndex).getDynamicComments().remove(activity.selectedComment);
            activity.trendsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFail(String message) {
        UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(message));
    }
}
