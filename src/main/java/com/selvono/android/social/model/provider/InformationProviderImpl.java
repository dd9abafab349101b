/*
 * Implements the information API by wrapping each call in a small task or thread object and
 * starting it off the UI thread. Each object holds the call's arguments and a reference back to
 * this provider. Tasks read and write through the shared service field, created once in the
 * constructor as a NewsProvider over the given context. The channel threads instead open their own
 * ChannelProvider and report through a Handler. The task kept in informationTask is reused by a
 * later call, so getInformationTop must run before getInformationLatest.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.selvono.android.social.model.entity.ChannelEntity;
import com.selvono.android.social.model.entity.CollectionListWrapper;
import com.selvono.android.social.model.entity.CollectionWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.InformationEntityWrapper;
import com.selvono.android.social.model.entity.ScreenLiveNewsWrapper;
import com.selvono.android.social.model.entity.SearchHistoryEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.InformationApi;
import com.selvono.android.social.model.face.InformationDataService;
import com.selvono.android.social.model.util.AppUtils2;
import com.selvono.android.social.ui.entity.InformationRsWrapper;
import com.selvono.android.social.ui.entity.InformationWrapper;

import java.util.List;

/**
 * Information provider implementation
 */
public final class InformationProviderImpl implements InformationApi {

    /**
     * This field is package-private so every task in this package can reach it through its outer
     * reference. Swapping it changes the data source for all of them at once.
     */
    InformationDataService service; // 具体为信息数据操作提供者

    /**
     * Assigned only in getInformationTop and read by getInformationLatest. It is null until the
     * first getInformationTop call.
     */
    PagedApiTask<InformationWrapper> informationTask;

    /**
     * Replaced on each loadScreenLiveNews call, so it holds only the most recent screen live news
     * task.
     */
    PagedApiTask<ScreenLiveNewsWrapper> screenLiveNewsTask;

    private Context context;

    /**
     * The service is built here, so every task created later shares one NewsProvider bound to this
     * context.
     */
    public InformationProviderImpl(Context context) {
        super();
        this.context = context;
        this.service = new NewsProvider(this.context);
    }

    @Override
    public final void getInformationByTag(Activity activity,
            Callback<InformationWrapper> callback, String pageindex,
            int pagesize) {
        // Arguments go in by position: pageindex fills InformationListTask's keyword slot and
        // pagesize its categoryId slot.
        AppUtils2.executeAsyncTask(
                new InformationListTask(this,activity, callback, pageindex, pagesize),
                new Void[] {});
    }

    @Override
    public final void getInformationByCity(Activity activity,
            Callback<InformationWrapper> callback, String area, int pagesize) {
        // The same positional mapping applies: area becomes the keyword and pagesize the
        // categoryId used by UserInformationTask.
        AppUtils2.executeAsyncTask(
                new UserInformationTask(this, activity, callback, area, pagesize),
                new Void[] {});
    }

    @Override
    public final void getInformationByTagPage(Activity activity,
            Callback<InformationWrapper> callback, String pageindex,
            int pagesize, int pageRecord) {
        // pagesize becomes the task's fixed page number and pageRecord its fixed page size. Each
        // fetch of this task therefore repeats the same request.
        AppUtils2.executeAsyncTask(
                new InformationPageTask(this,  activity, callback, pageindex, pagesize,
                        pageRecord), new Void[] {});
    }

    @Override
    public final void getInformationPage(Activity activity,
            final Callback<InformationWrapper> callback, int pageRecord) {
        AppUtils2.executeAsyncTask(
                new UserIdSimpleLoader(this, activity, callback, pageRecord), new Void[] {});
    }

    @Override
    public final void getInformationRs(Activity activity,
            final Callback<InformationRsWrapper> callback, String pageindex,
            String pagesize, int pageRecord) {
        AppUtils2.executeAsyncTask(
                new KeywordPageLoader(this, activity, callback, pageindex,
                        pageRecord, pagesize), new Void[] {});

    }

    @Override
    public final void searchInformation(Activity activity,
            Callback<InformationWrapper> callback, int uid,
            int pageindex, int pagesize, String pageRecord) {
        AppUtils2.executeAsyncTask(
                new UserPageLoader(this, activity, callback, uid, pageindex,
                        pagesize, pageRecord), new Void[] {});


    }

