package com.iflytek.speech;

/**
 * Stand-in for the speech SDK's SpeechError (the SDK can't be had): why a recognition or
 * synthesis failed, as an error type and a code, and what the user can do about it.
 * Types as the callers use them: 2 a timeout, 14 a network (I/O) failure, 30000 an engine call
 * that failed with the given code; the stand-ins add 20 (nothing was recognized) and 21 (nothing
 * to synthesize).
 */
public class SpeechError extends Exception {
	private static final long serialVersionUID = 1L;
	public static final int TYPE_TIMEOUT = 2;
	public static final int TYPE_NETWORK = 14;
	public static final int TYPE_NO_MATCH = 20;
	public static final int TYPE_NO_TEXT = 21;
	public static final int TYPE_ENGINE = 30000;

	/** What the error panel offers. */
	public enum Operation {
		NETSET, RETRY, MORE, CANCEL
	}

	private final int errorType;
	private final int errorCode;

	public SpeechError(int errorType, int errorCode) {
		super("speech error " + errorType + ":" + errorCode);
		this.errorType = errorType;
		this.errorCode = errorCode;
	}

	public SpeechError(Throwable cause) {
		super(cause);
		this.errorType = 0;
		this.errorCode = 0;
	}

	/** Network trouble sends the user to the network settings; a timeout or no match can be retried. */
	public Operation getOperation() {
		switch (errorType) {
		case TYPE_NETWORK:
			return Operation.NETSET;
		case TYPE_TIMEOUT:
		case TYPE_NO_MATCH:
			return Operation.RETRY;
		case TYPE_ENGINE:
		case TYPE_NO_TEXT:
			return Operation.CANCEL;
		default:
			return Operation.MORE;
		}
	}

	public String getErrorDesc() {
		switch (errorType) {
		case TYPE_TIMEOUT:
			return "Timed out (" + errorCode + ")";
		case TYPE_NETWORK:
			return "Network error (" + errorCode + ")";
		case TYPE_NO_MATCH:
			return "No speech was recognized";
		case TYPE_NO_TEXT:
			return "No text to speak";
		case TYPE_ENGINE:
			return "Speech engine error (" + errorCode + ")";
		default:
			return getCause() != null ? String.valueOf(getCause()) : "Speech error " + errorType + ":" + errorCode;
		}
	}

	@Override
	public String toString() {
		return getErrorDesc();
	}
}
