/*
 * Runs as a background task that asks the server for one advertisement for the current city and
 * keeps a local copy of its image. doInBackground delegates to loadAdvertisement, which sends the
 * request through the parent's requester, parses the JSON with Gson and records the outcome under
 * the AD_IMAGE_PATH key of the persistence preferences. An empty value there means no advert or no
 * image; the image URL is stored only once a file for it exists in the cache, either found already
 * or just downloaded. The method returns null, so callers learn the result by reading that
 * preference.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AdvertisementWrapper;
import com.selvono.android.social.ui.plugin.video.VideoCacheManager;
import com.selvono.android.social.ui.utils.LogI;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

final class AdvertisementLoader extends ActivityTask {
	/**
	 * Supplies the requester that sends the advertisement query.
	 */
	final AppUpdater parent;
	/**
	 * Used to open AppPreferences and StorageFileDao during the load.
	 */
	private final Context context;
	
	AdvertisementLoader(AppUpdater parent, Activity activity,
			Callback callback, Context context) {
		super(activity, callback);
		this.parent = parent;
		this.context = context;
	}
	
	@Override
	public final Object doInBackground() {
		return this.loadAdvertisement();
	}
	
	/**
	 * Fetches the current advertisement for the city and caches its image.
	 */
	private Void loadAdvertisement(){
		// With no current city nothing is requested and the stored path is left as it was.
		City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
		if(city != null){			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cityId", city.getId());
			params.put("typeId", 2);
			// Requests the first page with one entry, so only element 0 of the response is used
			// below.
			params.put("pageIndex", 1);
			params.put("pageSize", 1);
			String result = this.parent.requester.request("http://test.sampleco.example/API/V2/Advert/List", null, params);
			AdvertisementWrapper wrapper = new Gson().fromJson(result, AdvertisementWrapper.class);
			
			AppPreferences preferences = new AppPreferences(context);
			// The image URL recorded on an earlier run, or null if none was ever stored.
			String currentPath = preferences.getValue("AD_IMAGE_PATH");
			if(!wrapper.getResponse().isEmpty()){
				String image = wrapper.getResponse().get(0).getImageUrl();
				if(image == null)
				{
					preferences.putValue("AD_IMAGE_PATH", "");
				}else if(currentPath == null || (currentPath != null && !currentPath.equals(image))){
					File sdFile;
					boolean fileExists = false;
					File cachedDir;
					InputStream stream = null;
					OutputStream out = null;
					// The cache file name is derived from the image URL, so the same URL maps to
					// the same file on every run.
					sdFile = new File(VideoCacheManager.getCachedPath(image));
					if(sdFile.exists()){
						fileExists = true;
					}
					if(fileExists == true){
						// Already cached: the URL is recorded without downloading.
						preferences.putValue("AD_IMAGE_PATH", image);
					}else{					
						StorageFileDao storage = new StorageFileDao(context);
						String cacheDir = storage.getRootDir() + "/sampleco/social/res/ImageLoader";
				        if (cacheDir == null)
				        {
				            throw new NullPointerException("uri == null");
				        }
				        else
				        {
				            cachedDir = new File(cacheDir);
				            if (!cachedDir.exists())
				            {
				            	// Creates the folder under the storage root, including any missing
				            	// parents.
				            	cachedDir.mkdirs();
				            }
				            // Download progress in percent; it decides below whether the URL is
				            // recorded and stays 0 if the connection fails before any read.
				            int percent = 0;
				            try
				            {
				                URL url = new URL(image);
				                URLConnection conn = url.openConnection();
				                conn.connect();
				                int lengthOfFile = conn.getContentLength();
				                stream = new BufferedInputStream(conn.getInputStream(), 8192);
				                // download into a temporary file, renamed once complete
				                String filePath = VideoCacheManager.getCachedPath(image) + "ad";
				                out = new FileOutputStream(filePath);
				                byte data[] = new byte[1024];
				                long total = 0;
				                int count;
				                while ((count = stream.read(data)) != -1)
				                {
				                    total += count;
				                    if (lengthOfFile > 0)
				                    {
				                        // Progress as a share of the Content-Length, e.g. 512 of
				                        // 2048 bytes read gives 25; total is a long, so total *
				                        // 100 does not overflow.
				                        percent = (int)((total * 100) / lengthOfFile);
				                    }
				                    out.write(data, 0, count);
				                }
				                // When the length is unknown (getContentLength gives -1), a stream
				                // read to its end counts as complete.
				                if (lengthOfFile <= 0)
				                {
				                    percent = 100;
				                }
				                File f = new File(filePath);
				                // The final name is built again from the URL so it matches the
				                // path tested by the exists check above.
				                sdFile = new File(VideoCacheManager.getCachedPath(image));
				                f.renameTo(sdFile);
				            }
				            catch(Exception e)
				            {
				                // Failures are only logged; the percent check below then decides
				                // whether the URL is recorded.
				                LogI.e("DefaultApplication", e.getMessage());
				            }finally{
				            	// Both streams are closed on success and on failure; errors while
				            	// closing are ignored.
				            	if (out != null)
				                {
				                    try
				                    {
				                        out.flush();
				                        out.close();
				                    }
				                    catch(IOException e){}
				                }
				                if (stream != null)
				                {
				                    try
				                    {
				                        stream.close();
				                    }
				                    catch(IOException e){}
				                }
				            }
				            // Only a download that reached full progress records the URL;
				            // otherwise the stored value differs from the image and a later run
				            // downloads again.
				            if (percent >= 100)
				            {
				            	preferences.putValue("AD_IMAGE_PATH", image);
				            }
				        }
					}
				}
			}else{
				// An empty response clears the path, the same as an advert without an image.
				preferences.putValue("AD_IMAGE_PATH", "");
			}
		}
		return null;
	}
}
