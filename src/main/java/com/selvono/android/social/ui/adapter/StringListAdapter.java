/*
 * Shows a list of strings as dialog menu rows. Each getView call builds a fresh TextView, using
 * sizes read once from dimension resources.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvono.android.social.R;

import java.util.List;

public final class StringListAdapter extends BaseAdapter
{

	private Context context;
	private List<String> items;
	private float textSize, paddingTop, paddingBottom, paddingLeft, paddingRight;
	private Resources resources;

	public StringListAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		this.resources = this.context.getResources();
		// getDimension returns pixels for the current screen, so all sizes are resolved once,
		// here.
		this.textSize = this.resources
			.getDimension(R.dimen.textSizeMenu_dialog);

		this.paddingTop = this.resources.getDimension(
			R.dimen.textPadding_dialog_top);
		this.paddingBottom = this.resources
			.getDimension(R.dimen.textPadding_dialog_bottom);
		this.paddingLeft = this.resources.getDimension(
			R.dimen.textPadding_dialog_left);
		this.paddingRight = this.resources.getDimension(
			R.dimen.textPadding_dialog_right);
	}

	@Override
	public final Object getItem(int position) {
		return getItemText(position);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	private String getItemText(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		String text = this.getItemText(position);
		// convertView is not reused; each call builds a new view.
		TextView mView = new TextView(this.context);
		mView.setLayoutParams(new AbsListView.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT));
		// Padding values are truncated to whole pixels, so 12.75 becomes 12.
		mView.setPadding((int) this.paddingLeft, (int) this.paddingTop,
			(int) this.paddingRight, (int) this.paddingBottom);
		mView.setText(text);
		// Each channel is 1 out of 255, giving a color next to black.
		int color[] = {
				1, 1, 1
		};
		mView.setTextColor(Color.rgb(color[0], color[1], color[2]));
		// The size is already in pixels from getDimension, and the px unit keeps it from being
		// scaled a second time.
		mView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
		return mView;
	}
}
