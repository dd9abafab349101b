/*
 * Wheel adapter over a fixed array, returning each item's text by index.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Context;

/**
 * Object wheel adapter
 */
public final class ObjectListAdapter<T> extends AbstractWheelAdapter {

    // items
    private T items[];

    /**
     * Constructor
     * @param items the items
     */
    public ObjectListAdapter(Context context, T[] items) {
        super(context);
        
        // initialize fields
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes return null instead of throwing; example: for a 3-item array, -1
        // and 3 both give null.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getCount() {
        // The array reference is kept as passed, so its length is the count.
        return items.length;
    }
}
