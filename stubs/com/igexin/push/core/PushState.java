/*
 * Stands in for the Getui push SDK's state holder (com.igexin.push.core) read by the tree's
 * com.igexin.logging.DebugLogger. With no push service nothing sets these: file logging stays off
 * and there is no device id.
 */
package com.igexin.push.core;

public final class PushState {

	public static boolean fileLogEnabled;

	/** Until when file logging stays on, in milliseconds since the epoch. */
	public static long fileLogDeadline;

	public static String deviceId;

	private PushState() {
	}
}
