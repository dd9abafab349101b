/*
 * Runs once, just before a post's text is drawn after its first bind. It measures the line count
 * and records a display state on the Dynamic, so later binds skip the measuring. Text of 6 lines
 * or fewer gets state 1 and is left as is. Text over 25 lines gets state 8 and collapses to one
 * grey line that opens the comment list through the adapter. Anything in between gets state 4 and
 * is cut to 6 lines.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Color;
import android.view.ViewTreeObserver.OnPreDrawListener;

import com.selvono.android.social.model.entity.Dynamic;

final class LineCountListener implements OnPreDrawListener
{
    private final int position;

    private final ViewHolder3 holder;

    private final Dynamic dynamic;

    final MutualCommentAdapter outer;

    LineCountListener(MutualCommentAdapter outer, ViewHolder3 holder, Dynamic dynamic, int position)
    {
        this.outer = outer;
        this.holder = holder;
        this.dynamic = dynamic;
        this.position = position;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.view.ViewTreeObserver.OnPreDrawListener#onPreDraw()
     */
    @Override
    public boolean onPreDraw()
    {
        int lineCount = this.holder.contentView.getLineCount();
        // Worked cases: 6 lines gives state 1, 10 lines gives state 4, and 30 lines gives state 8.
        if (lineCount <= 6)
        {
            this.dynamic.setContentState(1);
        }
        else if (lineCount > 25)
        {
            this.dynamic.setContentState(8);
            this.holder.contentView.setMaxLines(1);
            this.holder.contentView.setBackgroundColor(Color.rgb(236, 236, 236));
            // The adapter's onClick parses this position tag to choose which post's comment list
            // to open.
            this.holder.contentView.setTag(this.position);
            this.holder.contentView.setOnClickListener(outer);
        }
        else
        {
            this.dynamic.setContentState(4);
            this.holder.contentView.setMaxLines(6);
            // Removes the click listener getView attached, so a medium-length text no longer opens
            // the comment list.
            this.holder.contentView.setOnClickListener(null);
        }

        // Unregistering makes the measurement run only once per registration. Returning true lets
        // this frame draw with the new line limit.
        this.holder.contentView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
