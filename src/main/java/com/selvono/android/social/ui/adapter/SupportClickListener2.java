/*
 * Tap handler for a comment's support button. Users who are not logged in are redirected through
 * UiUtils. Others trigger CommentListAdapter2.requestSupport with the owner adapter, the tapped
 * view and the comment.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.model.entity.CommentListEntity;
import com.selvono.android.social.model.util.UiUtils;

final class SupportClickListener2 implements OnClickListener {
    SupportClickListener2(final CommentListAdapter2 owner, final CommentListEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    final CommentListAdapter2	owner;

    private final CommentListEntity	entity;

    @Override
    public final void onClick(final View v) {
        if (UiUtils.redirectIfNotLoggedIn(owner.activity)) {
            return;
        }
        CommentListAdapter2.requestSupport(owner, v, entity);
    }

}
