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

  KuaiDiDaoGouPageTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, int paramInt, String paramString)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    dynamicId = paramInt;
    dynamicTime = paramString;
  }

  @Override
  public final Object execute()
  {
    int i = ModelManager.getInstance().getMessageStore().getCurrentCity().getId();
    return provider.dataSource.getKuaiDiDaoGou(dynamicId, dynamicTime, UIHelper.defaultPageSize(), i);
  }
}
