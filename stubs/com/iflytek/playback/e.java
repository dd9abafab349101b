package com.iflytek.playback;

/**
 * Stand-in for the speech SDK's obfuscated synthesizer panel listener "e" (the SDK can't be had):
 * the PlaybackListener under the name the app implements it by.
 */
public interface e extends PlaybackListener {
}
