/*
 * Sends taps on the action buttons for FragmentCircleOwner's selected dynamic to share, collect,
 * delete or toggle requests, chosen by view id. Nothing happens unless the user is logged in.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.LoadingDialog;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CircleOwnerClickListener
  implements View.OnClickListener
{
  final FragmentCircleOwner owner;

  CircleOwnerClickListener(FragmentCircleOwner owner)
  {
    this.owner = owner;
  }

  public final void onClick(View view)
  {
    // The tap is handled only when redirectIfNotLoggedIn returns false; otherwise it is ignored
    // here.
    if (!UiUtils.redirectIfNotLoggedIn(this.owner.activity))
    {
      switch (view.getId())
      {
      case 10:
        this.owner.shareDynamic();
        break;
      case 11:
        if (!UiUtils.redirectIfNotLoggedIn(this.owner.activity))
        {
          // An item already marked as collected only gets a notice and no second request.
          if (this.owner.dynamics.get(this.owner.selectedPosition).isIsCollection())
          {
            MessageDialogs.showMessage(this.owner.activity, "已经收藏过了");
            break;
          }
          FragmentCircleOwner.collectSelectedDynamic(this.owner);
        }
        break;
      case 12:
        FragmentCircleOwner.showDeleteDialog(this.owner);
        break;
      case 13:
        // The loading dialog is stored in the owner's dialog field before the request starts.
        this.owner.dialog = LoadingDialog.showWithMessage(this.owner.activity, "提交中...");
        this.owner.dialog.show();
        // The flag sent is the inverse of the current essence state: isIsEssence true sends N, and
        // false sends Y.
        ModelManager.getInstance().getGroupStore().reportDynamic(this.owner.activity, new EssenceToggleCallback(this), this.owner.dynamics.get(this.owner.selectedPosition).getKuaiXunId(), this.owner.dynamics.get(this.owner.selectedPosition).getTypeId(), this.owner.dynamics.get(this.owner.selectedPosition).isIsEssence() ? "N" : "Y");
        break;
      case 14:
        this.owner.dialog = LoadingDialog.showWithMessage(this.owner.activity, "提交中...");
        this.owner.dialog.show();
        // Uses the same toggling on isIsTop: an item that is currently top sends N, otherwise Y.
        ModelManager.getInstance().getGroupStore().shareDynamic(this.owner.activity, new TopToggleCallback(this), this.owner.dynamics.get(this.owner.selectedPosition).getKuaiXunId(), this.owner.dynamics.get(this.owner.selectedPosition).isIsTop() ? "N" : "Y");
        break;
      default:
        break;
      }
    }
  }
}
