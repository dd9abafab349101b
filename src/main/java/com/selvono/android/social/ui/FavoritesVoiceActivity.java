/*
 * Shows one voice favorite from the static editingFavorites and plays its audio with a MediaPlayer
 * whose data source is the favorite's comment. onCreate fills the publisher row and date line as
 * the text screen does, then prepares the player asynchronously. FavoritesVoicePreparedListener
 * and FavoritesVoiceCompletionListener get the player's events, and FavoritesVoiceProgressHandler
 * gets messages of what 4096 during playback. The play button toggles between pause and start.
 * prepareDuration, updateProgress and resetProgress size a progress view against the progressBar
 * width and set the time text, and onDestroy stops the messages and releases the player.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.ContactActionSheet;
import com.selvono.android.social.ui.utils.UIHelper;

import java.io.IOException;

public class FavoritesVoiceActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Set by launch before the activity starts; if it is null when onCreate runs, the screen
     * finishes at once.
     */
    public static Favorites editingFavorites;

    private DisplayImageOptions imageOptions;

    private TextView titleView;
    private ImageView shareButton;
    private TextView backButton;

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView dateView;
    private TextView durationView;

    private ImageButton playButton;
    private View progressBar;
    private TextView progressView;
    private TextView elapsedView;

    private MediaPlayer mediaPlayer;
    /**
     * Gates playback calls: onClick and onDestroy call isPlaying, start or pause only while it is
     * true.
     */
    boolean prepared;
    private int durationMs;
    private int minBarWidth;
    private int barWidth;
    /**
     * Despite its name, onClick sets it to durationMs minus the player's current position, the
     * time left to play; prepareDuration sets it to the whole duration.
     */
    float playedMs;

    /**
     * Its 4096 messages are removed on pause, in resetProgress and in onDestroy, so no update is
     * left queued once playback stops or the player is released.
     */
    private Handler progressHandler = new FavoritesVoiceProgressHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);

        imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_stub).showImageOnFail(R.drawable.ic_stub)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisc().cacheInMemory().build();

        titleView = (TextView) findViewById(R.id.itemLabel);
        shareButton = (ImageView) findViewById(R.id.itemAction);
        backButton = (TextView) findViewById(R.id.itemBack);

        avatarView = (ImageView) findViewById(R.id.avatar);
        nicknameView = (TextView) findViewById(R.id.nickname);
        dateView = (TextView) findViewById(R.id.date);

        durationView = (TextView) findViewById(R.id.duration);
        elapsedView = (TextView) findViewById(R.id.elapsed);
        playButton = (ImageButton) findViewById(R.id.play);
        progressBar = findViewById(R.id.progressBar);
        progressView = (TextView) findViewById(R.id.progress);

        shareButton.setImageResource(R.drawable.nav_more);
        shareButton.setOnClickListener(this);
        shareButton.setVisibility(View.VISIBLE);
        titleView.setText(R.string.title_favorites_text);

        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        if (editingFavorites != null) {
            if (editingFavorites.getPublisherId() != null && editingFavorites.getPublisherId().equals("0")) {
                nicknameView.setText(R.string.text_contact_me);
                String emoticon_id = "drawable://2130840387";
                ImageLoader.getInstance().displayImage(emoticon_id, avatarView);
            } else {
                nicknameView.setText(editingFavorites.getNickName());
                String iconUrlSmall = UIHelper.getSmallUrl(editingFavorites.getIcon(), true);
                ImageLoader.getInstance().displayImage(iconUrlSmall, avatarView, imageOptions);
            }

            dateView.setText(editingFavorites.getAddDate());

            Resources res = getResources();
            if (TextUtils.isEmpty(editingFavorites.getUpdateDate())) {
                durationView.setText(res.getString(R.string.text_add_date, UIHelper.daysAgo(res, editingFavorites.getAddDate())));
            } else {
                durationView.setText(res.getString(R.string.text_update_date, UIHelper.daysAgo(res, editingFavorites.getUpdateDate())));
            }

            // The comment of a voice favorite holds the audio source
            mediaPlayer = new MediaPlayer();
            // prepareAsync returns at once. If setDataSource throws, the listeners are never set
            // and prepareAsync never runs, so no prepared callback arrives.
            try {
                mediaPlayer.setDataSource(editingFavorites.getComment());
                mediaPlayer.setOnPreparedListener(new FavoritesVoicePreparedListener(this));
                mediaPlayer.setOnCompletionListener(new FavoritesVoiceCompletionListener(this));
                mediaPlayer.prepareAsync();

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending 4096 messages are removed first so the handler cannot reach the player after it
        // is released below.
        progressHandler.removeMessages(4096);
        if (mediaPlayer != null) {
            // isPlaying is called only on a prepared player, and setting the field to null after
            // release makes later null checks see no player.
            if (prepared && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
    }

    public static void launch(Activity activity, Favorites favorites) {
        Intent intent = new Intent(activity, FavoritesVoiceActivity.class);
        FavoritesVoiceActivity.editingFavorites = favorites;
        activity.startActivityForResult(intent, 10080);
        UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
        case R.id.itemBack:
            onBackPressed();
            break;
        case R.id.itemAction:
            ContactActionSheet.showById(this, 15,
                    new FavoritesVoiceClickListener(this));
            break;
        case R.id.play:
            // Clicks before preparation, or with no player at all, do nothing.
            if (mediaPlayer != null && prepared) {
                if (mediaPlayer.isPlaying()) {
                    progressHandler.removeMessages(4096);
                    playButton.setImageResource(R.drawable.ic_play);
                    mediaPlayer.pause();
                } else {
                    // Every start first resets the bar to its minimum width and the elapsed text
                    // to the full duration, then moves both to the player's current position.
                    resetProgress();
                    playButton.setImageResource(R.drawable.ic_pause);
                    progressHandler.sendEmptyMessage(4096);
                    mediaPlayer.start();
                    // Example: durationMs 10000 at position 2500 gives playedMs 7500, which
                    // updateProgress draws as a quarter of the track.
                    playedMs = durationMs - mediaPlayer.getCurrentPosition();
                    updateProgress();
                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Reads the duration from the prepared player, puts the whole duration in the time text, and
     * shrinks the progress view to a minimum of 3 dp converted to pixels.
     */
    public final void prepareDuration() {
        durationMs = mediaPlayer.getDuration();
        playedMs = durationMs;
        playButton.setImageResource(R.drawable.ic_play);
        elapsedView.setText(UIHelper.showMediaTime(durationMs));

        minBarWidth = UIHelper.dip2px(getApplicationContext(), 3.0f);
        progressView.setWidth(minBarWidth);
    }

    /**
     * Adds to the minimum width a share of the free track equal to 1 - playedMs / durationMs. With
     * a 303 px bar, a 3 px minimum, durationMs 10000 and playedMs 7500: 3 + (int)(300 * 0.25) = 78
     * px, and the text shows 7500 ms. The time is rounded up and capped at durationMs. When
     * playedMs and durationMs are both 0, the float division gives NaN, which the int cast turns
     * into 0, leaving the minimum width.
     */
    public final void updateProgress() {
        barWidth = minBarWidth
                + (int) ((progressBar.getWidth() - minBarWidth) * (1.0f - playedMs / durationMs));

        elapsedView.setText(UIHelper.showMediaTime(Math.min((int) Math.ceil(playedMs), durationMs)));
        progressView.setWidth(barWidth);
    }

    /**
     * Drops pending 4096 messages, then puts the bar and time text back in their starting state
     * through prepareDuration.
     */
    public final void resetProgress() {
        progressHandler.removeMessages(4096);
        prepareDuration();
    }
}
