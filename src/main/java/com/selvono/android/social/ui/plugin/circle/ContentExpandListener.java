/*
 * Expand and collapse toggle for a post's text. Checked stores state 2 and allows 25 lines;
 * unchecked stores state 4 and shows six. The state is kept on the Dynamic taken from the content
 * view's tag, so getView restores the same line limit when the row is rebound.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.selvono.android.social.model.entity.Dynamic;

final class ContentExpandListener implements OnCheckedChangeListener {
	final CircleDynamicAdapter adapter;
	private final DynamicViewHolder holder;

	ContentExpandListener(CircleDynamicAdapter circleDynamicAdapter,
			DynamicViewHolder holder) {
		adapter = circleDynamicAdapter;
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean expanded) {
		Dynamic dynamic = (Dynamic) holder.content.getTag();
		if (expanded) {
			// content state 2: fully expanded
			dynamic.setContentState(2);
			holder.content.setMaxLines(25);
		} else {
			// content state 4: collapsed to six lines
			dynamic.setContentState(4);
			holder.content.setMaxLines(6);
		}
	}
}