    @Override
    public final void getInformationRelated(Activity activity,
            final Callback<InformationWrapper> callback, int pageRecord) {
        AppUtils2.executeAsyncTask(
                new UserPageDefaultLoader(this, activity, callback, pageRecord),
                new Void[] {});
    }

    @Override
    public final void deleteCollection(Activity activity,
            final Callback<Void> callback, int pageRecord) {
        AppUtils2.executeAsyncTask(
				new MarkReadTask2(this, activity, callback, pageRecord),
                new Void[] {});
    }

    @Override
    public final void unlikeInformation(Activity activity,
            final Callback<Void> callback, int pageRecord) {
        // pageRecord is used as the channel id. ChannelEnableTask always sends enabled as true, so
        // the caller cannot choose the flag here.
        AppUtils2.executeAsyncTask(
				new ChannelEnableTask(this, activity, callback, pageRecord),
                new Void[] {});
    }
    @Override
    public final void setCollectionStatus(Activity activity,
            final Callback<Void> callback, int pageRecord, boolean pageindex) {
        // pageRecord is the channel id and pageindex is the boolean forwarded to the service flag
        // call.
        AppUtils2.executeAsyncTask(
				new ChannelStatusTask(this, activity, callback, pageRecord, pageindex),
                new Void[] {});
    }
    
    // 获取新闻搜索历史
    @Override
    public final void getSearchHistory(Activity activity,
            final Callback<List<SearchHistoryEntity>> callback) {
        AppUtils2.executeAsyncTask(
				new SearchHistoryLoadTask(this, activity, callback),
                new Void[] {});
    }
    
 // 保存搜索记录
    @Override
    public final void getSearchHistoryByKeyword(
            final Callback<List<SearchHistoryEntity>> callback, String pageRecord) {
        // No activity is passed, so the save task runs with a null activity. It stores the keyword
        // as type 1 history and returns the recent list.
        AppUtils2.executeAsyncTask(
				new SearchHistorySaveTask2(this,callback,pageRecord),
                new Void[] {});
    }
    
    // 清除搜索记录
    @Override
    public final void clearSearchHistory(Activity activity,
            final Callback<Void> callback) {
        AppUtils2.executeAsyncTask(
				new SearchHistoryClearTask(this,activity, callback),
                new Void[] {});
    }

    // 通过tag获取新闻列表
    @Override
    public final void getInformationByKeyword(Activity activity,
            final Callback<InformationWrapper> callback, String tag,
            int pageRecord) {
        // A null or empty tag returns at once without starting a task, so the callback is never
        // called in that case.
        if (TextUtils.isEmpty(tag))
            return;
        AppUtils2.executeAsyncTask(
				new HighlightSearchTask(this,activity, callback, pageRecord, tag),
                new Void[] {});
    }

    @Override
    public final void getInformationByChannel(Activity activity,
            final Callback<InformationWrapper> callback, int pageRecord) {
        // RecommendedInformationTask fixes every filter except the page number, which comes from
        // pageRecord.
        AppUtils2.executeAsyncTask(new RecommendedInformationTask(
               this, activity, callback, pageRecord), new Void[] {});

    }

    @Override
    public final void setHandler(Handler mHandler) {
        // setHandler starts a new Thread that loads the user channel list. Results arrive only as
        // messages on the given Handler, so with a null handler the load runs without any report.
        Thread thread = new UserChannelLoadThread(this, mHandler);
        thread.start();
    }
    @Override
    public final void unbindHandler(Handler mHandler) {
        // unbindHandler starts a load of the other channel list. On first run that load also seeds
        // both channel lists with defaults.
        Thread thread = new OtherChannelLoadThread(this, mHandler);
        thread.start();
    }
    @Override
    public final void saveChannels(Handler mHandler,List<ChannelEntity> userList) {
        // The thread keeps the caller's list reference, so changes made by the caller before the
        // thread stores the list can reach the store.
        Thread thread = new UserChannelSaveThread(this,userList, mHandler);
        thread.start();
    }
    @Override
    public final void removeChannels(Handler mHandler,List<ChannelEntity> otherList) {
        // The list is handed over by reference in the same way and stored as the other channels.
        Thread thread = new OtherChannelSaveThread(this,otherList, mHandler);
        thread.start();
    }
    
    @Override
    public final void getInformationDetail(Activity activity,
           int entityId, final Callback<EntityWrapper> callback) {
        AppUtils2.executeAsyncTask(
                new EntityLoadTask(this, activity, callback, entityId), new Void[] {});
    }

