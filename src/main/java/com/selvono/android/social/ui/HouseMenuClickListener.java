/*
 * Runs the chosen menu action on the activity's selectedNewest comment. It can pass the comment to
 * UiUtils.submitRequest, delete it through the group store, ask before deleting, or open it in
 * DynamicNewestEditActivity along with selectedIndex.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

/**
 * Menu actions on activity.selectedNewest; the clicked view's id selects the action, and other
 * ids do nothing.
 */
final class HouseMenuClickListener implements View.OnClickListener {

	final HouseDetail2Activity activity;

	HouseMenuClickListener(HouseDetail2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View clickEvent) {
        switch(clickEvent.getId()) {
            case 0:
                // Each value becomes a string by appending an empty string, so a null field
                // reaches submitRequest as the text "null" instead of throwing.
                UiUtils.submitRequest(activity.activity, (new StringBuilder()).append(activity.selectedNewest.getUserId()).append("").toString(), (new StringBuilder()).append(activity.selectedNewest.getComment()).append("").toString(), (new StringBuilder()).append(activity.selectedNewest.getAddDate()).append("").toString());
                return;

            case 1:
                // MenuActionCallback reports the outcome as a message or toast; this branch leaves
                // the local list unchanged.
                ModelManager.getInstance().getGroupStore().deleteComment(activity, new MenuActionCallback(this), activity.selectedNewest.getId());
                return;

            case 2:
                (new AlertDialogBuilder(activity)).setTitle(R.string.hint).setMessage(R.string.inquiry_delete).setPositiveButton(R.string.cancel, new DismissDialogListener10(this)).setNegativeButton(R.string.ok, new ConfirmDeleteListener(this)).create().show();
                return;

            case 3:
                DynamicNewestEditActivity.launch(activity.activity, activity.selectedNewest.getComment(), activity.selectedNewest.getId(), activity.selectedNewest.getLoupanId(), activity.selectedIndex);
                return;
        }
	}
}
