/*
 * Searches circle district data once for a category near the stored location in the current city.
 * It passes a keyword, a fixed type of 1 and UIHelper's default page size, and returns the data
 * source's result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class NearbyKeywordTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int categoryId;
  private final int type;
  private final String keyword;

  NearbyKeywordTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int category, String query)
  {
    super(activity, callback);
    provider = dataProvider;
    categoryId = category;
    // NearbyPagedTask calls the same getCircleDistrict with its page number in this argument slot,
    // so the fixed 1 goes where that task sends a page.
    type = 1;
    keyword = query;
  }

  @Override
  public final Object execute()
  {
    int cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    LocationEntity location = ModelManager.getInstance().getMessageStore().getLocation(false);
    return provider.dataSource.getCircleDistrict(cityId, categoryId, location.getLatitude(), location.getLongitude(), type, UIHelper.defaultPageSize(), keyword);
  }
}
