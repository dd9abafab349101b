/*
 * File access where every call but getRootDir names a StoreType and a uri: open an InputStream,
 * write one with a ProgressListener, save a Bitmap or delete an entry.
 */
package com.selvono.android.social.model.face;

import android.graphics.Bitmap;

import java.io.InputStream;

public interface IFileDao {
	/**
	 * Reordering these constants changes their ordinal() values.
	 */
	public enum StoreType {
		App,
		SDCard
	}

	public InputStream openInput(StoreType type, String uri);

	public void writeStream(StoreType type, String uri, InputStream is, ProgressListener pl);

	public String getRootDir();

	public void deleteEntry(StoreType type, String uri);

	public void saveBitmap(StoreType type, String uri, Bitmap bitmap);
}
