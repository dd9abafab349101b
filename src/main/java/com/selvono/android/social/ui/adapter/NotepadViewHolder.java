/*
 * Caches the child views of one NotepadAdapter row, so a recycled row skips the findViewById
 * lookups; it is stored as the row view's tag. supporterIcons is not filled at inflation but
 * replaced each time getView builds a supporter strip.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class NotepadViewHolder {
    ImageView avatar;

    TextView nickName;

    TextView sendTime;

    TextView content;

    RelativeLayout supportArea;

    RelativeLayout commentArea;

    LinearLayout commentsContainer;

    LinearLayout extraContainer;

    LinearLayout moreContainer;

    TextView supportCount;

    TextView commentCount;

    LinearLayout detailContainer;

    LinearLayout supporterIcons;

    LinearLayout imageRow1;

    LinearLayout imageRow2;

    LinearLayout imageRow3;

    Button supportButton;
}
