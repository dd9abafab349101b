/*
 * Switches a post's text between expanded and collapsed when its button changes state. Checked
 * sets content state 2 and allows 25 lines; unchecked sets state 4 and allows 6 lines.
 * MutualCommentAdapter.getView applies the same limits for states 2 and 4, so a recycled row comes
 * back at the same height.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.selvono.android.social.model.entity.Dynamic;

final class ContentToggleListener4 implements OnCheckedChangeListener
{
    private final ViewHolder3 holder;

    private final Dynamic dynamic;

    final MutualCommentAdapter outer;

    ContentToggleListener4(MutualCommentAdapter outer, Dynamic dynamic, ViewHolder3 holder)
    {
        this.outer = outer;
        this.dynamic = dynamic;
        this.holder = holder;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.CompoundButton.OnCheckedChangeListener#
     * onCheckedChanged(android.widget.CompoundButton, boolean)
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked)
        {
            // The state is kept on the Dynamic, not the view, so it outlives row recycling.
            this.dynamic.setContentState(2);
            this.holder.contentView.setMaxLines(25);
        }
        else
        {
            this.dynamic.setContentState(4);
            this.holder.contentView.setMaxLines(6);
        }
    }
}
