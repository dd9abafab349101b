/*
 * Measures a dynamic's content text once, just before it is drawn, and picks how it is shown from
 * its line count. Short text hides the toggle. Mid-length text is clipped to 6 lines with a
 * collapsed toggle. Long text is cut to one line on a grey background, and its clicks go to the
 * adapter. The listener removes itself after the first pass.
 */
package com.selvono.android.social.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;

import com.selvono.android.social.model.entity.Dynamic;

final class LineCountPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final DynamicListAdapter4 adapter;
	private final DynamicViewHolder2 holder;
	private final int position;
	private final CompoundButton.OnCheckedChangeListener checkedListener;

	LineCountPreDrawListener(DynamicListAdapter4 adapter,
			DynamicViewHolder2 holder, int position,
			CompoundButton.OnCheckedChangeListener checkedListener) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.checkedListener = checkedListener;
	}

	@Override
	public boolean onPreDraw() {
		// 内容行数
		Dynamic dynamic = (Dynamic) holder.contentView.getTag();
		int lineCount = holder.contentView.getLineCount();
		// For example, 4 lines gives state 1, 10 lines gives state 4 and 30 lines gives state 8.
		if (lineCount <= 6) {
			// 不超过6行
			dynamic.setContentState(1);
			holder.contentToggle.setVisibility(View.GONE);
		} else if (lineCount > 25) {
			// 超过25行
			dynamic.setContentState(8);
			holder.contentView.setMaxLines(1);
			holder.contentView.setBackgroundColor(Color.rgb(236, 236, 236));
			// The tag changes from the Dynamic to the Integer position, and the adapter itself
			// becomes this view's click listener.
			holder.contentView.setTag(position);
			holder.contentView.setOnClickListener(this.adapter);
		} else {
			dynamic.setContentState(4);
			holder.contentView
					.setMaxLines(6);
			holder.contentToggle.setVisibility(View.VISIBLE);
			holder.contentView.setMaxLines(6);
			// The toggle is unchecked before checkedListener is attached, so resetting it does not
			// notify the new listener.
			holder.contentToggle.setChecked(false);
			holder.contentToggle.setOnCheckedChangeListener(checkedListener);
		}
		// Removing itself means the measurement runs only on the first pre-draw; returning true
		// lets that frame draw.
		holder.contentView.getViewTreeObserver().removeOnPreDrawListener(this);
		return true;
	}
}
