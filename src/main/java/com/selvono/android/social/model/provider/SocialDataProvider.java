/*
 * Implements DynamicService by turning most requests into a task object that receives this
 * provider, the activity and the callback, and handing it to AppUtils2.executeAsyncTask. Tasks
 * reach the Android context and the CircleApi through the package-visible context and dataSource
 * fields, as DynamicPublishTask does. Several list requests keep their task in a field so that a
 * companion method can call executeAsync on it again, which means the storing method must have run
 * first on the same provider. getDynamics and getCachedDynamics read local records from the
 * TagStore synchronously, and reportUser delegates to a CaptchaProvider.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Context;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.BgImageWrapper;
import com.selvono.android.social.model.entity.CircleAdsWrapper;
import com.selvono.android.social.model.entity.CircleDistrictWrapper;
import com.selvono.android.social.model.entity.CircleHouseWrapper;
import com.selvono.android.social.model.entity.CommentWrapper;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.DynamicNewestWrapper;
import com.selvono.android.social.model.entity.DynamicNewestWrapper2;
import com.selvono.android.social.model.entity.DynamicKuaiDiDaoGouWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper;
import com.selvono.android.social.model.entity.DynamicWrapper2;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.entity.LoupanInfoWrapper;
import com.selvono.android.social.model.entity.SearchHistoryEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.CircleApi;
import com.selvono.android.social.model.face.DynamicService;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.entity.ImageEntity;

import java.util.ArrayList;
import java.util.List;

public final class SocialDataProvider implements DynamicService {
   /**
    * Read directly by the tasks in this package, for example for uploads, storage paths and
    * sharing.
    */
   Context context;
   /**
    * The CircleApi the tasks send their requests through; the constructor always sets it to a
    * LoupanDynamicProvider.
    */
   CircleApi dataSource; 
   /**
    * Set by getDynamicsByUser and reused by getTodayDynamics.
    */
   PagedApiTask<DynamicWrapper> keywordDynamicTask;
   String keyword;
   String pageToken;
   String contentText;
    /**
     * Each of the task fields below is written by one request method and read by a companion
     * method that calls executeAsync on it; before the writer runs, the field is null.
     */
    private PagedApiTask<HouseExWrapper> nearbyHouseTask;
    private PagedApiTask<DynamicWrapper> followedDynamicTask;
    private PagedApiTask<DynamicWrapper> dynamicRangeTask;
    private PagedApiTask<HouseWrapper> houseTask;
    private PagedApiTask<DynamicWrapper> dynamicPageTask;
    private PagedApiTask<DynamicWrapper> dynamicCountTask;
    private PagedApiTask<DynamicNewestWrapper> newestDynamicTask;
    private PagedApiTask<DynamicWrapper> dynamicListTask;
    private PagedApiTask<HouseExWrapper> distanceHouseTask;
    /**
     * Shared by getDynamicDetail and getDynamicsByCategory, so getRecentDynamics continues
     * whichever of the two ran last.
     */
    private PagedApiTask<DynamicWrapper> dynamicTask;
 
   /**
    * The data source is built from the same context that the tasks later use.
    */
   public SocialDataProvider(Context context) {
      this.context = context;
     dataSource = new LoupanDynamicProvider(context);
   }

   /**
    * The current city's id, which the circle, dynamic and news lists are asked for; 0 before a
    * city is chosen.
    */
   static int currentCityId() {
     City city = ModelManager.getInstance().getMessageStore().getCurrentCity();
     return city == null ? 0 : city.getId();
   }

	/**
	 * The uploads, the location lookup, the server call and the sharing all happen inside
	 * DynamicPublishTask on its background thread.
	 */
	@Override
	public final void publishDynamicWithTags(Activity activity,
			Callback<DynamicWrapper2> callback, int loupanId, String comment,
			List<String> imagePaths, List<Integer> shareTypes,
			String location, String loupanName, int dynamicId, String videoPath) {
		// The activity is passed twice; the uploads use the provider's context.
		AppUtils2.executeAsyncTask(new DynamicPublishTask(this, activity,
				callback, imagePaths, activity, videoPath, location,
				loupanId, comment, shareTypes, dynamicId, loupanName),
				new Void[0]);
	}

	/**
	 * The arguments are reordered for PublishDynamicTask: paths and page come before keyword, and
	 * intList comes last.
	 */
	@Override
	public final void getNewestDynamicsFiltered(Activity activity,
			Callback<DynamicNewestWrapper2> callback, String keyword, int page,
			List<Integer> intList, List<String> paths, String loupanName,
			String dynamicId, int loupanId) {
		AppUtils2.executeAsyncTask(new PublishDynamicTask(this, activity,
				callback, paths, page, keyword,loupanName,dynamicId, loupanId,intList),
				new Void[0]);
	}

	@Override
	public final void getNewestDynamics(Activity activity,
			Callback<DynamicNewestWrapper2> callback, String keyword,
			int page, int count) {
		// The count is passed after the keyword, in the reverse order from this method's
		// signature.
		AppUtils2.executeAsyncTask(new KeywordSearchTask(this,
				activity, callback, page, keyword, count),
				new Void[0]);
	}

	@Override
	public final void getDynamicByKey(Activity activity,
			Callback<DynamicWrapper> callback, String key) {
		// Stores the task so that getFollowingDynamics can run it again.
		dynamicListTask = new UserPageTask(this, activity,
				callback, key);
		AppUtils2.executeAsyncTask(dynamicListTask, new Void[0]);
	}

	@Override
	public final void getFollowingDynamics(Activity activity,
			Callback<DynamicWrapper> callback) {
		// Requires an earlier getDynamicByKey on this provider, because it uses the task that call
		// stored.
		dynamicListTask.executeAsync(activity, callback);
	}

	@Override
	public final void addAttention(Activity activity,
			Callback<Void> callback, int userId) {
		AppUtils2.executeAsyncTask(new MarkReadTask(this,
				activity, callback, userId),
				new Void[0]);
	}

	@Override
	public final void followHouses(Activity activity,
			Callback<Void> callback, List<Integer> intList) {
		AppUtils2.executeAsyncTask(new IntListJoinTask(this, activity,
				callback, intList),
				new Void[0]);
	}

	@Override
	public final void cancelAttention(Activity activity,
			Callback<Void> callback, int userId) {
		AppUtils2.executeAsyncTask(new StringIdTask(this,
				activity, callback, userId),
				new Void[0]);
	}

	@Override
	public final void getHouseRecommendations(Activity activity,
			Callback<CircleHouseWrapper> callback) {
		AppUtils2.executeAsyncTask(new LocationUserTask(this, activity, callback), new Void[0]);
	}

	@Override
	public final void getRecommendedHouses(Activity activity,
			Callback<HouseWrapper> callback) {
		// Stores the task for getHouseList.
		houseTask = new NearbyHouseTask(this, activity, callback);
		AppUtils2.executeAsyncTask(houseTask, new Void[0]);
	}

	@Override
	public final void getHouseList(Activity activity,
			Callback<HouseWrapper> callback) {
		// Requires an earlier getRecommendedHouses, whose stored task it runs with the new
		// activity and callback.
		houseTask.executeAsync(activity, callback);
	}

	@Override
	public final void getDynamicCount(Activity activity, Callback<Integer> callback, 
			int id, int type) {
		AppUtils2.executeAsyncTask(new DetailTask(this,
				activity, callback, id, type),
				new Void[0]);
	}

	@Override
	public final void getUnreadCount(Activity activity,
			Callback<Integer> callback, int id, int type) {
		AppUtils2.executeAsyncTask(new ItemByIdTask(this, activity, callback, id, type), new Void[0]);
	}

	@Override
	public final void addComment(Activity activity,
			Callback<CommentWrapper2> callback, 
			int id, int parentId, String content, int type, String extra) {
		// The task takes content, type and extra before parentId, which goes last, unlike this
		// method's parameter order.
		AppUtils2.executeAsyncTask(new CommentListTask(this, activity, callback, id, content, type, extra, parentId),
				new Void[0]);
	}

	@Override
	public final void getMyDynamics(Activity activity,
			Callback<DynamicWrapper> callback) {
		// Stores the task for getFavoriteDynamics.
		dynamicCountTask = new DynamicPageTask(this, activity, callback);
		AppUtils2.executeAsyncTask(dynamicCountTask, new Void[0]);
	}

	@Override
	public final void getFavoriteDynamics(Activity activity,
			Callback<DynamicWrapper> callback) {
		// Requires an earlier getMyDynamics on this provider.
		dynamicCountTask.executeAsync(activity, callback);
	}

	@Override
	public final void getHousesByLocation(Activity activity, 
			Callback<HouseExWrapper> callback, double latitude, double longitude) {
		// The coordinates stay in the stored task, and getHouseDetail reuses that task.
		nearbyHouseTask = new NearbyPageTask(this, activity, callback, latitude, longitude);
		AppUtils2.executeAsyncTask(nearbyHouseTask, new Void[0]);
	}

	@Override
	public final void getHouseDetail(Activity activity,
			Callback<HouseExWrapper> callback) {
		// Requires an earlier getHousesByLocation; it passes no coordinates of its own.
		nearbyHouseTask.executeAsync(activity, callback);
	}

	@Override
	public final void getTopDynamics(Activity activity,
			Callback<DynamicWrapper> callback) {
		// Stores the task for getNearbyDynamics.
		followedDynamicTask = new LocationPageTask(this, activity, callback);
		AppUtils2.executeAsyncTask(followedDynamicTask, new Void[0]);
	}

	@Override
	public final void getNearbyDynamics(Activity activity,
			Callback<DynamicWrapper> callback) {
		// Requires an earlier getTopDynamics on this provider.
		followedDynamicTask.executeAsync(activity, callback);
	}

	@Override
	public final void getDynamicsByHouse(Activity activity,
			Callback<DynamicWrapper> callback, int pageSize) {
		// Stores the task for getPopularDynamics.
		dynamicPageTask = new TypedPageTask(this, activity, callback, pageSize);
		AppUtils2.executeAsyncTask(dynamicPageTask, new Void[0]);
	}

	@Override
	public final void getPopularDynamics(Activity activity, Callback<DynamicWrapper> callback) {
		// Requires an earlier getDynamicsByHouse on this provider.
		dynamicPageTask.executeAsync(activity, callback);
	}

	@Override
	public final void getDynamicDetail(Activity activity, Callback<DynamicWrapper> callback, int pageSize) {
		// Overwrites any task stored by getDynamicsByCategory.
		dynamicTask = new TypedPageOneTask(this, activity, callback, pageSize);
		AppUtils2.executeAsyncTask(dynamicTask, new Void[0]);
	}

	@Override
	public final void getRecentDynamics(Activity activity, Callback<DynamicWrapper> callback) {
		// Requires an earlier getDynamicDetail or getDynamicsByCategory; the later of the two
		// decides which task runs.
		dynamicTask.executeAsync(activity, callback);
	}

	@Override
	public final void deleteDynamic(Activity activity,
			Callback<Void> callback, int dynamicId) {
		AppUtils2.executeAsyncTask(new ApplyIdTask(this, activity, callback, dynamicId), new Void[0]);
	}

	@Override
	public final void blockUser(Activity activity, Callback<Void> callback, int userId) {
		AppUtils2.executeAsyncTask(new ClearIdTask(this, activity, callback, userId),
				new Void[0]);
	}

	@Override
	public final void getDynamicsForOwner(Activity activity, 
			Callback<DynamicWrapper2> callback, int ownerId) {
		AppUtils2.executeAsyncTask(new DynamicDetailTask(this, activity, callback, ownerId),
				new Void[0]);
	}

	@Override
	public final void getHousesNearby(Activity activity,
			Callback<HouseExWrapper> callback, double distance) {
		// The distance is fixed in the stored task, which getFeaturedHouses reuses.
		distanceHouseTask = new NearbyByIdPageTask(this, activity, callback, distance);
		AppUtils2.executeAsyncTask(distanceHouseTask, new Void[0]);
	}

	@Override
	public final void getFeaturedHouses(Activity activity,
			Callback<HouseExWrapper> callback) {
		// Requires an earlier getHousesNearby on this provider.
		distanceHouseTask.executeAsync(activity, callback);
	}

	/**
	 * Reads the local records, such as those DynamicPublishTask.saveDynamicLocally writes, for the
	 * logged-in user's id.
	 */
	@Override
	public final List<Dynamic> getDynamics() {
		return ModelManager.getInstance().getTagStore().findDynamics(ModelManager.getInstance().getAlbumStore().getLogin().getUserID());
	}

	/**
	 * Never returns null: when getDynamics returns null the result is an empty list.
	 */
	@Override
	public final List<Dynamic> getCachedDynamics() {
		List<Dynamic> originalList = getDynamics();
		List<Dynamic> resultList = new ArrayList<Dynamic>();
		if (originalList != null) {
			for (Dynamic dyn : originalList) {
				// A record is kept when its loupan id is -1 or when its loupan name equals one
				// fixed name; a null name is only kept through the id test.
				if (dyn.getLoupanId() == -1
				|| (dyn.getLoupanName() != null && dyn.getLoupanName()
				.equals("楼市你我谈"))) {
					resultList.add(dyn);
				}
			}
			return resultList;
		}
		return resultList;
	}

	@Override
	public final void getBackgroundImages(Activity activity, Callback<BgImageWrapper> callback) {
		AppUtils2.executeAsyncTask(new LoadAllTask(this, activity, callback), new Void[0]);
	}

	@Override
	public final void getNewestDynamicsPage(Activity activity, Callback<DynamicNewestWrapper> callback, int pageSize) {
		// Stores the task for getLatestDynamics.
		newestDynamicTask = new PagedByIdTask(this, activity, callback, pageSize);
		AppUtils2.executeAsyncTask(newestDynamicTask, new Void[0]);
	}

	@Override
	public final void getDynamicsByPage(Activity activity, Callback<DynamicWrapper> callback, int pageSize, int pageNum) {
		// The page size and number stay in the stored task, which getHotDynamics reuses.
		dynamicRangeTask = new SizedPageTask(this, activity, callback, pageSize, pageNum);
		AppUtils2.executeAsyncTask(dynamicRangeTask, new Void[0]);
	}

	@Override
	public final void getLatestDynamics(Activity activity, Callback<DynamicNewestWrapper> callback) {
		// Requires an earlier getNewestDynamicsPage on this provider.
		newestDynamicTask.executeAsync(activity, callback);
	}

	@Override
	public final void getHotDynamics(Activity activity, Callback<DynamicWrapper> callback) {
		// Requires an earlier getDynamicsByPage on this provider.
		dynamicRangeTask.executeAsync(activity, callback);
	}

	@Override
	public final void removeDynamicTag(Activity activity,
			Callback<Void> callback, int dynamicId) {
		AppUtils2.executeAsyncTask(new ProcessIdTask(this, activity, callback, dynamicId), new Void[0]);
	}

	@Override
	public final void setDynamicVisible(Activity activity,
			Callback<Void> callback, int dynamicId, boolean visible) {
		// FlagUpdateTask takes the flag before the dynamic id, the reverse of this method's
		// parameter order.
		AppUtils2.executeAsyncTask(new FlagUpdateTask(this, activity, callback, visible, dynamicId),
				new Void[0]);
	}

	@Override
	public final void getNewestDynamicsBefore(Activity activity,
			Callback<DynamicNewestWrapper> callback, int pageSize) {
		AppUtils2.executeAsyncTask(new PageSizeListTask(this, activity, callback, pageSize),
				new Void[0]);
	}

	@Override
	public final void deleteComment(Activity activity, Callback<EntityWrapper> callback, int commentId) {
		AppUtils2.executeAsyncTask(new InfoByIdTask(this, activity, callback, commentId), new Void[0]);
	}

	@Override
	public final void getCircleAds(Activity activity, Callback<CircleAdsWrapper> callback) {
		AppUtils2.executeAsyncTask(new CurrentUserTask(this, activity, callback), new Void[0]);
	}

	@Override
	public final void getCircleHouses(Activity activity, Callback<CircleHouseWrapper> callback) {
		AppUtils2.executeAsyncTask(new NearbyTask(this, activity, callback), new Void[0]);
	}

	@Override
	public final void getAllDistricts(Activity activity, Callback<CircleDistrictWrapper> callback) {
		AppUtils2.executeAsyncTask(new CurrentUserListTask(this, activity, callback), new Void[0]);
	}

	@Override
	public final void getCircleDistricts(Activity activity,
			Callback<CircleDistrictWrapper> callback, int id, int page) {
		AppUtils2.executeAsyncTask(new NearbyPagedTask(this, activity, callback, id, page),
				new Void[0]);
	}

	@Override
	public final void getSearchHistory(Callback<List<SearchHistoryEntity>> callback, 
			String name) {
		// Unlike most requests, this task gets no activity, only the provider, the callback and
		// the name.
		AppUtils2.executeAsyncTask(new SearchHistorySaveTask(this, callback, name), new Void[0]);
	}

	@Override
	public final void getSearchHistoryList(Activity activity,
			Callback<List<SearchHistoryEntity>> callback) {
		AppUtils2.executeAsyncTask(new SearchHistoryListTask(this, activity, callback),
				new Void[0]);
	}

	@Override
	public final void getDistrictsByName(Activity activity,
			Callback<CircleDistrictWrapper> callback, int id, String name) {
		AppUtils2.executeAsyncTask(new NearbyKeywordTask(this, activity, callback, id, name),
				new Void[0]);
	}

	@Override
	public final void getDynamicsByType(Activity activity, 
			Callback<DynamicWrapper> callback, int pageSize, String str) {
		AppUtils2.executeAsyncTask(new KeywordPageTask(this, activity, callback, pageSize, str),
				new Void[0]);
	}

	@Override
	public final void getKuaiDiDaoGou(Activity activity,
			Callback<DynamicKuaiDiDaoGouWrapper> callback, int dynamicId, String dynamicTime) {
		AppUtils2.executeAsyncTask(new KuaiDiDaoGouPageTask(this, activity, callback, dynamicId, dynamicTime),
				new Void[0]);
	}

	@Override
	public final void getDynamicsByCategory(Activity activity, 
			Callback<DynamicWrapper> callback, int pageSize) {
		// Writes the same field as getDynamicDetail, so a later getRecentDynamics continues this
		// task instead.
		dynamicTask = new FiveTypePageTask(this, activity, callback, pageSize);
		AppUtils2.executeAsyncTask(dynamicTask, new Void[0]);
	}

	@Override
	public final void loadDynamicPage(Activity activity, 
			Callback<DynamicWrapper> callback1,
			Callback<DynamicWrapper> callback2, String keywords, String loupanName,
			int pageNum, long districtId, int pageSize, int loupanId) {
		// The key's first part is the loupan id (0 for the whole city); the second is districtId
		// followed directly by pageSize, with no separator. For example, districtId 12 and pageSize
		// 20 give "1220".
		String key = ApiAsyncTask.buildKey((new StringBuilder())
		.append(loupanId).toString(), (new StringBuilder())
		.append(districtId).append(pageSize).toString());
		// Both callbacks and the built key go to one DynamicListTask; nothing is stored for a
		// follow-up call.
		AppUtils2.executeAsyncTask(new DynamicListTask(this, activity,
		callback1, callback2, key, keywords, loupanName, pageNum,
		districtId, pageSize, loupanId), new Void[0]);
	}

	@Override
	public final void likeComment(Activity activity,
			Callback<EntityWrapper> callback, int id, String name) {
		AppUtils2.executeAsyncTask(new KeyQueryTask(this, activity, callback, id, name), new Void[0]);
	}

	@Override
	public final void sendDynamicMessage(Activity activity, Callback<EntityWrapper> callback, int type, int page, String name) {
		AppUtils2.executeAsyncTask(new TextQueryTask(this, activity, callback, type, page, name), new Void[0]);
	}

	@Override
	public final void getComments(Activity activity, Callback<CommentWrapper> callback, int id, int type, int page, int pageSize) {
		AppUtils2.executeAsyncTask(new IntQuadQueryTask(this, activity, callback, id, type, page, pageSize),
				new Void[0]);
	}

	@Override
	public final void replyComment(Callback<CommentWrapper2> callback, int id, 
			int parentId, int replyUserId, String content, int type, ArrayList<ImageEntity> imageList){
		// Runs without an activity; the image list is passed to the task before the ids and the
		// content.
		AppUtils2.executeAsyncTask(new CommentPostImagesTask(this, callback, imageList, id, parentId, replyUserId, content, type),
				new Void[0]);
	}

	@Override
	public final void rateDynamic(Activity activity,
			Callback<EntityWrapper> callback, int id, int type) {
		AppUtils2.executeAsyncTask(new IntPairQueryTask(this, activity, callback, id, type), new Void[0]);
	}

	@Override
	public final void voteDynamic(Activity activity,
			Callback<EntityWrapper> callback, int id, int type) {
		AppUtils2.executeAsyncTask(new IntPairLookupTask(this, activity, callback, id, type),
				new Void[0]);
	}

	@Override
	public final void publishDynamic(Activity activity,
			Callback<DynamicWrapper2> callback, int id, String text,
			String comment, ArrayList<ImageEntity> imageList) {
		// The image list goes first in the task's arguments, ahead of the id and the two texts.
		AppUtils2.executeAsyncTask(new CommentWithImagesTask(this, activity, callback, imageList, id, text,
						comment), new Void[0]);
	}

	@Override
	public final void reportDynamic(Activity activity,
			Callback<EntityWrapper> callback, int id, int type, String reason) {
		AppUtils2.executeAsyncTask(new StringIntQueryTask(this, activity, callback, id, type, reason),
				new Void[0]);
	}

	@Override
	public final void getDynamicsByUser(Activity activity,
			Callback<DynamicWrapper> callback, String str) {
		// Stores the task for getTodayDynamics.
		keywordDynamicTask = new PagedStringQueryTask(this, activity,
				callback, str);
		AppUtils2.executeAsyncTask(keywordDynamicTask, new Void[0]);
	}

	@Override
	public final void getTodayDynamics(Activity activity,
			Callback<DynamicWrapper> callback) {
		// Requires an earlier getDynamicsByUser on this provider.
		keywordDynamicTask.executeAsync(activity, callback);
	}

	@Override
	public final void shareDynamic(Activity activity,
			Callback<EntityWrapper> callback, int id, String text) {
		AppUtils2.executeAsyncTask(new TypedQueryTask(this, activity, callback, id, text),
				new Void[0]);
	}

	@Override
	public final void getDynamicsByTopic(Activity activity,
			Callback<DynamicWrapper> callback, int id, int id2) {
		AppUtils2.executeAsyncTask(new PairedIntQueryTask(this, activity,
				callback, id, id2), new Void[0]);
	}

	@Override
	public final void loadLoupanInfo(Activity activity,
			Callback<LoupanInfoWrapper> callback, int loupanId) {
		AppUtils2.executeAsyncTask(new IdQueryTask(this, activity, callback, loupanId), new Void[0]);
	}

	// Circles of a loupan
	/**
	 * User/Report takes only the user id; the reason the user picked is not sent.
	 */
	@Override
	public final void reportUser(Activity activity, Callback<EntityWrapper> callback, int userId, String reason) {
		// Builds a new CaptchaProvider from the activity on each call and passes the id as a
		// decimal string, so 42 becomes "42".
		new CaptchaProvider(activity).reportUser(activity, callback, String.valueOf(userId));
	}
}
