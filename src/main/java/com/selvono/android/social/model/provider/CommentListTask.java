/*
 * Loads one page of comments for a dynamic from the data source, keyed by dynamic id, parent id,
 * comment type and page cursor. It stamps the returned wrapper with the dynamic index given at
 * construction.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;

final class CommentListTask
  extends ActivityTask
{
  final SocialDataProvider provider;
  private final int dynamicId;
  private final String parentId;
  private final int type;
  private final String cursor;
  private final int dynamicIndex;

  CommentListTask(SocialDataProvider dataProvider, Activity activity, Callback callback, int id, String parent, int commentType, String pageCursor, int index)
  {
    super(activity, callback);
    provider = dataProvider;
    dynamicId = id;
    parentId = parent;
    type = commentType;
    cursor = pageCursor;
    dynamicIndex = index;
  }

  @Override
  public final Object execute()
  {
    CommentWrapper2 comments = provider.dataSource.getComments(dynamicId, parentId, type, cursor);
    // getComments must return a non-null wrapper, since the index is set on it before anything
    // else is done.
    comments.setDynamicIndex(dynamicIndex);
    return comments;
  }
}
