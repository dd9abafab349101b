package com.iflytek.msc.session;

/**
 * Stand-in for the speech SDK's SessionStatus (the SDK can't be had): the steps of a recognition
 * session: recording, recording stopped (audio being written), waiting for the result, ended.
 */
public enum SessionStatus {
	recording, stoprecord, waitresult, end
}
