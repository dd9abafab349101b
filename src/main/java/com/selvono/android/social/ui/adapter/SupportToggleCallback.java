/*
 * Applies a finished like toggle to a Dynamic shown by DynamicListAdapter. On success, a liked
 * item loses the current user's entry from its supporter list, found by matching user id, while an
 * unliked item gains a new User built from the current user's nickname, icon and id; the flag is
 * flipped and the list rebinds. The holder's support icon is made clickable again on success and
 * on failure.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;

final class SupportToggleCallback implements Callback {
	final DynamicListAdapter adapter;
	private final Dynamic dynamic;
	private final ViewHolder holder;

	SupportToggleCallback(DynamicListAdapter adapter, Dynamic dynamic, ViewHolder holder) {
		this.adapter = adapter;
		this.dynamic = dynamic;
		this.holder = holder;
	}

	@Override
	public final void onSucceed(Object data) {
		if (dynamic.isIsSupport()) {
			holder.supportIcon.setClickable(true);
			dynamic.setIsSupport(false);
			int i = 0;
			User deleteUser = null;
			// Linear scan that stops at the first supporter whose id equals the current user's id;
			// later duplicates stay in the list.
			while (i < dynamic.getKuaiXunSupports().size()) {
				if (dynamic.getKuaiXunSupports().get(i).getUserId().equals(ModelManager.getInstance()
						.getAlbumStore().getCurrentUser().getUserID())) {
					deleteUser = dynamic.getKuaiXunSupports().get(i);
					break;
				}
				i++;
			}
			// With no match the list is left as is, but the flag was already cleared above.
			if (deleteUser != null) {
				dynamic.getKuaiXunSupports().remove(deleteUser);
				adapter.notifyDataSetChanged();
			}
		} else {
			holder.supportIcon.setClickable(true);
			User u = new User();
			u.setNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName());
			u.setUserIcon(ModelManager.getInstance().getAlbumStore().getCurrentUser().getIcon());
			u.setUserId(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID());

			// Appended at the end, so the current user shows last among supporters.
			dynamic.getKuaiXunSupports().add(u);
			dynamic.setIsSupport(true);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onFail(String failMsg) {
		holder.supportIcon.setClickable(true);
		// On failure the flag and supporter list stay unchanged and only the message is shown.
		Toast.makeText(adapter.activity.getApplicationContext(), failMsg, Toast.LENGTH_SHORT).show();
	}
}