    @Override
    public final void submitInformationComment(Activity activity,
            final Callback<EntityWrapper> callback,
            String attachment, String tag, String content, String category,
            String file, int mentionId, String comment) {
        // Arguments map by position: attachment to keyword, tag to content, content to tag,
        // category to source, file to extra, mentionId to type and comment to remark.
        AppUtils2.executeAsyncTask(new EntityQueryTask(this,
                activity, callback, attachment, tag, content, category, file, mentionId, comment),
                new Void[] {});
    }

    @Override
    public final void submitInformationReply(Activity activity,
            final Callback<EntityWrapper> callback,
            String attachment, String tag, String content, String category,
            String file, int mentionId, String comment) {
        // This uses the same positional mapping as submitInformationComment but runs the update
        // task.
        AppUtils2.executeAsyncTask(new EntityUpdateTask(this,
                activity, callback, attachment, tag, content, category, file, mentionId, comment),
                new Void[] {});
    }

    @Override
    public final void addCollection(Activity activity,
            final Callback<CollectionWrapper> callback,int categoryId,String keyword,String author,String source,int tag,int uid,int pageindex) {
        // By position, tag fills CollectionQueryTask's page number, uid its page size and
        // pageindex its sort order.
        AppUtils2.executeAsyncTask(new CollectionQueryTask(this,
                activity, callback, categoryId, keyword,author,source,tag,uid,pageindex),
                new Void[] {});
    }
    @Override
    public final void getInformationStat(Activity activity,
            final Callback<EntityWrapper> callback, int categoryId) {
        // categoryId is passed to EntityDeleteTask as the entity id, so this call runs the
        // service's delete.
        AppUtils2.executeAsyncTask(
                new EntityDeleteTask(this, activity, callback, categoryId), new Void[] {});
    }
    
    @Override
    public final void getCollectionList(Activity activity,
            final Callback<CollectionListWrapper> callback, int uid,int pageindex,int pagesize) {
        // uid fills CollectionListTask's categoryId slot, and pageindex and pagesize fill the
        // paging slots.
        AppUtils2.executeAsyncTask(
                new CollectionListTask(this, activity, callback, uid, pageindex,pagesize), new Void[] {});
    }
    @Override
    public final void loadScreenLiveNews(Activity activity,
            final Callback<ScreenLiveNewsWrapper> callback, String pagetitle) {
        // The task is stored before it starts, so the field always refers to the latest one.
        screenLiveNewsTask = new ScreenLiveNewsTask(this, activity, callback, pagetitle);
        AppUtils2.executeAsyncTask(screenLiveNewsTask,
                new Void[] {});
    }
    @Override
    public final void getInformationTop(Activity activity,
            Callback<InformationWrapper> callback) {
        // The task is stored first so that getInformationLatest can run this same task again
        // later.
        informationTask = new InformationTask(this, activity, callback);
        AppUtils2.executeAsyncTask(informationTask,
                new Void[] {});
    }

    @Override
    public final void getInformationLatest(Activity activity,
            Callback<InformationWrapper> callback) {
        // This reuses the task stored by getInformationTop. Before that call the field is null and
        // this line throws NullPointerException.
        informationTask.executeAsync(activity, callback);
    }

    @Override
    public final void getInformationWithNext(Activity activity,
            Callback<InformationWrapper> callback,
            Callback<InformationWrapper> nextCallback,
            String pageindex, int pagesize, int pageRecord) {
        // The key comes from string concatenation: a pageindex of "abc" and a pagesize of 20 give
        // "abc20" before buildKey processes it.
        String key = ApiAsyncTask.buildKey(pageindex + pagesize);
        AppUtils2.executeAsyncTask(
                new PagedKeywordLoader(this, activity, callback, nextCallback, key,
                        pageindex, pagesize, pageRecord), new Void[] {});
    }

    @Override
    public final void getInformationByType(Activity activity,
            Callback<EntityWrapper> callback, String attachment,int type) {
        AppUtils2.executeAsyncTask(
                new KeyIndexLoader(this, activity, callback, attachment, type), new Void[] {});
    }
    
    @Override
    public final void getInformationEntity(Activity activity,
            Callback<InformationEntityWrapper> callback, String filter,String filterexpression) {
        AppUtils2.executeAsyncTask(
                new KeyValueLoader(this, activity, callback, filter, filterexpression), new Void[] {});
    }	

}
