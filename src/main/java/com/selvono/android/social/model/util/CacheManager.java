/*
 * Disk-backed string cache, one instance per cache directory and process, obtained through get().
 * put() writes a key's raw string to the file CacheStore picks and then reports it for size
 * accounting and eviction. getAsString() refreshes the entry's timestamp, reads the whole file and
 * uses ExpiringValueCodec to drop expired entries. clear() empties the store.
 */
package com.selvono.android.social.model.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class CacheManager {
	/**
	 * Keyed by the directory's absolute path plus the process suffix, e.g.
	 * ".../cache/ACache_1234".
	 */
	private static Map<String, CacheManager> instances;
	private CacheStore diskCache;

	static {
		instances = new HashMap();
	}
	
	public static CacheManager get(Context context) {
		String cacheName = "ACache";
		File f = new File(context.getCacheDir(), cacheName);
		
		CacheManager manager = instances.get(f.getAbsolutePath() + getPidSuffix());
		if (manager == null) {
			manager = new CacheManager(f);
			instances.put(f.getAbsolutePath() + getPidSuffix(), manager);
		}
		return manager;
	}
	
	private static String getPidSuffix() {
		return "_" + android.os.Process.myPid();
	}
	
	/**
	 * If the directory is absent and cannot be created, construction fails and get() throws
	 * instead of returning a manager.
	 */
	private CacheManager(File f) {
		if (!f.exists() 
				&& !f.mkdirs()
			) {
			throw new RuntimeException("can't make dirs in "
					+ f.getAbsolutePath());
		} else {
			this.diskCache = new CacheStore(this, f);
			return;
		}
	}

	public final void put(String key, String value) {
		File cacheFile = this.diskCache.fileFor(key);
		BufferedWriter bufferedWriter = null;
		try {
			// FileWriter truncates any existing file, so a put replaces the key's previous value.
			bufferedWriter = new BufferedWriter(new FileWriter(cacheFile), 1024);
			bufferedWriter.write(value);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bufferedWriter != null) {
				try {
					bufferedWriter.flush();
					bufferedWriter.close();
				} catch (IOException e3) {
					e3.printStackTrace();
				}
			}
			// Runs even when writing failed, so the store still counts the file and may evict
			// others to make room.
			this.diskCache.onWritten(cacheFile);
		}
	}
	
	public final String getAsString(String key) {
		String result = null;
		// touchFile stamps the file and fileTimes before the existence check, so looking up an
		// absent key still adds a fileTimes entry.
		File cacheFile = this.diskCache.touchFile(key);
		if (cacheFile.exists()) {
			BufferedReader bufferedReader = null;
			boolean expired = false;
			try {
				bufferedReader = new BufferedReader(new FileReader(cacheFile));
				String str = "";
				char[] buffer = new char[1024];
				int count;
				while ((count = bufferedReader.read(buffer)) != -1) {
					// Characters are joined as read, line breaks included.
					str += new String(buffer, 0, count);
				}
				// Expiry is judged on the full stored text, and only unexpired text is stripped of
				// its header, so an expired key returns null.
				if (ExpiringValueCodec.isExpired(str)) {
					expired = true;
				} else {
					result = ExpiringValueCodec.extractValue(str);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (bufferedReader != null) {
					try {
						bufferedReader.close();
					} catch (IOException e2) {
						e2.printStackTrace();
					}
				}
			}
			// expired entries are removed once the reader is closed
			if (expired) {
				this.diskCache.removeEntry(key);
			}
		}
		return result;
	}

	public final void clear() {
		this.diskCache.clearAll();
	}
}
