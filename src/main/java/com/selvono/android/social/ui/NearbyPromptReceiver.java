/*
 * Applies live prompt broadcasts to NearbyActivity's dynamics and its message hint. For
 * ACTION_NAME_IM_PROMPT it looks for the dynamic whose id matches the chat's, then adds a comment
 * for type 1 or a supporter for type 2. After that, matched or not, it shows the hint view with
 * the sender's icon and the unread prompt count.
 */
package com.selvono.android.social.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.Comment;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.User;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

final class NearbyPromptReceiver extends BroadcastReceiver {
	final NearbyActivity activity;
	NearbyPromptReceiver(final NearbyActivity activity) {
		this.activity = activity;
	}
	
	 @Override
	 public final void onReceive(final Context context, final Intent intent) {
		String action = intent.getAction();
		// Any other action is ignored.
		if (action.equals("ACTION_NAME_IM_PROMPT")) {
			//收到动态提示信息
			Chat chat = (Chat) intent.getSerializableExtra("EXTRA_CHAT");
			// A chat dynamic id of 0, or a null list, skips the list update, but the hint is still
			// refreshed below.
			if (chat.getDynamicId() != 0 && this.activity.dynamics != null) {
				//查找对应的动态
				Dynamic currentDynamic = null;
				// Linear search where the first matching id wins. A dynamic not in the list leaves
				// the list unchanged.
				for (Dynamic dynamic : this.activity.dynamics) {
					if (dynamic.getDynamicId() == chat.getDynamicId()) {
						currentDynamic = dynamic;
						break;
					}
				}
				//当前动态列表中
				if (currentDynamic != null) {
					// Types other than 1 and 2 change no dynamic.
					if (chat.getType() == 1) {
						//评论动态
						List<Comment> comments = currentDynamic.getDynamicComments();
						// The comment is built only from chat fields: text, send time, nickname,
						// sender id and icon; no comment id is set.
						Comment cm = new Comment();
						cm.setComment(chat.getContent());
						cm.setAddDate(chat.getSendTime());
						cm.setNickName(chat.getNickName());
						cm.setUserId(chat.getSenderId());
						cm.setUserIcon(chat.getIcon());
						comments.add(cm);
						this.activity.dynamicAdapter.notifyDataSetChanged();
					} else if (chat.getType() == 2){
						//点赞动态
						List<User> supports = currentDynamic.getDynamicSupports();
						boolean found = false;
						// A sender already among the supporters is not added twice. Supporters
						// with a null user id never match.
						for (User user : supports) {
							if (user.getUserId() != null && user.getUserId().equals(chat.getSenderId())) {
								found = true;
								break;
							}
						}
						if (!found) {
							//添加
							User user = new User();
							user.setUserId(chat.getSenderId());
							user.setNickName(chat.getNickName());
							user.setUserIcon(chat.getIcon());
							supports.add(user);
							this.activity.dynamicAdapter.notifyDataSetChanged();
						}
					}
				}
			}
			//更新提示控件
			ImageLoader.getInstance().displayImage(UIHelper.getSmallUrl(chat.getIcon(), true), this.activity.lastMessageIcon, this.activity.avatarOptions);
			// The hint is made visible on every prompt, even when the count is unchanged.
			this.activity.messageHintView.setVisibility(View.VISIBLE);
			String hintFormatter = this.activity.resources.getString(R.string.newsnumbertips);
			// The count shown is the number of unread prompts (session 7000000), formatted with
			// newsnumbertips.
			this.activity.messageCountView.setText(String.format(hintFormatter, ModelManager.getInstance().getCacheStore().getUnreadChats(7000000).size()));
		}
	}
}
