/*
 * Base list adapter that holds its items in an array and binds each row through a chain of methods
 * that subclasses override. Subclasses supply the child view ids once through getViewIds. getView
 * inflates a row only when no recycled row is given, prepares a new row with those ids, marks the
 * row current and then binds the item.
 */
package com.selvono.android.social.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class ViewBindingArrayAdapter<V> extends BaseListAdapter {
	/**
	 * Shared empty array used whenever there are no items, so items is never null.
	 */
	private static final Object[] EMPTY_ARRAY = new Object[0];
	private final int[] viewIds;
	private final int layoutResId;
	private final LayoutInflater inflater;
	private Object[] items;

	public final Object[] getItems() {
		return this.items;
	}

	public ViewBindingArrayAdapter(Activity activity, int layoutResId) {
		this(activity.getLayoutInflater(), layoutResId);
	}

	public ViewBindingArrayAdapter(Context context, int layoutResId) {
		this(LayoutInflater.from(context), layoutResId);
	}

	public ViewBindingArrayAdapter(LayoutInflater inflater, int layoutResId) {
		this.inflater = inflater;
		this.layoutResId = layoutResId;
		this.items = EMPTY_ARRAY;

		// getViewIds runs inside this constructor, before subclass field initializers, so it must
		// not depend on subclass fields; a null result is treated as no ids.
		int[] ids = this.getViewIds();
		if (ids == null) {
			ids = new int[0];
		}

		this.viewIds = ids;
	}

	public final List<V> getItemList() {
		// The list is a fixed-size view over the current array; a later setItems does not change a
		// list that was already returned.
		return (List<V>) Arrays.asList(this.items);
	}

	public final void setItems(Collection<?> collection) {
		if (collection == null || collection.isEmpty()) {
			this.setItemsInternal(EMPTY_ARRAY);
		} else {
			// toArray takes a snapshot, so later changes to the collection appear only after
			// another setItems call.
			this.setItemsInternal(collection.toArray());
		}
	}

	private void setItemsInternal(Object[] newItems) {
		if (newItems != null) {
			this.items = newItems;
		} else {
			this.items = EMPTY_ARRAY;
		}

		this.notifyDataSetChanged();
	}

	public int getCount() {
		return this.items.length;
	}

	public V getItem(int position) {
		return (V) this.items[position];
	}

	public long getItemId(int position) {
		// Ids come from hashCode, so equal items share an id and a null item throws.
		return this.items[position].hashCode();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = this.inflater.inflate(this.layoutResId, null);
			convertView = super.initializeView(convertView, this.viewIds);
		}

		V item = this.getItem(position);
		this.setCurrentView(convertView);
		this.bindView(position, item);
		return convertView;
	}

	/**
	 * Binds the item to the current row. Subclasses override it under one of the names bindView,
	 * bindItem, bindData or bindItemView; each hands on to the next.
	 */
	protected void bindView(int position, V item) {
		bindItem(position, item);
	}

	protected void bindItem(int position, Object item) {
		bindData(position, item);
	}

	protected void bindData(int position, Object item) {
		bindItemView(position, item);
	}

	/**
	 * This is the end of the chain and binds nothing, so a subclass must override one of the four
	 * methods to fill its rows.
	 */
	protected void bindItemView(int position, Object item) {
	}

	protected abstract int[] getViewIds();
}
