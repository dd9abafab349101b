package com.selvono.android.social.ui.widget;

import android.text.Html;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapter whose rows keep their child views in an array, in the order of a list of view ids, so
 * binding code names a child by its index in that list. The row being bound is the current view.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	private View currentView;
	private View[] currentViews = new View[0];

	/** Looks up each id in row once and keeps the views with the row. */
	protected View initializeView(View row, int[] viewIds) {
		View[] views = new View[viewIds.length];
		for (int i = 0; i < viewIds.length; i++) {
			views[i] = row.findViewById(viewIds[i]);
		}
		row.setTag(views);
		return row;
	}

	/** Makes row the one the helpers below act on. */
	protected void setCurrentView(View row) {
		currentView = row;
		Object tag = row.getTag();
		currentViews = tag instanceof View[] ? (View[]) tag : new View[0];
	}

	protected View getCurrentView() {
		return currentView;
	}

	protected View findView(int index) {
		return currentViews[index];
	}

	/** The child at index, typed as the caller assigns it. */
	@SuppressWarnings("unchecked")
	public <T extends View> T getItemView(int index) {
		return (T) findView(index);
	}

	protected View getChildView(int index) {
		return findView(index);
	}

	protected View findViewAt(int index) {
		return findView(index);
	}

	protected View getStatusView(int index) {
		return findView(index);
	}

	protected TextView getTextView(int index) {
		return (TextView) findView(index);
	}

	protected TextView findTextView(int index) {
		return getTextView(index);
	}

	protected ImageView findImageView(int index) {
		return (ImageView) findView(index);
	}

	protected ImageView getImageView(int index) {
		return findImageView(index);
	}

	protected ImageView findImageViewAt(int index) {
		return findImageView(index);
	}

	/** Text that carries markup (a search keyword's highlight) is shown styled. */
	protected void setText(int index, CharSequence text) {
		getTextView(index).setText(text != null && text.toString().contains("</") ? Html.fromHtml(text.toString()) : text);
	}

	protected void bindView(int index, CharSequence text) {
		setText(index, text);
	}

	protected void setTextResource(int index, int resId) {
		getTextView(index).setText(resId);
	}

	protected void bindView(int index, int resId) {
		setTextResource(index, resId);
	}

	/** gone true hides the child (GONE), false shows it. */
	protected void setVisible(int index, boolean gone) {
		findView(index).setVisibility(gone ? View.GONE : View.VISIBLE);
	}

	protected void bindView(int index, boolean gone) {
		setVisible(index, gone);
	}
}
