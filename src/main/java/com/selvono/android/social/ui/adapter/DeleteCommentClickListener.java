/*
 * Handles the popup's delete button: removes the selected comment from
 * ListViewData.getJiFenData().mDatas, rebinds and refreshes the list, closes the popup, then sends
 * the comment's id through the group store's blockUser with a DeleteResultCallback.
 */
package com.selvono.android.social.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.ListViewData;

import java.util.Collection;

final class DeleteCommentClickListener  implements View.OnClickListener
{
  final CommentListAdapter adapter;
  
  DeleteCommentClickListener(CommentListAdapter commentListAdapter)
  {
    this.adapter = commentListAdapter;
  }
  
  public final void onClick(View view)
  {
	// The adapter's collection is replaced by the shared mDatas first, so the removal and the
	// setItems call below work on one collection.
	this.adapter.comments = ListViewData.getJiFenData().mDatas;
    this.adapter.comments.remove(this.adapter.selectedComment);
    CommentListAdapter listAdapter = this.adapter;
    Collection<Comment> comments = this.adapter.comments;
    listAdapter.setItems(comments);
    this.adapter.popupWindow.dismiss();
    this.adapter.notifyDataSetChanged();
    DeleteResultCallback resultCallback = new DeleteResultCallback(this);
    ModelManager.getInstance().getGroupStore().blockUser((Activity)this.adapter.context, resultCallback, this.adapter.selectedComment.getCommentId());
  }
}
