/*
 * Tracks the disk cache's files and enforces its limits: a 50,000,000-byte size cap and a count
 * cap of Integer.MAX_VALUE. The constructor starts CacheIndexLoader on a background thread to fill
 * the counters and fileTimes map. CacheManager then calls fileFor, touchFile, onWritten and
 * removeEntry. Eviction deletes the file with the smallest recorded time, so recently read or
 * written entries last longest.
 */
package com.selvono.android.social.model.util;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class CacheStore {
	protected File cacheDir;
	final long maxSize;
	final int maxCount;
	final AtomicLong currentSize;
	final AtomicInteger currentCount;
	/**
	 * Last read or write time in milliseconds per cached file; synchronized because the index
	 * thread writes it while callers do too.
	 */
	final Map<File, Long> fileTimes;

	final CacheManager cacheManager;

	CacheStore(CacheManager cacheManager, File cacheDir) {
		this.cacheManager = cacheManager;
		this.fileTimes = Collections.synchronizedMap(new HashMap());
		this.cacheDir = cacheDir;
		this.maxSize = 50000000;
		this.maxCount = Integer.MAX_VALUE;
		this.currentSize = new AtomicLong();
		this.currentCount = new AtomicInteger();

		// thread to fill fileTimes map
		new Thread(new CacheIndexLoader(this)).start();
	}

	/**
	 * Records a newly written file, evicting the oldest entries while the
	 * count or size limit would be exceeded.
	 * 
	 * @param file
	 */
	void onWritten(File file) {
		int currCount = currentCount.get();
		// With maxCount at Integer.MAX_VALUE this loop only runs once the count reaches that
		// bound; each pass evicts one file and lowers the count.
		while (currCount + 1 > maxCount) {
			long size = evictOldest();
			currentSize.addAndGet(-size);

			currCount = currentCount.addAndGet(-1);
		}
		currentCount.addAndGet(1);

		long cost = file.length();
		long currSize = currentSize.get();
		// Evicts until the new file fits, e.g. at 49,990,000 bytes a 20,000-byte file first needs
		// 10,000 bytes freed. The emptiness check ends the loop, so a file larger than the cap is
		// still admitted.
		while (currSize + cost > maxSize && !fileTimes.isEmpty()) {
			long size = evictOldest();
			currSize = currentSize.addAndGet(-size);
		}
		currentSize.addAndGet(cost);

		Long now = System.currentTimeMillis();
		file.setLastModified(now.longValue());
		fileTimes.put(file, now);
	}

	final File touchFile(String key) {
		File file = fileFor(key);
		Long now = Long.valueOf(System.currentTimeMillis());
		file.setLastModified(now.longValue());
		fileTimes.put(file, now);

		return file;
	}

	/**
	 * Returns the cache file for the given key, named after the key's hash
	 * code.
	 * 
	 * @param key
	 * @return
	 */
	final File fileFor(String key) {
		// Different keys with equal hash codes map to the same file and overwrite each other.
		return new File(cacheDir, key.hashCode() + "");
	}

	boolean removeEntry(String key) {
		File file = fileFor(key);
		long size = file.length();
		if (!file.delete())
			return false;
		fileTimes.remove(file);
		currentSize.addAndGet(-size);
		return true;
	}

	void clearAll() {
		fileTimes.clear();
		currentSize.set(0);

		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	final long evictOldest() {
		if (fileTimes.isEmpty())
			return 0;

		Long oldestTime = null;
		File oldestFile = null;
		Set<Map.Entry<File, Long>> entries = fileTimes.entrySet();

		// iterating a synchronized map needs the map's own lock
		synchronized (fileTimes) {

			for (Map.Entry<File, Long> e : entries) {
				if (oldestFile == null) {
					oldestFile = e.getKey();
					oldestTime = e.getValue();
				} else {
					Long time = e.getValue();
					if (time < oldestTime) {
						oldestTime = time;
						oldestFile = e.getKey();
					}
				}
			}
		}

		// Can still be null if another thread emptied the map after the isEmpty check.
		if (oldestFile == null)
			return 0;

		// Length is read before deleting, because a deleted file reports length 0.
		long size = oldestFile.length();
		if (oldestFile.delete())
			fileTimes.remove(oldestFile);

		return size;
	}
}
