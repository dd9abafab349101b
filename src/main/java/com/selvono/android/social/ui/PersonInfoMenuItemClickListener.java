/*
 * Handles taps on the person-info slide-out menu. Item 0 opens ModificationRemarksNameActivity
 * with the user detail, item 1 asks for confirmation before deleting the friend, and other
 * positions do nothing. Both handled items play hideMenuAnimation on menuLayout and clear menuOpen
 * so the activity knows the menu is closed.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

final class PersonInfoMenuItemClickListener implements AdapterView.OnItemClickListener {
    final NearBuyHousePersonInfoActivity activity;

    PersonInfoMenuItemClickListener(NearBuyHousePersonInfoActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) {
            Intent intent = new Intent(activity, ModificationRemarksNameActivity.class);
            intent.putExtra("object", activity.userDetail);
            activity.startActivity(intent);
            UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
            activity.menuLayout.startAnimation(activity.hideMenuAnimation);
            // Fill-after keeps menuLayout at the animation's end state instead of snapping back to
            // visible.
            activity.hideMenuAnimation.setFillAfter(true);
            activity.menuOpen = false;
        } else if (position == 1) {
            activity.menuLayout.startAnimation(activity.hideMenuAnimation);
            activity.hideMenuAnimation.setFillAfter(true);
            activity.menuOpen = false;
            // The nickname fills the placeholder in msg_ask_delete_friend, so the confirmation
            // names the friend.
            String confirmMessage = activity.getResources().getString(R.string.msg_ask_delete_friend, new Object[]{activity.userDetail.getNickName()});
            // Cancel dismisses only this dialog; OK goes to ConfirmDeleteClickListener, which
            // starts the delete request.
            new AlertDialogBuilder(activity).setTitle(R.string.delete_friend).setMessage(confirmMessage).setNegativeButton(R.string.btn_text_cancel, new CancelDialogClickListener2(this))
                    .setPositiveButton(R.string.btn_text_ok, new ConfirmDeleteClickListener(this)).create().show();
        }
    }
}
