/*
 * Expands a collapsed note's comments: it marks the tagged note to show all of them and asks the
 * adapter to rebind, so getView then renders every comment instead of two plus a summary entry.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.model.entity.ChatNotepadList;

final class ShowAllCommentsClickListener implements OnClickListener {

    final NotepadAdapter adapter;

    ShowAllCommentsClickListener(NotepadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ChatNotepadList chatNote = (ChatNotepadList) view.getTag();
        chatNote.setAllShow(true);
        adapter.notifyDataSetChanged();
    }
}
