/*
 * Fetches a page of houses around the stored location with getHouseByLocation and runs the result
 * through highlightHouseName before returning it. keyword is set to null in the only constructor,
 * so both calls always receive a null keyword.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;

final class NearbyHouseTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final String keyword;

  NearbyHouseTask(SocialDataProvider dataProvider, Activity activity, Callback callback)
  {
    super(activity, callback);
    provider = dataProvider;
    keyword = null;
  }

  @Override
  public final Object fetchPage(int page, int size)
  {
    LocationEntity location = ModelManager.getInstance().getMessageStore().getLocation(false);
    HouseWrapper wrapper = provider.dataSource.getHouseByLocation(keyword, page, size, location.getLatitude(), location.getLongitude());
    // The same wrapper is returned after highlightHouseName gets it, so any change that call makes
    // is part of the value returned.
    AppUtils2.highlightHouseName(wrapper, keyword);
    return wrapper;
  }
}
