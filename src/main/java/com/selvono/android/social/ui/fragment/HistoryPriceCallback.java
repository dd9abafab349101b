/*
 * Fills the house's price history list from the server reply. Each entry becomes an inflated row
 * showing its update date and price, with the entry id stored as the price field's tag.
 */
package com.selvono.android.social.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.LoupanHistoryPrice;

final class HistoryPriceCallback implements Callback<LoupanHistoryPrice>
{
  final HistoryPriceFragment owner;

  HistoryPriceCallback(HistoryPriceFragment owner)
  {
    this.owner = owner;
  }

  public final void onSucceed(LoupanHistoryPrice loupanHistoryPrice)
  {
    // The container is cleared first so that a second fetch replaces the rows instead of
    // duplicating them. The fragment may have gone (onDestroy clears container) before the reply.
    if (HistoryPriceFragment.container == null) return;
    HistoryPriceFragment.container.removeAllViews();
    // After the loop, the owner's dateView and the static priceEdit point at the last row added.
    for (LoupanHistoryPrice price : loupanHistoryPrice.getResponse())
    {
      View itemView = LayoutInflater.from(this.owner.activity).inflate(R.layout.house_detail_price_field, null);
      this.owner.dateView = ((TextView)itemView.findViewById(R.id.house_detail_history_price_date));
      HistoryPriceFragment.priceEdit = ((EditText)itemView.findViewById(R.id.house_detail_history_price_content));
      // collectPriceData reads this tag back as the row id; rows added through the add-price
      // dialog get no tag.
      HistoryPriceFragment.priceEdit.setTag(price.getId());
      this.owner.dateView.setText(price.getUpdateDate());
      HistoryPriceFragment.priceEdit.setText(price.getPrice());
      HistoryPriceFragment.container.addView(itemView);
    }
  }

  /**
   * A failed load leaves the list as it was and shows nothing.
   */
  public final void onFail(String errorMessage)
  {
  }
}
