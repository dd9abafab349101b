/*
 * Keeps a lazily created list of data-set observers and notifies each of them when refresh is
 * called; subclasses supply the item data and may override getHeaderView, which returns no header
 * by default.
 */
package com.selvono.android.social.ui.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * 观察者适配器基类
 */
public abstract class BaseObserverAdapter implements AdapterItemSource {

    /**
     * 观察者
     */
    private List<DataSetObserver> observers;

    /**
     * 返回头部View，默认为空
     */
    @Override
    public View getHeaderView(View activeView, ViewGroup parent) {
        return null;
    }

    /**
     * 注册观察者
     */
    @Override
    public final void registerObserver(DataSetObserver dataSetObserver) {
        // The list is created on first registration, so an adapter nobody observes allocates
        // nothing; unregister and refresh skip a null list.
        if (observers == null) {
            observers = new LinkedList<DataSetObserver>();
        }
        // Duplicates are not filtered: an observer added twice gets onChanged twice and needs two
        // removals.
        observers.add(dataSetObserver);
    }

    /**
     * 解除观察者
     */
    @Override
    public final void unregisterObserver(DataSetObserver dataSetObserver) {
        if (observers != null) {
            observers.remove(dataSetObserver);
        }
    }

    /**
     * Tells the observers that the items changed.
     */
    public final void refresh() {
        if (observers != null) {
            // Registering or unregistering from inside onChanged modifies the LinkedList during
            // iteration, and its iterator then throws ConcurrentModificationException.
            for (DataSetObserver observer : observers) {
                observer.onChanged();
            }
        }
    }

}
