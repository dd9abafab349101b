/*
 * Records the last visible position in scrollOffset on each scroll and asks the grid to load more
 * favorites when a scroll state change finds it at or beyond the adapter count.
 */
package com.selvono.android.social.ui.fragment;

import android.widget.AbsListView;

final class GridScrollListener
implements AbsListView.OnScrollListener
{

  final FragmentFavoritesGrid grid;

  GridScrollListener(FragmentFavoritesGrid grid)
  {
    this.grid = grid;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (grid.scrollOffset >= grid.favoritesAdapter.getCount())
      grid.loadMoreFavorites();
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // With firstVisibleItem 0 and 6 items visible, this stores 5.
    grid.scrollOffset = (firstVisibleItem + visibleItemCount - 1);
  }
}
