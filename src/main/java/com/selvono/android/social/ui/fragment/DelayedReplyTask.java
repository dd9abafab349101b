package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.ui.entity.MutualCommentEntity;

/**
 * Runs after the adapter's 300 ms delay. It always fills replySender, which initViews creates only
 * for listType 0.
 */
final class DelayedReplyTask implements Runnable
{
		/**
		 * Instantiates a new delay post task.
		 * @param circleAdapter the param circle adater
		 * @param commentEntity the param mutual comment entity
		 */
		DelayedReplyTask(final CircleCommentAdapter circleAdapter, final MutualCommentEntity commentEntity)
		{
			super();
			adapter = circleAdapter;
			entity = commentEntity;
		}

		/**
		 * Run.
		 */
		@Override
		public final void run()
		{
			adapter.fragment.replySender.bind(entity);
		}

		private final MutualCommentEntity entity;
		final CircleCommentAdapter adapter;

}
