package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.AppPreferences;
import com.selvono.android.social.ui.entity.ChatEntity;

import java.io.IOException;

/**
 * 声音播放点击事件
 */
final class VoicePlayClickListener implements OnClickListener {

	/**
	 * The clicked view's tag must hold the ChatEntity for this row, or the cast in onClick fails.
	 */
	final ChatAdapter adapter;
	private final ChatViewHolder holder;

	VoicePlayClickListener(ChatAdapter adapter,
			ChatViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		ChatEntity entity = (ChatEntity)v.getTag();

		String uid = entity.getUid();
		// Own messages use the right-facing animation and others the left; the background is read
		// back so that exact drawable is the one started once playback begins.
		if (uid.equals(adapter.currentUserId)) {
			holder.linkText.setBackgroundResource(R.anim.voice_right);
			adapter.speakingAnimation = (AnimationDrawable) holder.linkText
					.getBackground();
		} else {
			holder.linkText.setBackgroundResource(R.anim.voice_left);
			adapter.speakingAnimation = (AnimationDrawable) holder.linkText
					.getBackground();
		}

		// 如果上一播放要关闭
		try {
			// Only a clip that is still playing is interrupted; its animation stops and its icon
			// returns to the static one matching its sender, which is kept in playingSenderId.
			if (adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying()) {
				adapter.mediaPlayer.stop();
				adapter.playingAnimation.stop();
				if (adapter.playingSenderId
						.equals(ModelManager.getInstance().getAlbumStore()
								.getCurrentUser().getUserID())) {
					adapter.currentView.setBackgroundResource(R.drawable.voice_icon_3);
				} else {
					adapter.currentView.setBackgroundResource(R.drawable.voice_icon_2);
				}

			}
			// playingVoicePath holds the path of the clip last started, so a second click on that clip
			// acts as a stop and clears playingVoicePath for the next click.
			if (!adapter.playingVoicePath.equals(entity.getMessageInfo())) {

				// 选择模式
				adapter.chatId = new AppPreferences(adapter.context).getConfigValue("model");

				// A "model" value of "0" routes sound to the earpiece; any other value, including
				// an unset one, uses the speaker.
				if (adapter.chatId != null && adapter.chatId.equals("0")) {
					adapter.audioManager.setSpeakerphoneOn(false);
					adapter.activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
					adapter.audioManager.setMode(AudioManager.MODE_IN_CALL); // 使用听筒模式
				} else {
					adapter.audioManager.setSpeakerphoneOn(true);
					adapter.activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
					adapter.audioManager.setMode(AudioManager.MODE_NORMAL); // 使用扬声器模式
				}

				if (adapter.mediaPlayer != null) {
					adapter.mediaPlayer.release();
				}
				adapter.mediaPlayer = new MediaPlayer();

				adapter.mediaPlayer.setDataSource(entity.getMessageInfo());

				// prepare() is synchronous; if it throws, nothing below runs, so the played flag,
				// the sensor listener and playingVoicePath stay unchanged.
				adapter.mediaPlayer.prepare();
				adapter.mediaPlayer.start();

				adapter.speakingAnimation.start();

				// These fields let the next click reset this row's animation and icon.
				adapter.playingSenderId = entity.getUid();
				adapter.currentView = holder.linkText;
				adapter.playingAnimation = adapter.speakingAnimation;
				// 未播放过要设置为已播放过
				if (entity.getChat().isPlay() == false) {
					// 更新已播放状态
					ModelManager.getInstance().getCacheStore()
							.markPlayed(entity.getId());
					entity.getChat().setPlay(true);
					adapter.notifyDataSetChanged();
				}
				
				//监听听筒事件
				adapter.sensorManager = (SensorManager)adapter.activity.getSystemService(Context.SENSOR_SERVICE);
				adapter.proximitySensor = adapter.sensorManager.getDefaultSensor(
						Sensor.TYPE_PROXIMITY);
				// A new proximity listener is registered on every playback start.
				adapter.sensorManager.registerListener(new ProximitySensorListener(this),
				adapter.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL);

				adapter.mediaPlayer.setOnCompletionListener(new VoiceCompletionListener(
								this, entity, holder));
				adapter.playingVoicePath = entity.getMessageInfo();

			} else
				adapter.playingVoicePath = "";

		} catch (IllegalArgumentException e) {
			// Playback failures are only logged; the user gets no message.
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}


}
