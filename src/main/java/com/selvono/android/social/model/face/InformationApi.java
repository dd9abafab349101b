/*
 * Declares asynchronous information, comment, collection and search-history calls that return void
 * and report through a Callback, most of them also taking an Activity. Channel saving and removal
 * take an android.os.Handler instead, and setHandler and unbindHandler pass a Handler outside the
 * Callback path.
 */
package com.selvono.android.social.model.face;

import android.app.Activity;
import android.os.Handler;

import com.selvono.android.social.model.entity.ChannelEntity;
import com.selvono.android.social.model.entity.CollectionListWrapper;
import com.selvono.android.social.model.entity.CollectionWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.InformationEntityWrapper;
import com.selvono.android.social.model.entity.ScreenLiveNewsWrapper;
import com.selvono.android.social.model.entity.SearchHistoryEntity;
import com.selvono.android.social.ui.entity.InformationRsWrapper;
import com.selvono.android.social.ui.entity.InformationWrapper;

import java.util.List;

public interface InformationApi {


	void getInformationEntity(Activity context, Callback<InformationEntityWrapper> callback, String key, String key2);
	
	/**
	 * Nine arguments, mostly Strings. keyId is the only int and sits between userImgUrl and key2,
	 * so argument order matters.
	 */
	void submitInformationComment(Activity context, Callback<EntityWrapper> callback, String key, String userName,
			String content, String gender, String userImgUrl, int keyId, String key2);

	void getInformationRs(Activity context, Callback<InformationRsWrapper> callback, String key, String key2, int keyId);
	
	/**
	 * Delivers a CollectionWrapper, while setCollectionStatus and deleteCollection report only
	 * completion through Callback<Void>.
	 */
	void addCollection(final Activity context, final Callback<CollectionWrapper> callback, final int id, 
	        final String userName, final String title, final String cityName, int districtId, int keyId, int type);
	
	void setCollectionStatus(Activity context, Callback<Void> callback, int id, boolean p);

	void setHandler(Handler handler);

	/**
	 * The only call here without an Activity: just the callback and the keyword are passed.
	 */
	void getSearchHistoryByKeyword(Callback<List<SearchHistoryEntity>> callback,String keyword);
	
	void submitInformationReply(Activity ctx, Callback<EntityWrapper> callback, 
			String commentId, String userName, String content, String userCtx, String picCtx, int imgId, String type);

	void getSearchHistory(Activity context, Callback<List<SearchHistoryEntity>> callback);

	void clearSearchHistory(Activity context, Callback<Void> callback);
	/**
	 * Takes a Handler and a channel list instead of an Activity and a Callback. removeChannels
	 * uses the same pair of arguments.
	 */
	void saveChannels(Handler handler, List<ChannelEntity> channels);

	void getInformationPage(Activity context, Callback<InformationWrapper> callback, int pagesize);

	void getInformationByChannel(Activity context, Callback<InformationWrapper> callback,
			int id);
	
	/**
	 * The id comes before the callback, unlike most neighbouring methods.
	 */
	void getInformationDetail(Activity context, int id, Callback<EntityWrapper> callback);

	void getInformationTop(Activity context, Callback<InformationWrapper> callback);

	void removeChannels(Handler mOnModelChanged, List<ChannelEntity> displayChannel);
	
	void searchInformation(Activity context, Callback<InformationWrapper> callback, int userId, 
			int level,  int sortId, String keyword);

	void getInformationRelated(Activity context, Callback<InformationWrapper> callback, final int channelId);

	void unlikeInformation(Activity context, Callback<Void> callback,  int id);
	
	void getInformationByCity(Activity context, Callback<InformationWrapper> callback, 
			String state, int pagenum);
	
	void getInformationByKeyword(Activity context, Callback<InformationWrapper> callback, 
			String keyword, int page);
	
	void getInformationLatest(Activity ctx, Callback<InformationWrapper> callback);
	
	/**
	 * Unlike the other getInformationBy calls, which deliver an InformationWrapper, this one
	 * delivers an EntityWrapper and takes its type filter as a String.
	 */
	void getInformationByType(Activity context, Callback<EntityWrapper>  callback, 
			String type, int page);
	
	void getInformationByTag(Activity context, Callback<InformationWrapper> callback, String type, int page);
	
	void getInformationStat(Activity context, Callback<EntityWrapper> callback, int keyId);
	void unbindHandler(Handler handler);
	
	void deleteCollection(Activity context, Callback<Void> callback, int id);

	void getCollectionList(final Activity context, final Callback<CollectionListWrapper> callback, final int type,
			final int page, final int pagecount);

	void getInformationByTagPage(Activity context, Callback<InformationWrapper> callback, String tag, int page, int size);

	void loadScreenLiveNews(Activity context, Callback<ScreenLiveNewsWrapper> callback, String key);

	/**
	 * Takes two callbacks, callback and nextcallback, both Callback<InformationWrapper>, so
	 * swapping them still compiles and their order must be kept.
	 */
	void getInformationWithNext(final Activity context, final Callback<InformationWrapper> callback, final Callback<InformationWrapper> nextcallback, final String id, final int type,
			final int page);
}
