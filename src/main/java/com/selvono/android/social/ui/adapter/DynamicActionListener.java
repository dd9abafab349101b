/*
 * Receives row-position callbacks from DynamicListAdapter2's listeners for content, reply, favor
 * and share taps.
 */
package com.selvono.android.social.ui.adapter;

public interface DynamicActionListener {
	public void onItemClick(int position);
    public void onReplyClick(int position);
    public void onFavorClick(int position);
    public void onShare(int position);  
}
