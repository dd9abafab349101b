/*
 * Handles the loaded article details for InformationActivity. Success hides the web container,
 * stores the response as the activity's information and finishes the activity if it is null.
 * Otherwise it copies the activity's url into both url fields and fills the title, source, date,
 * comment count, view count and latest-comments heading. Failure hides the container and shows the
 * message through UiUtils on the UI thread.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

import com.selvono.android.social.model.entity.InformationEntityWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class InformationLoadCallback2 implements Callback {
    final InformationActivity activity;

    InformationLoadCallback2(InformationActivity informationActivity) {
        activity = informationActivity;
    }

    @Override
    public final void onSucceed(Object object) {
        InformationEntityWrapper wrapper = (InformationEntityWrapper) object;
        
        if (activity.webContainer != null) {
            activity.webContainer.setVisibility(View.GONE);
        }
        activity.information = wrapper.getResponse();
        
        // A null response ends the screen instead of leaving the fields empty.
        if (activity.information == null) {
            activity.finish();
            return;
        }
        // The activity's own url replaces any url the response carried, in both fields.
        activity.information.setUrl(activity.url);
        activity.information.setUrl2(activity.url);
        
        // Update comment counts
        InformationActivity.refreshCommentCount(activity, activity.information.getCommentNums());
        activity.titleText.setText(activity.information.getTitle());
        activity.sourceText.setText(activity.information.getDataSource());
        
        if (activity.information.getPubTime() != null) {
            // The date is set only when both pubTime and its formatted form are non-null;
            // otherwise dateText keeps its earlier text.
            String pubTime = UIHelper.dateToNewsformat(activity.information.getPubTime());
            
            if (pubTime != null) {
                activity.dateText.setText(pubTime);
            }
        }
        // Counts are shown as the number followed by a fixed suffix: with getCommentNums() of 12
        // this shows 12评论, and the heading below reads 最新评论 (12).
        activity.commentCountText.setText(new StringBuilder().append(activity.information.getCommentNums()).append("评论").toString());
        
        activity.clickCountText.setText(new StringBuilder().append(activity.information.getClickNum()).append("浏览").toString());
        
        activity.latestCommentTitle.setText("最新评论 ("
                + activity.information.getCommentNums() + ")");
    }

    @Override
    public final void onFail(String msg) {
        if (activity.webContainer != null) {
            activity.webContainer.setVisibility(View.GONE);
        }
        UiUtils.showToastOnUiThread(activity, msg);
    }
}
