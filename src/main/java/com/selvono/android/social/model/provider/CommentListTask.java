package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;

/**
 * Fetches the comments of one dynamic and tags them with the caller's list position.
 */
final class CommentListTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int dynamicId;
  private final String parentId;
  private final int type;
  private final String cursor;
  private final int dynamicIndex;

  CommentListTask(SocialDataProvider paramSocialDataProvider, Activity paramActivity, Callback paramCallback, int paramInt1, String paramString1, int paramInt2, String paramString2, int paramInt3)
  {
    super(paramActivity, paramCallback);
    provider = paramSocialDataProvider;
    dynamicId = paramInt1;
    parentId = paramString1;
    type = paramInt2;
    cursor = paramString2;
    dynamicIndex = paramInt3;
  }

  @Override
  public final Object execute()
  {
    CommentWrapper2 localCommentWrapper2 = provider.dataSource.getComments(dynamicId, parentId, type, cursor);
    // The dynamic index lets the callback match these comments to their list row. getComments must
    // not return null.
    localCommentWrapper2.setDynamicIndex(dynamicIndex);
    return localCommentWrapper2;
  }
}
