/*
 * Fetches pages of houses in a region via getHouseExByRegion, using the coordinates given at
 * construction or, when either is -1, the stored location. The city is the selected city id, or
 * the current city when that id is 0. The size argument is not passed on.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;

final class NearbyPageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final double latitude;
  private final double longitude;

  NearbyPageTask(SocialDataProvider dataProvider, Activity activity, Callback callback, double lat, double lng)
  {
    super(activity, callback);
    provider = dataProvider;
    latitude = lat;
    longitude = lng;
  }

  @Override
  public final Object fetchPage(int page, int size)
  {
    LocationEntity location = ModelManager.getInstance().getMessageStore().getLocation(true);
    int cityId = ModelManager.getInstance().getMessageStore().getSelectedCityId();
    if (cityId == 0)
      cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    // -1 marks a missing position; fall back to the current location then
    if ((latitude != -1.0D) && (longitude != -1.0D))
      return provider.dataSource.getHouseExByRegion(cityId, latitude, longitude, page);
    return provider.dataSource.getHouseExByRegion(cityId, location.getLatitude(), location.getLongitude(), page);
  }
}
