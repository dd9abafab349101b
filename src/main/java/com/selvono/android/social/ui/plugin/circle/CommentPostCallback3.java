/*
 * Posts a reply from the activity's input footer: it shows the progress dialog, then sends the
 * current dynamic's ids, the activity's replyTargetId, the typed text and the selected image list
 * through faceService. The result goes to CommentPostResultCallback, which reaches the activity
 * back through this object.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.common.ui.base.inputfooter.IFooterInputCallBack;
import com.selvono.android.common.ui.base.inputfooter.InputData;
import com.selvono.android.social.ui.entity.ImageEntity;

import java.util.ArrayList;
import java.util.List;

final class CommentPostCallback3 implements IFooterInputCallBack {
	final DynamicCommentListActivity activity;

	CommentPostCallback3(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	public final void doPost(InputData input) {
		this.activity.progressDialog.show();
		this.activity.faceService
				.replyComment(
						new CommentPostResultCallback(this),
						DynamicCommentListActivity.currentDynamic.getKuaiXunId(),
						DynamicCommentListActivity.currentDynamic.getTypeId(),
						this.activity.replyTargetId,
						input.getContentText(),
						DynamicCommentListActivity.currentDynamic.getLoupanId(),
						(ArrayList) input.getContentImageUriList());
	}

	public final void onSelectImage(List<ImageEntity> imageUriList) {
	}
}
