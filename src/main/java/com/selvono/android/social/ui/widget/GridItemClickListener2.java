package com.selvono.android.social.ui.widget;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener2
  implements AdapterView.OnItemClickListener
{
  final GridPopupMenu menu;

  GridItemClickListener2(GridPopupMenu paramGridPopupMenu)
  {
    this.menu = paramGridPopupMenu;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The menu closes before the optional listener runs, so the listener sees it already
    // dismissed.
    this.menu.dismiss();
    if (this.menu.itemClickListener != null)
      this.menu.itemClickListener.onItemClick(paramAdapterView, paramView, paramInt, paramLong);
  }
}
