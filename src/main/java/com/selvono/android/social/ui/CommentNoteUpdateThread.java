/*
 * Runs the edit step for a note off the UI thread. It uploads every entry of imageUris and joins
 * the returned paths. It then sends them, with the note id, the trimmed text, the coordinates and
 * the location, to provider.updateChatNotepad, whose reply goes to updateCallback.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.provider.QiNiuImageUploader;

final class CommentNoteUpdateThread extends Thread {

	final CommentNoteActivity activity;

	CommentNoteUpdateThread(CommentNoteActivity commentnoteactivity) {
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
				// A null upload result drops that image, and each kept path ends with a comma.
				if(qiNiuEntity != null){
					 images += qiNiuEntity.getMultimediaPath()+",";
				}
			}

		activity.provider.updateChatNotepad(activity, activity.updateCallback, activity.notepad
						.getChatNotepadId()+"", activity.contentEdit
						.getText().toString().trim(), images, activity.notepad
						.getLat()+"", activity.notepad
						.getLng()+"", activity.notepad
						.getLocation());

	}

}
