/*
 * Receives row actions by position: item, reply, menu and share taps from
 * DynamicKuaiDiDaoGouAdapter's listeners.
 */
package com.selvono.android.social.ui.adapter;

public interface ItemActionListener
{
    void onItemClick(int position);
    
    void onReplyClick(int position);
    
    void onMenuClick(int position);
    
    void onShare(int position);
}
