/*
 * Recognises a left swipe on the current user's comment row and shows a delete popup beside that
 * row. ACTION_DOWN records the start point and finds the row view in the pull-to-refresh list;
 * ACTION_MOVE marks a swipe once the finger passes the touch slop horizontally but stays within it
 * vertically; ACTION_UP opens the popup if the finger ended left of the start and moved more
 * horizontally than vertically. All gesture state lives in the shared adapter fields.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Comment;

final class CommentTouchListener
	  implements View.OnTouchListener
{
	  final CommentListAdapter adapter;
	  private final int position;
	  private final Comment comment;
	  
	  CommentTouchListener(CommentListAdapter commentListAdapter, int position, Comment comment)
	  {
		  this.adapter = commentListAdapter;
		  this.position = position;
		  this.comment = comment;
	  }
	  
	  public final boolean onTouch(View view, MotionEvent event)
	  {
		  boolean consumed = false;
		  switch (event.getAction())
		  {
		  // Action 0 is ACTION_DOWN.
		  case 0:
			  this.adapter.touchDownX = event.getX();
			  this.adapter.touchDownY = event.getY();
			  CommentListAdapter commentListAdapter = this.adapter;
			  // The adapter position is shifted by 2 before use as a list position; example:
			  // position 3 with first visible position 1 gives child index 5 - 1 = 4.
			  int touchedPosition = position + 2;
			  commentListAdapter.touchedPosition = touchedPosition;
			  if (this.adapter.touchedPosition != -1)
			  {
				  ((ListView)this.adapter.listView.getRefreshableView()).getFirstVisiblePosition();
				  // getChildAt returns null when that index is outside the visible children, and
				  // the move and up branches then do nothing.
				  this.adapter.touchedView = ((ListView)this.adapter.listView.getRefreshableView()).getChildAt(this.adapter.touchedPosition - ((ListView)this.adapter.listView.getRefreshableView()).getFirstVisiblePosition());
				  if (this.adapter.touchedView != null)
				  {
					  this.adapter.touchedViewWidth = this.adapter.touchedView.getWidth();
					  this.adapter.touchedViewHeight = this.adapter.touchedView.getHeight();
				  }
				  // A tracker left from an earlier gesture is recycled before a new one is
				  // obtained.
				  if (this.adapter.velocityTracker != null)
				  {
					  this.adapter.velocityTracker.recycle();
				  }
				  this.adapter.velocityTracker = VelocityTracker.obtain();
				  this.adapter.velocityTracker.addMovement(event);
				  // Breaking out leads to the final return true, so this view keeps receiving the
				  // gesture's later events.
				  break;
			  }
			  return consumed;
		  // Action 1 is ACTION_UP; the popup can open only if a move already set swipeActive.
		  case 1:
			  if ((this.adapter.velocityTracker != null) && (this.adapter.touchedView != null) && this.adapter.swipeActive)
			  {
				  // a mostly horizontal swipe to the left opens the delete popup
				  if ((event.getX() < this.adapter.touchDownX) && (Math.abs(event.getX() - this.adapter.touchDownX) > Math.abs(event.getY() - this.adapter.touchDownY)))
				  {
					  // Example: down at (300, 40) and up at (120, 55) give dx -180 and dy 15, so
					  // the popup opens for this comment.
					  this.adapter.selectedComment = this.comment;
					  View popupView = this.adapter.popupInflater.inflate(2130903593, null);
					  popupView.findViewById(R.id.popupwindow_btn).setOnClickListener(new DeleteCommentClickListener(this.adapter));
					  // Measured with UNSPECIFIED specs (mode 0) so the popup's natural size is
					  // known before placement.
					  popupView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
					  int popupHeight = popupView.getMeasuredHeight();
					  int popupWidth = popupView.getMeasuredWidth();
					  CommentListAdapter popupOwner = this.adapter;
					  // -2 is WRAP_CONTENT for both sizes, and true makes the window focusable.
					  PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
					  popupOwner.popupWindow = popupWindow;
					  // A transparent ColorDrawable background.
					  this.adapter.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
					  this.adapter.popupWindow.setAnimationStyle(2131493115);
					  // The x offset aligns the popup's right edge with the row's right edge; the
					  // y offset centers it vertically: a 100-high row and 60-high popup give
					  // -(100 - 20) = -80, putting its top 20 below the row's top.
					  this.adapter.popupWindow.showAsDropDown(this.adapter.touchedView, this.adapter.touchedViewWidth - popupWidth, -(this.adapter.touchedViewHeight - (this.adapter.touchedViewHeight - popupHeight) / 2));
					  this.adapter.popupWindow.setFocusable(true);
					  this.adapter.popupWindow.setOutsideTouchable(true);
					  this.adapter.popupWindow.setTouchable(true);
				  }
				  // Cleared on every ACTION_UP that reaches here, whether or not the popup opened.
				  this.adapter.swipeActive = false;
			  }
			  break;
		  // Action 2 is ACTION_MOVE.
		  case 2:
			  if ((this.adapter.velocityTracker != null) && (this.adapter.touchedView != null))
			  {
				  float dx = event.getX() - this.adapter.touchDownX;
				  float dy = event.getY() - this.adapter.touchDownY;
				  // Example with a slop of 16: dx -40 and dy 5 start the swipe, while dx -40 and
				  // dy 20 do not.
				  if ((Math.abs(dx) > this.adapter.touchSlop) && (Math.abs(dy) < this.adapter.touchSlop))
				  {
					  this.adapter.swipeActive = true;
					  // cancel the row's own touch handling once a swipe is recognised
					  MotionEvent cancelEvent = MotionEvent.obtain(event);
					  // The pointer index goes into the action's index bits above 8, combined with
					  // code 3, ACTION_CANCEL.
					  int pointerIndex = event.getActionIndex();
					  cancelEvent.setAction(pointerIndex << 8 | 0x3);
					  // The cancel event is fed back into this same method, where it falls to the
					  // default branch and returns true.
					  onTouch(this.adapter.getItemView(4), cancelEvent);
				  }
				  // Consumed whenever a row was found, so this view keeps the move even before the
				  // slop is passed.
				  consumed = true;
			  }
			  return consumed;
		  default:
			  break;
		  }
		  // Branches that break out of the switch, including the usual down path and every up,
		  // return true here.
		  return true;
	  }
}
