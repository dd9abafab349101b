/*
 * Opens a dialog with a digits-only field for a new price. Its cancel-labelled positive button
 * only closes the dialog, and its confirm-labelled negative button hands the field to
 * ConfirmPriceClickListener for submission.
 */
package com.selvono.android.social.ui.fragment;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.selvono.android.social.R;

final class AddPriceClickListener implements View.OnClickListener
{
  final HistoryPriceFragment fragment;

  AddPriceClickListener(HistoryPriceFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onClick(View view)
  {
    EditText priceInput = new EditText(this.fragment.getActivity());
    priceInput.setHint("请输入要添加的楼盘价格");
    // TYPE_CLASS_NUMBER brings up a numeric keyboard.
    priceInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    priceInput.setFocusable(true);
    new AlertDialogBuilder(this.fragment.getActivity()).setCustomView(priceInput).setTitle(R.string.hint).setPositiveButton("取消", new DismissClickListener(this)).setNegativeButton("确定", new ConfirmPriceClickListener(this, priceInput)).create().show();
  }
}
