/*
 * Declares synchronous information, collection and live-news queries plus info submissions, each
 * returning its wrapper directly. Paged methods take pageIndex and pageSize ints, but their
 * position in the parameter list varies, as does whether browser_title is an int or a String.
 */
package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.CollectionListWrapper;
import com.selvono.android.social.model.entity.CollectionWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.InformationEntityWrapper;
import com.selvono.android.social.model.entity.ScreenLiveNewsWrapper;
import com.selvono.android.social.ui.entity.InformationRsWrapper;
import com.selvono.android.social.ui.entity.InformationWrapper;

public interface InformationDataService {

	/**
	 * pageIndex comes first, followed by four String fields and then three int fields.
	 */
	public CollectionWrapper queryCollection(int pageIndex, String id, String title, String summary, String images, int shelves_time, int bake_topic,
			int department);

	public InformationWrapper queryInformation(int browser_title, int browser_content);

	public InformationWrapper queryInformationPage(int browser_title, int browser_content, int pageIndex);

	public InformationWrapper queryInformationByText(int pageIndex, int pageSize, int belong_column, String belong_department);

	public InformationWrapper queryInformationByPair(String browser_title, String browser_content, int pageIndex, int pageSize);

	public InformationWrapper queryInformationFiltered(String belongCity, String id, int pageIndex, int pageSize, int browsertitle, String bellongDepartMent);

	/**
	 * Same seven parameters and return type as submitInfoEntry, so call sites differ only by
	 * method name.
	 */
	public EntityWrapper submitInfoUpdate(String address_id, String address_natural, String url, String file_md5, String file_name, int id_a, String url_splus_photo_path);

	public EntityWrapper submitInfoEntry(String address_id, String address_natural, String url, String file_md5, String file_name, int id_a, String url_splus_photo_path);

	public EntityWrapper queryInfoEntity(int pageSize);

	public EntityWrapper queryInfoByName(String url, int i);

	public InformationEntityWrapper queryInformationEntity(String condition, String key);

	/**
	 * lng and lat are ints here, not doubles as in HouseDataService.
	 */
	public InformationRsWrapper queryInformationResult(String condition, String key, int lng, int lat, String uuidString);

	public EntityWrapper queryInfoEntityFlag(int pageSize, boolean b);

	/**
	 * 获取收藏列表
	 * 
	 * @param userId
	 * @param userType
	 * @return
	 */
	public CollectionListWrapper queryCollectionList(int pageIndex, int pageSize, int typeId);

	public EntityWrapper deleteInfoEntity(int create_person);

	/**
	 * hasNextPage is a String, and final only stops an implementation from reassigning it.
	 */
	public ScreenLiveNewsWrapper queryLiveNews(final String hasNextPage, int pageIndex, int pageSize);

	/**
	 * Adds a second boolean to queryInfoEntityFlag's int and boolean parameters.
	 */
	public EntityWrapper queryInfoEntityFlags(int pageSize, boolean a, boolean b);
}
