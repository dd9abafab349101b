/*
 * Handles the action buttons on each row of the newest-dynamics list, where every handler looks up
 * the row's DynamicNewest by position in listActivity.dynamics. Item and reply taps both open the
 * detail screen for that item with the same arguments. Share builds a text and opens the share
 * popup, and favor records the item and shows the operate menu. The first three catch any
 * exception and log its message under HomeTabFragment's class name, so a bad position fails
 * without a crash.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.ui.adapter.DynamicActionListener;
import com.selvono.android.social.ui.fragment.HomeTabFragment;
import com.selvono.android.social.ui.utils.LogI;
import com.selvono.android.social.ui.utils.UIHelper;

final class NewestItemListener implements DynamicActionListener
{
    final DynamicNewestListActivity listActivity;
    NewestItemListener(
                       final DynamicNewestListActivity listActivity2)
    {
        this.listActivity = listActivity2;
    }

    @Override
    public final void onItemClick(int position)
    {
        try
        {
            // Held in a local, so an item tap does not change selectedDynamic, unlike the other
            // handlers.
            DynamicNewest dynamicNewest = this.listActivity.dynamics.get(position);
            DynamicNewestDetailActivity.launch(
                    this.listActivity.activity, dynamicNewest.getLoupanId(), dynamicNewest.getId(),
                    dynamicNewest.getLoupanName(), dynamicNewest
                            .getLoupanImage(), dynamicNewest, false,
                    dynamicNewest.isIsAdmin(), true);
        }
        catch (Exception e)
        {
            LogI.e(HomeTabFragment.class.getName(), e.getMessage());
        }
    }

    @Override
    public final void onShare(int position)
    {
        try
        {
            this.listActivity.selectedDynamic = this.listActivity.dynamics.get(position);
            String url = this.listActivity.selectedDynamic.getShareLink();
            // The share text places the poster's nickname and their comment inside a fixed phrase
            // ending in a full stop; the loupan name becomes the title.
            StringBuffer sb = new StringBuffer().append("我在楼吧发现了一个不错的楼盘：网友"
                    + this.listActivity.selectedDynamic.getNickName()).append("说:")
                    .append(this.listActivity.selectedDynamic.getComment()).append("。");
            String title = this.listActivity.selectedDynamic.getLoupanName();
            UIHelper.showSharePopup(this.listActivity
                    , this.listActivity.emptyLayout, title, sb.toString(),
                    this.listActivity.selectedDynamic.getLoupanImage(), url, 0);
        }
        catch (Exception e)
        {
            LogI.e(HomeTabFragment.class.getName(), e.getMessage());
        }
    }

    @Override
    public final void onReplyClick(int position)
    {
        try
        {
            this.listActivity.selectedDynamic = this.listActivity.dynamics.get(position);
            DynamicNewestDetailActivity.launch(
                    this.listActivity.activity, this.listActivity.selectedDynamic
                            .getLoupanId(), this.listActivity.selectedDynamic.getId(),
                    this.listActivity.selectedDynamic.getLoupanName(),
                    this.listActivity.selectedDynamic.getLoupanImage(),
                    this.listActivity.selectedDynamic, false, this.listActivity.selectedDynamic
                            .isIsAdmin(), true);
        }
        catch (Exception e)
        {
            LogI.e(HomeTabFragment.class.getName(), e.getMessage());
        }
    }

    @Override
    public final void onFavorClick(int position)
    {
        // Not wrapped in try, so an out-of-range position here throws to the caller.
        this.listActivity.selectedDynamic = this.listActivity.dynamics.get(position);
        // currentPage receives the row position itself.
        this.listActivity.currentPage = position;
        this.listActivity.showOperateMenu();
    }
}
