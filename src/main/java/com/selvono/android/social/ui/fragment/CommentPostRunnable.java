/*
 * Deferred task that binds a prepared reply entity to the fragment's alternate reply sender.
 * DynamicCommentListener.onActionClick posts it with a 300 ms delay.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.ui.entity.MutualCommentEntity;

final class CommentPostRunnable implements Runnable {
	private final DynamicCommentListener outer;
	
	private final MutualCommentEntity entity;

	CommentPostRunnable(DynamicCommentListener handler,
			MutualCommentEntity commentEntity) {
		outer = handler;
		entity = commentEntity;
	}

	@Override
	public final void run() {
		outer.owner.replySenderAlt.bind(entity); // 发布动态评论
	}
}
