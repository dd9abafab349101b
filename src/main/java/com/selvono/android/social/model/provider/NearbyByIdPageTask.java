package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;

/**
 * Pages houses within radius of the stored location for the current circle.
 */
final class NearbyByIdPageTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final double radius;

  NearbyByIdPageTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, double paramDouble)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    radius = paramDouble;
  }

  @Override
  public final Object fetchPage(int paramInt1, int paramInt2)
  {
    // The coordinates are read unconditionally below, so getLocation(false) must return an entity
    // by the time a page is fetched.
    LocationEntity localLocationEntity = ModelManager.getInstance().getMessageStore().getLocation(false);
    if (localLocationEntity == null)
    {
      provider.getClass().getSimpleName();
    }
    int i = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    // Only the page number reaches the request. The page size is not passed on.
    return provider.dataSource.getHouseExNearby(i, radius, localLocationEntity.getLatitude(), localLocationEntity.getLongitude(), paramInt1);
  }
}
