/*
 * Carries out a delete once the user confirms. For any actionType other than 2, it shows a loading
 * dialog and asks the group store to delete, and DeleteCallback later removes the list entry. For
 * actionType 2, it deletes through the tag store and removes the entry at once. Either way, the
 * confirming dialog is dismissed.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Dialog;
import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class DeleteDialogListener implements DialogInterface.OnClickListener {
	private final int actionType;
	private final int userId;
	private final int index;
	final DynamicListAdapter3 parent;

	DeleteDialogListener(final DynamicListAdapter3 parent, final int actionType,
			final int userId, final int index) {
		this.parent = parent;
		this.actionType = actionType;
		this.userId = userId;
		this.index = index;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		Dialog dialog = LoadingDialog.showWithResId(parent.adapter, R.string.delete_leaving);
		if (actionType != 2) {
			dialog.show();
			ModelManager.getInstance().getGroupStore()
					.deleteDynamic(parent.adapter, new DeleteCallback(this, dialog, index),
							userId);
		} else {
			ModelManager.getInstance().getTagStore().deleteDynamic(userId);
			parent.dynamics.remove(index);
			parent.notifyDataSetChanged();
		}
		dialogInterface.dismiss();
	}
}
