package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;

/**
 * Lists the houses of the selected circle near the stored location, in one unpaged request.
 */
final class NearbyTask
  extends ActivityTask
{
  final SocialDataProvider provider;

  NearbyTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
  }

  @Override
  public final Object execute()
  {
    LocationEntity localLocationEntity = ModelManager.getInstance().getMessageStore().getLocation(false);
    // A selected id of 0 means none is chosen, so the current circle's id is used.
    int i = ModelManager.getInstance().getMessageStore().getSelectedCityId();
    if (i == 0)
      i = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    return provider.dataSource.getCircleHouses(i, localLocationEntity.getLatitude(), localLocationEntity.getLongitude());
  }
}
