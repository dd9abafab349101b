/*
 * Handles the result of a like or unlike request on a dynamic. On success the branch is picked by
 * the support flag's value before the call: it flips the flag, adds or removes the current user in
 * the newest-supports list, and refreshes the adapter. On failure the message is shown as a short
 * toast.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Toast;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;

/**
 * 动态点赞回调
 * 
 * 
 */
final class DynamicSupportCallback2 implements Callback {
	/**
	 * 
	 * do 点赞回调
	 * 
	 * @param adapter
	 * @param dynamic
	 * @param holder
	 */
	DynamicSupportCallback2(DynamicListAdapter4 adapter, Dynamic dynamic,
			DynamicViewHolder2 holder) {
		this.adapter = adapter;
		this.dynamic = dynamic;
		this.holder = holder;
	}

	final DynamicListAdapter4 adapter;
	private final Dynamic dynamic;
	private final DynamicViewHolder2 holder;

	@Override
	public void onSucceed(Object dynamic) {
		// A true flag is handled as an unlike: the flag is cleared and the current user's entry is
		// taken out of the newest supports.
		if (this.dynamic.isIsSupport()) {
			this.holder.supportIcon.setClickable(true);
			this.dynamic.setIsSupport(false);
			User musr = null;

			// Entries are matched by user id against the current user's id; only the first match
			// is removed, and with no match the list stays as it is.
			for (int i = 0; i < this.dynamic.getNewestDynamicSupports().size(); i++) {
				if (this.dynamic.getNewestDynamicSupports().get(i).getUserId()
						.equals(ModelManager.getInstance().getAlbumStore()
								.getCurrentUser().getUserID())) {
					musr = this.dynamic.getNewestDynamicSupports().get(i);
					break;
				}
			}

			// The match is removed after the loop ends, so the list is not changed while it is
			// being indexed.
			if (musr != null) {
				this.dynamic.getNewestDynamicSupports().remove(musr);
				this.adapter.notifyDataSetChanged();
			}
		} else {
			this.holder.supportIcon.setClickable(true);
			// A new User is built from the current user's nickname, icon and id and appended
			// before the flag is set.
			User musr = new User();
			musr.setNickName(ModelManager.getInstance().getAlbumStore()
					.getCurrentUser().getNickName());
			musr.setUserIcon(ModelManager.getInstance().getAlbumStore()
					.getCurrentUser().getIcon());
			musr.setUserId(ModelManager.getInstance().getAlbumStore()
					.getCurrentUser().getUserID());
			this.dynamic.getNewestDynamicSupports().add(musr);
			this.dynamic.setIsSupport(true);
		}
		this.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFail(String message) {
		// The toast uses the activity's application context.
		Toast.makeText(this.adapter.activity.getApplicationContext(), message,
				Toast.LENGTH_SHORT).show();
	}

}
