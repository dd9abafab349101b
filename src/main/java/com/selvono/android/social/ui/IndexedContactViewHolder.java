/*
 * Keeps one contact row's views: its section header layout and text, avatar, nickname, subtitle
 * and status. bindContactView can then fill them and show or hide them without repeated lookups.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class IndexedContactViewHolder {
    public ImageView avatarImage;
    final SelectContactsForGroupChat activity;
    public View sectionLayout;
    public TextView nameText;
    public TextView checkView;
    public TextView groupEntryIcon;
    public TextView sectionText;

    private IndexedContactViewHolder(SelectContactsForGroupChat activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored.
     */
    IndexedContactViewHolder(SelectContactsForGroupChat activity, byte b) {
        this(activity);
    }
}
