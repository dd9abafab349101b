/*
 * Switches a dynamic's content between expanded and collapsed when its toggle changes. Checked
 * sets state 2 and allows up to 25 lines. Unchecked returns to state 4 and six lines, the same
 * values ContentLinesListener sets for text of 7 to 25 lines.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.CompoundButton;

import com.selvono.android.social.model.entity.Dynamic;

final class ContentToggleListener2 implements
		CompoundButton.OnCheckedChangeListener {
	private final Dynamic dynamic;
	private final DynamicViewHolder holder;
	final DynamicListAdapter3 parent;

	ContentToggleListener2(DynamicListAdapter3 parent,
			final Dynamic dynamic, final DynamicViewHolder holder) {
		this.parent = parent;
		this.dynamic = dynamic;
		this.holder = holder;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton,
			boolean isChecked) {
		if (isChecked) {
			dynamic.setContentState(2);
			holder.contentView.setMaxLines(25);
		} else {
			dynamic.setContentState(4);
			holder.contentView.setMaxLines(6);
		}
	}
}
