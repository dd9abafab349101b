/*
 * Handles the result of a comment sent from a post's comment bar. On success, it raises the post's
 * comment count on the shared Dynamic, shows the new count in the row, and resets the adapter's
 * comment input. On failure, it shows the message as a toast. It reaches that shared state through
 * the CommentClickListener3 that created it.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class CommentCallback implements Callback
{
    private final ViewHolder3 holder;

    final CommentClickListener3 owner;

    CommentCallback(CommentClickListener3 owner, ViewHolder3 holder)
    {
        this.owner = owner;
        this.holder = holder;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.selvono.android.social.model.face.Callback#onSucceed(java.lang.Object)
     */
    @Override
    public void onSucceed(Object result)
    {
        CommentWrapper2 wrapper = (CommentWrapper2) result;
        
        // The post is the one whose 评论 was tapped (this reply's result carries no list index).
        Dynamic dynamic = this.owner.dynamic;
        // The count is stored on the entity, not just the view, so a later rebind of the row shows
        // it too. For example, 4 becomes 5 in both places.
        dynamic.setCommentNum(dynamic.getCommentNum() + 1);
        this.holder.commentCountView.setText(dynamic.getCommentNum() + "");
        // This resets the same commentTask that CommentClickListener3 stored on the adapter just
        // before sending.
        this.owner.outer.commentTask.reset();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.selvono.android.social.model.face.Callback#onFail(java.lang.String)
     */
    @Override
    public void onFail(String msg)
    {
        // The toast is posted to the UI thread through the helper, so this callback can run off
        // the main thread.
        UiUtils.showToastOnUiThread(this.owner.outer.activity, msg);
    }
}
