/*
 * Holds one eagerly created singleton that owns the app's data-access objects. Each object is
 * declared with its own type, built from a provider class and returned by a plain getter. init
 * must run before any getter returns non-null, and MyApplication calls it from onCreate. init
 * matches the current pid against the running processes to find this process's name. It builds the
 * objects only when that name equals the package name and no context is stored yet, so in other
 * processes and on repeated calls every field is left unchanged.
 */
package com.selvono.android.social.model;

import android.app.ActivityManager;
import android.content.Context;

import com.selvono.android.social.model.face.AccountService;
import com.selvono.android.social.model.face.ChatDao;
import com.selvono.android.social.model.face.ChatUserApi;
import com.selvono.android.social.model.face.CommentService;
import com.selvono.android.social.model.face.DynamicDao;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.model.face.FavoritesApi;
import com.selvono.android.social.model.face.FavoritesDao;
import com.selvono.android.social.model.face.GroupChatDao;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.model.face.InformationApi;
import com.selvono.android.social.model.face.InformationMessageDeleter;
import com.selvono.android.social.model.face.PlayerControl;
import com.selvono.android.social.model.face.RadarRequestHouseService;
import com.selvono.android.social.model.face.SeeHouseRequester;
import com.selvono.android.social.model.face.UpdateService;
import com.selvono.android.social.model.face.UserActionApi;
import com.selvono.android.social.model.face.UserDetailDao;
import com.selvono.android.social.model.provider.AppUpdater;
import com.selvono.android.social.model.provider.ChatManager;
import com.selvono.android.social.model.provider.DataProvider;
import com.selvono.android.social.model.provider.DatabaseGroupChatStore;
import com.selvono.android.social.model.provider.DynamicDataProvider;
import com.selvono.android.social.model.provider.DynamicDbStore;
import com.selvono.android.social.model.provider.FavoritesDatabase;
import com.selvono.android.social.model.provider.FavoritesProvider;
import com.selvono.android.social.model.provider.FriendRemoteManager;
import com.selvono.android.social.model.provider.InformationProviderImpl;
import com.selvono.android.social.model.provider.MyDatabase;
import com.selvono.android.social.model.provider.RadarHouseProvider;
import com.selvono.android.social.model.provider.ResultCallback;
import com.selvono.android.social.model.provider.SeeHouseProvider2;
import com.selvono.android.social.model.provider.ShareManager;
import com.selvono.android.social.model.provider.SocialDataProvider;
import com.selvono.android.social.model.provider.UserAccountProvider;
import com.selvono.android.social.model.provider.UserChatService;
import com.selvono.android.social.model.provider.UserDetailDbStore;
import com.selvono.android.social.model.provider.UserPropertyStore;

/**
 * 接口管理器
 */
public final class ModelManager
{
	/**
	 * Created at class load, so getInstance needs no locking; init is synchronized instead, so two
	 * threads cannot both pass the appContext check.
	 */
	private static ModelManager instance = new ModelManager();
	
	/**
	 * Returns the InformationMessageDeleter built in init, typed as ResultCallback, or null before
	 * init.
	 */
	public final ResultCallback getAccountStore()
	{
		return accountStore;
	}
	
	/**
	 * Built as a DataProvider; like every store field, it stays null until init runs in the main
	 * process.
	 */
	private HouseApi messageStore;
	
	private AccountService albumStore;
	
	private DynamicService groupStore;
	
	private DynamicDao tagStore;
	
	private CommentService friendStore;
	
	private FavoritesApi circleStore;
	
	private InformationApi photoStore;
	
	private ChatDao cacheStore;
	
	private UserDetailDao settingStore;
	
	/**
	 * Held by its concrete ShareManager type, unlike most fields here, which use the face package
	 * types.
	 */
	private ShareManager dataCache;
	
	private ChatUserApi cityStore;
	
	private GroupChatDao noticeStore;
	
	private FavoritesDao searchStore;
	
	private RadarRequestHouseService sessionStore;
	
	private UserActionApi loginStore;
	
	private ResultCallback accountStore;
	
	/**
	 * Built as a UserPropertyStore, which, like several stores, is created without a context.
	 */
	private PlayerControl idStore;
	
	private SeeHouseRequester atStore;
	
	private UpdateService draftStore;
	
	/**
	 * Set only by init in the main process; it also serves as the flag that initialization has
	 * already happened.
	 */
	private Context appContext;
	
	private ModelManager()
	{
		
	}
	
	public static ModelManager getInstance()
	{
		return instance;
	}
	
	public final synchronized void init(Context context)
	{
		String pkgName = context.getPackageName();
		int pid = android.os.Process.myPid();
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Stays null if no running process has this pid, in which case the equals check below
		// fails and nothing is built.
		String curProName = null;
		for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses())
		{
			if (appProcess.pid == pid)
			{
				curProName = appProcess.processName;
				break;
			}
		}
		// 仅在主进程中初始化一次
		if (pkgName.equals(curProName) && appContext == null)
		{
			appContext = context;
			MyDatabase.init(context);
			messageStore = new DataProvider(context);
			albumStore = new UserAccountProvider(context);
			groupStore = new SocialDataProvider(context);
			friendStore = new DynamicDataProvider(context);
			circleStore = new FavoritesProvider(context);
			photoStore = new InformationProviderImpl(context);
			idStore = new UserPropertyStore();
			cacheStore = new ChatManager(context);
			// Chat records are cleared each time the main process initializes, which is once per
			// process start.
			cacheStore.clearChats();
			dataCache = new ShareManager(context);
			draftStore = new AppUpdater(context);
			cityStore = new UserChatService(context);
			settingStore = new UserDetailDbStore();
			tagStore = new DynamicDbStore();
			noticeStore = new DatabaseGroupChatStore();
			searchStore = new FavoritesDatabase();
			sessionStore = new RadarHouseProvider();
			loginStore = new FriendRemoteManager(context);
			atStore = new SeeHouseProvider2(context);
			accountStore = new InformationMessageDeleter();
		}
	}
	
	public final InformationApi getPhotoStore()
	{
		return photoStore;
	}
	
	/**
	 * Returns the context given to init, or null before init and outside the main process.
	 */
	public final Context getAppContext()
	{
		return appContext;
	}
	
	public final HouseApi getMessageStore()
	{
		return messageStore;
	}
	
	public final AccountService getAlbumStore()
	{
		return albumStore;
	}
	
	public final DynamicService getGroupStore()
	{
		return groupStore;
	}
	
	public final CommentService getFriendStore()
	{
		return friendStore;
	}
	
	public final ChatDao getCacheStore()
	{
		return cacheStore;
	}
	
	public final UserDetailDao getSettingStore()
	{
		return settingStore;
	}
	
	public final DynamicDao getTagStore()
	{
		return tagStore;
	}
	
	public final ShareManager getDataCache()
	{
		return dataCache;
	}
	
	public final UpdateService getDraftStore()
	{
		return draftStore;
	}
	
	public final ChatUserApi getCityStore()
	{
		return cityStore;
	}
	
	public final GroupChatDao getNoticeStore()
	{
		return noticeStore;
	}
	
	public final FavoritesApi getCircleStore()
	{
		return circleStore;
	}
	
	public final FavoritesDao getSearchStore()
	{
		return searchStore;
	}
	
	public final RadarRequestHouseService getSessionStore()
	{
		return sessionStore;
	}
	
	public final UserActionApi getLoginStore()
	{
		return loginStore;
	}
	
	public final PlayerControl getIdStore()
	{
		return idStore;
	}
	
	public final SeeHouseRequester getAtStore()
	{
		return atStore;
	}
}
