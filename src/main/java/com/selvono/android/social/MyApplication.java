/*
 * Sets up the process-wide singletons when the application starts. ModelManager comes first, then
 * the Universal Image Loader, then FaceParser, CommentFactory and SearchCriteriaHelper with the
 * application context, and finally the ActivityUtils instance. The image loader uses a
 * weak-reference memory cache and an unlimited disk cache under the storage root with MD5 file
 * names. It runs five threads, processes tasks in LIFO order and keeps one size per image in
 * memory.
 */
package com.selvono.android.social;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.provider.StorageFileDao;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.utils.ActivityUtils;
import com.selvono.android.social.ui.utils.FaceParser;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;

import java.io.File;

public class MyApplication extends Application
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		// ModelManager.init builds its stores only in the main process, so this call does nothing
		// in other processes.
		ModelManager.getInstance().init(getApplicationContext());
		
		Context context = getApplicationContext();
		StorageFileDao dao = new StorageFileDao(getApplicationContext());
		String rootDir = dao.getRootDir();
		String filePathName = rootDir + "/sampleapp/social/res/ImageLoader";
		// LIFO order makes the most recently requested images load first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(2)
				.memoryCache(new WeakMemoryCache()).discCache(new UnlimitedDiscCache(new File(filePathName), new Md5FileNameGenerator()))
				.denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO).threadPoolSize(5).build();
		ImageLoader.getInstance().init(config);
		
		Context context2 = getApplicationContext();
		FaceParser.getInstance().init(context2);
		CommentFactory.getInstance().init(context2);
		SearchCriteriaHelper.getInstance().init(context2);
		
		ActivityUtils.getInstance();
	}
}
