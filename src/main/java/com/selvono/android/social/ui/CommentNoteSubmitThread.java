/*
 * Runs the create step for a note off the UI thread. It uploads each entry of imageUris with
 * QiNiuImageUploader. It then passes the joined paths, the trimmed text, the group id, the
 * coordinates and the location to provider.addChatNotepad, whose reply goes to chatCallback.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.provider.QiNiuImageUploader;

final class CommentNoteSubmitThread extends Thread {

	final CommentNoteActivity activity;

	CommentNoteSubmitThread(CommentNoteActivity commentnoteactivity) {
		activity = commentnoteactivity;
	}

	@Override
	public void run() {

		 String images= "";
		for (int i = 0, c = activity.imageUris.size(); i < c; i++) {
			QiNiuImageUploader uploader = new QiNiuImageUploader();
			QiNiuEntity   qiNiuEntity  =  uploader
			.uploadImageAdaptive(activity.getApplicationContext(), null, activity.imageUris
					.get(i));
			// Failed uploads are skipped and each kept path gets a trailing comma, so two images
			// give "p1,p2," and no images give an empty string.
			if(qiNiuEntity != null){
				 images += qiNiuEntity.getMultimediaPath()+",";
			}
		}

		activity.provider.addChatNotepad(activity, activity.chatCallback,
				ModelManager.getInstance().getAlbumStore().getCurrentUser()
						.getUserID(), activity.relatedId, activity.contentEdit
						.getText().toString().trim(), images, activity.notepad
						.getGroupID()+"", activity.notepad
						.getLat()+"", activity.notepad
						.getLng()+"", activity.notepad
						.getLocation());
 
	}

}
