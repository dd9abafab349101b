/*
 * Fetches a page of houses near the stored location within the radius given at construction, via
 * getHouseExNearby for the current city. The size argument is not passed on; only the page number
 * is sent.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;

final class NearbyByIdPageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final double radius;

  NearbyByIdPageTask(SocialDataProvider dataProvider, Activity activity, Callback callback, double distance)
  {
    super(activity, callback);
    provider = dataProvider;
    radius = distance;
  }

  @Override
  public final Object fetchPage(int page, int size)
  {
    // Location and city are read again on each page call rather than kept from the first page.
    LocationEntity location = ModelManager.getInstance().getMessageStore().getLocation(false);
    if (location == null)
    {
      provider.getClass().getSimpleName();
    }
    int cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    return provider.dataSource.getHouseExNearby(cityId, radius, location.getLatitude(), location.getLongitude(), page);
  }
}
