package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;

/**
 * Pages houses of the current circle around the stored location. Unlike NearbyPageTask, no
 * selected-circle override applies, and the page size is passed through.
 */
final class LocationPageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;

  LocationPageTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
  }

  @Override
  public final Object fetchPage(int paramInt1, int paramInt2)
  {
    LocationEntity localLocationEntity = ModelManager.getInstance().getMessageStore().getLocation(false);
    int i = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    return provider.dataSource.getHouseExByLocation(i, localLocationEntity.getLatitude(), localLocationEntity.getLongitude(), paramInt1, paramInt2);
  }
}
