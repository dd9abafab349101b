/*
 * Process-wide registry of running video downloads, keyed by URL. Also has helpers that map a URL
 * to its file in the image loader's disc cache and that detect devices below API 14.
 */
package com.selvono.android.social.ui.plugin.video;

import android.os.Build;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

public final class VideoCacheManager {
	
	private volatile static VideoCacheManager instance;
	private HashMap<String, DownloadTask> dtasks;
	
	public VideoCacheManager() {}  
    
    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public synchronized static VideoCacheManager getInstance() {  
        if (instance == null) {  
        	instance = new VideoCacheManager();
        }  
        return instance;  
    }
    
    public static boolean isLegacyDevice() {
    	return Build.VERSION.SDK_INT < 14;
    }
    
    public static String getCachedPath(String source)
    {
    	// Uses the image loader's disc cache naming for videos too. The returned path is also
    	// where DownloadTask renames its finished file.
    	return ImageLoader.getInstance().getDiscCache().get(source).getAbsolutePath();
    }
    
    /**
     * The map is created on first use and keyed by the original URL, so two controllers for the
     * same URL share one task.
     */
    public final HashMap<String, DownloadTask> getDownloadTasks() {
    	if (dtasks == null) {
    		dtasks = new HashMap<String, DownloadTask>();
    	}
    	return dtasks;
    }

}
