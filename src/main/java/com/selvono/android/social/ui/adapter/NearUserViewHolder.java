/*
 * Keeps the six views of one nearby-user row, found once at inflation and read back from the row
 * tag when the row is recycled.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class NearUserViewHolder
{
    final NearUserAdapter adapter;
    ImageView avatar;
    TextView distance;
    TextView nickname;
    ImageView photoIcon;
    ImageView sexIcon;
    TextView signature;

    NearUserViewHolder(NearUserAdapter nearuseradapter)
    {
        adapter = nearuseradapter;
    }
}
