package com.iflytek.speech;

/**
 * Stand-in for the speech SDK's obfuscated listener "d" (the SDK can't be had): the synthesizer's
 * listener under the name the app implements it by.
 */
public interface d extends SynthesizerListener {
}
