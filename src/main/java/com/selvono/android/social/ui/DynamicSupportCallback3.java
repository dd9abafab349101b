/*
 * Applies a successful like to the post at the index the request returns. The post is marked as
 * supported and a user with the current nickname is added to its supporters, then the adapter
 * redraws.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class DynamicSupportCallback3 implements Callback {
	final HouseDetail2Activity activity;

	DynamicSupportCallback3(HouseDetail2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object result) {
		// The result is the post's index in forumList, boxed as an Integer; any other type fails
		// this cast.
		int pageIndex = (Integer) result;
		// set user name
		User user = new User();
		// Only the nickname is filled in, because that is the field DynamicUnsupportCallback2
		// matches on when it removes the like.
		user.setNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName());
		Dynamic dynamic = activity.forumList.get(pageIndex);
		dynamic.setIsSupport(true);
		dynamic.getDynamicSupports().add(user);
		activity.forumAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onFail(String error) {
		UiUtils.showToast(activity, error);
	}
}
