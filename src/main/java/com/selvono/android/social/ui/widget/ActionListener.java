/*
 * Callback for MessagePopupWindow options: receives the anchor's tag and the tapped option's view
 * id.
 */
package com.selvono.android.social.ui.widget;

public abstract interface ActionListener {
	public abstract void onActionSelected(int targetTag, int contentId);
}
