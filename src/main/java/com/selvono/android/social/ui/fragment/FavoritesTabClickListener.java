/*
 * On click, asks the hosting FavoritesActivity to show fragment 0; when the grid sits in any other
 * activity the click does nothing.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.ui.FavoritesActivity;

final class FavoritesTabClickListener
implements View.OnClickListener
{

  final FragmentFavoritesGrid grid;

  FavoritesTabClickListener(FragmentFavoritesGrid grid)
  {
    this.grid = grid;
  }

  @Override
  public void onClick(View v) {
    if ((grid.activity instanceof FavoritesActivity))
      ((FavoritesActivity)grid.activity).showFragment(0);
  }
}
