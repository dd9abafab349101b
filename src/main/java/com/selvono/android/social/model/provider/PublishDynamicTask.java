package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.DynamicNewestWrapper2;
import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Uploads the images, publishes the dynamic with their comma-joined paths, then shares its link to
 * each id in shareIds.
 */
final class PublishDynamicTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final List imagePaths;
  private final int ownerId;
  private final String content;
  private final String title;
  private final String address;
  private final int visibility;
  private final List shareIds;

  PublishDynamicTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, List paramList1, int paramInt1, String paramString1, String paramString2, String paramString3, int paramInt2, List paramList2)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    imagePaths = paramList1;
    ownerId = paramInt1;
    content = paramString1;
    title = paramString2;
    address = paramString3;
    visibility = paramInt2;
    shareIds = paramList2;
  }

  @Override
  public final Object execute()
  {
    ArrayList localArrayList = new ArrayList();
    String str = null;
    // Upload the images first and join their paths with commas
    if ((imagePaths != null) && (imagePaths.size() > 0))
    {
      StringBuilder localStringBuilder = new StringBuilder();
      // A null upload result is left out with its separator. With three images and the second
      // failing, the string is "p1,p3". str stays null when there are no images.
      for (int i = 0; ; i++)
      {
        if (i >= imagePaths.size())
        {
          str = localStringBuilder.toString();
          break;
        }
        QiNiuEntity localQiNiuEntity = new QiNiuImageUploader().uploadImageAdaptive(provider.context, null, (String)imagePaths.get(i));
        if (localQiNiuEntity != null)
        {
          String str2 = localQiNiuEntity.getMultimediaPath();
          localArrayList.add(str2);
          if (localStringBuilder.length() > 0)
            localStringBuilder.append(",");
          localStringBuilder.append(str2);
        }
      }
    }
    // The third argument is fixed at 0. KeywordSearchTask passes its own value in that slot.
    DynamicNewestWrapper2 localDynamicNewestWrapper2 = provider.dataSource.publishDynamic(ownerId, content, 0, str, title, address, visibility);
    if ((shareIds != null) && (shareIds.size() > 0))
    {
      Iterator localIterator = shareIds.iterator();
      while (true)
      {
        if (!localIterator.hasNext())
          return localDynamicNewestWrapper2;
        int j = ((Integer)localIterator.next()).intValue();
        // Every share reuses the link from the publish response, so getResponse() must be non-null
        // whenever shareIds is non-empty.
        String str1 = localDynamicNewestWrapper2.getResponse().getShareLink();
        ModelManager.getInstance().getDataCache().share(provider.context, j, null, content, str1);
      }
    }
    return localDynamicNewestWrapper2;
  }
}
