/*
 * Holds the four child views of a brief consultant row, so recycled rows skip repeated
 * findViewById lookups.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ConsultantBriefViewHolder {
    ImageView	avatarView;
    TextView	nickNameView;
    TextView	loupanNameView;
    ImageView	levelView;        
}
