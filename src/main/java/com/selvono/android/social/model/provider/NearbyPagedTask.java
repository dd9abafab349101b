/*
 * Returns circle district data for a category near the stored location in the current city. It
 * uses the page number fixed at construction, UIHelper's default page size and a null keyword.
 * execute takes no paging arguments, so one task instance loads only that one page.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class NearbyPagedTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int categoryId;
  private final int pageNo;

  NearbyPagedTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int category, int page)
  {
    super(activity, callback);
    provider = dataProvider;
    categoryId = category;
    pageNo = page;
  }

  @Override
  public final Object execute()
  {
    int cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    LocationEntity location = ModelManager.getInstance().getMessageStore().getLocation(false);
    return provider.dataSource.getCircleDistrict(cityId, categoryId, location.getLatitude(), location.getLongitude(), pageNo, UIHelper.defaultPageSize(), null);
  }
}
