/*
 * Handles a tap on a post's comment bar. If the user is logged in, it asks CommentFactory for a
 * comment input built on the adapter's header view and service, and stores it as the adapter's
 * commentTask. It then binds a new MutualCommentEntity that describes the reply. The
 * CommentCallback passed along reads dynamic and outer from this listener, which is why those
 * fields are package-visible.
 */
package com.selvono.android.social.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.View.OnClickListener;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.Login;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.CommentFactory;
import com.selvono.android.social.ui.entity.MutualCommentEntity;

final class CommentClickListener3 implements OnClickListener
{
    private final ViewHolder3 holder;

    final Dynamic dynamic;

    final MutualCommentAdapter outer;

    CommentClickListener3(MutualCommentAdapter outer, Dynamic dynamic, ViewHolder3 holder)
    {
        this.outer = outer;
        this.dynamic = dynamic;
        this.holder = holder;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v)
    {
        // When the user is not logged in, no input is created and nothing else runs; the helper
        // handles the redirect.
        if (UiUtils.redirectIfNotLoggedIn(this.outer.activity))
        {
            return;
        }
        
        // Each tap replaces whatever input the adapter held before, so only the latest comment
        // bar's input stays reachable.
        this.outer.commentTask =
            CommentFactory.getInstance()
                .createOtherCommentList(this.outer.headerView,
                                        this.outer.faceService,
                                        new CommentCallback(this, this.holder));
        Login login = ModelManager.getInstance().getAlbumStore().getLogin();

        MutualCommentEntity comment = new MutualCommentEntity();
        // The entity ties the comment to this post's id and project id, and to the logged-in user.
        comment.setCommentDynamicId(this.dynamic.getKuaiXunId());
        comment.setLoupanId(this.dynamic.getLoupanId());
        comment.setCommentUserId(login.getUserID());
        // Type id 1 is fixed for every comment created here.
        comment.setTypeId(1);

        this.outer.commentTask.bind(comment);
    }
}
