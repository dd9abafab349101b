/*
 * Applies a support toggle locally after the server accepts it. On success it flips the Dynamic's
 * support flag, removes or adds the current user in the supporters list, changes supportNum by
 * one, plays the matching animation and redraws the list. On failure it only re-enables the
 * support image and shows the message. The Dynamic is looked up by the position captured when the
 * request was sent.
 */
package com.selvono.android.social.ui.plugin.circle;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class SupportToggleCallback implements Callback {
	final CircleDynamicAdapter adapter;
	private final DynamicViewHolder holder;
	private final int position;

	SupportToggleCallback(CircleDynamicAdapter circleDynamicAdapter,
			DynamicViewHolder holder, int position) {
		adapter = circleDynamicAdapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onSucceed(Object response) {
		holder.supportImage.setClickable(true);
		Dynamic dymanic = adapter.dynamics.get(position);
		if (dymanic.isIsSupport()) {
			dymanic.setIsSupport(false);
			int length = dymanic.getKuaiXunSupports().size();
			User tmp = null;
			// Keeps the last supporter entry whose id matches the current user. If none matches,
			// neither the list nor the count changes. For example, supporters [u1, me] with
			// supportNum 2 become [u1] with 1.
			for (int i = 0; i < length; i++) {
				tmp = dymanic.getKuaiXunSupports().get(i).getUserId()
						.equals(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID()) ? adapter.dynamics
						.get(position).getKuaiXunSupports().get(i)
						: tmp;
			}
			if (tmp != null) {
				dymanic.getKuaiXunSupports().remove(tmp);

				dymanic.setSupportNum(dymanic.getSupportNum() - 1);
			}
			UIHelper.perCancleSupportAnimate(holder.supportImage);
		} else {
			dymanic.setIsSupport(true);
			// The added entry copies the nickname, icon and id from the current user, so the like
			// line can name and link them on the next bind.
			User user = new User();
			user.setNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName());
			user.setUserIcon(ModelManager.getInstance().getAlbumStore().getCurrentUser().getIcon());
			user.setUserId(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID());
			dymanic.getKuaiXunSupports().add(user);
			dymanic.setIsSupport(true);
			dymanic.setSupportNum(dymanic.getSupportNum() + 1);
			UIHelper.perSupportAnimate(holder.supportImage);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFail(String message) {
		holder.supportImage.setClickable(true);
		UiUtils.showToastOnUiThread(adapter.activity, message);
	}
}
