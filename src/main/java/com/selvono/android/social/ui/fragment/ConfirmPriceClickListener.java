/*
 * Submits the price typed into the add-price dialog. It builds a list row stamped with the current
 * time and the typed value, then sends the price for the house's loupan id. Adding the row and
 * closing the dialog are left to AddPriceCallback.
 */
package com.selvono.android.social.ui.fragment;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ConfirmPriceClickListener
  implements DialogInterface.OnClickListener
{
  final AddPriceClickListener owner;

  private final EditText text;

  ConfirmPriceClickListener(AddPriceClickListener owner, EditText text)
  {
    this.owner = owner;
    this.text = text;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Date now = new Date();
    // The pattern gives year-month-day and hours:minutes:seconds on a 24-hour clock, in the
    // device's default time zone.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    dateFormat.format(now);
    HistoryPriceFragment.priceText = this.text.getText().toString();
    View itemView = LayoutInflater.from(this.owner.fragment.activity).inflate(R.layout.house_detail_price_field, null);
    this.owner.fragment.dateView = ((TextView)itemView.findViewById(R.id.house_detail_history_price_date));
    HistoryPriceFragment.priceEdit = ((EditText)itemView.findViewById(R.id.house_detail_history_price_content));
    this.owner.fragment.dateView.setText(dateFormat.format(now));
    HistoryPriceFragment.priceEdit.setText(HistoryPriceFragment.priceText);
    AddPriceCallback addPriceCallback = new AddPriceCallback(this, dialog, itemView);
    // The input is not checked here, so an empty field is sent as an empty string. The dialog
    // stays open until the callback answers.
    ModelManager.getInstance().getMessageStore().addPrice(this.owner.fragment.getActivity(), addPriceCallback, this.owner.fragment.house.getLoupanId(), HistoryPriceFragment.priceText);
  }
}
