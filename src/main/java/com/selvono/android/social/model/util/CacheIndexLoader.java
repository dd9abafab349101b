/*
 * Scans the cache directory once, on the thread CacheStore starts in its constructor, recording
 * each file's modified time and setting the store's size and count totals.
 */
package com.selvono.android.social.model.util;

import java.io.File;

final class CacheIndexLoader implements Runnable {
	final CacheStore cache;

	CacheIndexLoader(CacheStore cache) {
		this.cache = cache;
	}

	@Override
	public final void run() {
		int currentSize = 0;
		int currentCount = 0;

		File[] files = cache.cacheDir.listFiles();
		// A missing or unreadable directory leaves the counters at zero.
		if (files == null)
			return;

		for (File file : files) {
			currentSize += file.length();
			++currentCount;

			cache.fileTimes.put(file, file.lastModified());
		}

		cache.currentSize.set(currentSize);
		cache.currentCount.set(currentCount);
	}
}
