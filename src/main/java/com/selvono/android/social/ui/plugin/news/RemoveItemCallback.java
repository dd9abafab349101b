package com.selvono.android.social.ui.plugin.news;

import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class RemoveItemCallback implements Callback {
	final PopupActionClickListener host;
	private final Object item;
	
	RemoveItemCallback(PopupActionClickListener host, int position) {
		this.host = host;
		this.item = host.parent.adapter.entities.get(position);
	}
	
	/**
	 * Removes the item that stood at position when the callback was made, so later shifts of the
	 * list do not matter.
	 */
	@Override
	public final void onSucceed(Object o) {
		//删除列表项目
		host.parent.adapter.entities.remove(item);
		host.parent.adapter.notifyDataSetChanged();
		MessageDialogs.showMessage(host.parent.adapter.context, "已设置该条资讯不感兴趣");
	}
	
	@Override
	public final void onFail(String error) {
		Toast.makeText(host.parent.adapter.context, error, Toast.LENGTH_SHORT).show();
	}
	
}
