/*
 * Long press on a dynamic row's content: it starts the adapter's clickThrottle and looks up the
 * dynamic at the captured position. It then shows a ChoiceDialogFragment with one copy-text entry
 * whose CopyTextDialogListener copies that dynamic's comment.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.ui.fragment.ChoiceDialogFragment;

final class DynamicItemLongClickListener implements View.OnLongClickListener {
    final DynamicListAdapter2 adapter;

    private final int position;

    DynamicItemLongClickListener(final DynamicListAdapter2 adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The shared clickThrottle is started with 1000 before the dialog opens.
        adapter.clickThrottle.startPendingDelayed(1000);
        DynamicNewest dynamic = (DynamicNewest) adapter.getItem(position);
        int[] items = { R.string.mnu_text_copy };
        ChoiceDialogFragment.show(adapter.context, items, new CopyTextDialogListener(
                this, dynamic), "CopyFav");
        // Returning true consumes the long press, so the content's click listener does not also
        // fire.
        return true;
    }
}
