package com.iflytek.param;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the speech SDK's ParamMap (the SDK can't be had): parameters parsed from
 * parameter strings; a later parse adds to and overrides the earlier ones.
 */
public class ParamMap {
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public void parse(String text, ParamFormat format) {
		if (text == null)
			return;
		for (String pair : text.split(java.util.regex.Pattern.quote(String.valueOf(format.pairSeparator)))) {
			int eq = pair.indexOf(format.keySeparator);
			if (eq > 0)
				values.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
		}
	}

	public int getInt(String key, int def) {
		try {
			return Integer.parseInt(values.get(key));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** "true" or "1" is true, "false" or "0" false; anything else gives def. */
	public boolean getBoolean(String key, boolean def) {
		String v = values.get(key);
		if ("true".equalsIgnoreCase(v) || "1".equals(v))
			return true;
		if ("false".equalsIgnoreCase(v) || "0".equals(v))
			return false;
		return def;
	}

	/** Back to a parameter string in the given format. */
	public String toString(ParamFormat format) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : values.entrySet()) {
			if (sb.length() > 0)
				sb.append(format.pairSeparator);
			sb.append(e.getKey()).append(format.keySeparator).append(e.getValue());
		}
		return sb.toString();
	}
}
