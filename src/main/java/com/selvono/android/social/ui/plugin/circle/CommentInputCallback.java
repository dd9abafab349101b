/*
 * Submit handler for the comment input footer. doPost shows the adapter's loading dialog and sends
 * the text and images as a reply, using whatever target ids the adapter holds at that moment.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.common.ui.base.inputfooter.IFooterInputCallBack;
import com.selvono.android.common.ui.base.inputfooter.InputData;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.ImageEntity;

import java.util.ArrayList;
import java.util.List;

final class CommentInputCallback implements IFooterInputCallBack {
	final CircleDynamicAdapter owner;

	CommentInputCallback(CircleDynamicAdapter circleDynamicAdapter) {
		owner = circleDynamicAdapter;
	}

	/**
	 * Selecting images needs no action here; the images arrive with the input on submit.
	 */
	@Override
	public void onSelectImage(List<ImageEntity> images) {
	}

	@Override
	public void doPost(InputData commentInput) {
		owner.loadingDialog.show();
		Callback callback = new CommentPostCallback(this);
		// The image list is cast to ArrayList, which throws ClassCastException if the footer
		// returns another List type.
		owner.dynamicService.replyComment(callback, owner.dynamicId,
				owner.ownerId, 0, commentInput.getContentText(),
				owner.replyId, 
				(ArrayList<ImageEntity>) commentInput
				.getContentImageUriList());

	}
}
