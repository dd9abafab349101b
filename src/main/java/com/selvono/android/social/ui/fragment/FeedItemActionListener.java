/*
 * Handles actions on HomeTabFragment feed rows, each addressed by its position in fragment.items.
 * Row and reply clicks open the detail screen for that DynamicNewest. Share builds a title and
 * description and shows the share popup, first recording a points entry when a user is logged in.
 * The favor button stores the item and position on the fragment and opens the operate menu.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.DynamicNewest;
import com.selvono.android.social.model.entity.JiFenData;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.DynamicNewestDetailActivity;
import com.selvono.android.social.ui.adapter.DynamicActionListener;
import com.selvono.android.social.ui.utils.LogI;
import com.selvono.android.social.ui.utils.UIHelper;

final class FeedItemActionListener implements DynamicActionListener {
    
    FeedItemActionListener(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
    	// Any failure, such as a cast error when the item is not a DynamicNewest or a position out
    	// of range, is logged and the tap does nothing.
    	try {
			DynamicNewest newest;
			// Held in a local, so unlike the other actions this leaves fragment.dynamicNewest
			// unchanged.
			newest = (DynamicNewest) fragment.items.get(position);
            DynamicNewestDetailActivity.launch(fragment.activity,
					newest.getLoupanId(), newest.getId(),
					newest.getLoupanName(),
					newest.getLoupanImage(), newest, false,
					newest.isIsAdmin(), true);
		} catch (Exception e) {
			LogI.e(HomeTabFragment.class.getName(), e.getMessage());
		}
    }

    @Override
    public final void onShare(int position) {
		try {
			StringBuffer descr;
			// Stored on the fragment before use, so later menu actions act on the shared item.
			fragment.dynamicNewest = (DynamicNewest) fragment.items.get(position);
			String url = fragment.dynamicNewest.getShareLink();
			descr = new StringBuffer();
			// The description joins the nickname and comment with fixed wording and ends with "。";
			// a null comment shows as "null".
			descr.append("我在楼吧发现了一个不错的楼盘：网友"
					+ fragment.dynamicNewest.getNickName() + "说:").append(
					fragment.dynamicNewest.getComment() + "。");

            String title = fragment.dynamicNewest.getLoupanName();
            // The points entry needs the current user's id, so it is skipped when no one is logged
            // in.
            if(UiUtils.isLoggedIn()) {
            	JiFenData.setJiFenData(7, ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID(), fragment.dynamicNewest.getId(), 10);
            }
            UIHelper.showSharePopup(fragment.getActivity(), fragment.getView(),
                    title, descr.toString(),
                    fragment.dynamicNewest.getLoupanImage(), url, 0);
		} catch (Exception e) {
			LogI.e(HomeTabFragment.class.getName(), e.getMessage());
		}
    }

    @Override
    public final void onReplyClick(int position) {
    	try {
			// Unlike onItemClick, this keeps the item in fragment.dynamicNewest as well as opening
			// the detail screen.
			fragment.dynamicNewest = (DynamicNewest) fragment.items.get(position);
			DynamicNewestDetailActivity.launch(fragment.activity,
					fragment.dynamicNewest.getLoupanId(), fragment.dynamicNewest.getId(),
					fragment.dynamicNewest.getLoupanName(),
					fragment.dynamicNewest.getLoupanImage(), fragment.dynamicNewest, false,
					fragment.dynamicNewest.isIsAdmin(), true);
		} catch (Exception e) {
			LogI.e(HomeTabFragment.class.getName(), e.getMessage());
		}
	
    }

    @Override
    public final void onFavorClick(int position) {
        // dynamicNewest and offset must both be set before showOperateMenu, because
        // DynamicActionClickListener reads them when a menu entry is tapped.
        fragment.dynamicNewest = (DynamicNewest) fragment.items.get(position);
        fragment.offset = position;
        fragment.showOperateMenu();
    }
    
    final HomeTabFragment fragment;
}
