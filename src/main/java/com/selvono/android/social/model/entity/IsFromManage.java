/*
 * Holds one process-wide mutable flag that stays false until some code assigns it.
 */
package com.selvono.android.social.model.entity;

public class IsFromManage {
	public static boolean isfrom = false;
}
