/*
 * Applies a successful support request to the local list. The result is read as the tapped item's
 * position in the activity's dynamicList. The current user's nickname, icon and id are appended to
 * that item's supporters, the item is flagged as supported, and the comment adapter redraws. A
 * failure only toasts the server message on the UI thread.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class AddSupportCallback2 implements Callback {
	final DynamicItemActionListener2 itemListener;

	AddSupportCallback2(DynamicItemActionListener2 itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public final void onSucceed(Object result) {
		// The result must be an Integer that is still a valid index into dynamicList; otherwise
		// the cast or the get throws.
		Integer position = (Integer)result;
        MessageDialogs.showMessageRes(itemListener.activity.activity, R.string.support);
        User user = new User();
        user.setNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName());
        user.setUserIcon(ModelManager.getInstance().getAlbumStore().getCurrentUser().getIcon());
        user.setUserId(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID());
        Dynamic dynamic = (Dynamic)itemListener.activity.dynamicList.get(position.intValue());
        dynamic.getDynamicSupports().add(user);
        dynamic.setIsSupport(true);
        itemListener.activity.commentAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onFail(String message) {
        UiUtils.showToastOnUiThread(itemListener.activity.activity, message);
	}
}
