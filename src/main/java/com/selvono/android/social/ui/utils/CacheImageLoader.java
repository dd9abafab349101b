/*
 * Shows a bitmap built from several image paths in an ImageView, reusing results keyed by an
 * integer id. displayPiecer records which id each view is bound to and shows a cached bitmap if
 * its soft reference still holds one. Otherwise it shows the placeholder and queues a job. The job
 * builds the bitmap through BitmapHelper on a five-thread pool, caches it, and posts it to a
 * Handler that sets it only if the view is still bound to the same id. One shared instance is
 * reached through getInstance.
 */
package com.selvono.android.social.ui.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheImageLoader {

	public static final int WHAT_LOADIMAGE_ERROR = -10000;

	public static final int WHAT_LOADIMAGE_SUCCESS = -10001;

	Bitmap placeholder ;

	/**
	 * Holds the id each view was last asked to show. The weak keys let views that are otherwise
	 * unreachable drop out of the map.
	 */
	Map<ImageView, Integer> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, Integer>());

	/**
	 * Soft references let the VM reclaim bitmaps under memory pressure, so an entry can remain
	 * while its bitmap is gone.
	 */
	private final Map<Integer, SoftReference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<Integer, SoftReference<Bitmap>>());

	/**
	 * At most five bitmaps are built at once; further jobs wait in the executor's queue.
	 */
	private final ExecutorService pool = Executors.newFixedThreadPool(5);
    
	private static CacheImageLoader uniqueInstance = null;

	private CacheImageLoader(){}
	public static synchronized CacheImageLoader getInstance(){
		if(uniqueInstance == null){
			uniqueInstance = new CacheImageLoader();
		}
		return uniqueInstance;
		
	}
	
	public void setPlaceholder(Bitmap bmp) {
		placeholder = bmp;
	}

	public void queueJob(final int id,
			final ImageView imageView, final int targetWidth,
			final int targetHeight, final List<String> paths) {
		// A Handler made with no arguments attaches to the Looper of the thread calling queueJob,
		// so that thread must have one, such as the UI thread.
		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				Integer boundId = imageViews.get(imageView);
				// Drops results for a view that has been rebound. For example, a view bound to 3
				// and then to 7 ignores the late result for 3, because 7 != 3.
				if (boundId == null || boundId!= id)
					return;

				Bitmap bmp = (Bitmap) msg.obj;
				if (null != bmp) {
					imageView.setImageBitmap(bmp);
				}else{
					imageView.setImageBitmap(placeholder);
				}
			}
		};

		pool.submit(new Runnable() {
			public void run() {
				Bitmap bmp = cacheLoadPieceBitmap(id,targetWidth,targetHeight, handler, paths);
				Message msg = Message.obtain();
				msg.obj = bmp;
				handler.sendMessage(msg);
			}
		});
	}

	/**
	 * Returns null when the helper returns null or throws, and caches only a non-null result.
	 */
	final Bitmap cacheLoadPieceBitmap(int id, int targetWidth,
			int targetHeight, Handler handler, final List<String> paths) {

		Bitmap bmp = null;
		try {
			bmp = BitmapHelper.manyBitmapPieceInOne(targetWidth, targetHeight, paths);
			//加入缓存
			if(bmp!=null){
				cache.put(id, new SoftReference<Bitmap>(bmp));
			}
		} catch (Exception e) {
			e.printStackTrace();
			bmp = null;
		}
		return bmp;
	}

	/**
	 * 显示多张图片拼接成的图片，缓存中没有时先显示占位图并异步加载
	 * 
	 * @param imageView
	 */
	public void displayPiecer(int id, ImageView imageView, int targetWidth, int targetHeight, List<String> paths) {
		// The binding is recorded before the cache check, so a job queued earlier for another id
		// on this view is ignored when it arrives.
		imageViews.put(imageView, id);

		Bitmap bitmap = getBitmapFromCache(id);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageBitmap(placeholder);
			queueJob(id, imageView, targetWidth, targetHeight, paths);
		}
	}

	public Bitmap getBitmapFromCache(int id) {
		if (cache.containsKey(id)) {
			// A cleared soft reference yields null here, which sends displayPiecer down the
			// loading path.
			return cache.get(id).get();
		}
		return null;
	}

}
