/*
 * Fetches one page of getHouseExByLocation for the current city, passing the page and size through
 * along with the stored location's latitude and longitude.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;

final class LocationPageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;

  LocationPageTask(SocialDataProvider dataProvider, Activity activity, Callback callback)
  {
    super(activity, callback);
    provider = dataProvider;
  }

  @Override
  public final Object fetchPage(int page, int size)
  {
    // Location and city are read again on each page call, so a changed position or city shows up
    // on the next page loaded.
    LocationEntity location = ModelManager.getInstance().getMessageStore().getLocation(false);
    int cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    return provider.dataSource.getHouseExByLocation(cityId, location.getLatitude(), location.getLongitude(), page, size);
  }
}
