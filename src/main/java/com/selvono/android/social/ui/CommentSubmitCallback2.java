package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.CommentWrapper2;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.MutualCommentEntity;

/**
 * Appends a submitted comment to its dynamic and restores the comment bar on either outcome.
 */
final class CommentSubmitCallback2
implements Callback
{

    CommentSubmitCallback2(HouseDetail2Activity housedetail2activity)
    {
        activity = housedetail2activity;
    }

    public void onFail(String s)
    {
        UiUtils.showToastOnUiThread(activity, s);
        activity.floatingBar.setVisibility(0);
    }

    public void onSucceed(Object obj)
    {
        CommentWrapper2 commentwrapper2 = (CommentWrapper2)obj;
        // The wrapper's index picks which entry of dynamicList gets the comment.
        int i = commentwrapper2.getDynamicIndex();
        Comment comment = commentwrapper2.getResponse();
        comment.setNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserName());
        MutualCommentEntity mutualcommententity = activity.mutualCommentHolder.getEntity();
        int j = mutualcommententity.getCommentRefId();
        // A zero commentRefId means a plain comment; otherwise it is a reply and carries the reply
        // nickname.
        if(j != 0)
        {
            String s = mutualcommententity.getReplyNickname();
            comment.setRefName(s);
        }
        activity.dynamicList.get(i).getDynamicComments().add(comment);
        activity.renderDynamics();
        // The holder is reset only after its reply data was read above.
        activity.mutualCommentHolder.reset();
        activity.floatingBar.setVisibility(0);
    }

    final HouseDetail2Activity activity;
}
