package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.ui.entity.MutualCommentEntity;

/**
 * Hands a prepared reply to the comment input of the adapter's fragment.
 */
final class DelayedCommentTask implements Runnable
{

		/**
		 * Instantiates a new delayed comment task.
		 * @param paramCircleAdater the param circle adater
		 * @param paramMutualCommentEntity the param mutual comment entity
		 */
		DelayedCommentTask(final CircleCommentAdapter paramCircleAdater, final MutualCommentEntity paramMutualCommentEntity)
		{
			super();
			adapter = paramCircleAdater;
			entity = paramMutualCommentEntity;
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
