/*
 * Reverses a like once the server confirms it. The post at the returned index is marked as not
 * supported, and the first supporter whose nickname equals the current user's is removed. The
 * adapter is then refreshed.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

import java.util.Iterator;
import java.util.List;

final class DynamicUnsupportCallback2 implements Callback {
	final HouseDetail2Activity activity;

	DynamicUnsupportCallback2(HouseDetail2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object result) {
		int pageIndex = (Integer) result;
		Dynamic dynamic = activity.forumList.get(pageIndex);
		dynamic.setIsSupport(false);
		List<User> users = dynamic.getDynamicSupports();
		Iterator<User> it = users.iterator();
		// temp is set back to null on every mismatch, so after the loop it holds either the match
		// or null; with no match or an empty list, nothing is removed.
		User temp = null;
		while (it.hasNext()) {
			temp = it.next();
			// Matching is by nickname, not by object identity, because the entry added by
			// DynamicSupportCallback3 is a fresh User holding only a nickname.
			if (temp.getNickName().equals(
					ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName())) {
				break;
			} else {
				temp = null;
			}
		}
		if (temp != null) {
			users.remove(temp);
		}
		activity.forumAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onFail(String error) {
		UiUtils.showToast(activity, error);
	}
}
