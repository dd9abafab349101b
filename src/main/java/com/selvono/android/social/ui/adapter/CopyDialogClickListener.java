/*
 * Copies the comment text of one item to the clipboard helper when the copy dialog opened by
 * CopyLongClickListener is answered, using that listener's adapter activity as context. The chosen
 * index is ignored, since that dialog offers a single entry.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGou;
import com.selvono.android.social.ui.utils.UIHelper;

final class CopyDialogClickListener implements DialogInterface.OnClickListener {
	final CopyLongClickListener copyLongClickListener;
	private final DynamicKuaiDiDaoGou item;

	CopyDialogClickListener(CopyLongClickListener copyLongClickListener, DynamicKuaiDiDaoGou item) {
		this.copyLongClickListener = copyLongClickListener;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UIHelper.copyText(copyLongClickListener.adapter.activity, item.getComment());
	}
}
