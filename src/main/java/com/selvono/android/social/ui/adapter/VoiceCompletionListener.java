/*
 * Runs when a voice clip finishes. It replays the adapter's sound player once through the speaker,
 * stops the speaking animation, and resets the row's icon. IllegalStateException and IOException
 * from stop, prepare or start are printed and do not stop the rest of the cleanup.
 */
package com.selvono.android.social.ui.adapter;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.ChatEntity;

import java.io.IOException;

final class VoiceCompletionListener implements OnCompletionListener {
	@Override
	final public void onCompletion(MediaPlayer mp) {

		try {
			if (owner.adapter.soundPlayer != null) {
				owner.adapter.soundPlayer
						.stop();
			}
			// The speaker is forced on for the sound player, whatever playback mode was in use for
			// the clip.
			owner.adapter.audioManager.setSpeakerphoneOn(true);
			if (owner.adapter.soundPlayer != null) {
				owner.adapter.soundPlayer.prepare();
				owner.adapter.soundPlayer.start();
			}

		} catch (IllegalStateException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

		// This stops the animation last started by VoicePlayClickListener, which is the one stored
		// in speakingAnimation.
		owner.adapter.speakingAnimation.stop();

		// Clearing playingVoicePath makes the next click on this clip play it instead of stopping it.
		owner.adapter.playingVoicePath = "";

		// The current user's own messages get voice_icon_3, and other senders' messages get
		// voice_icon_2.
		if (entity.getUid().equals(
				ModelManager.getInstance().getAlbumStore().getCurrentUser()
						.getUserID())) {
			holder.linkText
					.setBackgroundResource(R.drawable.voice_icon_3);
		} else
			holder.linkText
					.setBackgroundResource(R.drawable.voice_icon_2);

	}

	final VoicePlayClickListener owner;
	private final ChatEntity entity;
	private final ChatViewHolder holder;
	
	VoiceCompletionListener(VoicePlayClickListener owner, ChatEntity entity,
			ChatViewHolder holder) {
		super();
		this.owner = owner;
		this.entity = entity;
		this.holder = holder;
	}
}
