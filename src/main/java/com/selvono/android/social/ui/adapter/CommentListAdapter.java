/*
 * Lists comments through ViewBindingArrayAdapter, which binds each item to the five child views
 * given by getViewIds, indexed 0 to 4 in bindView. The current user's own comments get different
 * colors and a CommentTouchListener on item view 4, which detects a left swipe and opens a delete
 * popup. The gesture state, popup and selected comment are package fields shared with
 * CommentTouchListener and DeleteCommentClickListener, so one swipe and one popup are tracked at a
 * time.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.ListViewData;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshListView;
import com.selvono.android.social.ui.widget.ViewBindingArrayAdapter;

import java.util.Collection;

/**
 * 评论列表展示
 * 
 * 
 */
public final class CommentListAdapter extends ViewBindingArrayAdapter
{
	/**
	 * DeleteCommentClickListener casts this to Activity, so the adapter must be built with an
	 * Activity context.
	 */
	Context context;
	LayoutInflater popupInflater;
	DisplayImageOptions displayOptions;
	
	/**
	 * Taken from ListViewData.getJiFenData().pr in the constructor; CommentTouchListener finds the
	 * touched row among its children.
	 */
	PullToRefreshListView listView;
	
	Collection<Comment> comments;
	/**
	 * Overwritten on each bind and again when a swipe opens the popup; DeleteCommentClickListener
	 * removes and sends whichever comment it holds at click time.
	 */
	Comment selectedComment;
	
	/**
	 * The fields from here to velocityTracker hold one gesture's state: CommentTouchListener
	 * writes them on down and reads them on move and up.
	 */
	int touchSlop;
	boolean swipeActive;
	int touchedPosition;
	View touchedView;
	int touchedViewWidth;
	int touchedViewHeight;
	float touchDownX;
	float touchDownY;
	VelocityTracker velocityTracker;
	
	PopupWindow popupWindow;
	
	private Resources resources;

	/**
	 * Loads the avatar's small URL into view 0, fills name, date (through
	 * UIHelper.dateToChineseString) and text, then styles the row by whether the comment belongs
	 * to the current user.
	 */
	protected final void bindView(int position, Object item)
	{
		Comment comment = (Comment) item;
		this.selectedComment = comment;
		ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(comment.getUserIcon(), true), (ImageView) getItemView(0), this.displayOptions);
		setText(1, comment.getNickName());
		setText(2, UIHelper.dateToChineseString(comment.getAddDate()));
		setText(3, comment.getComment());
		// Ownership compares the comment's user id with the album store's current user id using
		// equals.
		if (comment.getUserId().equals(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()))
		{
			((TextView) getItemView(1)).setTextColor(this.resources.getColor(2131296518));
			getItemView(4).setBackgroundColor(this.resources.getColor(2131296519));
			if (comment.getUserId().equals(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID())){
				// only the user's own comments can be swiped to delete
				getItemView(4).setOnTouchListener(new CommentTouchListener(this, position, comment));
				return;
			}
		}
		else
		{
			((TextView) getItemView(1)).setTextColor(this.resources.getColor(2131296505));
			getItemView(4).setBackgroundColor(this.resources.getColor(2131296503));
			getItemView(4).setOnTouchListener(null);
		}
	}

	/**
	 * Order matters: index i in this array is the index that bindView passes to getItemView and
	 * setText.
	 */
	protected final int[] getViewIds()
	{
		int[] viewIds = new int[5];
		viewIds[0] = 2131231157;
		viewIds[1] = 2131231550;
		viewIds[2] = R.id.time;
		viewIds[3] = 2131233706;
		viewIds[4] = 2131233331;
		return viewIds;
	}
	public CommentListAdapter(Context context, Collection<Comment> comments)
	{
		super(context, 2130903597);
		setItems(comments);
		this.resources = context.getResources();
		// The avatar corner dimension, truncated to whole pixels, becomes the
		// RoundedBitmapDisplayer radius.
		int cornerRadiusPixels = (int) context.getResources().getDimension(R.dimen.avatar_corner);
		this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(cornerRadiusPixels))
				.showImageForEmptyUri(2130838764).showImageOnFail(2130838209)
				.showImageOnLoading(2130839133).build();
		this.context = context;
		ViewConfiguration viewConfiguration = ViewConfiguration.get(this.context);
		this.popupInflater = LayoutInflater.from(this.context);
		// Movement shorter than this platform slop distance does not count as a swipe in
		// CommentTouchListener.
		this.touchSlop = viewConfiguration.getScaledTouchSlop();
		this.listView = ListViewData.getJiFenData().pr;
		// The same collection was already passed to setItems above.
		this.comments = comments;
	}
}
