/*
 * Stores the id passed to requestPage as the owner's selectedPosition, then shows the owner's
 * operate menu for that position.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.ui.plugin.circle.PageRequester;

final class CircleTabSelectListener 
implements PageRequester
{

  final FragmentCircleOwner owner;

  CircleTabSelectListener(FragmentCircleOwner owner)
  {
    this.owner = owner;
  }

  @Override
  public void requestPage(int id) {
    owner.selectedPosition = id;
    owner.showOperateMenu();
  }
}
