/*
 * Handles taps on advertisement views by reading the object in the tapped view's tag and opening
 * the matching screen. Each tap is first counted with EventStatistics. An AdvertisementEntity
 * picks its destination by type id and then by ad type. A CircleAdsEntity always leads to the
 * property detail screen or to a toast. The owning AdvertisementPagerAdapter supplies the activity
 * used for every launch and toast.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.selvono.android.social.model.entity.CircleAdsEntity;
import com.selvono.android.social.ui.DiscountAndOpenedListActivity;
import com.selvono.android.social.ui.HouseDetail3Activity;
import com.selvono.android.social.ui.SeeHouseActivity;
import com.selvono.android.social.ui.WebViewActivity;
import com.selvono.android.social.ui.entity.AdvertisementEntity;
import com.selvono.android.social.ui.plugin.news.Information2Activity;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;

/**
 * 广告位点击事件
 * 
 */
final class AdClickListener implements OnClickListener {
	
	/**
	 * Its activity field is the context passed to every screen launch and toast below.
	 */
	final AdvertisementPagerAdapter owner;
	
	AdClickListener(final AdvertisementPagerAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		final Object tag = v.getTag(); // 视图隐藏参数

		// The count is recorded before the tag is checked, so taps on views with a missing or
		// unknown tag are counted too.
		EventStatistics.umengStatistics(EventEnum.AdArea); //广告的点击量
		if (tag instanceof AdvertisementEntity) {
			final AdvertisementEntity entity = (AdvertisementEntity) tag;
			// Type id 3 is checked before any ad type, so type id 3 with ad type 7 opens the link
			// in the web view, not the property screen. Ad types with no branch here, such as 5,
			// open nothing.
			if (entity.getTypeId() == 3) {
				WebViewActivity.openSafe(owner.activity, entity.getLink());
			}
			else if (entity.getAdType() == 1) {
				WebViewActivity.openWithEntity(owner.activity, entity.getLink(), entity);
			}
			else if (entity.getAdType() == 2) {
				SeeHouseActivity.launch(owner.activity);

			}
			else if (entity.getAdType() == 3) {
				DiscountAndOpenedListActivity.start(owner.activity, false);
			}
			else if (entity.getAdType() == 4) {
				DiscountAndOpenedListActivity.start(owner.activity, true);
			}
			else if (entity.getAdType() == 6) { //资讯
				// An id of zero means there is no linked article and shows a toast; any other
				// parsed id opens that article.
				if (Integer.parseInt(entity.getLoupanId()) != 0) {
					Information2Activity.startInformationById(owner.activity,Integer.parseInt(entity.getLoupanId()));
				}
				else {
					Toast.makeText(owner.activity, "无相关资讯信息!", Toast.LENGTH_SHORT).show();
				}
			}
			else if (entity.getAdType() == 7) { //楼盘
				// As with articles, zero means no linked property; any other id opens the property
				// detail with the entity's property name as title.
				int loupanID = Integer.parseInt(entity.getLoupanId());
				if (loupanID != 0) {
					HouseDetail3Activity.startWithAttention(this.owner.activity, loupanID, false,
							entity.getLoupanName());
				}
				else {
					Toast.makeText(this.owner.activity, "无相关楼盘信息!", Toast.LENGTH_SHORT).show();
				}
			}
		} else if (tag instanceof CircleAdsEntity) {
			final CircleAdsEntity entity = (CircleAdsEntity)tag;
			// A zero id and any exception from parsing or launching end in the same toast.
			try{
				if(Integer.parseInt(entity.getLoupanId()) != 0){
					HouseDetail3Activity.startWithAttention(owner.activity, Integer.parseInt(entity.getLoupanId()), false, entity.getTitle());
				}else{
					Toast.makeText(owner.activity.getApplicationContext(), "暂无相关楼盘信息", Toast.LENGTH_SHORT).show();
				}
			} catch(Exception e){
				Toast.makeText(owner.activity.getApplicationContext(), "暂无相关楼盘信息", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
