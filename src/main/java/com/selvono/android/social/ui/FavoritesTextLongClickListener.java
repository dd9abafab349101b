/*
 * On a long press, opens a choice dialog tagged "copy" with one copy entry, whose selection
 * FavoritesTextCopyDialogListener handles.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.fragment.ChoiceDialogFragment;

final class FavoritesTextLongClickListener implements View.OnLongClickListener {
    /**
     * activity
     */
    final FavoritesTextActivity activity;

    FavoritesTextLongClickListener(FavoritesTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChoiceDialogFragment.show(activity,
                new int[] { R.string.label_copy },
                new FavoritesTextCopyDialogListener(this), "copy");
        // Returning false leaves the long click unconsumed, so Android can still deliver a normal
        // click when the finger lifts.
        return false;
    }
}
