/*
 * Completes a delete started from the loushi list's menu. Success removes activity.selectedDynamic
 * from dynamicList and resubmits the list to the adapter; failure shows a short toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class DynamicLoushiListDeleteCallback implements Callback {
    final DynamicLoushiListDeleteListener deleteListener;

    DynamicLoushiListDeleteCallback(DynamicLoushiListDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public final void onSucceed(Object data) {
        // selectedDynamic is read when the answer arrives, not when the delete was confirmed, so
        // it must still hold the deleted item at that time.
        deleteListener.listener.activity.dynamicList.remove(deleteListener.listener.activity.selectedDynamic);
        deleteListener.listener.activity.adapter.setItems(deleteListener.listener.activity.dynamicList);

    }

    @Override
    public final void onFail(String error) {
        Toast.makeText(deleteListener.listener.activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }
}
