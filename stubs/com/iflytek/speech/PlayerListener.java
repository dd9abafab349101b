package com.iflytek.speech;

/**
 * Stand-in for the speech SDK's PlayerListener (the SDK can't be had): the synthesizer's
 * listener under the name the SDK's own panel implements it by.
 */
public interface PlayerListener extends SynthesizerListener {
}
