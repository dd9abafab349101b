/*
 * Returns circle houses around the stored location in one call, with no paging. The city is the
 * selected city, or the current city when the selected id is 0, the same fallback NearbyPageTask
 * uses.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;

final class NearbyTask
  extends ActivityTask
{
  final SocialDataProvider provider;

  NearbyTask(SocialDataProvider dataProvider, Activity activity, Callback callback)
  {
    super(activity, callback);
    provider = dataProvider;
  }

  @Override
  public final Object execute()
  {
    LocationEntity location = ModelManager.getInstance().getMessageStore().getLocation(false);
    int cityId = ModelManager.getInstance().getMessageStore().getSelectedCityId();
    if (cityId == 0)
      cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    return provider.dataSource.getCircleHouses(cityId, location.getLatitude(), location.getLongitude());
  }
}
