/*
 * Stores a feed item index as the activity's selectedIndex and then opens the operation menu; the
 * delete, essence, top and report steps act on the item at that index.
 */
package com.selvono.android.social.ui.plugin.circle;

final class PositionSelectListener
    implements PageRequester
{

    final CircleDetailActivity activity;

    PositionSelectListener(CircleDetailActivity circledetailactivity)
    {
        super();
        activity = circledetailactivity;
    }

    @Override
    public final void requestPage(int i)
    {
        activity.selectedIndex = i;
        activity.showOperateMenu();
    }
}
