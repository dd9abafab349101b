/*
 * Declares a source of list rows that an adapter can delegate to: observer registration, a row
 * count, a view for each row, and a separate header view.
 */
package com.selvono.android.social.ui.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface AdapterItemSource
{
    public void unregisterObserver (DataSetObserver observer);

    public void registerObserver (DataSetObserver observer);

    public int getCount ();

    public View getView (int position, View convertView, ViewGroup parent);
    
    public View getHeaderView (View convertView, ViewGroup parent);
}
