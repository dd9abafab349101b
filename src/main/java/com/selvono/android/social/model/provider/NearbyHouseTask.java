package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;

/**
 * Pages houses near the stored location. keyword is always null here, so both the search and the
 * highlight pass receive null.
 */
final class NearbyHouseTask
  extends PagedApiTask
{
  final SocialDataProvider provider;
  private final String keyword;

  NearbyHouseTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    keyword = null;
  }

  @Override
  public final Object fetchPage(int paramInt1, int paramInt2)
  {
    // The coordinates are read without a check, so getLocation(false) must return an entity.
    LocationEntity localLocationEntity = ModelManager.getInstance().getMessageStore().getLocation(false);
    HouseWrapper localHouseWrapper = provider.dataSource.getHouseByLocation(keyword, paramInt1, paramInt2, localLocationEntity.getLatitude(), localLocationEntity.getLongitude());
    AppUtils2.highlightHouseName(localHouseWrapper, keyword);
    return localHouseWrapper;
  }
}
