/*
 * Runs the action menu for the activity's selectedDynamic, chosen by the clicked view's id. Id 0
 * submits a request with the dynamic's user id, comment and add date, id 1 adds it to the
 * collection, id 2 asks for confirmation before deleting, and id 3 opens the edit screen. Any
 * other id does nothing. Every branch reads selectedDynamic, so it must be set before a menu view
 * is tapped.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class NewestListClickListener implements View.OnClickListener {
    final DynamicNewestListActivity activity;

    NewestListClickListener(DynamicNewestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case 0:
                // Concatenating each value with a string literal turns it into text whatever its
                // type, and a null becomes "null".
                UiUtils.submitRequest(activity.activity, "" + this.activity.selectedDynamic.getUserId(), "" + this.activity.selectedDynamic.getComment(), "" + this.activity.selectedDynamic.getAddDate());
                return;
            case 1:
                // NewestListFavoriteCallback reports the result. The request uses the current
                // user's id and the message store's current city id, and the list itself is not
                // changed.
                ModelManager.getInstance().getPhotoStore().addCollection(this.activity, new NewestListFavoriteCallback(this), Integer.valueOf(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()).intValue(),
                        this.activity.selectedDynamic.getLoupanImage(), this.activity.selectedDynamic.getComment(), this.activity.selectedDynamic.getAddDate(), 0, ModelManager.getInstance().getMessageStore().getCurrentCity().getId(), 1);
                return;
            case 2:
                // The cancel label is on the positive button with DismissDialogListener8, and the
                // ok label is on the negative button with DeleteConfirmListener, which performs
                // the delete.
                new AlertDialogBuilder(this.activity).setTitle(R.string.confirm_title).setMessage(R.string.are_you_sure_to_delete).setPositiveButton(R.string.cancel, new DismissDialogListener8(this)).setNegativeButton(R.string.ok, new DeleteConfirmListener(this)).create().show();
                return;
            case 3:
                // The list's currentPage is passed along with the dynamic's comment, id and loupan
                // id.
                DynamicNewestEditActivity.launch(this.activity.activity, this.activity.selectedDynamic.getComment(), this.activity.selectedDynamic.getId(), this.activity.selectedDynamic.getLoupanId(), this.activity.currentPage);
                return;
        }
    }
}
