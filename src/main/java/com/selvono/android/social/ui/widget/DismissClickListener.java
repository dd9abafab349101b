package com.selvono.android.social.ui.widget;

import android.view.View;

final class DismissClickListener
  implements View.OnClickListener
{
  final GridPopupMenu menu;

  DismissClickListener(GridPopupMenu paramGridPopupMenu)
  {
    this.menu = paramGridPopupMenu;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Bound to the menu's bottom button, so a tap only closes the menu.
    this.menu.dismiss();
  }
}
