package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.ui.entity.MutualCommentEntity;

/**
 * Hands a prepared reply to the comment input of the adapter's fragment.
 */
final class DelayedCommentTask implements Runnable
{

		/**
		 * Instantiates a new delayed comment task.
		 * @param circleAdapter the param circle adater
		 * @param commentEntity the param mutual comment entity
		 */
		DelayedCommentTask(final CircleCommentAdapter circleAdapter, final MutualCommentEntity commentEntity)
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
			// Targets replySender, like DelayedReplyTask. That bar exists only when the fragment's
			// listType is 0, the case in which CircleCommentAdapter is built.
			adapter.fragment.replySender.bind(entity);
		}

		/** The entity. */
		private final MutualCommentEntity entity;
		
		/** The adapter. */
		final CircleCommentAdapter adapter;
}
