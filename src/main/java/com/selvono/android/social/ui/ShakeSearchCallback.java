/*
 * Shows the outcome of a shake search on ShakeActivity, with the result count picking the state.
 * Zero results give the no-match sound and a retry message. One or more show the first user's
 * avatar, nickname, sex icon and distance, and more than one also slides the result layout up as
 * the open drawer does. A failed search is shown the same way as an empty one.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class ShakeSearchCallback implements Callback {
    final ShakeDelayTask task;

    ShakeSearchCallback(ShakeDelayTask task) {
        this.task = task;
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onSucceed(Object entity) {
        UserDetailList response = (UserDetailList) entity;
        int size = response.getResponse().size();
        // The match sound (key 1) plays on every non-empty success, before the result count picks one of
        // three states.
        if (size != 0) {
            // Plays on both channels at full volume, with no loop and rate 1.0.
            this.task.outerListener.activity.soundPool.play((Integer) this.task.outerListener.activity.soundIds.get(1), 1.0f, 1.0f, 0, 0, 1.0f);
        }
        // Empty result: plays the no-match sound (key 2) instead, hides the spinner and shows the
        // retry text.
        if (size == 0) {
            // Rate 1.2 plays the no-match clip 1.2 times as fast.
            this.task.outerListener.activity.soundPool.play((Integer) this.task.outerListener.activity.soundIds.get(2), 1.0f, 1.0f, 0, 0, 1.2f);
            this.task.outerListener.activity.loadingBar.setVisibility(View.GONE);
            this.task.outerListener.activity.resultText.setText("无结果，请重新再试一次");
        } else {
            // Hides the whole progress layout, not only the spinner as in the empty case, and
            // fills the result area from entry 0 of the list.
            this.task.outerListener.activity.progressLayout.setVisibility(View.GONE);
            this.task.outerListener.activity.resultContainer.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(((UserDetail) response.getResponse().get(0)).getIcon(), true), this.task.outerListener.activity.resultImage, this.task.outerListener.activity.displayOptions, null);
            this.task.outerListener.activity.nameText.setText(((UserDetail) response.getResponse().get(0)).getNickName());
            // Sex "0" adds the female icon and "1" the male icon at the right of the name. Any
            // other value leaves whatever drawable the name view already had.
            if (((UserDetail) response.getResponse().get(0)).getSex().equals("0")) {
                this.task.outerListener.activity.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.female_icon, 0);
            } else if (((UserDetail) response.getResponse().get(0)).getSex().equals("1")) {
                this.task.outerListener.activity.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.male_icon, 0);
            }
            double distance = ((UserDetail) response.getResponse().get(0)).getDistance();
            // A distance of exactly 0.0 leaves distanceText untouched; formatDistance is called
            // only for non-zero values.
            if (distance != 0.0d) {
                TextView textView = this.task.outerListener.activity.distanceText;
                textView.setText(ShakeActivity.formatDistance(Double.valueOf(distance)));
            }
        }
        // More than one: the nearest is shown above and the drawer's result area slides up.
        if (size > 1) {
            this.task.outerListener.activity.progressLayout.setVisibility(View.GONE);
            this.task.outerListener.activity.resultContainer.setVisibility(View.VISIBLE);
            this.task.outerListener.activity.actionButton.setBackgroundDrawable(this.task.outerListener.activity.getResources().getDrawable(R.drawable.shake_back_btn_down));
            // This is the same slide as ShakeDrawerOpenListener: Y moves from 0 to -1.0 of the
            // layout's own height over 200 ms and stays there. A list of 3 users runs both the
            // display branch above and this block, while a list of 1 runs only the display branch.
            TranslateAnimation animation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -1.0f);
            animation.setDuration(200L);
            animation.setFillAfter(true);
            this.task.outerListener.activity.resultLayout.startAnimation(animation);
        }
    }

    @Override // com.selvono.android.social.model.face.Callback
    public final void onFail(String error) {
        // Failure plays the no-match sound, hides the spinner and shows the retry text, exactly as
        // an empty result does; the error text itself is not shown.
        this.task.outerListener.activity.soundPool.play((Integer) this.task.outerListener.activity.soundIds.get(2), 1.0f, 1.0f, 0, 0, 1.2f);
        this.task.outerListener.activity.loadingBar.setVisibility(View.GONE);
        this.task.outerListener.activity.resultText.setText("无结果，请重新再试一次");
    }
}
