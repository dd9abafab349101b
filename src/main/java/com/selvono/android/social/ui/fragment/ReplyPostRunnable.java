/*
 * Deferred task that DynamicCommentListener.onPositionSelected posts 300 ms ahead. It binds the
 * new top-level comment entity to the fragment's alternate reply sender.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.ui.entity.MutualCommentEntity;

final class ReplyPostRunnable implements Runnable {
	private final DynamicCommentListener outer;
	
	private final MutualCommentEntity entity;

	ReplyPostRunnable(DynamicCommentListener handler,
			MutualCommentEntity commentEntity) {
		outer = handler;
		entity = commentEntity;
	}

	@Override
	public final void run() {
		outer.owner.replySenderAlt.bind(entity); // 发布动态评论
	}
}
