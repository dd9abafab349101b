/*
 * Lets the user move news channels between two grids and keep the result. The two channel lists
 * arrive as handler messages and become adapters. A tap on either grid snapshots the tapped cell,
 * adds its channel to the other adapter, and posts a runnable that flies the snapshot across after
 * the grids lay out. Back saves both lists. Taps are ignored while isMoving is set or until both
 * adapters exist.
 */
package com.selvono.android.social.ui.plugin.news;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.ChannelEntity;
import com.selvono.android.social.ui.base.BaseActivity;

import java.util.List;

/**
 * Channel editing: the user's channels in a DragGrid (reordered by dragging), the other channels
 * below. A tap flies a channel from one grid to the other. The two lists load through
 * InformationApi.setHandler/unbindHandler (messages 10001/10002) and are saved on leaving
 * (saveChannels/removeChannels).
 */
public class CustomChannelActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	DragGrid userGrid;
	GridView gridView;
	ChannelGridAdapter2 userChannelAdapter;
	ChannelGridAdapter otherChannelAdapter;
	ViewGroup container;
	boolean isMoving;

	private final Handler handler = new ChannelHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_channel);
		container = (ViewGroup) findViewById(R.id.channel_container);
		userGrid = (DragGrid) findViewById(R.id.user_channel_grid);
		gridView = (GridView) findViewById(R.id.other_channel_grid);
		findViewById(R.id.mainTitle_left).setOnClickListener(new BackButtonListener(this));
		userGrid.setOnItemClickListener(this);
		gridView.setOnItemClickListener(this);
		ModelManager.getInstance().getPhotoStore().setHandler(handler);
		ModelManager.getInstance().getPhotoStore().unbindHandler(handler);
	}

	/** Both lists arrive as handler messages; the grids get their adapters then. */
	static final class ChannelHandler extends Handler {
		final CustomChannelActivity activity;

		ChannelHandler(CustomChannelActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 10001) {
				// The casts are unchecked: message 10001 is taken to carry the user's channels and
				// 10002 the others.
				activity.userChannelAdapter = new ChannelGridAdapter2(activity, (List<ChannelEntity>) msg.obj);
				activity.userGrid.setAdapter(activity.userChannelAdapter);
			} else if (msg.what == 10002) {
				activity.otherChannelAdapter = new ChannelGridAdapter(activity, (List<ChannelEntity>) msg.obj);
				activity.gridView.setAdapter(activity.otherChannelAdapter);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Without both adapters there is nowhere to move a channel to, so early taps do nothing.
		if (isMoving || userChannelAdapter == null || otherChannelAdapter == null) {
			return;
		}
		// The snapshot and the start position are taken before either adapter changes, so they
		// show the cell as it was tapped.
		ImageView copy = copyOf(view);
		int[] from = new int[2];
		view.getLocationInWindow(from);
		if (parent == userGrid) {
			// The first two channels are fixed.
			if (position <= 1) {
				return;
			}
			ChannelEntity channel = userChannelAdapter.getChannel(position);
			// The channel goes into the other adapter first. Posting the animation lets the grid
			// lay out the added cell before ChannelAnimationRunnable finds where to fly.
			otherChannelAdapter.setLastItemVisible(false);
			otherChannelAdapter.addChannel(channel);
			gridView.post(new ChannelAnimationRunnable(this, copy, from, channel, position));
		} else {
			ChannelEntity channel = otherChannelAdapter.getChannel(position);
			otherChannelAdapter.setSelectedPosition(position);
			userChannelAdapter.setShowLastItem(false);
			userChannelAdapter.addChannel(channel);
			// This mirrors the branch above: the channel is already in the user adapter when
			// OtherToUserMove runs after layout.
			userGrid.post(new OtherToUserMove(this, copy, from));
		}
	}

	/** The reverse of ChannelAnimationRunnable: flies a tapped other channel into the user grid. */
	static final class OtherToUserMove implements Runnable {
		final CustomChannelActivity activity;
		private final ImageView view;
		private final int[] from;

		OtherToUserMove(CustomChannelActivity activity, ImageView view, int[] from) {
			this.activity = activity;
			this.view = view;
			this.from = from;
		}

		@Override
		public void run() {
			// Child indices count from the first visible cell, so last minus first visible
			// position gives the last child. A grid with no children yields null, and nothing
			// flies.
			View last = activity.userGrid.getChildAt(activity.userGrid.getLastVisiblePosition()
					- activity.userGrid.getFirstVisiblePosition());
			if (last == null) {
				return;
			}
			int[] to = new int[2];
			last.getLocationInWindow(to);
			activity.fly(view, from, to, activity.gridView);
		}
	}

	/** Flies view from a user-grid cell to the other grid. */
	final void doAnimation(ImageView view, int[] from, int[] to, ViewGroup container) {
		fly(view, from, to, userGrid);
	}

	private void fly(ImageView view, int[] from, int[] to, GridView source) {
		int[] origin = new int[2];
		container.getLocationInWindow(origin);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The margins turn window coordinates into offsets inside the container, so the copy
		// starts exactly over the tapped cell. The translation then covers the window distance to
		// the target.
		params.leftMargin = from[0] - origin[0];
		params.topMargin = from[1] - origin[1];
		container.addView(view, params);
		TranslateAnimation animation = new TranslateAnimation(0, to[0] - from[0], 0, to[1] - from[1]);
		animation.setDuration(300);
		animation.setAnimationListener(new CustomChannelAnimationListener(this, container, view, source));
		view.startAnimation(animation);
	}

	private ImageView copyOf(View view) {
		// Dropping and re-enabling the drawing cache forces a fresh snapshot, and the bitmap is
		// copied before the cache is turned off again. A view that yields no cache gives an empty
		// ImageView.
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);
		ImageView copy = new ImageView(this);
		if (view.getDrawingCache() != null) {
			copy.setImageBitmap(android.graphics.Bitmap.createBitmap(view.getDrawingCache()));
		}
		view.setDrawingCacheEnabled(false);
		return copy;
	}

	@Override
	public void onBackPressed() {
		if (userChannelAdapter != null && otherChannelAdapter != null) {
			// Leaving before both lists have loaded saves nothing.
			ModelManager.getInstance().getPhotoStore().saveChannels(handler, userChannelAdapter.getChannels());
			ModelManager.getInstance().getPhotoStore().removeChannels(handler, otherChannelAdapter.getChannels());
		}
		super.onBackPressed();
	}
}
