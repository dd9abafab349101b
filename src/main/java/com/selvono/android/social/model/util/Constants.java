package com.selvono.android.social.model.util;

/**
 * Shared keys and values: intent extras of a picked place, cache keys of lists kept for offline
 * start, the default avatar URL pattern, and values set while the app runs (push client id,
 * uploaded share logo URL, whether the last start was a registration).
 */
public final class Constants {

	/** Intent extras of a place picked on a map. */
	public static final String ADDRESS = "address";
	public static final String LATITUDE = "latitude";
	public static final String LONGTITUDE = "longtitude";

	/** Cache keys (CacheManager); COMMENT, DYNAMIC and CONSULTANT follow an id. */
	public static final String NEWHOUSELIST = "newhouselist";
	public static final String HOUSEDETAIL = "housedetail";
	public static final String COMMENT = "_comment";
	public static final String DYNAMIC = "_dynamic_";
	public static final String DYNAMIC_ALL = "dynamic_all";
	public static final String CONSULTANT = "_consultant";

	/** Default avatar pictures, %s is a two-digit index 00..28. */
	public static final String PICRANDOM = "http://images.example/avatar/%s.png";

	/** URL of the app logo uploaded for sharing; null until the upload succeeded. */
	public static String IMAGEURL;

	/** The push service's client id, once it reported one. */
	public static String CID;

	/** True when the user came in by registering rather than logging in. */
	public static boolean ISREGISTER;
}
