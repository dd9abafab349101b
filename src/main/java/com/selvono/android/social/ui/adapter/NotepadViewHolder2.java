/*
 * Caches a comment row's views so NotepadCommentAdapter.getView can skip findViewById on recycled
 * rows.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class NotepadViewHolder2
{
    ImageView avatar;
    TextView nickName;
    TextView dateText;
    TextView contentText;
    RelativeLayout container;
}
