/*
 * Finishes a comment deletion started from the confirm dialog. On success it removes the
 * activity's selectedComment from the shared comment list and pushes the list back to the adapter;
 * on failure it shows the message as a short toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class CommentDeleteCallback2 implements Callback
{
    final DeleteCommentClickListener2 owner;

    CommentDeleteCallback2(DeleteCommentClickListener2 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onSucceed(Object response)
    {
        // Removal matches by equals, so selectedComment must still hold the deleted comment when
        // the reply arrives.
        DynamicNewestDetailActivity.dynamicNewest.getNewestDynamicComments().remove(
                this.owner.activity.selectedComment);
        this.owner.activity.commentAdapter
                .setItems(DynamicNewestDetailActivity.dynamicNewest.getNewestDynamicComments());
    }

    @Override
    public final void onFail(String message)
    {
        // The toast uses the activity's application context.
        Toast.makeText(this.owner.activity.getApplicationContext(),
                message, Toast.LENGTH_SHORT).show();
    }
}
