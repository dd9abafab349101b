/*
 * Handles the reply to a support request for a comment. On success it marks the comment supported,
 * adds one to its count and refreshes the adapter. It then plays a rising, fading animation on the
 * adapter's header view, computed from the clicked view's position, with a
 * SupportAnimationListener attached. On failure the error text is shown as a toast.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CommentListEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class SupportCallback implements Callback {

    SupportCallback(final CommentListAdapter2 owner, final CommentListEntity entity, final View view) {
        this.owner = owner;
        this.entity = entity;
        this.view = view;
    }

    final CommentListAdapter2	owner;

    private final CommentListEntity	entity;

    private final View	view;

    @Override
    public final void onSucceed(final Object result) {
        MessageDialogs.showMessageRes(owner.activity, R.string.message_support_success);
        entity.setSupported(true);
        // The count grows by one locally, so 4 becomes 5, and the refresh on the next line shows
        // the new value in the row.
        entity.setSupportNum(1 + entity.getSupportNum());
        owner.notifyDataSetChanged();

        final AnimationSet animationSet = new AnimationSet(true);
        final int[] location = new int[2];
        view.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标
        // The horizontal start is the middle of the clicked view in window coordinates; for
        // example, x 100 and width 40 give 120.
        int startX = location[0] + view.getWidth() / 2;
        // The start sits 75 dp above the view's top and the end another 45 dp higher, so the
        // header rises 45 dp. Both values go through UIHelper.dip2px to match the screen density.
        final int startY = location[1] - UIHelper.dip2px(owner.activity.getApplicationContext(), 75);
        int endX = startX;
        final int endY = startY - UIHelper.dip2px(owner.activity.getApplicationContext(), 45);

        // TranslateAnimation takes these values as pixel offsets from the header view's own
        // laid-out position.
        final Animation translateAnimation = new TranslateAnimation(startX, endX, startY, endY);
        translateAnimation.setDuration(1500);
        translateAnimation.setFillAfter(true);

        // Both animations last 1500 ms, so the header finishes fading out as it reaches the top of
        // its path.
        final Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1500);
        translateAnimation.setFillAfter(true);

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new SupportAnimationListener(this));
        // The header is made visible before the animation starts so the fade has something to
        // show.
        owner.headerView.setVisibility(View.VISIBLE);
        owner.headerView.startAnimation(animationSet);
    }

    @Override
    public final void onFail(final String errMsg) {
        Toast.makeText(owner.activity.getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
    }
}
