package com.iflytek.msc.recognizer;

/**
 * Stand-in for the speech SDK's ResultStatus (the SDK can't be had): what a fetch of results
 * found: a result, none yet, or the end of the results.
 */
public enum ResultStatus {
	hasResult, noResult, resultOver
}
