package com.iflytek.msc;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the speech SDK's native engine interface MSC (the JNI library and the cloud
 * recognizer can't be had). Sessions keep the audio written to them: the volume is measured from
 * the last 16-bit PCM chunk, and the endpoint status turns to 3 (end of speech) when the audio's
 * end is written. There is no recognizer to turn speech into text, so what the user "said" comes
 * from a setting, the system property {@code speech.result}; without it a session's result is
 * empty. Result status in c: 2 no result yet, 5 result over. Error codes in a are 0 on success.
 */
public final class MSC {
	public static final String RESULT_PROPERTY = "speech.result";
	static final int ERR_INVALID_HANDLE = 1;
	static final int ERR_NOT_INIT = 2;
	static final int ERR_INVALID_PARAM = 3;
	private static final int AUDIO_LAST = 4;
	private static final int EP_AFTER_SPEECH = 3;
	private static final int RESULT_NONE = 2;
	private static final int RESULT_OVER = 5;

	private static boolean initialized;
	private static int nextSession = 1;
	private static final Map<String, Session> sessions = new HashMap<String, Session>();

	private static final class Session {
		long audioBytes;
		int volume;
		boolean audioEnded;
		boolean resultTaken;
	}

	private MSC() {
	}

	public static synchronized int QISRInit(byte[] params) {
		if (params == null)
			return ERR_INVALID_PARAM;
		initialized = true;
		return 0;
	}

	public static synchronized char[] QISRSessionBegin(byte[] grammar, byte[] params, MscResult result) {
		if (!initialized) {
			result.a = ERR_NOT_INIT;
			return null;
		}
		String id = "isr" + nextSession++;
		sessions.put(id, new Session());
		result.a = 0;
		return id.toCharArray();
	}

	private static Session find(char[] handle) {
		return handle == null ? null : sessions.get(new String(handle));
	}

	public static synchronized int QISRAudioWrite(char[] handle, byte[] data, int length, int audioStatus,
			MscResult result) {
		Session s = find(handle);
		if (s == null) {
			result.a = ERR_INVALID_HANDLE;
			return result.a;
		}
		int n = data == null ? 0 : Math.min(length, data.length);
		s.audioBytes += n;
		if (n >= 2) {
			double sum = 0;
			for (int i = 0; i + 1 < n; i += 2) {
				short sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
				sum += (double) sample * sample;
			}
			double rms = Math.sqrt(sum / (n / 2));
			// 0..30 on a log scale of the RMS amplitude
			s.volume = rms < 1 ? 0 : (int) Math.min(30, Math.round(20 * Math.log10(rms) / 3));
		}
		if (audioStatus == AUDIO_LAST)
			s.audioEnded = true;
		result.a = 0;
		result.b = s.audioEnded ? EP_AFTER_SPEECH : 0;
		result.d = 0;
		return 0;
	}

	public static synchronized int QISRGetParam(char[] handle, byte[] name, MscResult result) {
		Session s = find(handle);
		if (s == null) {
			result.a = ERR_INVALID_HANDLE;
			return result.a;
		}
		if (!"volume".equals(new String(name))) {
			result.a = ERR_INVALID_PARAM;
			return result.a;
		}
		result.e = String.valueOf(s.volume).getBytes();
		result.b = s.audioEnded ? EP_AFTER_SPEECH : 0;
		result.a = 0;
		return 0;
	}

	/** Nothing until the audio has ended; then the text heard, once, and the result is over. */
	public static synchronized byte[] QISRGetResult(char[] handle, MscResult result) {
		Session s = find(handle);
		if (s == null) {
			result.a = ERR_INVALID_HANDLE;
			return null;
		}
		result.a = 0;
		if (!s.audioEnded) {
			result.c = RESULT_NONE;
			return null;
		}
		result.c = RESULT_OVER;
		if (s.resultTaken)
			return null;
		s.resultTaken = true;
		String heard = System.getProperty(RESULT_PROPERTY);
		if (heard == null || heard.length() == 0)
			return null;
		try {
			return heard.getBytes("gb2312");
		} catch (UnsupportedEncodingException e) {
			return heard.getBytes();
		}
	}

	public static synchronized int QISRSessionEnd(char[] handle, byte[] hints) {
		if (handle == null || sessions.remove(new String(handle)) == null)
			return ERR_INVALID_HANDLE;
		return 0;
	}
}
