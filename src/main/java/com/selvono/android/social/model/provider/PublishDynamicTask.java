/*
 * Publishes a dynamic in three steps. First it uploads each local image path through
 * QiNiuImageUploader, one after another. Then it calls publishDynamic with the comma-joined
 * uploaded paths, title, address and visibility. Only after that call returns does it share the
 * response's share link with each target id through the data cache. It returns the publish wrapper
 * whether or not any targets are given.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.DynamicNewestWrapper2;
import com.selvono.android.social.model.entity.QiNiuEntity;
import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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

  PublishDynamicTask(SocialDataProvider dataProvider, Activity activity, Callback callback, List paths, int userId, String text, String caption, String place, int scope, List targets)
  {
    super(activity, callback);
    provider = dataProvider;
    imagePaths = paths;
    ownerId = userId;
    content = text;
    title = caption;
    address = place;
    visibility = scope;
    shareIds = targets;
  }

  @Override
  public final Object execute()
  {
    ArrayList uploadedPaths = new ArrayList();
    String joinedPaths = null;
    // Upload the images first and join their paths with commas
    if ((imagePaths != null) && (imagePaths.size() > 0))
    {
      StringBuilder builder = new StringBuilder();
      // A null upload result is left out with its separator. With three images and the second
      // failing, the string is "p1,p3". joinedPaths stays null when there are no images.
      for (int i = 0; ; i++)
      {
        if (i >= imagePaths.size())
        {
          joinedPaths = builder.toString();
          break;
        }
        QiNiuEntity uploaded = new QiNiuImageUploader().uploadImageAdaptive(provider.context, null, (String)imagePaths.get(i));
        if (uploaded != null)
        {
          String path = uploaded.getMultimediaPath();
          uploadedPaths.add(path);
          if (builder.length() > 0)
            builder.append(",");
          builder.append(path);
        }
      }
    }
    // The publish call goes out even when every upload fails. With two images that both return
    // null, joinedPaths is the empty string, not null.
    DynamicNewestWrapper2 wrapper = provider.dataSource.publishDynamic(ownerId, content, 0, joinedPaths, title, address, visibility);
    if ((shareIds != null) && (shareIds.size() > 0))
    {
      Iterator iterator = shareIds.iterator();
      while (true)
      {
        if (!iterator.hasNext())
          return wrapper;
        // Each element of shareIds is cast to Integer, so the list must hold only Integer values.
        int targetId = ((Integer)iterator.next()).intValue();
        // The link comes from the single publish response, so every target is shared the same link
        // and the same content text.
        String shareLink = wrapper.getResponse().getShareLink();
        ModelManager.getInstance().getDataCache().share(provider.context, targetId, null, content, shareLink);
      }
    }
    return wrapper;
  }
}
