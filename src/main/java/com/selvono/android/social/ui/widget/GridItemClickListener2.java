/*
 * Handles clicks on the popup menu's grid items: it closes the menu first, then passes the click
 * to the menu's item listener if one is set.
 */
package com.selvono.android.social.ui.widget;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener2
  implements AdapterView.OnItemClickListener
{
  final GridPopupMenu menu;

  GridItemClickListener2(GridPopupMenu menu)
  {
    this.menu = menu;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.menu.dismiss();
    if (this.menu.itemClickListener != null)
      this.menu.itemClickListener.onItemClick(parent, view, position, id);
  }
}
