package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * Loads one default-size page of the current city's quick news for the quick-news list, starting
 * after the entry with dynamicId and dynamicTime (0 and the current time for the first page).
 */
final class KuaiDiDaoGouPageTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int dynamicId;
  private final String dynamicTime;

  KuaiDiDaoGouPageTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int id, String time)
  {
    super(activity, callback);
    provider = dataProvider;
    dynamicId = id;
    dynamicTime = time;
  }

  @Override
  public final Object execute()
  {
    int cityId = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    return provider.dataSource.getKuaiDiDaoGou(dynamicId, dynamicTime, UIHelper.defaultPageSize(), cityId);
  }
}
