/*
 * Positive-button handler of the delete confirmation dialog. It shows a loading dialog, dismisses
 * the confirmation, and then sends the request for the selected Dynamic with the activity's
 * entityCallback. The loading dialog is kept in tempDialog so that callback can cancel it when the
 * request ends.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.content.DialogInterface;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class DeleteDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final CircleDetailActivity activity;

    DeleteDialogListener(CircleDetailActivity circledetailactivity)
    {
        super();
        activity = circledetailactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        new LoadingDialog();
        activity.tempDialog = LoadingDialog.showWithMessage(activity.hostActivity, "\u6B63\u5728\u5220\u9664\u4E2D...");
        activity.tempDialog.show();
        activity.deleteDialog.dismiss();
        // Both ids are read from the item at selectedIndex at the moment of the click.
        ModelManager.getInstance().getGroupStore().rateDynamic(activity.hostActivity, activity.entityCallback, ((Dynamic)activity.dynamics.get(activity.selectedIndex)).getKuaiXunId(), ((Dynamic)activity.dynamics.get(activity.selectedIndex)).getTypeId());
    }
}
