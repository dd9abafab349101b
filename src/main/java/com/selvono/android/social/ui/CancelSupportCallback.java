/*
 * Reverses a support locally once the server accepts the cancel. The result gives the item's
 * position in dynamicList, and the item is flagged as not supported. The current user's entry
 * leaves its supporters, and the comment adapter redraws. A failure just toasts the message.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.widget.MessageDialogs;

final class CancelSupportCallback implements Callback {
	final DynamicItemActionListener2 itemListener;

	CancelSupportCallback(DynamicItemActionListener2 itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public final void onSucceed(Object result) {
		Integer position = (Integer)result;
        MessageDialogs.showMessageRes(itemListener.activity.activity, R.string.cancel);
        Dynamic dynamic = (Dynamic)itemListener.activity.dynamicList.get(position.intValue());
        dynamic.setIsSupport(false);
        User remove = null;
        // Matches on user id and keeps the last match. If the user is absent, nothing is removed.
        // At most one entry goes, even when the id occurs twice.
        for(int i = 0; i < dynamic.getDynamicSupports().size(); i++)
            if(((User)dynamic.getDynamicSupports().get(i)).getUserId().equals(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()))
                remove = (User)dynamic.getDynamicSupports().get(i);

        if(remove != null)
            dynamic.getDynamicSupports().remove(remove);
        itemListener.activity.commentAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onFail(String message) {
        UiUtils.showToastOnUiThread(itemListener.activity.activity, message);
	}
}
