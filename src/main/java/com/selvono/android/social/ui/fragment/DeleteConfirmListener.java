/*
 * Runs when the delete confirmation is accepted: shows a loading dialog, closes the confirmation,
 * and sends a request for the dynamic at selectedPosition with its id and type id, reporting back
 * through whichever callback the owner holds in entityCallback.
 */
package com.selvono.android.social.ui.fragment;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final FragmentCircleOwner owner;

	DeleteConfirmListener(FragmentCircleOwner owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new LoadingDialog();
		// The returned dialog is kept in owner.dialog so the result callback can cancel it later.
		owner.dialog = LoadingDialog.showWithMessage(owner.activity,
				"正在删除中...");
		owner.dialog.show();
		owner.deleteDialog.dismiss();
		ModelManager
				.getInstance()
				.getGroupStore()
				.rateDynamic(owner.activity, owner.entityCallback,
						((Dynamic) owner.dynamics.get(owner.selectedPosition))
								.getKuaiXunId(),
						((Dynamic) owner.dynamics.get(owner.selectedPosition)).getTypeId());
	}
}
