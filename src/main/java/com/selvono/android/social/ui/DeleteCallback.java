package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class DeleteCallback implements Callback {
    final ConfirmDeleteListener parentListener;

    DeleteCallback(ConfirmDeleteListener parentListener){
    	this.parentListener = parentListener;
    }
    @Override
    public final void onSucceed(Object data) {
    	parentListener.holder.activity.wendaList.remove(parentListener.holder.activity.currentUserDetail);
    	parentListener.holder.activity.wendaAdapter.setData(parentListener.holder.activity.wendaList);
    }

    @Override
    public final void onFail(String error) {
        Toast.makeText(parentListener.holder.activity.getParent().getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }
}
