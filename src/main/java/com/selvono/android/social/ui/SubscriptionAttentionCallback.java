/*
 * Applies the result of a follow toggle to the subscription info screen. On success it flips
 * userDetail's attention flag, updates the button label, removes the user from or adds it to
 * subscriptionList, and saves userDetail through the user DAO. The progress dialog is dismissed on
 * either outcome. If the launching intent has isClose true, it returns RESULT_OK with isClose and
 * finishes.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.MyDatabase;

import java.sql.SQLException;

final class SubscriptionAttentionCallback implements Callback {

    final SubscriptionAttentionClickListener owner;

    SubscriptionAttentionCallback(SubscriptionAttentionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSucceed(Object result) {
        owner.activity.progressDialog.dismiss();
        // The flag still holds the state from before the server call, so true means the user has
        // just been unfollowed.
        if (owner.activity.userDetail.isIsAttention()) {
            owner.activity.userDetail.setIsAttention(false);
            owner.activity.attentionButton.setText("关注");
            // Matches by user id, not by object identity, so a separately loaded entry for the
            // same user is still found.
            for (int i = 0; i < owner.activity.subscriptionList.size(); i++) {
                if (owner.activity.subscriptionList.get(i).getUserID().equals(owner.activity.userDetail.getUserID())) {
                    owner.activity.subscriptionList.remove(owner.activity.subscriptionList.get(i));
                }
            }
            try {
                // Saved after the flag flips so the stored row shows the new state; a database
                // error is printed and the screen keeps that new state.
                MyDatabase.getUserDao().createOrUpdate(owner.activity.userDetail);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            // Following shows the notify layout, the counts and both icons.
            owner.activity.notifyLayout.setVisibility(View.VISIBLE);
            owner.activity.followCountView.setVisibility(View.VISIBLE);
            owner.activity.postCountView.setVisibility(View.VISIBLE);
            owner.activity.vipIconView.setVisibility(View.VISIBLE);
            owner.activity.levelIconView.setVisibility(View.VISIBLE);
            owner.activity.userDetail.setIsAttention(true);
            owner.activity.attentionButton.setText("已关注");
            owner.activity.subscriptionList.add(owner.activity.userDetail);
            try {
                MyDatabase.getUserDao().createOrUpdate(owner.activity.userDetail);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // Checked after both branches, so the close result follows a follow or an unfollow alike.
        if (owner.activity.getIntent().getBooleanExtra("isClose", false)) {
            Intent intent = new Intent();
            intent.putExtra("isClose", true);
            owner.activity.setResult(Activity.RESULT_OK, intent);
            owner.activity.finish();
        }
    }

    @Override
    public final void onFail(String message) {
        // On failure the flag and the label stay unchanged.
        owner.activity.progressDialog.dismiss();
    }
}
