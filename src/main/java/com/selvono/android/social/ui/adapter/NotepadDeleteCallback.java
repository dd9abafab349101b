/*
 * Finishes a comment delete. Both outcomes dismiss the adapter's progress dialog, and only success
 * removes the comment and refreshes the list.
 */
package com.selvono.android.social.ui.adapter;

import com.selvono.android.social.model.entity.ChatNotepadComments;
import com.selvono.android.social.model.face.Callback;

final class NotepadDeleteCallback implements Callback
{
    final NotepadCommentMenuListener menuListener;
    private final ChatNotepadComments comment;

    NotepadDeleteCallback (NotepadCommentMenuListener menuListener, ChatNotepadComments comment)
    {
        this.menuListener = menuListener;
        this.comment = comment;
    }

    @Override
    public void onSucceed (Object result)
    {
        menuListener.adapter.progressDialog.dismiss ();
        // remove(Object) matches by equals, so the captured comment is removed even if positions
        // shifted while the request ran.
        menuListener.adapter.comments.remove (comment);
        menuListener.adapter.notifyDataSetChanged ();
    }

    @Override
    public void onFail (String message)
    {
        menuListener.adapter.progressDialog.dismiss ();
    }
}
