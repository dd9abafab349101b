/*
 * Caches the avatar, nickname and date views of one SupportAdapter row.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SupportViewHolder {
    ImageView avatar;

    TextView nickName;

    TextView dateText;
}
