package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * Loads one page of districts for categoryId near the stored location, using the default page
 * size.
 */
final class NearbyPagedTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int categoryId;
  private final int pageNo;

  NearbyPagedTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, int paramInt1, int paramInt2)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    categoryId = paramInt1;
    pageNo = paramInt2;
  }

  @Override
  public final Object execute()
  {
    int i = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    LocationEntity localLocationEntity = ModelManager.getInstance().getMessageStore().getLocation(false);
    // The trailing null means no keyword. NearbyKeywordTask makes the same call with a keyword.
    return provider.dataSource.getCircleDistrict(i, categoryId, localLocationEntity.getLatitude(), localLocationEntity.getLongitude(), pageNo, UIHelper.defaultPageSize(), null);
  }
}
