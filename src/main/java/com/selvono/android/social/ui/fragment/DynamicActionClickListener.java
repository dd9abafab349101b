/*
 * Dispatches taps on the operate menu for the fragment's current dynamicNewest item, choosing the
 * action by the tapped view's id. Id 0 submits a request built from the item's user id, comment
 * and add date; id 1 opens a delete confirmation; id 2 opens the edit screen with the item and the
 * fragment's offset.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.DynamicNewestEditActivity;

final class DynamicActionClickListener implements View.OnClickListener {
    
    DynamicActionClickListener(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Ids other than 0, 1 and 2 do nothing.
        switch (v.getId()) {
        case 0:
            // Each value is joined with "" so it is passed as text; a null comment becomes "null".
            UiUtils.submitRequest(fragment.activity, fragment.dynamicNewest.getUserId() + "", fragment.dynamicNewest.getComment() + "", fragment.dynamicNewest.getAddDate() + "");
            break;
        // The positive button, labelled no, only dismisses; the negative button, labelled yes,
        // confirms through ConfirmDeleteDialogListener.
        case 1:
            (new AlertDialogBuilder(fragment.activity))
                .setTitle(R.string.delete_dynamic_tip)
                .setMessage(R.string.delete_tip)
                .setPositiveButton(R.string.no, new DismissDialogListener(this))
                .setNegativeButton(R.string.yes, new ConfirmDeleteDialogListener(this))
                .create()
                .show();
            break;
        case 2:
            DynamicNewestEditActivity.launch(fragment.activity,
                    fragment.dynamicNewest.getComment(),
                    fragment.dynamicNewest.getId(), fragment.dynamicNewest
                            .getLoupanId(), fragment.offset);
            break;
        }
    }
    
    final HomeTabFragment fragment;
}
