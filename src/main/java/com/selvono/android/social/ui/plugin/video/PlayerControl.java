package com.selvono.android.social.ui.plugin.video;

import android.widget.MediaController;

/**
 * Interface definitions for a media player
 */
public abstract interface PlayerControl extends MediaController.MediaPlayerControl {
}
