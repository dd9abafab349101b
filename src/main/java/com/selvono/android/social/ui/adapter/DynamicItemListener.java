/*
 * Callbacks a screen implements to receive DynamicAdapter row clicks, each given the row position.
 */
package com.selvono.android.social.ui.adapter;

public interface DynamicItemListener {
    void onContentClick(int position);

    void onPraiseClick(int position);

    void onCommentClick(int position);

    void onSupportClick(int position);
}
