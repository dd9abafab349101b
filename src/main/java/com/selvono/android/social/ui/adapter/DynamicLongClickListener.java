/*
 * Handles a long press on a post's text: it arms the adapter's shared click guard for 1000 ms,
 * then shows a three-option choice dialog tagged "CopyFav" whose pick goes to
 * CommentActionListener2 with the post and its raw text.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.fragment.ChoiceDialogFragment;

final class DynamicLongClickListener implements View.OnLongClickListener {
    final DynamicListAdapter3 adapter;
    private final Dynamic dynamic;
    private final String comment;

    DynamicLongClickListener(final DynamicListAdapter3 adapter,
            final Dynamic dynamic, final String comment) {
        this.adapter = adapter;
        this.dynamic = dynamic;
        this.comment = comment;
    }

    @Override
    public final boolean onLongClick(final View v) {
        adapter.clickGuard.startPendingDelayed(1000);
        ChoiceDialogFragment.show(
                adapter.adapter,
                new int[]{R.string.copy, R.string.share, R.string.teletext},
                new CommentActionListener2(this, dynamic, comment),
                "CopyFav");
        // Returning true consumes the press so no click follows it.
        return true;
    }
}
