/*
 * Holds the single shared CameraManager, created the first time this class is used.
 */
package com.selvono.android.social.ui.plugin.video;

final class SingletonHolder
{
	static CameraManager instance = new CameraManager();
}
