/*
 * Reports the server's answer to an added price. On success it confirms, closes the input dialog
 * and appends the row built beforehand; on failure it toasts the message and closes the dialog,
 * and the row is dropped.
 */
package com.selvono.android.social.ui.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class AddPriceCallback
  implements Callback
{
  final ConfirmPriceClickListener owner;

  private final DialogInterface dialog;

  private final View view;

  AddPriceCallback(ConfirmPriceClickListener owner, DialogInterface dialog, View view)
  {
    this.owner = owner;
    this.dialog = dialog;
    this.view = view;
  }

  public final void onSucceed(Object result)
  {
    MessageDialogs.showMessage(this.owner.owner.fragment.getActivity(), "添加成功");
    this.dialog.dismiss();
    // container is null once the fragment has been destroyed, so a late reply adds no row.
    if (HistoryPriceFragment.container != null) HistoryPriceFragment.container.addView(this.view);
  }

  public final void onFail(String errorMessage)
  {
    Toast.makeText(this.owner.owner.fragment.getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    this.dialog.dismiss();
  }
}
