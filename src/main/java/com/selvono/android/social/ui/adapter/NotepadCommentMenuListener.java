/*
 * Handles the choice made in a comment's long-press menu, reading the comment from the tag of the
 * long-pressed view. Choice 0 shows a loading dialog and asks CaptchaProvider to delete the
 * comment by id, leaving the result to NotepadDeleteCallback. Choice 1 copies the comment text
 * with UIHelper.copyText.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.selvono.android.social.model.entity.ChatNotepadComments;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class NotepadCommentMenuListener implements DialogInterface.OnClickListener
{
    private final View anchorView;
    final NotepadCommentAdapter adapter;

    NotepadCommentMenuListener (NotepadCommentAdapter adapter, View view)
    {
        this.adapter = adapter;
        this.anchorView = view;
    }

    @Override
    public void onClick (DialogInterface dialog, int which)
    {
        // The menu closes first, whichever option was chosen.
        dialog.dismiss ();
        ChatNotepadComments commentTag = (ChatNotepadComments)
            anchorView.getTag ();
        switch(which)
        {
        case 0:
            // Stored on the adapter so NotepadDeleteCallback can dismiss it when the request ends.
            adapter.progressDialog = LoadingDialog.showWithMessage (
                adapter.activity, "删除中");
            adapter.progressDialog
                .show ();
            CaptchaProvider captchaProvider = new CaptchaProvider (adapter.activity);

            // The numeric comment id is turned into a String by concatenation before it is sent.
            captchaProvider.deleteNotepadComment (
                adapter.activity,
                new NotepadDeleteCallback (this, commentTag), commentTag
                    .getCommentId () + "");
            break;
        case 1:
            UIHelper.copyText (adapter.context, commentTag
                .getComment ().toString ());
            break;
        default:
            break;
        }
    }
}
