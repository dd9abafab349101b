/*
 * Runs once before a dynamic's content text is drawn. It reads the text's line count, chooses how
 * the content is shown and records that choice with setContentState. Short text shows in full.
 * Very long text collapses to one grey line whose clicks go to the parent adapter. Anything in
 * between is cut to six lines with an expand toggle wired to checkListener.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import com.selvono.android.social.model.entity.Dynamic;

final class ContentLinesListener implements ViewTreeObserver.OnPreDrawListener {
	private final DynamicViewHolder holder;
	private final Dynamic dynamic;
	private final int position;
	private final CompoundButton.OnCheckedChangeListener checkListener;
	final DynamicListAdapter3 parent;

	ContentLinesListener(final DynamicListAdapter3 parent,
			final DynamicViewHolder holder, final Dynamic dynamic,
			final int position,
			final CompoundButton.OnCheckedChangeListener checkListener) {
		this.parent = parent;
		this.holder = holder;
		this.dynamic = dynamic;
		this.position = position;
		this.checkListener = checkListener;
	}

	@Override
	public final boolean onPreDraw() {
		int lineCount = holder.contentView
				.getLineCount();
		// Up to 6 lines gives state 1 and over 25 gives state 8. Anything from 7 to 25 gives state
		// 4. For example, 12 lines gives state 4, six visible lines and a visible toggle.
		if (lineCount <= 6) {
			dynamic.setContentState(1);
			holder.expandToggle.setVisibility(View.GONE);
		} else if (lineCount > 25) {
			dynamic.setContentState(8);
			holder.contentView.setMaxLines(1);
			holder.contentView.setBackgroundColor(Color.rgb(236, 236, 236));
			// The position tag lets the parent adapter know which dynamic's collapsed line was
			// clicked.
			holder.contentView.setTag(this.position);
			holder.contentView.setOnClickListener(parent);
			holder.expandToggle.setVisibility(View.GONE);
		} else {
			dynamic.setContentState(4);
			holder.expandToggle.setVisibility(View.VISIBLE);
			holder.contentView.setMaxLines(6);
			// checkListener is detached while the toggle is unchecked, so resetting a reused
			// toggle does not call it and change the state.
			holder.expandToggle.setOnCheckedChangeListener(null);
			holder.expandToggle.setChecked(false);
			holder.expandToggle.setOnCheckedChangeListener(checkListener);
		}
		// The listener removes itself, making this a one-time measurement. Returning true lets the
		// current draw go ahead.
		holder.contentView.getViewTreeObserver()
				.removeOnPreDrawListener(this);
		return true;
	}
}
