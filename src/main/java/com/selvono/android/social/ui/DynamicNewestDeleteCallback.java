/*
 * Completes a delete started from the newest list. The item is taken from activity.dynamic when
 * the callback is built, so success removes that item even if the field has since moved to another
 * row. Failure shows a short toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class DynamicNewestDeleteCallback implements Callback {
    final DynamicNewestDeleteListener listener;
    private final Object item;

    DynamicNewestDeleteCallback(DynamicNewestDeleteListener listener) {
        this.listener = listener;
        this.item = listener.activity.dynamic;
    }

    @Override
    public final void onSucceed(Object data) {
        listener.activity.dynamicList.remove(item);
        listener.activity.adapter.setItems(listener.activity.dynamicList);
    }

    @Override
    public final void onFail(String error) {
        Toast.makeText(listener.activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }
}
