package com.selvono.android.social.ui.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selvono.android.social.model.entity.Comment;

/**
 * Swipe-to-delete for the user's own comments. It records the down point, detects horizontal
 * movement beyond touch slop, and on release after a leftward swipe shows a delete popup beside
 * the row.
 */
final class CommentTouchListener
	  implements View.OnTouchListener
{
	  final CommentListAdapter adapter;
	  private final int position;
	  private final Comment comment;
	  
	  CommentTouchListener(CommentListAdapter paramCommentListAdapter, int paramInt, Comment paramComment)
	  {
		  this.adapter = paramCommentListAdapter;
		  this.position = paramInt;
		  this.comment = paramComment;
	  }
	  
	  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	  {
		  boolean bool = false;
		  switch (paramMotionEvent.getAction())
		  {
		  // 0 is ACTION_DOWN.
		  case 0:
			  this.adapter.touchDownX = paramMotionEvent.getX();
			  this.adapter.touchDownY = paramMotionEvent.getY();
			  CommentListAdapter commentListAdapter = this.adapter;
			  // List position is the adapter position plus 2. For example, comment 0 is list row
			  // 2, and with first visible row 1 it is child 1.
			  int touchedPosition = position + 2;
			  commentListAdapter.touchedPosition = touchedPosition;
			  if (this.adapter.touchedPosition != -1)
			  {
				  ((ListView)this.adapter.listView.getRefreshableView()).getFirstVisiblePosition();
				  this.adapter.touchedView = ((ListView)this.adapter.listView.getRefreshableView()).getChildAt(this.adapter.touchedPosition - ((ListView)this.adapter.listView.getRefreshableView()).getFirstVisiblePosition());
				  if (this.adapter.touchedView != null)
				  {
					  this.adapter.touchedViewWidth = this.adapter.touchedView.getWidth();
					  this.adapter.touchedViewHeight = this.adapter.touchedView.getHeight();
				  }
				  if (this.adapter.velocityTracker != null)
				  {
					  this.adapter.velocityTracker.recycle();
				  }
				  this.adapter.velocityTracker = VelocityTracker.obtain();
				  this.adapter.velocityTracker.addMovement(paramMotionEvent);
				  break;
			  }
			  return bool;
		  // 1 is ACTION_UP. Only a recognised swipe can open the popup.
		  case 1:
			  if ((this.adapter.velocityTracker != null) && (this.adapter.touchedView != null) && this.adapter.swipeActive)
			  {
				  // a mostly horizontal swipe to the left opens the delete popup
				  if ((paramMotionEvent.getX() < this.adapter.touchDownX) && (Math.abs(paramMotionEvent.getX() - this.adapter.touchDownX) > Math.abs(paramMotionEvent.getY() - this.adapter.touchDownY)))
				  {
					  this.adapter.selectedComment = this.comment;
					  View localView = this.adapter.inflater2.inflate(2130903593, null);
					  localView.findViewById(2131233705).setOnClickListener(new DeleteCommentClickListener(this.adapter));
					  // Unspecified measure specs give the popup's natural size, which is used for
					  // placement.
					  localView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
					  int k = localView.getMeasuredHeight();
					  int m = localView.getMeasuredWidth();
					  CommentListAdapter commentListAdapter3 = this.adapter;
					  PopupWindow localPopupWindow = new PopupWindow(localView, -2, -2, true);
					  commentListAdapter3.popupWindow = localPopupWindow;
					  this.adapter.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
					  this.adapter.popupWindow.setAnimationStyle(2131493115);
					  // The popup's right edge is aligned with the row's, and the popup is centred
					  // vertically. Example: row 120 px, popup 60 px gives y = -(120 - 30) = -90,
					  // so the popup sits 30 px below the row's top.
					  this.adapter.popupWindow.showAsDropDown(this.adapter.touchedView, this.adapter.touchedViewWidth - m, -(this.adapter.touchedViewHeight - (this.adapter.touchedViewHeight - k) / 2));
					  this.adapter.popupWindow.setFocusable(true);
					  this.adapter.popupWindow.setOutsideTouchable(true);
					  this.adapter.popupWindow.setTouchable(true);
				  }
				  this.adapter.swipeActive = false;
			  }
			  break;
		  // 2 is ACTION_MOVE. Moves are consumed once a down has been recorded.
		  case 2:
			  if ((this.adapter.velocityTracker != null) && (this.adapter.touchedView != null))
			  {
				  float f1 = paramMotionEvent.getX() - this.adapter.touchDownX;
				  float f2 = paramMotionEvent.getY() - this.adapter.touchDownY;
				  // A swipe starts when horizontal travel exceeds touch slop while vertical travel
				  // stays below it.
				  if ((Math.abs(f1) > this.adapter.touchSlop) && (Math.abs(f2) < this.adapter.touchSlop))
				  {
					  this.adapter.swipeActive = true;
					  // cancel the row's own touch handling once a swipe is recognised
					  MotionEvent localMotionEvent = MotionEvent.obtain(paramMotionEvent);
					  int i = paramMotionEvent.getActionIndex();
					  // Keeps the pointer index in the index bits and sets ACTION_CANCEL (3). For
					  // example, index 1 gives 1 << 8 | 3 = 259.
					  localMotionEvent.setAction(i << 8 | 0x3);
					  onTouch(this.adapter.getItemView(4), localMotionEvent);
				  }
				  bool = true;
			  }
			  return bool;
		  default:
			  break;
		  }
		  return true;
	  }
}
